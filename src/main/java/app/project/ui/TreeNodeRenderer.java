/*
 * Renders project nodes with the registry icon for their type and with a selection color that
 * depends on focus.
 */
package app.project.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.SystemColor;

import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.tree.DefaultTreeCellRenderer;

import node.ProjectNode;

final class TreeNodeRenderer extends DefaultTreeCellRenderer {

  /**
   * Read once from the look and feel when the renderer is created.
   */
  private Color selectionColor = UIManager.getColor("Tree.selectionBackground");

  @Override
  public final Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected,
                                                      boolean expanded, boolean leaf, int row,
                                                      boolean hasFocus) {

    super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
    // Replaces the icon chosen by the superclass; an unmapped type key yields null, so the cell
    // shows no icon.
    setIcon(IconRegistry.getNodeIcon((ProjectNode) value));

    // The single renderer instance draws every cell, so the selection color is set on each
    // selected call. A focused selection uses the look-and-feel color; an unfocused one uses the
    // system control color with regular text color.
    if (selected) {
      if (hasFocus) {
        setBackgroundSelectionColor(selectionColor);
      } else {
        setBackgroundSelectionColor(SystemColor.control);
        setForeground(SystemColor.textText);
      }
    }

    return this;
  }
}
