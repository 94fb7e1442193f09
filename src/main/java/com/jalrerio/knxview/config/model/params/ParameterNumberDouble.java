package com.jalrerio.knxview.config.model.params;

/**
 * Parametro tipo numero con decimales.
 */
class ParameterNumberDouble extends ParameterNumber
{
    @Override
    protected final ParameterView createEditor()
    {
        // Decimal numbers use NumberDoubleView; conversion is inherited.
        return new NumberDoubleView(this);
    }
}
