package widgets;

import javax.swing.JTextField;

/**
 * A text field for a KNX value of one editor type; getValue parses the text in the type's own
 * class and gives null when it does not parse or is out of range.
 */
public class ValueField extends JTextField {

  public static final int WHOLE = 0;
  public static final int SWITCH = 1;
  public static final int PERCENT = 2;
  public static final int TEMPERATURE = 3;

  private final boolean withUnit;
  private int type = WHOLE;

  /** When withUnit is true the text shows the unit suffix. */
  public ValueField(boolean withUnit) {
    this.withUnit = withUnit;
  }

  public void setEditorType(int type) {
    this.type = type;
  }

  /** Chooses the editor type from a datapoint type; unknown ones take whole numbers. */
  public void setDpt(String dpt) {
    // Only these three datapoint types match exactly. dpt must not be null.
    type = dpt.equals("1.001") ? SWITCH : dpt.equals("5.001") ? PERCENT
        : dpt.equals("9.001") ? TEMPERATURE : WHOLE;
  }

  public void setValue(Object value) {
    String unit = getUnitSuffix(type);
    // The value's own toString is shown, with the unit only when withUnit is set and the type has
    // one, e.g. "21.5 °C".
    setText(value == null ? "" : withUnit && unit != null ? value + unit : value.toString());
  }

  public Object getValue() {
    String text = getText().trim();
    String unit = getUnitSuffix(type);
    // The unit is matched without its leading space, so both "21.5°C" and "21.5 °C" parse as 21.5.
    if (withUnit && unit != null && text.endsWith(unit.trim())) {
      text = text.substring(0, text.length() - unit.trim().length()).trim();
    }
    try {
      if (type == TEMPERATURE) {
        // the range of a 2-byte KNX float
        double d = Double.parseDouble(text);
        // Out of range gives null, the same as text that does not parse.
        return d >= -671088.64 && d <= 670760.96 ? d : null;
      }
      int i = Integer.parseInt(text);
      // SWITCH takes 0 or 1 and PERCENT takes 0 to 100. Only WHOLE allows negatives.
      int max = type == SWITCH ? 1 : type == PERCENT ? 100 : Integer.MAX_VALUE;
      return i >= (type == WHOLE ? Integer.MIN_VALUE : 0) && i <= max ? i : null;
    } catch (NumberFormatException e) {
      return null;
    }
  }

  /** The unit shown after a value of the type, or null when it has none. */
  public static String getUnitSuffix(int type) {
    return type == PERCENT ? " %" : type == TEMPERATURE ? " °C" : null;
  }
}
