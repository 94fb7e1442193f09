/*
 * Mouse handling for the second tree, which holds group nodes: a popup trigger selects the group
 * under the cursor and shows the group menu there, and a double click passes that group to the
 * window's double-click handler.
 */
package app.project.ui;

import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;
import javax.swing.tree.TreePath;

import node.GroupNode;

final class SecondTreePopupAdapter extends PopupMouseAdapter {

  private ProjectWindow window;

  SecondTreePopupAdapter(ProjectWindow parent) {
    window = parent;
  }

  @Override
  protected final void showPopup(MouseEvent event) {
    TreePath path = window.secondTree.getPathForLocation(event.getX(), event.getY());
    // A click on empty space clears the selection and builds the menu for a null group.
    window.secondTree.setSelectionPath(path);
    GroupNode node = (GroupNode) (path == null ? null : path.getLastPathComponent());
    JPopupMenu menu = ProjectWindow.buildGroupMenu(window, node);
    menu.show(event.getComponent(), event.getX(), event.getY());
  }

  @Override
  protected final void onDoubleClick(MouseEvent event) {
    TreePath path = window.secondTree.getPathForLocation(event.getX(), event.getY());
    // A double click away from any row is ignored.
    if (path != null) {
      ProjectWindow.handleGroupDoubleClick(window, (GroupNode) path.getLastPathComponent());
    }
  }
}
