/*
 * Runs a project upload as a task dialog in two steps. performTask checks the target and, when it
 * is compatible, may ask for upload options before starting the upload and keeping its task id.
 * taskFinished then either hands that id to the window or shows why the upload could not start.
 * The cancelled flag, task id and check result are written in the first step and read in the
 * second.
 */
package app.project.ui;

import java.util.EnumSet;

import javax.swing.JFrame;

import dialogs.UploadOptionsDialog;
import dialogs.UploadSettings;
import errors.ErrorMessages;
import i18n.Messages;
import upload.ProjectUploader;
import upload.TargetCheckResult;
import worker.TaskDialog;

final class UploadWorkerDialog extends TaskDialog {

  private ProjectWindow window;
  /**
   * Set only when the user cancels the options dialog; taskFinished then does nothing.
   */
  private boolean cancelled;
  private int taskId;
  private UploadSettings settings;
  private TargetCheckResult checkResult;

  UploadWorkerDialog(ProjectWindow window, JFrame parent, String title, String msg, UploadSettings settings) {
    super(parent, title, msg);
    this.window = window;
    this.settings = settings;
  }

  @Override
  protected final void performTask() {
    // Only the alive setting is read from this instance; host, port and timeout come from static
    // settings.
    boolean alive = settings.isAlive();
    ProjectUploader worker = new ProjectUploader(window.project, UploadSettings.getHost(), UploadSettings.getPort(),
        UploadSettings.getTimeout());
    checkResult = worker.checkTarget(alive);
    if (checkResult.compatible) {
      // Stays null when the alive setting is off, so no options dialog is shown and null is passed
      // to startUpload.
      EnumSet selectedOptions = null;
      if (alive) {
        UploadOptionsDialog dialog = new UploadOptionsDialog(window, window.project.getOptions());
        dialog.showDialog();
        if (dialog.isCancelled()) {
          this.cancelled = true;
          // Returns before startUpload, so no upload task is started.
          return;
        }
        selectedOptions = dialog.getSelectedOptions();
      }
      taskId = worker.startUpload(selectedOptions, this);
    }
  }

  @Override
  protected final void taskFinished() {
    if (cancelled) {
      return;
    } else if (checkResult.compatible) {
      window.startTask("upload", taskId);
    } else {
      if (checkResult.wrongPlatform) {
        MessageBox.showError(window, Messages.get("upload.project.platform"));
      } else if (checkResult.wrongVersion) {
        MessageBox.showError(window, Messages.format("upload.project.version", checkResult.firmwareVersion));
      } else if (checkResult.optionsUnsupported) {
        MessageBox.showError(window,
            Messages.format("upload.project.options_not_supported", checkResult.firmwareVersion));
      } else {
        MessageBox.showError(window, ErrorMessages.forOperation("getFwInfo", checkResult.error));
      }
    }
  }
}
