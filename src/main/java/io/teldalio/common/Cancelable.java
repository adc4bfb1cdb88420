/*
 * Declares one operation, cancel(), returning a boolean outcome.
 */
package io.teldalio.common;

public interface Cancelable {
    boolean cancel();
}
