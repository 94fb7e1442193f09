/*
 * Text parameter whose editor is a PhoneView; everything else is inherited.
 */
package com.jalrerio.knxview.config.model.params;

/**
 * Parametro tipo telefono.
 */
class ParameterPhone extends ParameterText
{
    @Override
    protected final ParameterView createEditor()
    {
        return new PhoneView(this);
    }
}
