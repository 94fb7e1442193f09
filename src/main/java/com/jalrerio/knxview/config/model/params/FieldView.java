package com.jalrerio.knxview.config.model.params;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JComponent;
import javax.swing.JTextField;

/**
 * Vista base de los parametros editados en un campo de texto.
 * <p>
 * Confirma el texto con Enter o al perder el foco; si el tipo lo
 * rechaza, el campo vuelve a mostrar el valor anterior.
 */
class FieldView extends ParameterView
{
    /**
     * Campo de edicion.
     */
    final JTextField field;
    
    /**
     * Expresion que debe cumplir el texto.
     */
    private final String pattern;
    
    /**
     * Texto del valor mostrado.
     */
    private String text;
    
    /**
     * Constructor.
     * 
     * @param parameter Parametro de la vista.
     * @param field Campo de edicion.
     * @param pattern Expresion que debe cumplir el texto.
     */
    FieldView(Parameter parameter, JTextField field, String pattern)
    {
        // The listeners are added here, so every subclass field gets the same commit behaviour.
        super(parameter);
        
        this.field = field;
        this.pattern = pattern;
        
        // Confirma con Enter y al perder el foco:
        field.addActionListener(e -> commit());
        field.addFocusListener(new FocusAdapter()
        {
            @Override
            public void focusLost(FocusEvent e)
            {
                commit();
            }
        });
    }
    
    /**
     * Convierte el texto en el valor.
     * 
     * @param text Texto escrito.
     * @return Valor, o null si se rechaza (tambien si lanza NumberFormatException).
     */
    Object parse(String text)
    {
        // Subclasses that pass a null pattern must override this method.
        return text.matches(pattern) ? text : null;
    }
    
    /**
     * Asigna el valor del campo al parametro si el texto cambio.
     */
    final void commit()
    {
        // Unchanged text is not parsed again, so Enter followed by a loss of focus commits only
        // once.
        if(!field.getText().equals(text))
        {
            Object value;
            
            try
            {
                // Empty or malformed text makes both number parsers throw NumberFormatException,
                // so it is rejected. Other exceptions are not caught.
                value = parse(field.getText());
            }
            catch(NumberFormatException e)
            {
                value = null;
            }
            
            // Null means rejected, and the parameter keeps its value.
            if(value != null)
                parameter.setValue(value);
            
            // Muestra el valor vigente (el anterior si fue rechazado o cancelado):
            onValueChanged(parameter.getValue());
        }
    }
    
    /**
     * Muestra el valor en el campo.
     */
    void show(Object value)
    {
        // A null value shows as an empty field.
        field.setText(value == null ? "" : value.toString());
    }
    
    @Override
    public final void onValueChanged(Object value)
    {
        show(value);
        // Records the text as displayed, so that commit can tell a user edit apart from it.
        text = field.getText();
    }
    
    @Override
    public final void onReadOnlyChanged(boolean value)
    {
        // Read-only still lets the text be selected and copied.
        field.setEditable(!value);
    }
    
    @Override
    public final JComponent getComponent()
    {
        return field;
    }
}
