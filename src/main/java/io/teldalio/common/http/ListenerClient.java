/*
 * Declares callback-style HTTP calls by verb, each handing its result, decoded as the given Type,
 * to a Listener and returning a Cancelable to stop it. Every verb has one overload without extra
 * headers and one with them, and send dispatches a fully assembled Request instead.
 */
package io.teldalio.common.http;

import com.android.volley.RetryPolicy;

import io.teldalio.common.Cancelable;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * Methods that carry a body take it as a plain Object; how it is encoded is left to the
 * implementation.
 */
public interface ListenerClient {
  <T> Cancelable delete(String url, Type responseType, Listener<T> listener);

  <T> Cancelable delete(String url, Map<String, String> headers, Type responseType,
      Listener<T> listener);

  <T> Cancelable get(String url, Type responseType, Listener<T> listener);

  <T> Cancelable get(String url, Map<String, String> headers, Type responseType,
      Listener<T> listener);

  <T> Cancelable head(String url, Type responseType, Listener<T> listener);

  <T> Cancelable head(String url, Map<String, String> headers, Type responseType,
      Listener<T> listener);

  <T> Cancelable patch(String url, Object body, Type responseType, Listener<T> listener);

  <T> Cancelable patch(String url, Map<String, String> headers, Object body, Type responseType,
      Listener<T> listener);

  <T> Cancelable post(String url, Object body, Type responseType, Listener<T> listener);

  <T> Cancelable post(String url, Map<String, String> headers, Object body, Type responseType,
      Listener<T> listener);

  <T> Cancelable put(String url, Object body, Type responseType, Listener<T> listener);

  <T> Cancelable put(String url, Map<String, String> headers, Object body, Type responseType,
      Listener<T> listener);
  
  /**
   * Takes a Request whose method, URL, headers, body, response type and listener are already
   * filled in.
   */
  Cancelable send(Request request);
  
  /**
   * Accepts a Volley RetryPolicy, the library type that governs timeouts and retries.
   */
  void setRetryPolicy(RetryPolicy retryPolicy);
}
