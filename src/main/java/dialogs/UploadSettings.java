/*
 * Asks for the upload target in a modal option pane. Host, port and timeout live in static fields,
 * so they carry over between instances for the session, while the running flag belongs to each
 * instance. Values are stored only when the user presses OK, and the static getters then return
 * the latest confirmed values.
 */
package dialogs;

import java.awt.GridLayout;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;

import i18n.Messages;

/**
 * Asks where the panel is (host, port, timeout) and whether it is running. Host, port and
 * timeout are kept for the session.
 */
public final class UploadSettings {

  private static String host = "localhost";
  private static int port = 4000;
  private static int timeout = 5000;

  private final JFrame parent;
  private boolean alive = true;

  public UploadSettings(JFrame parent) {
    this.parent = parent;
  }

  public static String getHost() {
    return host;
  }

  public static int getPort() {
    return port;
  }

  /** In milliseconds. */
  public static int getTimeout() {
    return timeout;
  }

  public boolean isAlive() {
    return alive;
  }

  /** Shows the modal dialog; true when the user chose OK, which keeps the values. */
  public boolean showDialog() {
    JTextField hostField = new JTextField(host, 15);
    // The port ranges from 1 to 65535 in steps of 1, the timeout from 1 to 600000 ms in steps of
    // 1000; both start from the stored values.
    JSpinner portField = spinner(port, 65535, 1);
    JSpinner timeoutField = spinner(timeout, 600000, 1000);
    JCheckBox aliveBox = new JCheckBox(Messages.get("upload.alive"), alive);
    JPanel panel = new JPanel(new GridLayout(0, 2, 5, 5));
    row(panel, "upload.host", hostField);
    row(panel, "upload.port", portField);
    row(panel, "upload.timeout", timeoutField);
    panel.add(aliveBox);
    if (JOptionPane.showConfirmDialog(parent, panel, Messages.get("upload.title"), JOptionPane.OK_CANCEL_OPTION,
        JOptionPane.PLAIN_MESSAGE) != JOptionPane.OK_OPTION) {
      return false;
    }
    // The host is trimmed, so surrounding spaces are dropped; an empty host is accepted as it is.
    host = hostField.getText().trim();
    port = (Integer) portField.getValue();
    timeout = (Integer) timeoutField.getValue();
    alive = aliveBox.isSelected();
    return true;
  }

  private static JSpinner spinner(int value, int max, int step) {
    JSpinner s = new JSpinner(new SpinnerNumberModel(value, 1, max, step));
    // The "#" pattern shows the number without grouping separators, so a port of 4000 shows as
    // 4000 rather than 4,000.
    s.setEditor(new JSpinner.NumberEditor(s, "#"));
    return s;
  }

  private static void row(JPanel panel, String key, JComponent field) {
    panel.add(new JLabel(Messages.get(key)));
    panel.add(field);
  }
}
