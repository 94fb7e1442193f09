/*
 * Shows a failure message in a modal error dialog over the parent, under the localized error
 * title.
 */
package app.project.ui;

import java.awt.Component;

import javax.swing.JOptionPane;

import i18n.Messages;

/**
 * Tells the user of a failure.
 */
public final class MessageBox {

  public static void showError(Component parent, String message) {
    JOptionPane.showMessageDialog(parent, message, Messages.get("error.title"), JOptionPane.ERROR_MESSAGE);
  }
}
