package com.jalrerio.knxview.config.model.params;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JTable;

import node.ProjectNode;
import app.project.ui.IconRegistry;

/**
 * Renderizador del panel de nodos.
 */
final class LabelCellRenderer extends LabelTableCellRenderer
{
    /**
     * The owner is accepted but never kept.
     */
    LabelCellRenderer(NodesView owner)
    {
    }

    @Override
	public final Component getTableCellRendererComponent(JTable table, Object value,
        boolean isSelected, boolean hasFocus, int row, int column)
    {
		// The superclass call sets up text and colours first; only the icon is replaced
		// afterwards.
		super.getTableCellRendererComponent(
          table, value, isSelected, hasFocus, row, column);
		
		// Obtiene el nodo:
		ProjectNode projectnode = (ProjectNode) value;
		
		// Obtiene el icono:
		Icon icon = IconRegistry.
          getNodeIcon(projectnode);
		
		// Define el icono del nodo:
		setIcon(icon);
		
		return this;
	}
}
