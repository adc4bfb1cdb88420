package io.teldalio.common.json;

/** The server's reply envelope: code 0 is success, message is for the user, object is the data. */
public class Response<T> {
  private int code;
  private String message;
  private T object;

  public boolean isSuccess() {
    return code == 0;
  }

  public int getCode() {
    return code;
  }

  public String getMessage() {
    return message;
  }

  public T getObject() {
    return object;
  }

  public Object getPayload() {
    return object;
  }
}
