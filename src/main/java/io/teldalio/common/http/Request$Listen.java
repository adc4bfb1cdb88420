/*
 * Chain stage after the response type: attach a listener or build directly.
 */
package io.teldalio.common.http;

public interface Request$Listen {

  Request build();

  Request$Head listen(Listener<?> listener);
}
