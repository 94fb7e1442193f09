/*
 * Tests the project window's node actions on a new project: copying, refreshing, moving, deleting,
 * expanding and collapsing, and the popup menus for nodes and groups. Each test looks up nodes by
 * type key and index in the window's project, acts through the window or by clicking a menu item,
 * and then checks the trees, the selection or parameter values. Answer must be armed before the
 * call that opens a confirmation, because that call blocks until the dialog closes. The last test
 * changes a setting held by Application.getInstance() rather than by its own project, so it sets
 * it back at the end.
 */
package app.project.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.tree.TreePath;

import org.junit.Test;

import com.jalrerio.knxview.config.model.params.ParameterScene;

import app.Application;
import areas.AreaModel;
import dialogs.ProjectDialog;
import node.GroupNode;
import node.ProjectNode;
import project.Project;
import testing.Answer;

public class ProjectWindowTest {

  /**
   * JUnit creates a new instance for each test method, so each test gets its own window and
   * project.
   */
  private final ProjectWindow window = new ProjectWindow(new Project());

  private ProjectNode node(String type, int index) {
    return window.project.nodes(type).get(index);
  }

  /**
   * Adds one digit per menu item, 1 if enabled and 0 if not, and skips components that are not
   * menu items. "10111" therefore reads as the items in menu order.
   */
  private String enabled(JPopupMenu menu) {
    String s = "";
    for (Component c : menu.getComponents()) {
      s += c instanceof JMenuItem ? c.isEnabled() ? 1 : 0 : "";
    }
    return s;
  }

  @Test
  public void copiesAfterTheOriginalSharingNoValue() {
    ProjectNode page = node("sectionId.page", 0);
    page.getParameter("name").setValue("Hall");
    // copyNode puts the copy right after the original, so it becomes the second node of the type
    // and node("sectionId.page", 1) finds it.
    window.copyNode(page);
    ProjectNode copy = node("sectionId.page", 1);
    assertSame(copy, page.getNextSibling());
    // revealed: its child shows in the row below it
    assertEquals(window.mainTree.getRowForPath(new TreePath(copy.getPath())) + 1,
        window.mainTree.getRowForPath(new TreePath(((ProjectNode) copy.getChildAt(0)).getPath())));
    assertEquals("Hall", copy.toString());
    assertEquals(1, copy.getChildCount());
    AreaModel area = (AreaModel) ((ProjectNode) page.getChildAt(0)).getParameter("area").getValue();
    AreaModel copied = (AreaModel) ((ProjectNode) copy.getChildAt(0)).getParameter("area").getValue();
    // The copy's child holds its own AreaModel, so moving the original's area to x = 5 leaves the
    // copied one at 0.
    area.x = 5;
    assertEquals(0, copied.x);
    // a scene's ticks and values, matched by scene object though a copied one made its rows stale
    ParameterScene scene = scene(0);
    scene.setSelected(2, true);
    scene.setOptionValue(2, 5);
    // Copying the scene object first adds a scene option right after the first one. The option
    // ticked at index 2 is then expected at index 3, both in the copy and in the original.
    window.copyNode(node("sectionId.sceneObj", 0));
    window.copyNode(node("sectionId.scene", 0));
    ParameterScene sceneCopy = scene(1);
    assertTrue(sceneCopy.isSelected(3));
    assertEquals(5, sceneCopy.getSelectedValue(3));
    // Untick the copy and give it another value; the original must still be ticked with 5, so the
    // two scenes share no option state.
    sceneCopy.setSelected(3, false);
    sceneCopy.setOptionValue(3, 7);
    assertTrue(scene.isSelected(3));
    assertEquals(5, scene.getSelectedValue(3));
  }

  private ParameterScene scene(int index) {
    return (ParameterScene) node("sectionId.scene", index).getParameter("options");
  }

  @Test
  public void refreshReadsNewOptionsAndKeepsTheUsersChoices() {
    ProjectNode obj = node("entityType.obj", 0);
    // The second external group is chosen before the refresh so the test can check that
    // refreshNode keeps that choice.
    obj.getParameter("group").setValue(node("group.external", 1));
    ((JMenuItem) ProjectWindow.buildGroupMenu(window, (GroupNode) node("group.intermediate", 0)).getComponent(0))
        .doClick();
    // Tick option 0, then copy a scene object so the scene gains a row that its editor has not yet
    // shown.
    scene(0).setSelected(0, true);
    window.copyNode(node("sectionId.sceneObj", 0));
    // After the refresh the group list must equal the project's current external groups, and the
    // chosen value must still be the same node.
    window.refreshNode(obj);
    assertEquals(window.project.nodes("group.external"), obj.getParameter("group").getItems());
    assertSame(node("group.external", 1), obj.getParameter("group").getValue());
    ProjectNode sceneNode = node("sectionId.scene", 0);
    // editNode builds the scene editor so its table exists. The refresh must show 4 rows, the
    // three options of a new project plus the copy, with row 0 still ticked in column 1.
    window.editNode(sceneNode);
    window.refreshNode(sceneNode);
    JTable table = (JTable) scene(0).getEditor().getComponent().getComponent(1);
    assertEquals(4, table.getRowCount());
    assertEquals(true, table.getValueAt(0, 1));
    ProjectNode general = node("sectionId.general", 0);
    // A value set on purpose survives a refresh: refreshNode reloads lists and options but keeps
    // values.
    general.getParameter("dhcp").setValue(0);
    window.refreshNode(general);
    assertEquals(0, general.getParameter("dhcp").getValue());
    // node lists are read again
    ProjectNode ui = node("sectionId.ui", 0);
    // A page is copied before the refresh so the "pages" value is out of date until refreshNode
    // reads the list again.
    window.copyNode(node("sectionId.page", 0));
    window.refreshNode(ui);
    assertEquals(window.project.nodes("sectionId.page"), ui.getParameter("pages").getValue());
  }

