package com.jalrerio.knxview.config.model.params;

import javax.swing.table.AbstractTableModel;

import node.ProjectNode;

/**
 * Modelo de datos para la tabla de escenarios.
 */
final class SceneTableModel extends AbstractTableModel
{
    private ScenesEditor	owner;
    private String[] 		columnNames;

    SceneTableModel(ScenesEditor owner, String[] columnNames)
    {
        super();
        
        this.owner = owner;
        this.columnNames = columnNames;
    }
    
    /**
     * Obtiene la cantidad de columnas del escenario.
     * 
     * @return Cantidad de columnas.
     */
    @Override
    public final int getColumnCount()
    {
        return columnNames.length;
    }
    
    /**
     * Retorna la cantidad de opciones del escenario.
     * 
     * @return Cantidad de filas.
     */
    @Override
    public final int getRowCount()
    {
        ParameterScene scene;
        
        // Obtiene el parametro:
    	scene = (ParameterScene)
            owner.parameter;
    	
    	// Determina si hay opciones:
    	if(scene == null ||
            scene.options == null)
    		return 0;
    	else
    		return scene.options.size();
    }

    /**
     * Obtiene el tipo de dato de una columna.
     * 
     * @param column Indice de la columna.
     * @return Tipo de dato de la columna.
     */
    @Override
    public	final Class getColumnClass(int column)
    {
        switch(column)
        {
            case 0:
                // Column 0 is rendered as a node, column 1 as a checkbox.
                return ProjectNode.class;
                
            case 1:
                return Boolean.class;
                
            default:
                return Object.class;
        }
    }
    
    /**
     * Obtiene el valor de la celda.
     * 
     * @param row Indice de la fila.
     * @param column Indice de la columna.
     * @return Valor de la celda.
     */
    @Override
    public	final Object getValueAt(int row, int column)
    {
        ParameterScene	scene;
        
        // Obtiene el parametro:
        if(owner.parameter == null)
        	return null;
        
        scene = (ParameterScene)
        	owner.parameter;
        
        // switch column:
        switch(column)
        {
            case 0:
                // This reads options directly and throws if the options are null while rows are
                // reported.
                return scene.options.
                  get(row);
                
            case 1:
                return Boolean.valueOf
                  (scene.isSelected(row));
                
            case 2:
                return scene.
                  getSelectedValue(row);
                
            default:
                return null;
        }
    }

    @Override
    public          final void setValueAt(Object value, int row, int column)
    {
        ParameterScene    scene;

        // Obtiene el parametro:
        if(owner.parameter == null)
        return;

        scene = (ParameterScene)
        owner.parameter;

        // switch column:
        switch(column)
        {
            case 1:
                // Participation values arrive as Boolean from the checkbox editor.
                scene.setSelected(row,
                    ((Boolean)value).booleanValue());
                break;

            case 2:
                scene.setOptionValue(row, value);
                break;
        }

        // A full data-changed event is fired even for columns that are ignored.
        fireTableDataChanged();
    }

    @Override
    public	final boolean isCellEditable(int row, int column)
    {
        // Only the name column is read-only.
        return column != 0;
    }

    @Override
    public  final String getColumnName(int column)
    {
        return columnNames[column];
    }
}
