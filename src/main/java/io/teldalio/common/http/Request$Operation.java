/*
 * Chain entry: get and delete lead to from(url); post and put take a body, then lead to to(url).
 */
package io.teldalio.common.http;

public interface Request$Operation {

  Request$From delete();

  Request$From get();

  Request$To post(Object body);

  Request$To put(Object body);

}
