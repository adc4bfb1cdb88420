/*
 * Holds one HTTP call's method, URL, headers, body, response type and listener, which
 * Request$Builder fills through package-private fields. The verb methods hand these stored values
 * to the matching header-taking ListenerClient overload and return its Cancelable.
 */
package io.teldalio.common.http;

import io.teldalio.common.Cancelable;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class Request {

  String url;
  Request$Method method;
  Object requestBody;
  Type responseType;
  /**
   * Starts empty, so header and headers can add to it right away. getHeaders returns this live
   * map, not a copy.
   */
  Map<String, String> headers = new HashMap<String, String>();
  Listener<?> listener;
  private Object client;
  /**
   * Defaults to UTF-8.
   */
  private String responseEncoding = "UTF-8";
  
  public static Request$Builder newBuilder() {
    return new Request$Builder();
  }
  
  public static Request$Builder newBuilder(Request request) {
    return new Request$Builder(request);
  }
  
  /**
   * Which verb is sent depends on which of these methods is called, not on the stored method
   * field. delete, get and head pass no body.
   */
  public Cancelable delete(ListenerClient client) {
    return client.delete(this.url, this.headers, this.responseType, this.listener);
  }
  
  public Cancelable get (ListenerClient client) {
    return client.get(this.url, this.headers, this.responseType, this.listener);
  }
  
  public Object getClient() {
    return client;
  }

  public Map<String, String> getHeaders() {
    return headers;
  }
  
  public Listener<?> getListener() {
    return listener;
  }
  
  public Request$Method getMethod() {
    return method;
  }
  
  public Object getRequestBody() {
    return requestBody;
  }
  
  public String getResponseEncoding() {
    return responseEncoding;
  }
  
  public Type getResponseType() {
    return responseType;
  }
  
  public String getUrl() {
    return url;
  }
  
  public Cancelable head(ListenerClient client) {
    return client.head(this.url, this.headers, this.responseType, this.listener);
  }
  
  public Cancelable patch(ListenerClient client) {
    return client.patch(this.url, this.headers, this.requestBody, this.responseType, this.listener);
  }
  
  public Cancelable post(ListenerClient client) {
    return client.post(this.url, this.headers, requestBody, responseType, listener);
  }
  
  public Cancelable put(ListenerClient client) {
    return client.put(this.url, this.headers, requestBody, responseType, listener);
  }
  
}
