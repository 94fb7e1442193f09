/*
 * Looks up program texts in the i18n.messages bundle, loaded once when the class initializes.
 * getString and get both throw for a missing key, while findString returns null instead. format
 * fills the MessageFormat placeholders.
 */
package i18n;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * The program's texts, read from i18n/messages.properties.
 */
public final class Messages {

  private static final ResourceBundle bundle = ResourceBundle.getBundle("i18n.messages");

  public static String getString(String key) {
    return bundle.getString(key);
  }

  public static String get(String key) {
    return bundle.getString(key);
  }

  /**
   * Returns null when the key is missing.
   */
  public static String findString(String key) {
    return bundle.containsKey(key) ? bundle.getString(key) : null;
  }

  public static String format(String key, Object... args) {
    return MessageFormat.format(bundle.getString(key), args);
  }
}
