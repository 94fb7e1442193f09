package com.jalrerio.knxview.config.model.params;

import javax.swing.JComponent;

import app.Application;
import areaedit.AreaEditor;
import areas.AreaModel;
import node.ProjectNode;

/**
 * Editor de parametros de area para las configuraciones.
 */
public final class AreaView extends ParameterView
{
    /**
     * Area de edicion.
     */
    private AreaEditor area;
    
    /**
     * Constructor por defecto.
     * 
     * @param parameter Parametro del area.
     */
    AreaView(ParameterArea parameter)
    {
        super(parameter);
    }
    
    /**
     * Retorna el editor del area, creandolo la primera vez
     * a partir del nodo padre del parametro.
     * 
     * @return Componente de edicion para el area.
     */
    @Override
    public final JComponent getComponent()
    {
        // The editor is built lazily because it needs the parent node, which exists only after
        // attach.
        if(area == null)
        {
            ProjectNode parent;
            
            // Obtiene el nodo padre del parametro:
            parent = (ProjectNode) parameter.
                getNode().getParent();
            
            // Crea el editor:
            area = Application.getInstance().getAreaEditorFactory().
                createAreaEditor
                    (parent);
        }
        
        return area;
    }
    
    /**
     * Actualiza el area del editor con el valor del parametro.
     */
    public final void refresh()
    {
        AreaEditor editor;
        
        // Obtiene el area:
        editor = (AreaEditor) getComponent();
        
        // Actualiza el area con el valor del parametro:
        editor.setArea((AreaModel)
            parameter.getValue());
    }
    
    @Override
    public final int getColumnSpan()
    {
        // The area editor takes two form columns.
        return 2;
    }
}
