package com.ixsalix.huixinxuan.net.bean;

/**
 * The reply every API gives: {"code":200,"msg":"ok","data":...}.
 */
public class HttpData<T> {
    /**
     * T is the type each API's data decodes to, such as RightMenuData.
     */
    private T data;

    public T getData() {
        return data;
    }
}
