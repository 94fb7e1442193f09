/*
 * Parameter whose editor is a LinksView; all other behavior is inherited.
 */
package com.jalrerio.knxview.config.model.params;

/**
 * Parametro tipo enlaces.
 */
public class ParameterLinks extends Parameter
{
    @Override
    protected final ParameterView createEditor()
    {
        return new LinksView(this);
    }
}
