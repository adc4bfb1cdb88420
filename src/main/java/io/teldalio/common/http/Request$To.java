/*
 * Chain stage reached after a body-carrying verb: it takes the URL, then leads to the response
 * type.
 */
package io.teldalio.common.http;

import io.teldalio.common.utils.UrlBuilder;

public interface Request$To {

  Request$Want to(String url);

  Request$Want to(UrlBuilder urlBuilder);
}
