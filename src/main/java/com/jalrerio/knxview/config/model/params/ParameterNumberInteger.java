package com.jalrerio.knxview.config.model.params;

/**
 * Parametro tipo numero sin decimales.
 */
class ParameterNumberInteger extends ParameterNumber
{
    @Override
    protected final ParameterView createEditor()
    {
        // Whole numbers use NumberIntegerView; conversion is inherited.
        return new NumberIntegerView(this);
    }
}
