package com.jalrerio.knxview.config.model.params;

/**
 * Parametro tipo lista de nodos.
 */
class ParameterNodes extends Parameter
{
    @Override
    protected final ParameterView createEditor()
    {
        // Node lists are edited through a NodesView.
        return new NodesView(this);
    }
}
