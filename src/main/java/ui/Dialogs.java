package ui;

import java.awt.Component;

import javax.swing.JOptionPane;

import i18n.Messages;

/**
 * Questions put to the user.
 */
public final class Dialogs {

  /** Asks a yes/no question; true for yes. */
  public static boolean confirm(Component parent, String message) {
    // Closing the dialog without choosing also gives false, because only YES_OPTION counts.
    return JOptionPane.showConfirmDialog(parent, message, Messages.get("confirm.title"),
        JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION;
  }
}
