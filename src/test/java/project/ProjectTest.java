/*
 * Tests the model built by new Project(): both trees and the parameters attached to their nodes.
 * It also checks the expressions that let one parameter's visibility, read-only state or value
 * follow another. record attaches a listener that logs each notification as text, so a test can
 * check which events fired and in what order.
 */
package project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.jalrerio.knxview.config.model.params.Parameter;
import com.jalrerio.knxview.config.model.params.ParameterListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import node.GroupNode;
import node.ProjectNode;

public class ProjectTest {

  private final Project project = new Project();

  private ProjectNode first(String type) {
    return project.nodes(type).get(0);
  }

  /**
   * The list fills as events arrive and stays empty when a change is refused.
   */
  private static List<String> record(Parameter param) {
    List<String> events = new ArrayList<>();
    param.addListener(new ParameterListener() {
      public void onValueChanged(Object value) {
        events.add("value " + value);
      }

      public void onReadOnlyChanged(boolean value) {
        events.add("readOnly " + value);
      }

      public void onOptionsChanged(List items) {
        events.add("options");
      }
    });
    return events;
  }

  @Test
  public void buildsBothTreesWithAttachedParameters() {
    assertEquals("sectionId.project", project.getMainRoot().getTypeKey());
    assertEquals(4, project.nodes("group.external").size());
    assertTrue(first("group.external") instanceof GroupNode);
    ProjectNode page = project.nodes("sectionId.page").get(1);
    assertEquals("Page 2", page.toString());
    assertSame(page, page.getParameter("layout").getNode());
    // Values are read through getProperty, the same way expressions read them: layout 1 and width
    // 800.
    assertEquals(1, page.getProperty("layout"));
    assertEquals(800, page.getProperty("width"));
    // an expression of the main tree reads the group tree
    assertSame(first("group.external"), first("entityType.obj").getProperty("group"));
    // A page's name is its toString, so renaming the page changes its label.
    page.getParameter("name").setValue("Kitchen");
    assertEquals("Kitchen", page.toString());
  }

  @Test
  public void visibleExpressionShowsAndHidesItsChildNodes() {
    ProjectNode general = first("sectionId.general");
    Parameter security = general.getParameter("security");
    // With alarms at 0 the security parameter is hidden and no security node exists. At 1 a
    // security node appears as the first child of general, and at 0 again it is removed.
    assertTrue(!security.isVisible() && project.nodes("sectionId.security").isEmpty());
    general.getParameter("alarms").setValue(1);
    assertTrue(security.isVisible());
    ProjectNode child = first("sectionId.security");
    assertSame(general, child.getParent());
    // getIndexOfChild counts from 0, so adding 1 gives position 1, the first child.
    assertEquals(1, project.getMainModel().getIndexOfChild(general, child) + 1);
    general.getParameter("alarms").setValue(0);
    assertTrue(!security.isVisible() && project.nodes("sectionId.security").isEmpty());
  }

  @Test
  public void readOnlyExpressionRecomputesTheValue() {
    ProjectNode general = first("sectionId.general");
    Parameter ip = general.getParameter("ip");
    // dhcp is set to 0 first so that ip can be written. Recording starts only afterwards, so only
    // the effects of switching dhcp on are logged: read-only first, then the reset value.
    general.getParameter("dhcp").setValue(0);
    ip.setValue("127.0.0.2");
    List<String> events = record(ip);
    general.getParameter("dhcp").setValue(1);
    assertEquals("0.0.0.0", ip.getValue());
    assertEquals(List.of("readOnly true", "value 0.0.0.0"), events);
  }

  @Test
  public void cancelledChangeKeepsTheOldValueAndNotifiesNoOne() {
    Parameter layout = first("sectionId.page").getParameter("layout");
    List<String> events = record(layout);
    // The layout's onChange script refuses 7, so the value stays 1 and no listener is told. 3 is
    // accepted with exactly one event.
    layout.setValue(7);
    assertEquals(1, layout.getValue());
    assertTrue(events.isEmpty());
    layout.setValue(3);
    assertEquals(List.of("value 3"), events);
  }

  @Test
  public void numbersAreConverted() {
    Parameter offset = first("sectionId.general").getParameter("offset");
    // A number given as text is stored as a BigDecimal that keeps its scale ("12.50", not 12.5). A
    // number given as a number is stored as is, and null clears the value.
    offset.setValue("12.50");
    assertEquals(new BigDecimal("12.50"), offset.getValue());
    offset.setValue(3);
    assertEquals(3, offset.getValue());
    offset.setValue(null);
    assertNull(offset.getValue());
  }

  /**
   * Text that is not a number throws NumberFormatException to the caller instead of being ignored.
   */
  @Test(expected = NumberFormatException.class)
  public void textThatIsNoNumberIsRefused() {
    first("sectionId.general").getParameter("offset").setValue("twelve");
  }
}
