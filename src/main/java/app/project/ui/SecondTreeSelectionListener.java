/*
 * Mirrors the main tree's listener: a selection in the second tree becomes the window's selected
 * node and clears the main tree.
 */
package app.project.ui;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreePath;

import node.ProjectNode;

final class SecondTreeSelectionListener implements TreeSelectionListener {

  private ProjectWindow window;

  SecondTreeSelectionListener(ProjectWindow parent) {
    window = parent;
  }

  @Override
  public final void valueChanged(TreeSelectionEvent event) {
    TreePath path = event.getNewLeadSelectionPath();
    ProjectNode node = null;
    if (path != null) {
      node = (ProjectNode) path.getLastPathComponent();
      // Clearing first lets the main tree's listener reset the node to null before the call below
      // sets the new one.
      window.mainTree.clearSelection();
    }
    window.setSelectedNode(node);
  }
}
