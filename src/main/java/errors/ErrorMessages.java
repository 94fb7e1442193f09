package errors;

import i18n.Messages;

/** Builds the messages shown to the user for failed operations. */
public final class ErrorMessages {

  /** The text of the key "error." + operation, with the error's message as {0}. */
  public static String forOperation(String operation, Exception error) {
    // A null message is formatted as "null" in {0}.
    return Messages.format("error." + operation, error.getMessage());
  }
}
