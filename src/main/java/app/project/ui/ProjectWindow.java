package app.project.ui;

import com.jalrerio.knxview.config.model.params.Parameter;
import com.jalrerio.knxview.config.model.params.ParameterScene;

import java.awt.BorderLayout;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.KeyStroke;
import javax.swing.tree.TreePath;

import areas.AreaModel;
import definition.ChildDefinition;
import dialogs.ProjectDialog;
import dialogs.UploadSettings;
import i18n.Messages;
import node.GroupNode;
import node.ProjectNode;
import project.ChildNode;
import project.Project;
import ui.Dialogs;

/**
 * The project window: the main and group trees, the selected node's form and a status line.
 */
public class ProjectWindow extends JFrame {

  ProjectTree mainTree;
  ProjectTree secondTree;
  Project project;
  ProjectDialog dialog;
  ProjectNode selectedNode;
  private NodeDetailPanel detailPanel = new NodeDetailPanel();
  /**
   * A single space keeps the line's height before any status is set.
   */
  private JLabel statusLine = new JLabel(" ");

  public ProjectWindow(Project project) {
    super(Messages.get("window.title"));
    this.project = project;
    // Models tell their last listeners first: the trees must see an insertion before the handler.
    TreeModelHandler handler = new TreeModelHandler(this);
    project.getMainModel().addTreeModelListener(handler);
    project.getGroupModel().addTreeModelListener(handler);
    mainTree = new ProjectTree(project.getMainModel());
    secondTree = new ProjectTree(project.getGroupModel());
    mainTree.addTreeSelectionListener(new MainTreeSelectionListener(this));
    secondTree.addTreeSelectionListener(new SecondTreeSelectionListener(this));
    mainTree.addMouseListener(new MainTreePopupAdapter(this));
    secondTree.addMouseListener(new SecondTreePopupAdapter(this));
    // F5 is caught whenever this window has focus, whichever component holds it.
    getRootPane().registerKeyboardAction(new RefreshNodeAction(this), KeyStroke.getKeyStroke(KeyEvent.VK_F5, 0),
        JComponent.WHEN_IN_FOCUSED_WINDOW);

    JSplitPane trees = new JSplitPane(JSplitPane.VERTICAL_SPLIT, new JScrollPane(mainTree),
        new JScrollPane(secondTree));
    // The main tree gets 70% of any extra height, the group tree 30%.
    trees.setResizeWeight(0.7);
    JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, trees, detailPanel);
    // Trees start 280 pixels wide; the rest of the 1000-pixel frame goes to the detail panel.
    split.setDividerLocation(280);
    add(split, BorderLayout.CENTER);
    statusLine.setBorder(BorderFactory.createEmptyBorder(2, 6, 2, 6));
    add(statusLine, BorderLayout.SOUTH);

