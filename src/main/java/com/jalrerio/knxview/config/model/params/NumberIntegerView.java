/*
 * Edits Integer values in a text field.
 */
package com.jalrerio.knxview.config.model.params;

import javax.swing.JTextField;

/**
 * Vista de numeros enteros.
 */
final class NumberIntegerView extends FieldView
{
    NumberIntegerView(Parameter parameter)
    {
        super(parameter, new JTextField(), null);
    }
    
    @Override
    Object parse(String text)
    {
        // For example " 42 " gives 42; "4.2" throws and is rejected.
        return Integer.valueOf(text.trim());
    }
}
