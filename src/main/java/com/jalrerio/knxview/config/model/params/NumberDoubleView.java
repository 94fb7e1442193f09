/*
 * Edits decimals in a text field as BigDecimal values.
 */
package com.jalrerio.knxview.config.model.params;

import java.math.BigDecimal;

import javax.swing.JTextField;

/**
 * Vista de numeros con decimales.
 */
final class NumberDoubleView extends FieldView
{
    NumberDoubleView(Parameter parameter)
    {
        super(parameter, new JTextField(), null);
    }
    
    @Override
    Object parse(String text)
    {
        // Bad text throws NumberFormatException; commit catches it and keeps the old value.
        return new BigDecimal(text.trim());
    }
}
