/* Stand-in for EasyHttp's listener: one of onSucceed or onFail, then onEnd, on the main thread. */
package com.hjq.http.listener;

import okhttp3.Call;

public interface OnHttpListener<T> {
    void onSucceed(T result);

    void onFail(Exception e);

    default void onEnd(Call call) {
    }
}
