/*
 * HTTP verbs a Request can carry; the builder requires a body for POST, PUT and PATCH.
 */
package io.teldalio.common.http;

public enum Request$Method {
  GET, POST, PUT, DELETE, HEAD, PATCH
}
