package com.jalrerio.knxview.config.model.params;

/**
 * Parametro tipo lista de seleccion de un nodo.
 */
class ParameterNodeSelect extends ParameterSelect
{
    @Override
    protected final ParameterView createEditor()
    {
        // The options come from the select parent; only the view differs.
        return new NodeSelectView(this);
    }
}
