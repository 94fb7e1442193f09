package areaedit;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;

import areas.AreaModel;
import node.ProjectNode;

/**
 * Draws a page scaled to fit and an area on it. Dragging inside the area moves it, dragging its
 * bottom-right corner sizes it; the area stays inside the page and is changed in place.
 */
public class AreaEditor extends JComponent {

  /** Reach of the sizing corner, in screen pixels. */
  private static final int HANDLE = 6;

  private final ProjectNode page;
  private AreaModel area;
  /** 1 while moving, 2 while sizing, else 0. */
  private int mode;
  /** The grabbed point's offset from the area's corner, in page pixels. */
  private int dx;
  private int dy;

  public AreaEditor(ProjectNode page) {
    this.page = page;
    // One pixel more than 320 leaves room for the outline; the height follows the page's ratio. A
    // page of 800 x 480 gives 1 + 320*480/800 = 193.
    setPreferredSize(new Dimension(321, 1 + 320 * size("height") / size("width")));
    MouseAdapter mouse = new MouseAdapter() {
      @Override
      public void mousePressed(MouseEvent e) {
        double s = scale();
        dx = (int) (e.getX() / s) - area.x;
        dy = (int) (e.getY() / s) - area.y;
        // The corner is tested first, so a press within HANDLE screen pixels of it, inside or
        // outside the area, starts sizing. At a scale of 0.4, a point 10 page pixels from the
        // corner is 4 screen pixels away.
        if (Math.abs(dx - area.width) * s <= HANDLE && Math.abs(dy - area.height) * s <= HANDLE) {
          mode = 2;
        } else {
          // A press outside the area sets 0, and the drag then changes nothing.
          mode = dx >= 0 && dy >= 0 && dx < area.width && dy < area.height ? 1 : 0;
        }
      }

      @Override
      public void mouseDragged(MouseEvent e) {
        int x = (int) (e.getX() / scale());
        int y = (int) (e.getY() / scale());
        if (mode == 1) {
          // Keeps the whole area on the page: x stays between 0 and the page width minus the area
          // width.
          area.x = clamp(x - dx, 0, size("width") - area.width);
          area.y = clamp(y - dy, 0, size("height") - area.height);
        } else if (mode == 2) {
          // At least one page pixel, and never past the page's right or bottom edge.
          area.width = clamp(x - area.x, 1, size("width") - area.x);
          area.height = clamp(y - area.y, 1, size("height") - area.y);
        }
        repaint();
      }
    };
    addMouseListener(mouse);
    addMouseMotionListener(mouse);
  }

  public void setArea(AreaModel area) {
    this.area = area;
    repaint();
  }

  @Override
  protected void paintComponent(Graphics g) {
    double s = scale();
    int w = (int) (size("width") * s);
    int h = (int) (size("height") * s);
    g.setColor(Color.WHITE);
    g.fillRect(0, 0, w, h);
    g.setColor(Color.GRAY);
    g.drawRect(0, 0, w, h);
    int x = (int) (area.x * s);
    int y = (int) (area.y * s);
    // Both edges are scaled, not the width, so the right edge lands where (x + width) * s
    // truncates.
    w = (int) ((area.x + area.width) * s) - x;
    h = (int) ((area.y + area.height) * s) - y;
    g.setColor(new Color(0xC0D0FF));
    g.fillRect(x, y, w, h);
    g.setColor(Color.BLUE);
    g.drawRect(x, y, w, h);
    // The sizing handle is centred on the bottom-right corner.
    g.fillRect(x + w - HANDLE / 2, y + h - HANDLE / 2, HANDLE, HANDLE);
  }

  /** The page's width or height, from its node. */
  private int size(String prop) {
    // The property must hold an Integer.
    return (Integer) page.getProperty(prop);
  }

  /** Screen pixels per page pixel. */
  private double scale() {
    // One pixel less than the component, so drawRect's right and bottom lines still fit. At 321
    // pixels wide and a page 800 wide, the scale is 320 / 800 = 0.4.
    return Math.min((getWidth() - 1.0) / size("width"), (getHeight() - 1.0) / size("height"));
  }

  private static int clamp(int v, int min, int max) {
    // If max is below min, min wins.
    return Math.max(min, Math.min(v, max));
  }
}
