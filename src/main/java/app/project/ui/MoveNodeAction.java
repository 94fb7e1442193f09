/*
 * Swing action that moves the node selected in the window's main tree by passing it to the
 * window's moveNode.
 */
package app.project.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.tree.TreePath;

import node.ProjectNode;

final class MoveNodeAction extends AbstractAction {

  private ProjectWindow window;

  MoveNodeAction(ProjectWindow parent, String label, Icon icon) {
    super(label, icon);
    window = parent;
  }

  @Override
  public final void actionPerformed(ActionEvent event) {
    TreePath path = window.mainTree.getSelectionPath();
    // Without a selection the action does nothing; the node acted on is the last component of the
    // selected path.
    if (path != null) {
      window.moveNode((ProjectNode) path.getLastPathComponent());
    }
  }
}
