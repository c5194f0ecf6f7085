/*
 * Configures the HTTP library's request server: requests go to the API_URL host from Constant,
 * bodies are sent as JSON, and cached data is used only after a request fails.
 */
package com.ixsalix.huixinxuan.net;

import static com.ixsalix.huixinxuan.utils.Constant.API_URL;

import com.hjq.http.config.IRequestServer;
import com.hjq.http.model.BodyType;
import com.hjq.http.model.CacheMode;

public class RequestServer implements IRequestServer {

    @Override
    public BodyType getType() {
        return BodyType.JSON;
    }

    @Override
    public CacheMode getMode() {
        return CacheMode.USE_CACHE_AFTER_FAILURE;
    }

    @Override
    public String getHost() {
        return API_URL;
    }
}
