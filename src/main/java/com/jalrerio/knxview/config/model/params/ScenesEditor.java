package com.jalrerio.knxview.config.model.params;

import java.awt.BorderLayout;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import app.Application;
import i18n.Messages;
import project.ProjectSettings;
import widgets.ValueField;

/**
 * Scene table editor with name, participation and value columns; the value column is removed while
 * scenes are editable.
 */
final class ScenesEditor extends ParameterView
{
    /**
     * Columna de valores configurados en cada escenario.
     */
    private final TableColumn valueColumn;
    
    /**
     * Componente del panel de escenarios.
     */
    private final JPanel panel;
    
    /**
     * Componente para escribir un valor.
     */
    final ValueField inputField = new ValueField(false);

    /**
     * Tabla de escenarios.
     */
    private final JTable table;

    ScenesEditor(ParameterScene parameter)
    {
        super(parameter);
        
        // Prepara el modelo de datos:
        String[] colnames =
        {
            Messages.getString("column.id.nombre.actuador"),
            Messages.getString("column.id.participa.escena"),
            Messages.getString("column.id.valor.inicial")
        };
        
        // Column names come in order name, participation, value; the value column must stay last.
        SceneTableModel datamodel = new SceneTableModel(this, colnames);
        
        // Crea la tabla de escenas:
    	table = new ScenesTable(this, datamodel);
    	table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    	table.setRowHeight(table.getRowHeight() + 2);
    	table.getTableHeader().setReorderingAllowed(false);
    	
    	// Termina la edicion de las celdas cuando el campo pierda el foco:
    	table.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
    	
    	// Prepara el editor de entradas:
        EntryCellEditor valueeditor = new EntryCellEditor(this, inputField, parameter);
        
        // Prepara el visualizador de valores:
        TableCellRenderer valuerenderer =
            new ValueCellRenderer(this, parameter);
    	
        // A single click starts the value editor.
        valueeditor.setClickCountToStart(1);
            
        // Obtiene la columna de valores:
        TableColumnModel colmodel = table.getColumnModel();
        int colcount = colmodel.getColumnCount();
        
        // La ultima columna es la de valores:
        valueColumn = colmodel.getColumn(colcount - 1);
        valueColumn.setCellEditor(valueeditor);
        valueColumn.setCellRenderer(valuerenderer);
            
        // Ajusta las columnas:
        updateColumns();
        
        // Prepara el panel:
        panel = new JPanel();
        panel.setLayout(new BorderLayout());
        panel.add(table.getTableHeader(), BorderLayout.NORTH);
        panel.add(table,BorderLayout.CENTER);
        panel.setBorder(BorderFactory.createEtchedBorder());
    }
    
    /**
     * Actualiza las columnas cuando cambian las opciones.
     */
    @Override
    public void onOptionsChanged(List nodes)
    {
        // Actualiza las columnas de la tabla:
        updateColumns();
    }
    
    /**
     * Actualiza las columnas de la tabla escenas.
     */
    private void updateColumns()
    {
		TableColumnModel columnModel;
		int columnCount;
		
		ProjectSettings	settings;
        Boolean editable;
        
        settings = Application.getInstance().getSettings();
        // Calling observe with a null listener is used here only to read the current setting; a
        // null result would throw on unboxing.
        editable = (Boolean)settings.observe(
            "scenes.editable", null, null);
		
		// Obtiene los modelos de la tabla:
		columnModel = table.getColumnModel();
        columnCount = columnModel.getColumnCount();
        
		// Oculta o muestra la columna valor:
		if(editable &&
            columnCount == 3)
            columnModel.removeColumn(valueColumn);
		else if(!editable &&
            columnCount == 2)
			columnModel.addColumn(valueColumn);
    }

    /**
     * @return Componente de la vista.
     */
    @Override
    public final JComponent getComponent()
    {
        return panel;
    }
    
    /**
     * Ocupa el espacio de tres columnas.
     */
    @Override
    public final int getColumnSpan()
    {
        // The scene table takes all three form columns.
        return 3;
    }
}
