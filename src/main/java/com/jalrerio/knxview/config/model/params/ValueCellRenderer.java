package com.jalrerio.knxview.config.model.params;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import node.ProjectNode;
import widgets.ValueField;

/**
 * Visualizador de valores en una celda.
 */
final class ValueCellRenderer extends DefaultTableCellRenderer
{
    /**
     * Parametro de escenas.
     */
    private	ParameterScene scene;

    /**
     * Constructor.
     * 
     * @param owner Panel de escenas.
     * @param scene Parametro de escenas.
     */
    ValueCellRenderer(ScenesEditor owner, ParameterScene scene)
    {
        super();
        
        this.scene = scene;
    }
    
    /**
     * Retorna el componente de la celda.
     * 
     * @param table Componente de la tabla.
     * @param value Valor de la celda.
     * @param isSelected Estado de seleccion.
     * @param hasFocus Estado del foco.
     * @param row Indice de fila.
     * @param column Indice de columna.
     * @return Componente de la celda.
     */
    @Override
    public final Component getTableCellRendererComponent(
        JTable table, Object value,
        boolean isSelected, boolean hasFocus,
        int row, int column)
    {
        // Agrega la unidad a la representacion del valor:
        if(value != null)
        {
            ProjectNode	node;
            Integer type;
            String suffix;
            
            // Obtiene la opcion:
            node = (ProjectNode) scene.options.get(row);
            
            // Obtiene el tipo de editor:
            type = (Integer)
                node.getProperty("editorType");
            
            // Obtiene la unidad:
            suffix = ValueField.
                getUnitSuffix(type.intValue());
            
            // Anexa la unidad:
            if(suffix != null)
                value = value + suffix;
        }
        
        return super.getTableCellRendererComponent
            (table, value, isSelected, hasFocus, row, column);
    }
}
