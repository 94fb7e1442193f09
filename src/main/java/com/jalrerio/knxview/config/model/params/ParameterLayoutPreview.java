package com.jalrerio.knxview.config.model.params;

/**
 * Parametro tipo selector de previews.
 */
public class ParameterLayoutPreview extends Parameter
{
    @Override
    protected final ParameterView createEditor()
    {
        // The preview setters below cast getEditor() to LayoutPreviewView, so this must keep
        // returning that type.
        return new LayoutPreviewView(this);
    }
    
    /**
     * Define el estado de un indice del preview.
     * 
     * @param index Indice.
     * @param value Estado.
     */
    public final void setPreviewFlag(int index, boolean value)
    {
        ((LayoutPreviewView)getEditor()).setPreviewFlag(index, value);
    }
    
    /**
     * Define el indice activo del preview.
     * 
     * @param value Indice.
     */
    public final void setPreviewIndex(int value)
    {
        ((LayoutPreviewView)getEditor()).setPreviewIndex(value);
    }
}
