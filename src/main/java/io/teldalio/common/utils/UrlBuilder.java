/*
 * Builds a URL by appending query parameters, each name and value UTF-8 form-encoded, and returns
 * the result from build().
 */
package io.teldalio.common.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/** Appends encoded query parameters to a URL. */
public class UrlBuilder {
  private final StringBuilder url;

  public UrlBuilder(String url) {
    this.url = new StringBuilder(url);
  }

  public UrlBuilder param(String name, Object value) {
    try {
      // Uses '?' only if the URL has none yet, else '&'; e.g. base a with param("q", "x y") gives
      // a?q=x+y.
      url.append(url.indexOf("?") < 0 ? '?' : '&').append(URLEncoder.encode(name, "UTF-8"))
          .append('=').append(URLEncoder.encode(String.valueOf(value), "UTF-8"));
    } catch (UnsupportedEncodingException e) {
      throw new IllegalStateException(e);
    }
    return this;
  }

  public String build() {
    return url.toString();
  }
}
