package testing;

import java.awt.Window;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

/** Answers the next modal dialog as a user would, by clicking its button with the given text. */
public final class Answer {

  /**
   * Call it before the action that opens the dialog, since that action blocks until the dialog
   * closes. It polls for up to 200 × 50 ms, about 10 s, then gives up silently.
   */
  public static void next(String button) {
    new Thread(() -> {
      for (int i = 0; i < 200; i++) {
        for (Window w : Window.getWindows()) {
          if (w instanceof JDialog && w.isShowing()) {
            AbstractButton b = find(w, button);
            if (b != null) {
              // the option pane resets its answer when it is first shown: click after that
              pause(100);
              // The click runs on the event thread.
              SwingUtilities.invokeLater(b::doClick);
              return;
            }
          }
        }
        pause(50);
      }
    }).start();
  }

  private static void pause(int ms) {
    try {
      Thread.sleep(ms);
    } catch (InterruptedException e) {
      // Keeps the interrupt flag set for the thread.
      Thread.currentThread().interrupt();
    }
  }

  /**
   * Searches depth first. The first button whose text matches exactly wins.
   */
  private static AbstractButton find(java.awt.Container c, String text) {
    for (java.awt.Component k : c.getComponents()) {
      if (k instanceof AbstractButton && text.equals(((AbstractButton) k).getText())) {
        return (AbstractButton) k;
      }
      if (k instanceof java.awt.Container) {
        AbstractButton b = find((java.awt.Container) k, text);
        if (b != null) {
          return b;
        }
      }
    }
    return null;
  }
}
