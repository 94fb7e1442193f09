package com.jalrerio.knxview.config.model.params;

import javax.swing.JTextField;

/**
 * Vista de telefonos: digitos y espacios, con un + inicial opcional.
 */
final class PhoneView extends FieldView
{
    PhoneView(Parameter parameter)
    {
        // For example, "+34 600 123" passes, while "600-123" fails on the dash.
        super(parameter, new JTextField(), "\\+?[\\d ]*");
    }
}
