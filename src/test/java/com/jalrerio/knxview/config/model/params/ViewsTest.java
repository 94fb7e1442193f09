/*
 * Tests the editors that parameters show: the detail form's labels and unit suffixes, editability
 * and visibility that follow other parameters, text fields that refuse bad input, and a node combo
 * box that keeps its choice across a reload. components() lists every component of a container,
 * nested ones included, so tests can search the form or count its parts.
 */
package com.jalrerio.knxview.config.model.params;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.junit.Test;

import app.project.ui.NodeDetailPanel;
import node.ProjectNode;
import project.Project;

public class ViewsTest
{
    private final Project project = new Project();

    private ProjectNode node(String type)
    {
        return project.nodes(type).get(0);
    }

    /**
     * Visits children depth-first and descends into each container, so components of nested panels
     * are listed too, each once.
     */
    private static void collect(Container c, List<Component> all)
    {
        for(Component k : c.getComponents())
        {
            all.add(k);
            if(k instanceof Container)
                collect((Container) k, all);
        }
    }

    private static List<Component> components(Container c)
    {
        List<Component> all = new ArrayList<>();
        collect(c, all);
        return all;
    }

    @Test
    public void formShowsLabelsSuffixesAndFollowsReadOnlyAndVisibility()
    {
        ProjectNode general = node("sectionId.general");
        NodeDetailPanel panel = new NodeDetailPanel();
        panel.setNode(general);
        List<String> texts = new ArrayList<>();
        for(Component k : components(panel))
            if(k instanceof JLabel)
                texts.add(((JLabel) k).getText());
        // The recommended size matches the default display value of the project settings,
        // "800x480". The label list is passed as the failure message so a miss shows what was
        // found.
        assertTrue(texts.toString(), texts.containsAll(List.of("General", "Installer:",
            "Temperature offset:", "°C", "Recommended size: 800x480 pixels")));

        JTextField ip = (JTextField) general.getParameter("ip").getEditor().getComponent();
        // The ip field starts read-only while dhcp is on. Setting dhcp to 0 makes it editable
        // through the parameter's read-only expression.
        assertFalse(ip.isEditable());
        general.getParameter("dhcp").setValue(0);
        assertTrue(ip.isEditable());

        // the hidden parameter turns visible but adds nothing to the rebuilt form
        int count = components(panel).size();
        general.getParameter("alarms").setValue(1);
        assertTrue(general.getParameter("security").isVisible());
        // The rebuilt form must have the same number of components as before.
        assertEquals(count, components(panel).size());
    }

    @Test
    public void textKindsRefuseBadInputKeepingTheOldValue()
    {
        ProjectNode g = node("sectionId.general");
        // dhcp is set to 0 first so the ip field accepts input.
        g.getParameter("dhcp").setValue(0);
        // Each case lists the node, the parameter name, a text the field must refuse and a value
        // it must accept. A refused text must leave both the parameter value and the field text as
        // they were.
        Object[][] cases =
        {
            {g, "installer", "año", "Ana"},
            {node("sectionId.project"), "name", "€", "año"},
            {g, "email", "a@b", "x@y.org"},
            {g, "phone", "12a", "+34 600"},
            {g, "ip", "1.2.3.256", "10.0.0.1"},
            {g, "dhcp", "1.5", 2},
            {g, "offset", "x", new BigDecimal("1.5")},
            {node("sectionId.page"), "layout", "7", 3},  // cancelled by its onChange script
            {node("entityType.obj"), "value", "hot", 21.5}
        };
        for(Object[] c : cases)
        {
            String name = (String) c[1];
            Parameter p = ((ProjectNode) c[0]).getParameter(name);
            JTextField f = (JTextField) p.getEditor().getComponent();
            Object old = p.getValue();
            String oldText = f.getText();
            f.setText((String) c[2]);
            // postActionEvent fires the field's action as Enter would, which commits the typed
            // text.
            f.postActionEvent();
            assertEquals(name, old, p.getValue());
            assertEquals(name, oldText, f.getText());
            // The accepted value is typed as text and must come back in the parameter's own type:
            // "2" as the Integer 2, "1.5" as a BigDecimal, and "21.5" as 21.5.
            f.setText(String.valueOf(c[3]));
            f.postActionEvent();
            assertEquals(name, c[3], p.getValue());
        }
        // The temperature value is shown with its unit suffix " °C".
        assertEquals("21.5 °C", ((JTextField) node("entityType.obj").getParameter("value")
            .getEditor().getComponent()).getText());
    }

    @Test
    public void nodeSelectSetsTheChosenNodeAndKeepsItOnReload()
    {
        Parameter p = node("entityType.obj").getParameter("group");
        JComboBox combo = (JComboBox) p.getEditor().getComponent();
        // The combo lists the four external groups; index 2 picks the third.
        assertEquals(4, combo.getItemCount());
        combo.setSelectedIndex(2);
        assertEquals(project.nodes("group.external").get(2), p.getValue());
        // setItems with a new but equal list reloads the combo, which must still show the chosen
        // node.
        p.setItems(new ArrayList<>(p.getItems()));
        assertEquals(p.getValue(), combo.getSelectedItem());
    }
}
