/*
 * Opens the project dialog, creating it on first use and storing it in the window so that later
 * calls show the same instance.
 */
package app.project.ui;

import java.awt.event.ActionEvent;

import dialogs.ProjectDialog;

final class ShowDialogAction extends LabeledAction {
  private ProjectWindow window;

  ShowDialogAction(ProjectWindow parent, String label) {
    super(label);
    window = parent;
  }

  @Override
  public final void actionPerformed(ActionEvent event) {
    if (window.dialog == null) {
      window.dialog = new ProjectDialog(window.project, window);
    }
    window.dialog.showDialog();
  }
}
