package com.jalrerio.knxview.config.model.params;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

/**
 * Accion que elimina el item seleccionado de un panel de tabla.
 */
final class DeleteAction extends AbstractAction
{
    /**
     * Panel de la tabla.
     */
    private final ParameterTablePanel owner;
    
    /**
     * The owner decides which item is selected at the moment the action runs.
     */
    DeleteAction(ParameterTablePanel owner, String name, Icon icon)
    {
        super(name, icon);
        
        this.owner = owner;
    }
    
    @Override
    public void actionPerformed(ActionEvent event)
    {
        // Acts on the selection when the action fires, not on the selection at creation.
        owner.deleteSelectedItem();
    }
}
