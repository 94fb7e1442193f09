package com.jalrerio.knxview.config.model.params;

import javax.swing.JTextField;

/**
 * Vista de direcciones de correo (nombre@dominio).
 */
final class EmailView extends FieldView
{
    EmailView(Parameter parameter)
    {
        // The whole text must match: one @, no spaces, and a suffix without dots after the last
        // dot.
        super(parameter, new JTextField(), "[^@\\s]+@[^@\\s]+\\.[^@\\s.]+");
    }
}
