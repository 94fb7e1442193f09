package com.jalrerio.knxview.config.model.params;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JPopupMenu;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

import i18n.Messages;
import node.ProjectNode;

/**
 * Vista de una lista de nodos: una fila por nodo, con su icono y nombre.
 */
class NodesView extends ParameterTablePanel
{
    NodesView(ParameterNodes parameter)
    {
        // Uses the default header key.
        this(parameter, "nodesView.header");
    }
    
    /**
     * Constructor para las vistas derivadas.
     * 
     * @param parameter Parametro con la lista de nodos.
     * @param header Clave del texto del encabezado.
     */
    NodesView(Parameter parameter, String header)
    {
        super(parameter);
        
        setHeaderText(Messages.getString(header));
        table.setDefaultRenderer(Object.class, new LabelCellRenderer(this));
    }
    
    /**
     * One column and no rows; loadRows fills it.
     */
    @Override
    protected final TableModel createModel()
    {
        // Las celdas no se editan en la tabla:
        return new DefaultTableModel(0, 1)
        {
            @Override
            public boolean isCellEditable(int row, int column)
            {
                return false;
            }
        };
    }
    
    @Override
    protected final void loadRows()
    {
        // Reemplaza las filas en su lugar, asi la seleccion se mantiene:
        DefaultTableModel model = (DefaultTableModel) table.getModel();
        // The value must be a List of nodes, or null.
        List nodes = (List) parameter.getValue();
        
        // Null shows as an empty table. Shrinking drops the last rows; growing adds rows that the
        // loop then fills.
        model.setRowCount(nodes == null ? 0 : nodes.size());
        for(int i = 0; i < model.getRowCount(); i++)
            model.setValueAt(nodes.get(i), i, 0);
    }
    
    @Override
    protected final ProjectNode getItemAt(int row)
    {
        return (ProjectNode) table.getModel().getValueAt(row, 0);
    }
    
    @Override
    protected final void deleteItem(int row)
    {
        // Una lista nueva, que no comparte nada con la anterior:
        List nodes = new ArrayList((List) parameter.getValue());
        
        // row is an int, so the row is removed by position, not by value.
        nodes.remove(row);
        // The old list is never changed; the parameter gets the new one.
        parameter.setValue(nodes);
    }
    
    @Override
    protected final JPopupMenu createPopupMenu()
    {
        JPopupMenu menu = new JPopupMenu();
        
        menu.add(viewAction);
        menu.add(deleteAction);
        
        return menu;
    }
    
    @Override
    protected final void onRowSelected()
    {
        // getSelectedRow returns -1 when no row is selected.
        boolean selected = table.getSelectedRow() >= 0;
        
        viewAction.setEnabled(selected);
        deleteAction.setEnabled(selected);
    }
    
    @Override
    public final void onValueChanged(Object value)
    {
        // The argument is ignored; the rows are read again from the parameter.
        loadRows();
    }
}
