package io.teldalio.common.http;

/**
 * Result callback of a ListenerClient or FileClient call; result is the reply parsed into the
 * call's response type.
 */
public interface Listener<T> {
  void onStarted();

  void onFinished(T result);

  void onError(InvocationError error);
}
