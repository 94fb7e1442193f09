/*
 * Modal dialog that edits two project settings, the display resolution and whether scenes are
 * editable, through the application's ProjectSettings. showDialog loads the current values into
 * the controls before showing. OK writes each value back only if it differs from the stored one,
 * and Cancel just hides the dialog.
 */
package dialogs;

import app.Application;
import app.project.ui.ProjectWindow;

import com.jgoodies.forms.builder.DefaultFormBuilder;
import com.jgoodies.forms.factories.ButtonBarFactory;
import com.jgoodies.forms.layout.FormLayout;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;

import i18n.Messages;
import project.Project;
import project.ProjectSettings;

/**
 * Edits the project properties: the panel's display and whether scenes are editable there.
 */
public class ProjectDialog extends JDialog {

  private final JComboBox<String> display = new JComboBox<>(new String[] {"800x480", "1024x600", "1280x800"});
  private final JCheckBox scenesEditable = new JCheckBox(Messages.get("project.scenesEditable"));

  public ProjectDialog(Project project, ProjectWindow window) {
    super(window, Messages.get("project.title"), true);
    JButton ok = new JButton(Messages.get("button.ok"));
    JButton cancel = new JButton(Messages.get("button.cancel"));
    // Each value goes through apply before the dialog hides, so changes take effect as soon as OK
    // is pressed.
    ok.addActionListener(e -> {
      apply("display", display.getSelectedItem());
      apply("scenes.editable", scenesEditable.isSelected());
      setVisible(false);
    });
    cancel.addActionListener(e -> setVisible(false));
    DefaultFormBuilder builder = new DefaultFormBuilder(new FormLayout("right:pref, 4dlu, pref"));
    builder.setDefaultDialogBorder();
    builder.append(Messages.get("project.display"), display);
    builder.append("", scenesEditable);
    builder.nextLine();
    builder.appendParagraphGapRow();
    builder.nextLine();
    // The button bar spans all three layout columns: label, gap and field.
    builder.append(ButtonBarFactory.buildOKCancelBar(ok, cancel), 3);
    setContentPane(builder.getPanel());
    getRootPane().setDefaultButton(ok);
    pack();
    setLocationRelativeTo(window);
  }

  /** Sets a changed value, so the parameters that observe it follow. */
  private static void apply(String key, Object value) {
    ProjectSettings settings = Application.getInstance().getSettings();
    // Reading with a null listener registers no observation; an unchanged value is not set again.
    if (!value.equals(settings.observe(key, null, null))) {
      settings.set(key, value);
    }
  }

  /** Shows the current properties; OK applies the edits, Cancel drops them. */
  public void showDialog() {
    ProjectSettings settings = Application.getInstance().getSettings();
    // The controls are reloaded on every show, so edits dropped by Cancel do not reappear.
    display.setSelectedItem(settings.observe("display", null, null));
    scenesEditable.setSelected((Boolean) settings.observe("scenes.editable", null, null));
    setVisible(true);
  }
}
