package com.jalrerio.knxview.config.model.params;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import app.Application;
import node.ProjectNode;
import project.ProjectSettings;

/**
 * Parametro tipo escenas.
 */
public class ParameterScene extends Parameter
{
    /**
     * Valor asignado a una opcion cuando cambia su tipo de editor.
     */
    static final Object EMPTY_VALUE = 0;
    
    /**
     * Estado actual de cada opcion y sus valores respectivos.
     */
    private final Map<ProjectNode, SceneState> states =
        new WeakHashMap<ProjectNode, SceneState>();
    
    /**
     * Lista de opciones seleccionables.
     */
    protected List options;
    
    @Override
    protected final void onInit()
    {
        // The listener is this parameter with the tag "editable", which onNodeChanged turns into a
        // view refresh.
        ProjectSettings	settings = Application.getInstance().getSettings();
        
        // Permite actualizar la edicion de las opciones:
        settings.observe("scenes.editable", this, "editable");
    }
    
    @Override
    public final void onNodeChanged(ProjectNode source, String prop, String tag)
    {
        // The tag is compared without a null check, so every observation registered here
        // must carry a non-null tag.
        if(tag.equals("values"))
        {
            // A state exists for every option seen by refreshOptions; an editor-type change resets
            // the stored value because the old value may not fit the new editor.
            SceneState state = states.get(source);
            
            // Reinicia el valor de la escena:
            state.value = EMPTY_VALUE;
        }
        else if(tag.equals("editable"))
        {
            // Fuerza la actualizacion de la vista:
            setItems(null);
        }
        else
            super.onNodeChanged(source, prop, tag);
    }

    @Override
    protected final ParameterView createEditor()
    {
        // The ScenesEditor reads options and states directly from this parameter.
        return new ScenesEditor(this);
    }
    
    @Override
    protected final void refreshOptions()
    {
        // The options expression must yield a List of ProjectNode; null means no options.
        List values = (List) evalProperty(definition.getOptionsExpression(), "options");
        
        // Asigna la lista de opciones:
        options = values;
        if(values != null)
            for(Iterator i = values.iterator(); i.hasNext();)
            {
                // Each option is observed with the tag "values", so changing its editor type
                // resets its scene value.
                ProjectNode node = (ProjectNode) i.next();
                
                // Observa los cambios del tipo de editor de la opcion:
                node.observe("editorType", this, "values");
                // An existing state is kept, so re-evaluating the options keeps the selection and
                // value of nodes already known; the weak map drops states whose nodes are no
                // longer referenced.
                if(!states.containsKey(node))
                    states.put(node, new SceneState());
            }
    }
    
    /**
     * Obtiene la cantidad de opciones del escenario.
     * 
     * @return Cantidad de opciones.
     */
    public final int getOptionCount()
    {
        // Null options are counted as zero rows.
        if(options != null)
            return options.size();
        else
            return 0;
    }
    
    /**
     * Obtiene el tipo de editor utilizado por la opcion.
     * 
     * @param index Indice de la opcion.
     * @return Tipo de editor.
     */
    public final int getEditorType(int index)
    {
        // Throws if options is null or index is out of range; the editorType property must be an
        // Integer.
        ProjectNode node = (ProjectNode) options.get(index);
        
        // Obtiene el tipo de editor:
        return ((Integer)
            node.getProperty("editorType")).intValue();
    }
    
    /**
     * Obtiene el Id de la opcion.
     * 
     * @param index Indice de la opcion.
     * @return Identificador de la opcion.
     */
    public final int getOptionId(int index)
    {
        // Node ids are shifted down by one, so a node with id 1 yields option id 0.
        ProjectNode node = (ProjectNode) options.get(index);
        
        // Obtiene el Id:
        return node.getId() - 1;
    }
    
    /**
     * Indica si la opcion esta seleccionada.
     * 
     * @param index Indice de la opcion.
     * @return Estado de seleccion.
     */
    public final boolean isSelected(int index)
    {
        // The getters and setters below rely on refreshOptions having created a state for the
        // node.
        ProjectNode node = (ProjectNode) options.get(index);
        SceneState state = states.get(node);

        return state.selected;
    }
    
    /**
     * Obtiene el valor configurado en la opcion.
     * 
     * @param index Indice de la opcion.
     * @return Valor de la opcion.
     */
    public final Object getSelectedValue(int index)
    {
        ProjectNode node = (ProjectNode) options.get(index);
        SceneState state = states.get(node);
        
        return state.value;
    }
    
    /**
     * Deselecciona todas las opciones.
     */
    public final void clearSelection()
    {
        if(options != null)
            for(Iterator i = options.iterator(); i.hasNext();)
            {
                ProjectNode node = (ProjectNode) i.next();
                SceneState state = states.get(node);

                // Deselecciona la opcion:
                state.selected = false;
            }
    }
    
    /**
     * Define si el usuario selecciono la opcion.
     * 
     * @param index Indice de la opcion.
     * @param value Nuevo estado de la opcion.
     */
    public final void setSelected(int index, boolean value)
    {
        ProjectNode node = (ProjectNode) options.get(index);
        SceneState state = states.get(node);
        
        state.selected = value;
    }
    
    /**
     * Define el valor seleccionado en la opcion.
     * 
     * @param index Indice de la opcion.
     * @param value Nuevo valor de la opcion.
     */
    public final void setOptionValue(int index, Object value)
    {
        ProjectNode node = (ProjectNode) options.get(index);
        SceneState state = states.get(node);
        
        // Define el valor:
        state.value = value;
    }
}
