/*
 * Action that asks the window to refresh the node selected in the main tree; unlike the other node
 * actions, this constructor sets no label or icon.
 */
package app.project.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.tree.TreePath;

import node.ProjectNode;

final class RefreshNodeAction extends AbstractAction {

  private ProjectWindow window;

  RefreshNodeAction(ProjectWindow parent) {
    window = parent;
  }

  @Override
  public final void actionPerformed(ActionEvent event) {
    TreePath path = window.mainTree.getSelectionPath();
    // Nothing happens when no node is selected.
    if (path != null) {
      window.refreshNode((ProjectNode) path.getLastPathComponent());
    }
  }
}
