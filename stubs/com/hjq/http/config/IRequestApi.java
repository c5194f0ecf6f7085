/* Stand-in for EasyHttp's request description: the path under the server's host. */
package com.hjq.http.config;

public interface IRequestApi {
    String getApi();
}
