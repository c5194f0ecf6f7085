package com.ixsalix.huixinxuan.net.api;

import com.hjq.http.config.IRequestApi;

import java.io.File;

/**
 * Uploads one image; the reply is the URL of the stored image.
 */
public class UploadImageApi implements IRequestApi {
    private File image;

    @Override
    public String getApi() {
        return "upload/image";
    }

    /**
     * Returns this, so the call chains straight into EasyHttp's api(...).
     */
    public UploadImageApi setImage(File image) {
        this.image = image;
        return this;
    }
}
