/*
 * Tests the scene options table and the node-list editors of a new project: ticks and values per
 * option, the value column following the scenes.editable setting, and deleting list rows. scenes()
 * takes the table from the options editor as its second component.
 */
package com.jalrerio.knxview.config.model.params;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.TableModel;

import org.junit.Test;

import app.Application;
import node.ProjectNode;
import project.Project;
import project.ProjectSettings;
import testing.Answer;

/**
 * Tablas de escenas y de listas de nodos, armadas desde un proyecto nuevo.
 */
public class TablesTest
{
    private final Project project = new Project();
    
    private JTable scenes()
    {
        ProjectNode scene = project.nodes("sectionId.scene").get(0);
        return (JTable) scene.getParameter("options").getEditor().getComponent().getComponent(1);
    }
    
    @Test
    public void selectsAndResetsValues()
    {
        // Column 1 holds the tick and column 2 the value. Ticking row 1 leaves row 0 unticked, and
        // each row keeps its own value of 7.
        TableModel model = scenes().getModel();
        model.setValueAt(true, 1, 1);
        model.setValueAt(7, 0, 2);
        model.setValueAt(7, 1, 2);
        assertEquals(false, model.getValueAt(0, 1));
        assertEquals(true, model.getValueAt(1, 1));
        
        // Otro tipo de editor en la primera opcion reinicia solo su valor:
        project.nodes("sectionId.sceneObj").get(0).getParameter("editorType").setValue(2);
        // Giving the first scene object another editor type resets the value of row 0 only; row 1
        // keeps its 7.
        assertEquals(ParameterScene.EMPTY_VALUE, model.getValueAt(0, 2));
        assertEquals(7, model.getValueAt(1, 2));
    }
    
    @Test
    public void hidesValuesWhileEditable()
    {
        JTable table = scenes();
        ProjectSettings settings = Application.getInstance().getSettings();
        // The setting lives in the application, not in this project. The finally block restores it
        // even when the check fails, so later tests do not start in editable mode.
        settings.set("scenes.editable", true);
        try
        {
            assertEquals(2, table.getColumnCount());
        }
        finally
        {
            settings.set("scenes.editable", false);
        }
        assertEquals(3, table.getColumnCount());
    }
    
    @Test
    public void deleteKeepsRowSelected()
    {
        // Se borra la primera fila de las paginas y la ultima de los enlaces:
        ProjectNode ui = project.nodes("sectionId.ui").get(0);
        // Pass 0 deletes row 0 of "pages" and pass 1 deletes row 1 of "links", each a two-item
        // list. After "Yes" the remaining item, at index 1 - row, is the whole value and the only
        // row, and row 0 stays selected.
        for(int row = 0; row < 2; row++)
        {
            Parameter param = ui.getParameter(row == 0 ? "pages" : "links");
            List old = (List) param.getValue();
            NodesView view = (NodesView) param.getEditor();
            assertTrue(SwingUtilities.isDescendingFrom(view.table, view.getComponent()));
            view.table.setRowSelectionInterval(row, row);
            Answer.next("Yes");
            view.deleteSelectedItem();
            assertEquals(0, view.table.getSelectedRow());
            assertEquals(2, old.size());
            assertEquals(List.of(old.get(1 - row)), param.getValue());
            assertEquals(old.get(1 - row), view.getItemAt(0));
        }
    }
}
