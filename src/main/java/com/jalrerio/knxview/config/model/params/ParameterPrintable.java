/*
 * Text parameter whose TextView receives the "printable" argument; everything else is inherited.
 */
package com.jalrerio.knxview.config.model.params;

/**
 * Parametro tipo texto imprimible.
 */
class ParameterPrintable extends ParameterText
{
    @Override
    protected final ParameterView createEditor()
    {
        return new TextView(this, "printable");
    }
}
