package com.jalrerio.knxview.config.model.params;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Habilita las acciones del panel de tabla segun la fila seleccionada.
 */
final class SelectionListener implements ListSelectionListener
{
    /**
     * Panel de la tabla.
     */
    private final ParameterTablePanel owner;
    
    SelectionListener(ParameterTablePanel owner)
    {
        this.owner = owner;
    }
    
    @Override
    public void valueChanged(ListSelectionEvent event)
    {
        // This also runs for adjusting events during a drag, so onRowSelected may run several
        // times for one selection.
        owner.onRowSelected();
    }
}
