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

/**
 * Checks the target and then starts an upload. The outcome is reported in taskFinished, which
 * reads the fields set here.
 */
final class UploadWorkerDialog extends TaskDialog {

  private ProjectWindow window;
  private boolean cancelled;
  private int taskId;
  private UploadSettings options;
  private TargetCheckResult uploadResult;

  UploadWorkerDialog(ProjectWindow _window, JFrame parent, String title, String msg, UploadSettings options) {
    super(parent, title, msg);
    window = _window;
    this.options = options;
  }

  @Override
  protected final void performTask() {
    boolean alive = options.isAlive();
    ProjectUploader worker = new ProjectUploader(window.project, UploadSettings.getHost(), UploadSettings.getPort(),
        UploadSettings.getTimeout());
    // The check result is kept so that taskFinished can choose between starting the task and
    // showing an error.
    uploadResult = worker.checkTarget(alive);
    if (uploadResult.compatible) {
      // The value stays null when the target is not alive, so the upload is started without
      // options.
      EnumSet enumSet = null;
      if (alive) {
        UploadOptionsDialog dl = new UploadOptionsDialog(window, window.project.getOptions());
        dl.showDialog();
        if (dl.isCancelled()) {
          this.cancelled = true;
          // With cancelled set, taskFinished returns and no task is started or reported.
          return;
        }
        enumSet = dl.getSelectedOptions();
      }
      taskId = worker.startUpload(enumSet, this);
    }
  }

  @Override
  protected final void taskFinished() {
    if (cancelled) {
      return;
    } else if (uploadResult.compatible) {
      this.window.startTask("upload", taskId);
    } else {
      ProjectWindow _window = this.window;
      // The first matching flag wins: platform, then version, then options. A generic
      // firmware-info error is the fallback.
      if (uploadResult.wrongPlatform) {
        MessageBox.showError(_window, Messages.get("upload.project.platform"));
      } else if (uploadResult.wrongVersion) {
        MessageBox.showError(_window, Messages.format("upload.project.version", uploadResult.firmwareVersion));
      } else if (uploadResult.optionsUnsupported) {
        MessageBox.showError(_window,
            Messages.format("upload.project.options_not_supported", uploadResult.firmwareVersion));
      } else {
        MessageBox.showError(_window, ErrorMessages.forOperation("getFwInfo", uploadResult.error));
      }
    }
  }
}
