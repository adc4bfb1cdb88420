/*
 * Chain stage that sets the type the response is decoded into.
 */
package io.teldalio.common.http;

import java.lang.reflect.Type;

public interface Request$Want {

  Request$Listen want(Type responseType);
}
