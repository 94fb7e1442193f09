package com.jalrerio.knxview.config.model.params;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Accion que manda a editar el item seleccionado de un panel de tabla.
 */
final class ViewAction extends AbstractAction
{
    /**
     * Panel de la tabla.
     */
    private final ParameterTablePanel owner;
    
    ViewAction(ParameterTablePanel owner, String name)
    {
        super(name);
        
        this.owner = owner;
    }
    
    @Override
    public void actionPerformed(ActionEvent event)
    {
        // The action works on the row selected when it fires, not when it was built.
        owner.viewSelectedItem();
    }
}
