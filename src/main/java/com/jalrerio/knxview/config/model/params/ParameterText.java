/*
 * Gives every text parameter an empty string as its default value.
 */
package com.jalrerio.knxview.config.model.params;

/**
 * Parametro base tipo texto.
 */
abstract class ParameterText extends Parameter
{
    @Override
    protected Object getDefaultValue()
    {
        return "";
    }
}
