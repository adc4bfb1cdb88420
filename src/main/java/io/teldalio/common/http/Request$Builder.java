/*
 * Fluent builder that fills in the package-private fields of one Request and checks them in build.
 * Each setter changes that Request and returns the builder for chaining. Call a verb method, url,
 * want and listen before build, because build throws NullPointerException if any of those is
 * unset.
 */
package io.teldalio.common.http;

import io.teldalio.common.utils.UrlBuilder;

import java.lang.reflect.Type;
import java.util.Map;

public class Request$Builder {
  
  /**
   * The Request being filled. build returns this same object, so setters called after build still
   * change it.
   */
  private Request request;
  
  public Request$Builder() {
    this.request = new Request();
  }
  
  /**
   * Wraps an existing Request and edits it in place rather than copying it, so its current fields
   * count toward build's checks.
   */
  public Request$Builder(Request request) {
    this.request = request;
  }
  
  public Request build() {
    if (request.method == null) {
      throw new NullPointerException("method of request must be set!");
    }
    if (request.url == null) {
      throw new NullPointerException("url of request must be set!");
    }
    if (request.responseType == null) {
      throw new NullPointerException("responseType of request must be set!");
    }
    if (request.listener == null) {
      throw new NullPointerException("listener of request must be set!");
    }
    // POST, PUT and PATCH also need a body. For example, post(null) followed by build throws here,
    // while get() followed by build does not.
    if ((request.method == Request$Method.POST || request.method == Request$Method.PUT || request.method == Request$Method.PATCH)
        && request.requestBody == null) {
      throw new NullPointerException("requestBody of request must be set!");
    }
    return request;
  }
  
  public Request$Builder delete() {
    this.request.method = Request$Method.DELETE;
    return this;
  }
  
  public Request$Builder get() {
    this.request.method = Request$Method.GET;
    return this;
  }
  
  public Request$Builder header(String name, String value) {
    // A value already stored under the same name is replaced, as HashMap.put does.
    this.request.headers.put(name, value);
    return this;
  }
  
  public Request$Builder headers(Map<String, String> headers) {
    this.request.headers.putAll(headers);
    return this;
  }
  
  public Request$Builder listen(Listener<?> listener) {
    this.request.listener = listener;
    return this;
  }
  
  public Request$Builder post(Object body) {
    this.request.method = Request$Method.POST;
    this.request.requestBody = body;
    return this;
  }
  
  public Request$Builder put(Object body) {
    this.request.method = Request$Method.PUT;
    this.request.requestBody = body;
    return this;
  }
  
  public Request$Builder url(UrlBuilder builder) {
    this.request.url = builder.build();
    return this;
  }
  
  public Request$Builder url(String url) {
    this.request.url = url;
    return this;
  }
  
  public Request$Builder want(Type type) {
    this.request.responseType = type;
    return this;
  }
}
