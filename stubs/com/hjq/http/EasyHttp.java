/*
 * Stand-in for EasyHttp, which no registry here serves: the calls this app makes, done for real.
 * GET sends the api object's fields as query parameters, POST as a JSON body (multipart when a
 * field is a File); the reply is parsed with Gson into the listener's type, on the main thread.
 */
package com.hjq.http;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestServer;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.model.CacheMode;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class EasyHttp {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Gson GSON = new Gson();
    private static IRequestServer server;
    /** The last good reply of each GET, by URL. */
    private static Map<String, String> cache;

    public static void init(IRequestServer requestServer) {
        server = requestServer;
        cache = new ConcurrentHashMap<>();
    }

    public static HttpRequest get(LifecycleOwner owner) {
        return new HttpRequest(owner, false);
    }

    public static HttpRequest post(LifecycleOwner owner) {
        return new HttpRequest(owner, true);
    }

    public static final class HttpRequest {
        private final LifecycleOwner owner;
        private final boolean post;
        private IRequestApi api;

        private HttpRequest(LifecycleOwner owner, boolean post) {
            this.owner = owner;
            this.post = post;
        }

        public HttpRequest api(IRequestApi api) {
            this.api = api;
            return this;
        }

        public HttpRequest api(Class<? extends IRequestApi> api) {
            try {
                return api(api.getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(e);
            }
        }

        public void request(OnHttpListener<?> listener) {
            HttpUrl.Builder url = HttpUrl.get(server.getHost()).newBuilder().addPathSegments(api.getApi());
            Map<String, Object> fields = fields(api);
            Request.Builder request = new Request.Builder();
            if (!post) {
                fields.forEach((name, value) -> url.addQueryParameter(name, String.valueOf(value)));
            } else if (fields.values().stream().anyMatch(value -> value instanceof File)) {
                MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
                fields.forEach((name, value) -> {
                    if (value instanceof File) {
                        body.addFormDataPart(name, ((File) value).getName(), RequestBody.create(MediaType.get("application/octet-stream"), (File) value));
                    } else {
                        body.addFormDataPart(name, String.valueOf(value));
                    }
                });
                request.post(body.build());
            } else {
                // Without a File field the POST body is always JSON here, and the server's
                // getType() is never read. EasyHttp itself chooses between a form body and a JSON
                // body from that type.
                request.post(RequestBody.create(MediaType.get("application/json; charset=utf-8"), GSON.toJson(fields)));
            }
            String key = url.build().toString();
            Map<String, String> replies = cache;
            CLIENT.newCall(request.url(key).build()).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    String cached = post || server.getMode() != CacheMode.USE_CACHE_AFTER_FAILURE ? null : replies.get(key);
                    if (cached != null) {
                        succeed(call, cached);
                    } else {
                        dispatch(call, () -> listener.onFail(e));
                    }
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String body = response.body().string();
                    if (!response.isSuccessful()) {
                        onFailure(call, new IOException(response.code() + " " + response.message()));
                        return;
                    }
                    if (!post) {
                        replies.put(key, body);
                    }
                    succeed(call, body);
                }

                private void succeed(Call call, String body) {
                    Object result;
                    try {
                        result = GSON.fromJson(body, resultType(listener));
                    } catch (RuntimeException e) {
                        dispatch(call, () -> listener.onFail(e));
                        return;
                    }
                    dispatch(call, () -> ((OnHttpListener<Object>) listener).onSucceed(result));
                }

                /** Calls back on the main thread, unless the owner is gone by then. */
                private void dispatch(Call call, Runnable callback) {
                    new Handler(Looper.getMainLooper()).post(() -> {
                        if (owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                            callback.run();
                            listener.onEnd(call);
                        }
                    });
                }
            });
        }
    }

    /** The api object's non-null instance fields, by name. */
    private static Map<String, Object> fields(IRequestApi api) {
        Map<String, Object> fields = new TreeMap<>();
        // Every non-static, non-synthetic field with a non-null value is sent under its own Java
        // name. The @HttpIgnore and @HttpRename annotations that EasyHttp honors are not looked at
        // in this stub.
        for (Field field : api.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                continue;
            }
            field.setAccessible(true);
            try {
                if (field.get(api) != null) {
                    fields.put(field.getName(), field.get(api));
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return fields;
    }

    /** The T of the OnHttpListener<T> or OnUpdateListener<T> the listener implements. */
    private static Type resultType(Object listener) {
        for (Class<?> type = listener.getClass(); type != null; type = type.getSuperclass()) {
            for (Type face : type.getGenericInterfaces()) {
                if (face instanceof ParameterizedType) {
                    return ((ParameterizedType) face).getActualTypeArguments()[0];
                }
            }
        }
        return Object.class;
    }
}
