package com.jalrerio.knxview.config.model.params;

import widgets.ValueField;

/**
 * Vista de telegramas KNX, con el valor en un ValueField segun su DPT.
 */
final class TelegramView extends FieldView
{
    TelegramView(Parameter parameter)
    {
        super(parameter, new ValueField(true), null);
    }
    
    @Override
    Object parse(String text)
    {
        // The text argument is ignored; the ValueField decodes its own content into the value.
        return ((ValueField) field).getValue();
    }
    
    @Override
    void show(Object value)
    {
        ((ValueField) field).setValue(value);
    }
}
