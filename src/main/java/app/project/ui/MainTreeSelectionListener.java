/*
 * Forwards selection changes in the main tree to the window as its selected node, and clears the
 * second tree so only one tree holds the selection.
 */
package app.project.ui;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreePath;

import node.ProjectNode;

final class MainTreeSelectionListener implements TreeSelectionListener {

  private ProjectWindow window;

  MainTreeSelectionListener(ProjectWindow parent) {
    window = parent;
  }

  @Override
  public final void valueChanged(TreeSelectionEvent event) {
    TreePath path = event.getNewLeadSelectionPath();
    ProjectNode node = null;
    if (path != null) {
      node = (ProjectNode) path.getLastPathComponent();
      // Clearing the second tree fires its listener, which sets the window's node to null; the
      // call below runs after that, so the main tree's node is the one kept.
      window.secondTree.clearSelection();
    }
    window.setSelectedNode(node);
  }
}
