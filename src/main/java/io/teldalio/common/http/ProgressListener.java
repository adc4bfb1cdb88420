/*
 * Extends Listener with an onProgress callback that gives a total and a current count.
 */
package io.teldalio.common.http;

public interface ProgressListener<T> extends Listener<T> {
  void onProgress(long total, long current);
}
