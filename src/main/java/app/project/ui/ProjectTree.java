package app.project.ui;

import javax.swing.JTree;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeSelectionModel;

/**
 * A tree of project nodes, drawn with their type icons, with one node selected at a time.
 */
final class ProjectTree extends JTree {

  ProjectTree(TreeModel model) {
    super(model);
    setCellRenderer(new TreeNodeRenderer());
    // With single selection, selection listeners see at most one path at a time.
    getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
  }
}
