/*
 * Numeric text parameter base: values become Numbers and default to null.
 */
package com.jalrerio.knxview.config.model.params;

import java.math.BigDecimal;

/**
 * Parametro tipo numero.
 */
abstract class ParameterNumber extends ParameterText
{
    @Override
    protected final Object getDefaultValue()
    {
        return null;
    }
    
    @Override
    protected final Object convertValue(Object value)
    {
        // Non-numbers are parsed from their text, so "2.5" becomes BigDecimal 2.5; unparsable text
        // throws.
        if(value == null)
            return null;
        else if(value instanceof Number)
            return value;
        else
            return new BigDecimal(value.toString());
    }
}
