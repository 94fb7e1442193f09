package com.jalrerio.knxview.config.model.params;

/**
 * Parametro tipo texto con caracteres iso-8859-1.
 */
class ParameterIso8859_1 extends ParameterText
{
    @Override
    protected final ParameterView createEditor()
    {
        // The text editor is limited by the "iso-8859-1" character-set name.
        return new TextView(this, "iso-8859-1");
    }
}