  @Test
  public void nodeMenuEnablesWhatApplies() {
    // copy, move, delete, expand all, collapse all
    assertEquals("10111", enabled(ProjectWindow.buildNodeMenu(window, node("sectionId.page", 0))));
    assertEquals("11111", enabled(ProjectWindow.buildNodeMenu(window, node("sectionId.page", 1))));
    assertEquals("11100", enabled(ProjectWindow.buildNodeMenu(window, node("entityType.obj", 1))));
    assertEquals("00011", enabled(ProjectWindow.buildNodeMenu(window, node("sectionId.pages", 0))));
    assertEquals("00000", enabled(ProjectWindow.buildNodeMenu(window, null)));
  }

  @Test
  public void movesOnePlaceUp() {
    ProjectNode second = node("sectionId.page", 1);
    // moveNode moves the node one place up and keeps it selected.
    window.moveNode(second);
    assertSame(second, node("sectionId.page", 0));
    assertSame(second, window.selectedNode);
  }

  @Test
  public void deletesOnlyWhenConfirmed() {
    ProjectNode obj = node("entityType.obj", 0);
    window.editNode(obj);
    // "No" leaves the object in place. "Yes" removes it, leaving one of the two objects, and
    // clears the selection because the deleted node was being edited.
    Answer.next("No");
    window.deleteNode(obj);
    assertSame(obj, node("entityType.obj", 0));
    Answer.next("Yes");
    window.deleteNode(obj);
    assertEquals(1, window.project.nodes("entityType.obj").size());
    assertNull(window.selectedNode);
  }

  @Test
  public void expandsAndCollapsesAll() {
    ProjectNode root = window.project.getMainRoot();
    TreePath page = new TreePath(node("sectionId.page", 0).getPath());
    window.expandAll(root);
    assertTrue(window.mainTree.isExpanded(page));
    // collapseAll closes every level, not only the root. Opening the page's parent again leaves
    // the page itself collapsed.
    window.collapseAll(root);
    assertFalse(window.mainTree.isExpanded(new TreePath(root)));
    window.mainTree.expandPath(page.getParentPath());
    assertFalse(window.mainTree.isExpanded(page));
  }

  @Test
  public void treeSelectionsExcludeEachOtherAndGroupsRevealTheirObject() {
    ProjectNode obj = node("entityType.obj", 0);
    GroupNode used = (GroupNode) node("group.external", 0);
    window.editNode(used);
    // Double-clicking a group that an object uses selects that object in the main tree and clears
    // the group tree's selection.
    ProjectWindow.handleGroupDoubleClick(window, used);
    assertSame(obj, window.selectedNode);
    assertNull(window.secondTree.getSelectionPath());
    // Selecting in the group tree clears the main tree's selection in turn, so at most one tree
    // has a selection.
    window.editNode(used);
    assertNull(window.mainTree.getSelectionPath());
    // For this other external group the selection stays on the group edited before, so the test
    // expects no object to be revealed.
    ProjectWindow.handleGroupDoubleClick(window, (GroupNode) node("group.external", 1));
    assertSame(used, window.selectedNode);
  }

  @Test
  public void newGroupAtTheNextLevel() {
    GroupNode main = (GroupNode) node("group.main", 0);
    ((JMenuItem) ProjectWindow.buildGroupMenu(window, main).getComponent(0)).doClick();
    assertEquals(2, main.getChildCount());
    assertEquals("group.intermediate", ((ProjectNode) main.getLastChild()).getTypeKey());
    // An external group has the add item off and the second item on; group.internals has the
    // reverse.
    assertEquals("01", enabled(ProjectWindow.buildGroupMenu(window, (GroupNode) node("group.external", 0))));
    assertEquals("10", enabled(ProjectWindow.buildGroupMenu(window, (GroupNode) node("group.internals", 0))));
  }

  @Test
  public void projectDialogReachesTheScenesEditor() {
    JTable table = (JTable) node("sectionId.scene", 0).getParameter("options").getEditor().getComponent()
        .getComponent(1);
    // Scenes start out not editable (ProjectSettings default false), so the table shows all three
    // columns.
    assertEquals(3, table.getColumnCount());
    ProjectDialog dialog = new ProjectDialog(window.project, window);
    // The test ticks every checkbox in the project dialog and confirms it. The table then drops to
    // two columns, as it does when scenes.editable is true.
    for (Component c : dialog.getContentPane().getComponents()) {
      if (c instanceof JCheckBox) {
        ((JCheckBox) c).doClick();
      }
    }
    dialog.getRootPane().getDefaultButton().doClick();
    assertEquals(2, table.getColumnCount());
    // Puts the shared setting back to its default so later tests see three columns again.
    Application.getInstance().getSettings().set("scenes.editable", false);
  }
}
