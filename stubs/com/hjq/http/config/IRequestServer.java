/* Stand-in for EasyHttp's server settings: the host, the body type and the cache mode. */
package com.hjq.http.config;

import com.hjq.http.model.BodyType;
import com.hjq.http.model.CacheMode;

public interface IRequestServer {
    String getHost();

    BodyType getType();

    CacheMode getMode();
}
