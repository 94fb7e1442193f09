/*
 * Shows the context menu for the main tree: a popup-trigger click first selects the row under the
 * cursor, then a menu built for that node is shown at the click point.
 */
package app.project.ui;

import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;
import javax.swing.tree.TreePath;

import node.ProjectNode;

final class MainTreePopupAdapter extends PopupMouseAdapter {

  private ProjectWindow window;

  MainTreePopupAdapter(ProjectWindow parent) {
    window = parent;
  }

  @Override
  protected final void showPopup(MouseEvent event) {
    TreePath path = window.mainTree.getPathForLocation(event.getX(), event.getY());
    // Selecting before building the menu keeps the menu's node and the tree selection the same; a
    // click on empty space passes a null path, which clears the selection, and the menu is built
    // for no node.
    window.mainTree.setSelectionPath(path);
    ProjectNode node = path == null ? null : (ProjectNode) path.getLastPathComponent();
    JPopupMenu menu = ProjectWindow.buildNodeMenu(window, node);
    menu.show(event.getComponent(), event.getX(), event.getY());
  }
}
