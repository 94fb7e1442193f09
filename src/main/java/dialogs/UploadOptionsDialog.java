package dialogs;

import app.project.ui.ProjectWindow;

import java.awt.GridLayout;
import java.util.EnumSet;

import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import i18n.Messages;
import upload.UploadOption;

/** Asks which upload options to send, with a check box per option. */
public final class UploadOptionsDialog {

  private final ProjectWindow window;
  private final EnumSet<UploadOption> selected;
  private boolean cancelled;

  /** The given options are ticked at first. */
  public UploadOptionsDialog(ProjectWindow window, EnumSet<UploadOption> options) {
    this.window = window;
    // The set is copied, so the caller's set is left as given.
    selected = EnumSet.copyOf(options);
  }

  /** Shows the modal dialog on the event thread and waits; call it off the event thread. */
  public void showDialog() {
    try {
      // On the event thread invokeAndWait throws an Error, which this catch does not wrap.
      SwingUtilities.invokeAndWait(this::ask);
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }

  private void ask() {
    UploadOption[] all = UploadOption.values();
    JCheckBox[] boxes = new JCheckBox[all.length];
    // One column with as many rows as there are options.
    JPanel panel = new JPanel(new GridLayout(0, 1));
    for (int i = 0; i < all.length; i++) {
      boxes[i] = new JCheckBox(Messages.get("upload.option." + all[i]), selected.contains(all[i]));
      panel.add(boxes[i]);
    }
    cancelled = JOptionPane.showConfirmDialog(window, panel, Messages.get("upload.options"),
        JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE) != JOptionPane.OK_OPTION;
    // The ticks are copied back even on Cancel, so callers must check isCancelled first.
    selected.clear();
    for (int i = 0; i < all.length; i++) {
      if (boxes[i].isSelected()) {
        selected.add(all[i]);
      }
    }
  }

  public boolean isCancelled() {
    return cancelled;
  }

  public EnumSet<UploadOption> getSelectedOptions() {
    return selected;
  }
}
