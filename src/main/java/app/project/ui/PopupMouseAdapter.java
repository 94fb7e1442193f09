/*
 * Base mouse adapter for tree context menus: subclasses supply showPopup and may override
 * onDoubleClick, which does nothing by default.
 */
package app.project.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public abstract class PopupMouseAdapter extends MouseAdapter {

  @Override
  public void mouseClicked(MouseEvent event) {
    if (event.getClickCount() == 2) {
      onDoubleClick(event);
    }
  }

  @Override
  public void mousePressed(MouseEvent event) {
    handlePopupTrigger(event);
  }

  @Override
  public void mouseReleased(MouseEvent event) {
    handlePopupTrigger(event);
  }

  /**
   * Both press and release are checked because the event that reports the popup trigger differs by
   * platform.
   */
  private void handlePopupTrigger(MouseEvent event) {
    if (event.isPopupTrigger()) {
      showPopup(event);
    }
  }

  protected void onDoubleClick(MouseEvent event) {
  }

  protected abstract void showPopup(MouseEvent event);
}
