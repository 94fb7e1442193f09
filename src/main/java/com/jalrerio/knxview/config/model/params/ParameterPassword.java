/*
 * Text parameter whose editor is a PasswordView; everything else is inherited.
 */
package com.jalrerio.knxview.config.model.params;

/**
 * Parametro tipo password.
 */
class ParameterPassword extends ParameterText
{
    @Override
    protected final ParameterView createEditor()
    {
        return new PasswordView(this);
    }
}
