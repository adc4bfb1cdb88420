/*
 * Checked exception that tags each failure with an ErrorType, so callers can branch on the kind of
 * failure instead of parsing the message text.
 */
package io.teldalio.common.http;

public class InvocationError extends Exception {

  /**
   * Every constructor sets this field; it is null only when a caller passes null.
   */
  private final ErrorType errorType;

  public InvocationError(ErrorType errorType) {
    this.errorType = errorType;
  }

  public InvocationError(ErrorType errorType, String message) {
    super(message);
    this.errorType = errorType;
  }

  public InvocationError(ErrorType errorType, String message, Throwable cause) {
    super(message, cause);
    this.errorType = errorType;
  }

  public InvocationError(ErrorType errorType, Throwable cause) {
    super(cause);
    this.errorType = errorType;
  }

  public ErrorType getErrorType() {
    return errorType;
  }

}
