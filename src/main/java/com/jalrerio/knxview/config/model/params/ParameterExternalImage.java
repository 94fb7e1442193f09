/*
 * Parameter that, when the display setting changes, refreshes its ExternalImageView and clears its
 * value.
 */
package com.jalrerio.knxview.config.model.params;

import app.Application;
import node.ProjectNode;

/**
 * Parametro tipo imagen externa.
 */
class ParameterExternalImage extends Parameter
{
    @Override
    protected final void onInit()
    {
        // The tag passed here selects the refresh branch in onNodeChanged.
        Application.getInstance().getSettings().observe("display", this, "displayChanged");
    }

    @Override
    protected final ParameterView createEditor()
    {
        return new ExternalImageView(this);
    }
    
    @Override
    public final void onNodeChanged(ProjectNode source, String prop, String tag)
    {
        if("displayChanged".equals(tag))
        {
            // getEditor builds the view on its first call, so the view always exists here.
            ExternalImageView view = (ExternalImageView) getEditor();
            
            // Refresca el visor:
            view.refresh();
            
            // Elimina la ruta:
            setValue(null);
        }
        else
            super.onNodeChanged(source, prop, tag);
    }
}
