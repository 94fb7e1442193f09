package com.jalrerio.knxview.config.model.params;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JTable;
import javax.swing.JTextField;

import node.ProjectNode;
import widgets.ValueField;

/**
 * Editor de entrada de celdas.
 */
final class EntryCellEditor extends DefaultCellEditor
{
    /**
     * Panel contenedor.
     */
    private	ScenesEditor owner;
    
    /**
     * Parametro de escenas.
     */
    private	ParameterScene scene;
    
    /**
     * Constructor.
     * 
     * @param owner Panel de escenas.
     * @param field Componente del editor.
     * @param scene Parametro de escenas.
     */
    EntryCellEditor(ScenesEditor owner,
        JTextField field, ParameterScene scene)
    {
        super(field);
        
        this.owner = owner;
        this.scene = scene;
    }
    
    /**
     * Obtiene el valor del campo de entrada.
     * 
     * @return Valor de la celda.
     */
    @Override
    public final Object getCellEditorValue()
    {
        // The value is read from the shared ValueField rather than from the delegate, so it comes
        // back in the field's own type.
        return owner.inputField.getValue();
    }
    
    /**
     * Obtiene el componente del editor.
     * 
     * @param table Componente de la tabla.
     * @param value Valor de la celda.
     * @param isSelected Estado de seleccion.
     * @param row Indice de la fila.
     * @param column Indice de la columna.
     * @return Componente del editor.
     */
    @Override
    public	final Component getTableCellEditorComponent
        (JTable table, Object value, boolean isSelected, int row, int column)
    {
        Component component;
        ProjectNode	node;
        
        // Obtiene el componente del editor:
        component = super.getTableCellEditorComponent
            (table, value, isSelected, row, column);
        
        // Obtiene la opcion:
        node = (ProjectNode) scene.options.get(row);
        
        ValueField editor;
    	editor = (ValueField)
            component;
    	
        editor.setValue(value);
        // The field switches to the option's editor type after being given the value.
        editor.setEditorType(((Integer)
            node.getProperty("editorType")).intValue());
        
        return editor;
    }
}
