package com.ixsalix.huixinxuan.net.api.rights;

import com.hjq.http.config.IRequestApi;

/**
 * The category grid at the top of the rights tab.
 */
public class RightsCenterGridDataApi implements IRequestApi {

    /**
     * No parameters: the request is only the path.
     */
    @Override
    public String getApi() {
        return "rights/grid";
    }
}
