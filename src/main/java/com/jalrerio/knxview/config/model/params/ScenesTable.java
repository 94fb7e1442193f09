package com.jalrerio.knxview.config.model.params;

import javax.swing.JTable;

/**
 * Tabla del editor de escenarios.
 */
final class ScenesTable extends JTable
{
    /**
     * Constructor.
     * 
     * @param owner Editor de escenarios.
     * @param model Modelo de la tabla.
     */
    ScenesTable(ScenesEditor owner, SceneTableModel model)
    {
        // The model supplies every row and column; no renderer is set here.
        super(model);
    }
}
