package project;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

import javax.swing.tree.DefaultTreeModel;

import app.Application;
import definition.ChildDefinition;
import definition.DefinitionReader;
import node.ProjectNode;
import upload.UploadOption;

/**
 * The project: the main tree and the group address tree, built from the definitions resource.
 */
public class Project {

  /**
   * While the constructor builds, insert and remove change nodes directly and fire no model
   * events.
   */
  private boolean loading = true;
  private ProjectNode groupRoot;
  private ProjectNode mainRoot;
  private final DefaultTreeModel groupModel;
  private final DefaultTreeModel mainModel;

  public Project() {
    // At least two root definitions are needed, groups first and then main; fewer makes get(1)
    // throw.
    List<ChildDefinition> roots = DefinitionReader.read(Project.class.getResourceAsStream("/definitions.xml"));
    // The groups come first, so that the main tree's expressions find them.
    groupRoot = ProjectNode.of(roots.get(0));
    groupRoot.build(this);
    mainRoot = ProjectNode.of(roots.get(1));
    mainRoot.build(this);
    // The models are made only after both trees are built, so modelOf gives null during loading.
    groupModel = new DefaultTreeModel(groupRoot);
    mainModel = new DefaultTreeModel(mainRoot);
    loading = false;
  }

  public ProjectNode getMainRoot() {
    return mainRoot;
  }

  public ProjectNode getGroupRoot() {
    return groupRoot;
  }

  public DefaultTreeModel getMainModel() {
    return mainModel;
  }

  public DefaultTreeModel getGroupModel() {
    return groupModel;
  }

  public boolean isLoading() {
    return loading;
  }

  /**
   * The upload options ticked at first: the panel keeps its scene values while scenes are
   * editable there.
   */
  public EnumSet<UploadOption> getOptions() {
    Boolean editable = (Boolean) Application.getInstance().getSettings().observe("scenes.editable", null, null);
    // The cast unboxes, so a missing setting throws rather than meaning false.
    return editable ? EnumSet.of(UploadOption.KEEP_SCENE_VALUES) : EnumSet.noneOf(UploadOption.class);
  }

  /**
   * The nodes of that type, in tree order.
   */
  public List<ProjectNode> nodes(String typeKey) {
    List<ProjectNode> list = new ArrayList<>();
    // The group tree comes first, then the main tree, each in preorder. A root still null during
    // construction is skipped.
    for (ProjectNode root : new ProjectNode[] {groupRoot, mainRoot}) {
      if (root != null) {
        for (Object node : Collections.list(root.preorderEnumeration())) {
          if (((ProjectNode) node).getTypeKey().equals(typeKey)) {
            list.add((ProjectNode) node);
          }
        }
      }
    }
    return list;
  }

  /**
   * A new node with its parameters and default children, not yet in a tree.
   */
  public ProjectNode createNode(ChildDefinition def) {
    ProjectNode node = ProjectNode.of(def);
    node.build(this);
    return node;
  }

  /**
   * The model of the tree that holds the node, or null while it is in none.
   */
  public DefaultTreeModel modelOf(ProjectNode node) {
    Object root = node.getRoot();
    // The model is decided by the node's root, so a detached subtree gets null.
    return root == mainRoot ? mainModel : root == groupRoot ? groupModel : null;
  }

  public void insert(ProjectNode parent, ProjectNode child, int index) {
    // Through the model, insertion notifies the tree views; otherwise the node is changed
    // silently.
    DefaultTreeModel model = loading ? null : modelOf(parent);
    if (model != null) {
      model.insertNodeInto(child, parent, index);
    } else {
      parent.insert(child, index);
    }
  }

  public void remove(ProjectNode node) {
    DefaultTreeModel model = loading ? null : modelOf(node);
    if (model != null) {
      model.removeNodeFromParent(node);
    } else {
      node.removeFromParent();
    }
  }
}