    JMenu menu = new JMenu(Messages.get("menu.project"));
    menu.add(new ShowDialogAction(this, Messages.get("menu.properties")));
    menu.add(Messages.get("menu.upload")).addActionListener(e -> upload());
    JMenuBar bar = new JMenuBar();
    bar.add(menu);
    setJMenuBar(bar);
    setIconImages(IconRegistry.frameIcons);
    // Closing this window exits the program; dispose from Application.open does not.
    setDefaultCloseOperation(EXIT_ON_CLOSE);
    setSize(1000, 700);
    setLocationRelativeTo(null);
  }

  /** Shows the node in the detail panel; null empties it. */
  void setSelectedNode(ProjectNode node) {
    selectedNode = node;
    detailPanel.setNode(node);
  }

  /** Selects and reveals the node in the tree that holds it. */
  public void editNode(ProjectNode node) {
    // Group nodes are looked up in the second tree and all others in the main tree, so the node
    // must belong to that tree's model.
    ProjectTree tree = node instanceof GroupNode ? secondTree : mainTree;
    TreePath path = new TreePath(node.getPath());
    tree.setSelectionPath(path);
    tree.scrollPathToVisible(path);
  }

  /** Inserts a copy of the node, its values and its children right after it. */
  void copyNode(ProjectNode node) {
    ProjectNode copy = project.createNode(node.getDefinition());
    // The copy is filled before project.insert, so the direct child changes inside copyInto happen
    // before the copy joins the tree.
    copyInto(node, copy);
    ProjectNode parent = (ProjectNode) node.getParent();
    // Index + 1 places the copy right after the original among its siblings.
    project.insert(parent, copy, parent.getIndex(node) + 1);
  }

  /**
   * Copies src's parameter values and children into dst. dst must have a parameter of each name
   * src has, as when both come from the same definition.
   */
  private void copyInto(ProjectNode src, ProjectNode dst) {
    for (Parameter param : src.getParameters()) {
      if (param instanceof ParameterScene) {
        // Evaluated again, the original's options are the copy's: the same scene object at each row.
        ParameterScene from = (ParameterScene) param;
        ParameterScene to = (ParameterScene) dst.getParameter(param.getName());
        from.onNodeChanged(src, param.getName(), "options");
        // to needs at least as many options as from has.
        for (int i = 0; i < from.getOptionCount(); i++) {
          to.setSelected(i, from.isSelected(i));
          to.setOptionValue(i, from.getSelectedValue(i));
        }
      }
      Object value = param.getValue();
      // The area is copied because the area editor changes it in place, and the list so that later
      // in-place changes to one list never reach the other. The list's elements, and every other
      // kind of value, stay shared.
      if (value instanceof AreaModel) {
        value = ((AreaModel) value).copy();
      } else if (value instanceof List) {
        value = new ArrayList<>((List<?>) value);
      }
      dst.getParameter(param.getName()).setValue(value);
    }
    // The child nodes that parameters show come first in both; the default children give way to
    // copies of the original's.
    while (dst.getChildCount() > 0 && !(dst.getLastChild() instanceof ChildNode)) {
      dst.remove(dst.getChildCount() - 1);
    }
    // Only the leading ChildNodes sit at the same index in both nodes; the other children are
    // appended after them, in src order.
    for (int i = 0; i < src.getChildCount(); i++) {
      ProjectNode child = (ProjectNode) src.getChildAt(i);
      if (child instanceof ChildNode) {
        copyInto(child, (ProjectNode) dst.getChildAt(i));
      } else {
        ProjectNode copy = project.createNode(child.getDefinition());
        copyInto(child, copy);
        dst.add(copy);
      }
    }
  }

  /** Moves the node one place up among its siblings and keeps it selected. */
  void moveNode(ProjectNode node) {
    ProjectNode parent = (ProjectNode) node.getParent();
    int index = parent.getIndex(node);
    project.remove(node);
    // Removing first leaves the previous sibling at index - 1, so inserting there puts the node
    // before it: a node at 3 goes to 2 and its sibling moves to 3. Index 0 would give -1; the menu
    // enables this action only when index > 0.
    project.insert(parent, node, index - 1);
    // Removal drops the node from the tree's selection; editNode selects and reveals it again.
    editNode(node);
  }

  void deleteNode(ProjectNode node) {
    // The node is removed only if the user confirms.
    if (Dialogs.confirm(this, Messages.format("confirm.delete", node))) {
      project.remove(node);
    }
  }

  /**
   * Works on the main tree only. Leaves are visited too, and expandPath has no effect on them.
   */
  void expandAll(ProjectNode node) {
    for (Object n : Collections.list(node.depthFirstEnumeration())) {
      mainTree.expandPath(new TreePath(((ProjectNode) n).getPath()));
    }
  }

  void collapseAll(ProjectNode node) {
    // Depth first visits the children before their parent, so the node collapses last.
    for (Object n : Collections.list(node.depthFirstEnumeration())) {
      mainTree.collapsePath(new TreePath(((ProjectNode) n).getPath()));
    }
  }

  /**
   * Reads again what the node takes from the project: its parameters' options and its node lists.
   * The values the user chose stay. Then shows the node again.
   */
  void refreshNode(ProjectNode node) {
    for (Parameter param : node.getParameters()) {
      param.onNodeChanged(node, param.getName(), "options");
      if (param.getValue() instanceof List) {
        param.reloadValue();
      }
    }
    // Shows the node again in the detail panel, even when it was already selected.
    setSelectedNode(node);
  }

  /** Tells in the status line that the panel runs the task. */
  void startTask(String task, int id) {
    // The label comes from the key "task." + task; the id is shown along with it.
    statusLine.setText(Messages.format("status.task", Messages.get("task." + task), id));
  }

  void upload() {
    UploadSettings settings = new UploadSettings(this);
    // Nothing runs if the user cancels the settings dialog.
    if (settings.showDialog()) {
      String title = Messages.get("upload.title");
      new UploadWorkerDialog(this, this, title, Messages.get("upload.working"), settings).start();
    }
  }

  static JPopupMenu buildNodeMenu(ProjectWindow window, ProjectNode node) {
    // A null node, such as a click away from any node, gives a menu with every item disabled.
    boolean editable = node != null && node.getDefinition().isEditable();
    boolean branch = node != null && !node.isLeaf();
    JPopupMenu menu = new JPopupMenu();
    add(menu, new CopyNodeAction(window, Messages.get("menu.copy"), IconRegistry.copyIcon), editable);
    add(menu, new MoveNodeAction(window, Messages.get("menu.move"), IconRegistry.upIcon),
        editable && node.getParent().getIndex(node) > 0);
    add(menu, new DeleteNodeAction(window, Messages.get("menu.delete"), IconRegistry.deleteIcon), editable);
    menu.addSeparator();
    add(menu, new ExpandAllAction(window, Messages.get("menu.expandAll"), null), branch);
    add(menu, new CollapseAllAction(window, Messages.get("menu.collapseAll"), null), branch);
    return menu;
  }

  private static void add(JPopupMenu menu, Action action, boolean enabled) {
    action.setEnabled(enabled);
    menu.add(action);
  }

  static JPopupMenu buildGroupMenu(ProjectWindow window, GroupNode group) {
    // The next address level is the group's child type that the user may add to.
    ChildDefinition def = null;
    if (group != null) {
      // If several child types are editable, the last one in the list is used.
      for (ChildDefinition child : group.getDefinition().getChildren()) {
        if (child.isEditable()) {
          def = child;
        }
      }
    }
    // An effectively final copy so the lambda below can capture it.
    ChildDefinition childDef = def;
    JPopupMenu menu = new JPopupMenu();
    // Enabled only when def is set, which needs a group, so the listener never sees a null group.
    // The new node is appended after the last child.
    add(menu, "menu.newGroup", IconRegistry.newIcon, def != null,
        e -> window.project.insert(group, window.project.createNode(childDef), group.getChildCount()));
    add(menu, "menu.delete", IconRegistry.deleteIcon, group != null && group.getDefinition().isEditable(),
        e -> window.deleteNode(group));
    return menu;
  }

  private static void add(JPopupMenu menu, String key, Icon icon, boolean enabled, ActionListener listener) {
    JMenuItem item = menu.add(Messages.get(key));
    item.setIcon(icon);
    item.setEnabled(enabled);
    item.addActionListener(listener);
  }

  /** Reveals the first node of the main tree that has a parameter set to the group. */
  static void handleGroupDoubleClick(ProjectWindow window, GroupNode group) {
    // Preorder visits parents before children, so "first" means first in that order. If no
    // parameter matches, nothing happens.
    for (Object n : Collections.list(window.project.getMainRoot().preorderEnumeration())) {
      for (Parameter param : ((ProjectNode) n).getParameters()) {
        // An identity test: the parameter must hold this very group object.
        if (param.getValue() == group) {
          window.editNode((ProjectNode) n);
          return;
        }
      }
    }
  }
}
