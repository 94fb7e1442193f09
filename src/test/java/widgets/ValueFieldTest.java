/*
 * Checks that ValueField turns typed text into a value of the chosen datapoint type, gives null
 * for text it rejects, and writes values back with or without a unit.
 */
package widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class ValueFieldTest {

  /**
   * Sets the text, then reads the value back, using the input text as the failure message.
   */
  private static void check(ValueField f, String text, Object expected) {
    f.setText(text);
    assertEquals(text, expected, f.getValue());
  }

  @Test
  public void parsesByDptWithinRangeAndStripsTheUnit() {
    ValueField f = new ValueField(true);
    f.setDpt("9.001");
    f.setValue(21.5);
    assertEquals("21.5 °C", f.getText());
    assertEquals(21.5, f.getValue());
    check(f, "-3", -3.0);
    check(f, "warm", null);
    check(f, "1e9", null);
    f.setDpt("5.001");
    // Input may carry the unit suffix, and this type yields an Integer, not a Double.
    check(f, "100 %", 100);
    check(f, "101", null);
    f.setDpt("1.001");
    check(f, "1", 1);
    check(f, "2", null);
    f.setDpt("7.001");
    check(f, "-40", -40);
    check(f, "1.5", null);
    assertNull(ValueField.getUnitSuffix(ValueField.SWITCH));

    // without the unit the text is the bare value
    f = new ValueField(false);
    f.setEditorType(ValueField.PERCENT);
    f.setValue(50);
    assertEquals("50", f.getText());
  }
}
