package com.jalrerio.knxview.config.model.params;

import java.util.List;

/**
 * Parametro base con una lista de opciones.
 */
abstract class ParameterSelect extends Parameter
{
    /**
     * The options expression must evaluate to a List, or this cast fails.
     */
    @Override
    protected void refreshOptions()
    {
        // Las opciones salen de la expresion de opciones:
        setItems((List) evalProperty(definition.getOptionsExpression(), "options"));
    }
}
