package com.jalrerio.knxview.config.model.params;

import areas.AreaModel;

/**
 * Parametro tipo area de una pagina.
 */
public class ParameterArea extends Parameter
{
    @Override
    protected final ParameterView createEditor()
    {
        return new AreaView(this);
    }
    
    @Override
    protected final Object getDefaultValue()
    {
        // Un area pequena en la esquina de la pagina, que cabe en cualquier pagina:
        return new AreaModel(0, 0, 100, 100);
    }
}
