package com.jalrerio.knxview.config.model.params;

import javax.swing.JPasswordField;

/**
 * Vista de contrasenas; admite cualquier texto.
 */
final class PasswordView extends FieldView
{
    PasswordView(Parameter parameter)
    {
        // The pattern ".*" lets any single-line text through.
        super(parameter, new JPasswordField(), ".*");
    }
}
