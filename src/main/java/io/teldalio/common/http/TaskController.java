package io.teldalio.common.http;

import io.teldalio.common.Cancelable;

/** Handle of a prepared transfer: start() begins it, cancel() stops it. */
public interface TaskController extends Cancelable {
  void start();
}
