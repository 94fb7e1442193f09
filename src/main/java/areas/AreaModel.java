package areas;

/**
 * A rectangle on its page, in page pixels: the value of an area parameter.
 */
public final class AreaModel {

  /**
   * Public and mutable: editors change these fields in place, which is why copy exists. No values
   * are checked.
   */
  public int x;
  public int y;
  public int width;
  public int height;

  public AreaModel(int x, int y, int width, int height) {
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
  }

  /** A new area equal to this one, sharing nothing with it. */
  public AreaModel copy() {
    return new AreaModel(x, y, width, height);
  }

  /** The form the upload sends: "x,y,width,height". */
  @Override
  public String toString() {
    return x + "," + y + "," + width + "," + height;
  }
}
