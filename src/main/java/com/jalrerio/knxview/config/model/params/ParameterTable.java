package com.jalrerio.knxview.config.model.params;

import java.awt.Dimension;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

/**
 * Tabla de un panel de parametros; su encabezado muestra el texto del panel.
 */
final class ParameterTable extends JTable
{
    /**
     * Constructor.
     * 
     * @param owner Panel de la tabla.
     * @param model Modelo de la tabla.
     */
    ParameterTable(ParameterTablePanel owner, TableModel model)
    {
        super(model);
        // The preferred visible area is 300 by 120 pixels inside the scroll pane.
        setPreferredScrollableViewportSize(new Dimension(300, 120));
        
        // Envuelve el visualizador del encabezado para mostrar el texto del panel:
        TableCellRenderer header = getTableHeader().getDefaultRenderer();
        // Every header cell shows owner.headerText instead of the column name. The field is read
        // on each paint, and the wrapped default renderer keeps the header's look.
        getTableHeader().setDefaultRenderer((table, value, selected, focus, row, column) ->
            header.getTableCellRendererComponent(table, owner.headerText, selected, focus, row, column));
    }
}
