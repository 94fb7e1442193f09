package com.jalrerio.knxview.config.model.params;

import javax.swing.JComponent;

/**
 * Vista de los parametros ocultos: no agrega nada al formulario.
 */
final class HiddenView extends ParameterView
{
    HiddenView(Parameter parameter)
    {
        super(parameter);
    }
    
    @Override
    public final JComponent getComponent()
    {
        // Null: the form must accept a view that places no component.
        return null;
    }
    
    @Override
    public final int getColumnSpan()
    {
        // Un ancho que el formulario ignora:
        return -1;
    }
}
