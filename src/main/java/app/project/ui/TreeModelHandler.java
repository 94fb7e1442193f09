/*
 * Keeps the two trees in step with model edits: inserted nodes are made visible by expanding the
 * matching tree, and removing the selected node clears the window's selection. Structure and
 * content changes are ignored.
 */
package app.project.ui;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreePath;

import node.GroupNode;
import node.ProjectNode;

final class TreeModelHandler implements TreeModelListener {

  private ProjectWindow window;

  TreeModelHandler(ProjectWindow parent) {
    window = parent;
  }

  @Override
  public final void treeStructureChanged(TreeModelEvent e) {
  }

  @Override
  public final void treeNodesInserted(TreeModelEvent e) {
    // Skipped while the project is loading, so building a project does not expand every node.
    if (!window.project.isLoading()) {
      for (Object child : e.getChildren()) {
        // Group nodes are shown in the second tree and all other nodes in the main tree.
        ProjectTree tree = child instanceof GroupNode ? window.secondTree : window.mainTree;
        ProjectNode node = (ProjectNode) child;
        ProjectNode expanded = node;
        ProjectNode parent = (ProjectNode) node.getParent();
        // an inserted leaf is shown by expanding its parent
        if (expanded.isLeaf() && parent != null) {
          // JTree.expandPath has no effect on a leaf, so the parent's path is expanded instead.
          expanded = parent;
        }
        tree.expandPath(new TreePath(expanded.getPath()));
      }
    }
  }

  @Override
  public final void treeNodesChanged(TreeModelEvent e) {
  }

  @Override
  public final void treeNodesRemoved(TreeModelEvent e) {
    for (Object child : e.getChildren()) {
      // Compared by identity against the window's selected node; only the nodes listed in the
      // event are checked.
      if (child == window.selectedNode) {
        window.setSelectedNode(null);
      }
    }
  }
}
