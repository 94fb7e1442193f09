package com.jalrerio.knxview.config.model.params;

import java.awt.BorderLayout;
import java.awt.event.KeyEvent;

import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableModel;

import app.Application;
import i18n.Messages;
import node.ProjectNode;
import ui.Dialogs;
import app.project.ui.IconRegistry;

/**
 * Vista base para parametros tipo tabla.
 */
abstract class ParameterTablePanel extends ParameterView
{
    /**
     * Panel de la tabla.
     */
    private JPanel panel;

    /**
     * Texto en el encabezado de la tabla.
     */
    String headerText;

    /**
     * Menu contextual de la tabla.
     */
    JPopupMenu popupMenu;

    /**
     * Componente tabla con las configuraciones.
     */
    protected JTable table;
    
    /**
     * Accion para eliminar el item seleccionado.
     */
    protected Action deleteAction;

    /**
     * Accion para visualizar el item seleccionado.
     */ 
    protected Action viewAction;
    
    /**
     * Modelo de datos de la tabla.
     */
    private TableModel model;
    
    /**
     * Constructor por defecto.
     * 
     * @param parameter Modelo contenido.
     */
    protected ParameterTablePanel(Parameter parameter)
    {
        // Actions must exist before createTable, which binds them into the action map.
        super(parameter);
        
        // Prepara las acciones:
        deleteAction = new
            DeleteAction(this, Messages.getString("parameterTable.delete"), IconRegistry.deleteIcon);
        viewAction = new
            ViewAction(this, Messages.getString("parameterTable.view"));
    	
    	// Obtiene el modelo de datos:
        model = createModel();
        table = createTable();
        panel = createPanel();
    	
    	// Carga todas las filas:
    	loadRows();
    }
    
    /**
     * Define el texto del encabezado de la tabla.
     * 
     * @param value Texto del encabezado.
     */
    protected final void setHeaderText(String value)
    {
        headerText = value;
        // The header text is assigned to the field and then the table is repainted.
        table.repaint();
    }
    
    /**
     * Crea el panel de la tabla.
     * 
     * @return Panel de la tabla.
     */
    protected JPanel createPanel()
    {
        JPanel panel = new JPanel();
        panel.setLayout(new BorderLayout());
        panel.add(new JScrollPane(table));
        return panel;
    }
    
    /**
     * Crea la tabla con las configuraciones.
     * 
     * @return Tabla creada.
     */
    protected JTable createTable()
    {
        JTable table = new ParameterTable(this, model);
        
        // Ajusta las preferencias de la tabla:
        table.setFillsViewportHeight(true);
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        table.setRowHeight(table.getRowHeight() + 2);
        table.getTableHeader().setReorderingAllowed(false);
        
        // Agrega el listener para los eventos de mouse:
        table.addMouseListener(new TableMouseAdapter(this));
        
        // Agrega el listener para cambios de seleccion:
        table.getSelectionModel().addListSelectionListener(new SelectionListener(this));
    
        // Inicializa las acciones predefinidas (viewAction, deleteAction):
        InputMap inputMap = table.getInputMap();
        
        // Delete and Enter map to the delete and view actions while the table has focus.
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0), "delete");
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), "view");
        
        ActionMap actionMap = table.getActionMap();
        
        actionMap.put("delete", deleteAction);
        actionMap.put("view", viewAction);
        
        return table;
    }
    
    /**
     * Carga todas las filas de la tabla.
     */
    protected abstract void loadRows();
    
    /**
     * Crea el modelo de datos de la tabla.
     * 
     * @return Modelo de la tabla.
     */
    protected abstract TableModel createModel();
    
    /**
     * Obtiene el nodo del item de una fila de la tabla.
     * 
     * @param row Indice de la fila.
     * @return Nodo del item.
     */
    protected abstract ProjectNode getItemAt(int row);
    
    /**
     * Elimina el item de una fila de la tabla.
     * 
     * @param row Indice de la fila.
     */
    protected abstract void deleteItem(int row);
    
    /**
     * Crea el menu contextual de la tabla.
     */
    protected abstract JPopupMenu createPopupMenu();
    
    /**
     * Invocado antes de mostrar el menu contextual.
     */
    protected abstract void onRowSelected();

    @Override
    public final JComponent getComponent()
    {
        return panel;
    }
    
    /**
     * Ocupa el espacio de tres columnas.
     * 
     * @return Cantidad de columnas.
     */
    @Override
    public final int getColumnSpan()
    {
        return 3;
    }
    
    /**
     * Elimina el item seleccionado, previa confirmacion del usuario,
     * y mantiene una fila seleccionada.
     */
    final void deleteSelectedItem()
    {
        int selectedRow = table.getSelectedRow();
        
        // Nothing happens without a selected row or if the user declines confirmation.
        if(selectedRow >= 0 && Dialogs.confirm(
            Application.getInstance().getMainFrame(),
            Messages.getString("item.confirmDelete")))
        {
            deleteItem(selectedRow);
            table.requestFocusInWindow();
            
            int rowCount = table.getModel().getRowCount();
            
            // Si se elimino la ultima fila, selecciona la nueva ultima:
            if(selectedRow >= rowCount)
            {
                ListSelectionModel selectionModel = table.getSelectionModel();
                
                selectionModel.clearSelection();
                if(rowCount > 0)
                    selectionModel.addSelectionInterval(rowCount - 1, rowCount - 1);
            }
        }
    }
    
    /**
     * Manda a editar el item seleccionado.
     */
    final void viewSelectedItem()
    {
        int selectedRow = table.getSelectedRow();
        
        // With no selected row, nothing is edited.
        if(selectedRow >= 0)
            Application.getInstance().editNode(getItemAt(selectedRow));
    }
}
