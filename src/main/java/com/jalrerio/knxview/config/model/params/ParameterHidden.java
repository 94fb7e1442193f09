/*
 * Parameter whose editor is a HiddenView; all other behavior is inherited.
 */
package com.jalrerio.knxview.config.model.params;

/**
 * Parametro tipo hidden.
 */
class ParameterHidden extends Parameter
{
    @Override
    protected final ParameterView createEditor()
    {
        return new HiddenView(this);
    }
}
