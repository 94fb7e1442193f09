package com.jalrerio.knxview.config.model.params;

import java.awt.event.MouseEvent;

import app.Application;
import app.project.ui.PopupMouseAdapter;

/**
 * Listener para los eventos de mouse en la tabla de parametros.
 */
final class TableMouseAdapter extends PopupMouseAdapter
{
    /**
     * Panel de la tabla.
     */
    private	ParameterTablePanel owner;
    
    /**
     * Constructor.
     * 
     * @param owner Panel de la tabla.
     */
    TableMouseAdapter(ParameterTablePanel owner)
    {
        super();
        
        this.owner = owner;
    }

    /**
     * Manda a editar el item seleccionado.
     * 
     * @param event Informacion del evento.
     */
    @Override
    protected final void onDoubleClick(MouseEvent event)
    {
        int	row;
        
        // Obtiene la fila:
        row = owner.table.getSelectedRow();
        
        if(row >= 0)
        	// Manda a editar el elemento:
        	Application.getInstance().editNode
        		(owner.getItemAt(row));
    }
    
    /**
     * Muestra el menu contextual de la tabla.
     * 
     * @param event Informacion del evento.
     */
    @Override
    protected final void showPopup(MouseEvent event)
    {
        int row;
        
        // Obtiene la fila:
        row = owner.table.rowAtPoint(event.getPoint());
        
        // A right click over a row selects it first so the menu acts on that row; elsewhere the
        // selection is cleared.
        if(row >= 0)
        	// Selecciona la fila:
        	owner.table.setRowSelectionInterval(row,row);
        else
        	// Limpia la seleccion:
        	owner.table.clearSelection();
        
        // Crea el menu:
        if(owner.popupMenu == null)
        	owner.popupMenu =
        		owner.createPopupMenu();
        
        // Actualiza segun la fila seleccionada:
        owner.onRowSelected();
        
        // Abre el menu contextual:
        owner.popupMenu.show(
        	event.getComponent(), event.getX(), event.getY());
    }
}
