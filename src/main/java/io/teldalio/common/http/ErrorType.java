/*
 * Lists five constants for classifying failures of HTTP calls.
 */
package io.teldalio.common.http;

public enum ErrorType {
  NETWORK, TIMEOUT, SERVER, PARSE, IO
}
