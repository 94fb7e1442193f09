package upload;

/** What the firmware check of the panel found; compatible when nothing is wrong. */
public final class TargetCheckResult {
  /**
   * This stays false when the check ended in an error.
   */
  public boolean compatible;
  public boolean wrongPlatform;
  public boolean wrongVersion;
  public boolean optionsUnsupported;
  /**
   * This is null when the panel could not be asked.
   */
  public String firmwareVersion;
  /** The connection failure, when the panel could not be asked. */
  public Exception error;
}
