/*
 * Chain stage reached after a body-less verb: it takes the URL, then leads to the response type.
 */
package io.teldalio.common.http;

import io.teldalio.common.utils.UrlBuilder;

public interface Request$From {

  Request$Want from(String url);

  Request$Want from(UrlBuilder urlBuilder);
}
