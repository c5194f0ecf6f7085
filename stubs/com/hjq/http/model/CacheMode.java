/* Stand-in for EasyHttp's cache modes: a failed GET is answered from its last good reply. */
package com.hjq.http.model;

public enum CacheMode {
    USE_CACHE_AFTER_FAILURE
}
