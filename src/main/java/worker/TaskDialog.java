package worker;

import app.project.ui.MessageBox;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

/**
 * A modal "working" dialog: runs performTask off the event thread, then closes and calls
 * taskFinished on the event thread. The message of a RuntimeException from the task is shown
 * to the user instead.
 */
public abstract class TaskDialog extends JDialog {

  protected TaskDialog(JFrame parent, String title, String msg) {
    super(parent, title, true);
    JLabel label = new JLabel(msg);
    label.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
    add(label);
    JProgressBar bar = new JProgressBar();
    bar.setIndeterminate(true);
    add(bar, BorderLayout.SOUTH);
    // The user cannot close it while the task runs. Only the finishing step disposes it.
    setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
    pack();
    setLocationRelativeTo(parent);
  }

  protected abstract void performTask();

  protected abstract void taskFinished();

  /** Starts the task and shows this dialog until it ends; call it on the event thread. */
  public void start() {
    // The thread starts before setVisible, because a modal setVisible blocks until dispose.
    new Thread(() -> {
      RuntimeException error = null;
      try {
        performTask();
      } catch (RuntimeException e) {
        error = e;
      }
      // The error is copied into an effectively final local so the lambda can capture it.
      RuntimeException failure = error;
      SwingUtilities.invokeLater(() -> {
        // Disposing first ends the blocked setVisible before the error or taskFinished is handled.
        dispose();
        if (failure != null) {
          MessageBox.showError(getOwner(), failure.getMessage());
        } else {
          taskFinished();
        }
      });
    }).start();
    setVisible(true);
  }
}
