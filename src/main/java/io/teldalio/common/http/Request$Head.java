/*
 * Last chain stage: add headers as often as needed, then build.
 */
package io.teldalio.common.http;

import java.util.Map;

public interface Request$Head {

  Request build();
  
  Request$Head header(String name, String value);
  
  Request$Head headers(Map<String, String> headers);
}
