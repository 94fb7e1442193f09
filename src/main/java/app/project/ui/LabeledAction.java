package app.project.ui;

import javax.swing.AbstractAction;

/**
 * An action shown by its label alone.
 */
abstract class LabeledAction extends AbstractAction {

  /**
   * No icon is set; subclasses supply actionPerformed.
   */
  LabeledAction(String label) {
    super(label);
  }
}
