/*
 * Parameter whose editor is an IconView; all other behavior is inherited.
 */
package com.jalrerio.knxview.config.model.params;

/**
 * Parametro tipo icono.
 */
class ParameterIcon extends Parameter
{
    @Override
    protected final ParameterView createEditor()
    {
        return new IconView(this);
    }
}
