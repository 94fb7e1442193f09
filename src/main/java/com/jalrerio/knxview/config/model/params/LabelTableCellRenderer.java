package com.jalrerio.knxview.config.model.params;

import javax.swing.table.DefaultTableCellRenderer;

/**
 * Visualizador base de celdas con etiqueta e icono.
 */
class LabelTableCellRenderer extends DefaultTableCellRenderer
{
}
