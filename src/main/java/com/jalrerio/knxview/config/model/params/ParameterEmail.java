/*
 * Text parameter edited through an EmailView.
 */
package com.jalrerio.knxview.config.model.params;

/**
 * Parametro tipo email.
 */
class ParameterEmail extends ParameterText
{
    @Override
    protected final ParameterView createEditor()
    {
        return new EmailView(this);
    }
    
    @Override
    protected final Object getDefaultValue()
    {
        // Used by resolveValue only when the definition lacks a value expression.
        return "name@domain.com";
    }
}
