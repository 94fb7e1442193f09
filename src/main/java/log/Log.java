/*
 * Sends warnings to the java.util.logging logger named config.
 */
package log;

import java.util.logging.Logger;

/**
 * The program's log.
 */
public final class Log {

  private static final Logger logger = Logger.getLogger("config");

  public static void warn(String message) {
    logger.warning(message);
  }
}
