package com.jalrerio.knxview.config.model.params;

import java.util.List;

import javax.swing.JComponent;

import i18n.Messages;

/**
 * Vista para los parametros basados en un componente.
 * 
 * @see ParameterListener
 */
public abstract class ParameterView
implements ParameterListener
{
    /**
     * Parametro contenedor del editor.
     */
    protected final Parameter parameter;

    /**
     * Constructor protegido.
     * 
     * @param parameter Objeto contenedor.
     */
    protected ParameterView(Parameter parameter)
    {
        // The view registers itself at construction, so the parameter notifies it from then on.
        this.parameter = parameter;
        
        // Registra el listener:
        parameter.addListener(this);
    }

    /**
     * Retorna el componente de la vista.
     */
    public abstract JComponent getComponent();
    
    /**
     * Obtiene el texto de la etiqueta.
     */
    public final String getLabelText()
    {
        String label;
        
        // The label acts as a message key; if no label is set, the label text is null.
        if((label = 
            parameter.getLabel()) == null)
            return null;
        else
            return Messages.getString(label);
    }
    
    /**
     * Obtiene el texto del sufijo.
     */
    public final String getSuffix()
    {
        String label;
        
        if((label = parameter.getLabel()) != null)
        {
            String suffix;
            
            if((suffix = Messages.findString(label +
                ".suffix")) != null)
            {
                // A suffix starting with "@" is an indirection: for example "@pct" resolves to the
                // key "suffix.pct"; if either key is missing, the suffix is null.
                if(suffix.startsWith("@"))
                    suffix = Messages.findString(
                        "suffix." + suffix.substring(1));
            }
            
            return suffix;
        }
        else
            return null;
    }
    
    /**
     * Asigna el valor del parametro.
     */
    @Override
    public void onValueChanged(Object value)
    {
        // Vacio...
    }
    
    /**
     * Cambia a modo de solo lectura.
     */
    @Override
    public void onReadOnlyChanged(boolean value)
    {
        // Vacio...
    }
    
    /**
     * Cambia el conjunto de items de la lista.
     */
    @Override
    public void onOptionsChanged(List items)
    {
        // Vacio...
    }

    /**
     * Number of form columns taken by the view; defaults to 1.
     */
    public    int getColumnSpan()
    {
        return 1;
    }
}
