/*
 * Sends JSON request bodies through one Volley RequestQueue and loads images through a Volley
 * ImageLoader backed by an in-memory LRU bitmap cache. Each post variant builds a ProtoRequest or
 * XProtoRequest, encrypts the body in some variants, merges the shared extraHeaders, tags the
 * request, sets a retry policy and queues it. Successes return through a small listener class into
 * a deliver/dispatch method here, and errors go through ErrorListenerAdapter. Both then run the
 * caller's Callback on the AppBootstrap executor.
 */
package com.lorrinex.staging.net.http;

import android.graphics.Bitmap;
import android.util.Log;
import android.util.LruCache;
import android.widget.ImageView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.lorrinex.staging.AppBootstrap;

import com.lorrinex.staging.proto.ISerializable;
import com.lorrinex.staging.proto.ProtoRequest;
import com.lorrinex.staging.proto.XProtoRequest;
import com.lorrinex.staging.proto.entity.BaseRequest;
import com.lorrinex.staging.proto.entity.BaseResponse;
import com.lorrinex.staging.proto.entity.XBaseResponse;
import com.lorrinex.staging.util.EncryptUtil;
import com.lorrinex.staging.util.LogUtil2;
import com.lorrinex.staging.utils.SystemUtil;

import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

/**
 * HttpClient is implemented raw, so its Object-typed methods cast the request to BaseRequest and
 * forward to typed overloads; a request of any other type throws ClassCastException.
 */
public class HttpManager implements HttpClient, ImageLoaderApi {
    /**
     * Filled once by initHeaders during construction and only read after that. A request's
     * getHeaders may return this very map when the superclass supplies no headers.
     */
    private final HashMap<String, String> extraHeaders = new HashMap<>();
    private final RequestQueue requestQueue;
    private final ImageLoader imageLoader;
    private final ImageLoader.ImageCache imageCache = new ImageLoader.ImageCache() {
        // Because sizeOf returns kilobytes, the capacity from SystemUtil.getCacheSize() is counted
        // in kilobytes, not entries.
        private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(SystemUtil.getCacheSize()) {
            // Example: a 1,000,000-byte bitmap counts as (1,000,000 + 1023) / 1024 = 977; a 0-byte
            // bitmap counts as 0.
            protected int sizeOfBitmap(String key, Bitmap value) {
                // size in kilobytes, rounded up
                return (value.getByteCount() + 1023) / 1024;
            }

            @Override
            protected int sizeOf(String key, Bitmap value) {
                return sizeOfBitmap(key, value);
            }
        };

        @Override
        public Bitmap getBitmap(String s) {
            return cache.get(s);
        }

        @Override
        public void putBitmap(String s, Bitmap bitmap) {
            cache.put(s, bitmap);
        }
    };
    private RequestExecutor executor;

    /**
     * Private and called only for INSTANCE, which is built during class initialization.
     * AppBootstrap.appContext must therefore be set before HttpManager is first used.
     */
    private HttpManager() {
        // The queue must exist before the ImageLoader on the next line, which is bound to it; the
        // imageCache initializer has already run by this point.
        requestQueue = Volley.newRequestQueue(AppBootstrap.appContext);
        imageLoader = new ImageLoader(requestQueue, imageCache);
        // Runs last, reading package info from appContext, so the headers are complete before any
        // caller can reach this object.
        initHeaders();
    }

    @Deprecated
    public static HttpManager getInstance() {
        return INSTANCE;
    }

    @Deprecated
    public static final HttpManager INSTANCE = new HttpManager();

    /**
     * All five deliver/dispatch methods behave alike: a null callback drops the response,
     * otherwise onSuccess runs on the AppBootstrap executor.
     */
    final void deliverBasicV2Response(final Callback callback, final BaseResponse response) {
        // Reached from BaseResponseSuccessListener, that is, from postUrl. Callback is raw, so
        // onSuccess is an unchecked call and the caller's type argument must match responseClass.
        if (callback != null) {
            AppBootstrap.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(response);
                }
            });
        }
    }

    final void deliverSerializableResponse(Callback callback, XBaseResponse response) {
        // Reached from XBaseResponseListener, that is, from postUrlWithType.
        if (callback != null) {
            AppBootstrap.getInstance().execute(() -> callback.onSuccess(response));
        }
    }

    final void dispatchBasicV2Response(final Callback callback, final BaseResponse response) {
        // Reached from BaseResponseDispatchListener, used by the BaseRequest overload of
        // postSerializableUrl.
        if (callback != null) {
            AppBootstrap.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(response);
                }
            });
        }
    }

    final void dispatchSerializableResponse(final Callback callback, final XBaseResponse response) {
        // Reached from XBaseResponseDispatchListener, used by postRaw.
        if (callback != null) {
            AppBootstrap.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(response);
                }
            });
        }
    }

    final void deliverXResponse(final Callback callback, final XBaseResponse response) {
        // Reached from XBaseResponseSuccessListener, used by postSerializableRequest.
        if (callback != null) {
            AppBootstrap.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(response);
                }
            });
        }
    }

    /**
     * 获取当前包名中第二个“.”之后的部分
     */
    private String getCurrentPackageName() {
        String name = "";
        try {
            String pkgName = AppBootstrap.appContext.getPackageManager().
                    getPackageInfo(AppBootstrap.appContext.getPackageName(), 0).
                    applicationInfo.packageName;

            // The start index works out to the second dot's index plus one. For a.bc.def, the
            // first dot is 1 and the second 4, so the start is 1 + 3 + 1 = 5, giving def. With one
            // dot or none, the second indexOf returns -1, the start becomes 0, and the whole name
            // is returned.
            name = pkgName.substring(pkgName.indexOf(".") + (pkgName.indexOf(".", pkgName.indexOf(".") + 1) - pkgName.indexOf(".")) + 1, pkgName.length());
            Log.e("getCurrentPackageName", name);
        } catch (Exception e) {
            e.printStackTrace();
            // Any lookup failure falls back to the empty string, which initHeaders treats as no
            // match.
            name = "";
        }
        return name;
    }

    public ImageCallback createImageListener(final ImageView imageView,
                                             final int defaultImageResId, final int errorImageResId) {
        return new ImageCallback() {
            @Override
            public void onError(EasyHttpException exception) {
                if (LogUtil2.debug) {
                    exception.printStackTrace();
                }
                // An id of 0 means no error image, so the view keeps what it already showed.
                if (errorImageResId != 0) {
                    imageView.setImageResource(errorImageResId);
                }
            }

            @Override
            public void onResponse(Bitmap response, boolean isImmediate) {
                // On a cache miss, Volley's ImageLoader first reports an immediate null bitmap,
                // and that is when the default image shows; the loaded bitmap arrives in a later
                // call.
                if (response != null) {
                    imageView.setImageBitmap(response);
                } else if (defaultImageResId != 0) {
                    imageView.setImageResource(defaultImageResId);
                }
            }
        };
    }

    public void loadImage(String url, final ImageCallback callback, int maxWidth, int maxHeight, ImageView.ScaleType scaleType) {
        // callback must be non-null, because both branches call it directly.
        imageLoader.get(url, new ImageLoader.ImageListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                callback.onError(new EasyHttpException(error));
            }

            @Override
            public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                callback.onResponse(response.getBitmap(), isImmediate);
            }
        }, maxWidth, maxHeight, scaleType);
    }

    public void post(String url, BaseRequest request,
                     Class<? extends BaseResponse> responseClass,
                     Callback<? extends BaseResponse> callback) {
        // A null tag makes postUrl tag the request with the URL instead.
        post(url, request, responseClass, callback, null);
    }

    public void post(final String url, final BaseRequest request,
                     final Class<? extends BaseResponse> responseClass,
                     final Callback<? extends BaseResponse> callback, Object tag) {
        postUrl("post", url, request, responseClass, callback, tag);
    }

    // adapter Object=>BaseRequest
    @Override
    public void post(String url, Object request, Class responseClass, Callback callback) {
        post(url, (BaseRequest) request, responseClass, callback);
    }

    public void postUrl(String action, String url, final BaseRequest request,
                        Class<? extends BaseResponse> responseClass,
                        Callback<? extends BaseResponse> callback, Object tag) {
        // Only post, in any letter case, selects POST; any other action, null included, selects
        // GET.
        final int method = "post".equalsIgnoreCase(action) ? Request.Method.POST : Request.Method.GET;
        // request must be non-null. Its JSON is encrypted by EncryptUtil to form the body, and the
        // reply is parsed into responseClass.
        ProtoRequest<BaseResponse> protoRequest = new ProtoRequest<BaseResponse>(method, url,
                EncryptUtil.encrypt(request.toJson()), responseClass,
                BaseResponseSuccessListener.create(this, callback), new ErrorListenerAdapter(callback)) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map = super.getHeaders();
                // With no headers from the superclass, the shared map itself is returned;
                // otherwise its entries are added and replace any header with the same name.
                if (null == map || map.isEmpty()) {
                    map = extraHeaders;
                } else {
                    map.putAll(extraHeaders);
                }
                return map;
            }
        };
        // Falling back to the URL lets all requests to one endpoint be cancelled together through
        // the queue's tag-based cancel.
        protoRequest.setTag(tag == null ? url : tag);
        // A 25-second timeout with no retries, so a timeout or failure is reported once, through
        // ErrorListenerAdapter.
        protoRequest.setRetryPolicy(new DefaultRetryPolicy(
                25000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(protoRequest);
    }

    public void postUrlWithType(String action, String url, final BaseRequest request,
                                Type type, HttpRetryPolicy policy,
                                HttpClient.Callback<XBaseResponse> callback, Object tag) {
        final int method = "post".equalsIgnoreCase(action) ? Request.Method.POST : Request.Method.GET;
        // Same pipeline as postUrl, except that XProtoRequest receives a Type rather than a Class
        // and success goes through XBaseResponseListener.
        XProtoRequest protoRequest = new XProtoRequest(method, url,
                EncryptUtil.encrypt(request.toJson()), type,
                XBaseResponseListener.create(this, callback), new ErrorListenerAdapter(callback)) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map = super.getHeaders();
                if (null == map || map.isEmpty()) {
                    map = extraHeaders;
                } else {
                    map.putAll(extraHeaders);
                }
                return map;
            }
        };
        protoRequest.setTag(tag == null ? url : tag);
        // A caller-supplied policy is used as given; null falls back to the same 25-second,
        // no-retry default as the other methods.
        protoRequest.setRetryPolicy(policy == null ? new DefaultRetryPolicy(
                25000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT) : policy);
        requestQueue.add(protoRequest);
    }

    @Override
    public void postUrl(String action, String url, Object request, Class responseClass, Callback callback, Object tag) {
        postUrl(action, url, (BaseRequest) request, responseClass, callback, tag);
    }

    @Override
    public void postUrlWithType(String action, String url, Object request, Type type,
                                HttpRetryPolicy policy, Callback callback, Object tag) {
        postUrlWithType(action, url, (BaseRequest) request, type, policy, callback, tag);
    }

    /**
     * 不可多线程调用
     */
    @Deprecated
    public RequestExecutor getExecutor() {
        // Built on the first call and bound to this manager's queue; requests sent through it get
        // neither extraHeaders nor the body encryption used here.
        if (null == executor) {
            executor = new RequestExecutor(requestQueue);
        }
        return executor;
    }

    public void postSerializable(String url, BaseRequest request,
                                 Class<? extends ISerializable> responseClass,
                                 Callback<XBaseResponse> callback) {
        postSerializable(url, request, responseClass, callback, null);
    }

    public void postSerializable(final String url, final BaseRequest request,
                                 final Class<? extends ISerializable> responseClass,
                                 final Callback<XBaseResponse> callback, Object tag) {
        // Always uses action post, and the body is encrypted in postSerializableRequest.
        postSerializableRequest("post", url, request, responseClass, callback, tag);
    }

    @Override
    public void postSerializable(String url, Object request, Class responseClass, Callback callback) {
        postSerializable(url, (BaseRequest) request, responseClass, callback);
    }

    // sends the request body unencrypted
    public void postSerializableUrl(String action, String url, final BaseRequest request,
                                    Class<? extends BaseResponse> responseClass,
                                    Callback<? extends BaseResponse> callback, Object tag) {
        // Differs from postUrl only in that the body goes out unchanged and success is handed to
        // dispatchBasicV2Response.
        final int method = "post".equalsIgnoreCase(action) ? Request.Method.POST : Request.Method.GET;
        ProtoRequest<BaseResponse> protoRequest = new ProtoRequest<BaseResponse>(method, url,
                request.toJson(), responseClass,
                BaseResponseDispatchListener.create(this, callback), new ErrorListenerAdapter(callback)) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map = super.getHeaders();
                if (null == map || map.isEmpty()) {
                    map = extraHeaders;
                } else {
                    map.putAll(extraHeaders);
                }
                return map;
            }
        };
        protoRequest.setTag(tag == null ? url : tag);
        protoRequest.setRetryPolicy(new DefaultRetryPolicy(
                25000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(protoRequest);
    }

    @Override
    public void postSerializableUrl(String action, String url, Object request, Class responseClass, Callback callback, Object tag) {
        // The raw-interface call goes to postRaw, not to the overload above. The reply is
        // therefore an XBaseResponse parsed into an ISerializable class.
        postRaw(action, url, (BaseRequest) request, responseClass, callback, tag);
    }

    protected void initHeaders() {
        // Added for every request built here, whatever form its body takes.
        extraHeaders.put("encrypt", "1");
        String currentPackageName = currentPackageName = getCurrentPackageName();

        // appName is sent only for these four package suffixes; any other value adds nothing.
        if ("ydqb".equals(currentPackageName) || "jisu".equals(currentPackageName) || "xianjin".equals(currentPackageName) || "quickjq".equals(currentPackageName)) {
            extraHeaders.put("appName", currentPackageName);
        }

    }

    public void postSerializableRequest(String action, String url, BaseRequest request,
                                        Class<? extends ISerializable> responseClass,
                                        Callback<XBaseResponse> callback, Object tag) {
        // Same action and tag rules as postUrl, with an encrypted body; success goes through
        // XBaseResponseSuccessListener to deliverXResponse.
        final int method = "post".equalsIgnoreCase(action) ? Request.Method.POST : Request.Method.GET;
        XProtoRequest protoRequest = new XProtoRequest(method, url,
                EncryptUtil.encrypt(request.toJson()), responseClass,
                XBaseResponseSuccessListener.create(this, callback), new ErrorListenerAdapter(callback)) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map = super.getHeaders();
                if (null == map || map.isEmpty()) {
                    map = extraHeaders;
                } else {
                    map.putAll(extraHeaders);
                }
                return map;
            }
        };
        protoRequest.setTag(tag == null ? url : tag);
        protoRequest.setRetryPolicy(new DefaultRetryPolicy(
                25000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(protoRequest);
    }

    // sends the request body unencrypted
    public void postRaw(String action, String url, BaseRequest request,
                        Class<? extends ISerializable> responseClass,
                        Callback<XBaseResponse> callback, Object tag) {
        // Mirrors postSerializableRequest except that the JSON goes out as produced and success
        // reaches dispatchSerializableResponse.
        final int method = "post".equalsIgnoreCase(action) ? Request.Method.POST : Request.Method.GET;
        XProtoRequest protoRequest = new XProtoRequest(method, url,
                request.toJson(), responseClass,
                XBaseResponseDispatchListener.create(this, callback), new ErrorListenerAdapter(callback)) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map = super.getHeaders();
                if (null == map || map.isEmpty()) {
                    map = extraHeaders;
                } else {
                    map.putAll(extraHeaders);
                }
                return map;
            }
        };
        protoRequest.setTag(tag == null ? url : tag);
        protoRequest.setRetryPolicy(new DefaultRetryPolicy(
                25000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(protoRequest);
    }

    /**
     * Each request gets a new adapter holding that request's callback; it handles the error side
     * for every request built here.
     */
    static class ErrorListenerAdapter implements Response.ErrorListener {
        private final Callback<?> callback;

        ErrorListenerAdapter(Callback<?> callback) {
            this.callback = callback;
        }

        final void deliverError(VolleyError error) {
            // A null callback drops the error, the same rule the success path follows.
            if (callback != null) {
                NetworkResponse networkResponse = error.networkResponse;
                // Stays -1 when the Volley error has no network response, for example when no
                // connection was made.
                int statusCode = -1;
                if (networkResponse != null) {
                    statusCode = error.networkResponse.statusCode;
                }
                Log.e("NetErrorCode", "" + statusCode);
                // Only 304 goes to onNotModified; every other status, and -1, goes to onFailure.
                if (statusCode == HttpURLConnection.HTTP_NOT_MODIFIED) {
                    callback.onNotModified();
                } else {
                    // The two messages are joined by >; when the error has no message, the text
                    // reads null>null.
                    callback.onFailure(statusCode, error.getMessage() + ">" + error.getLocalizedMessage());
                }
            }
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            // Defers deliverError to the AppBootstrap executor, so failures reach callbacks on the
            // same executor as successes.
            AppBootstrap.getInstance().execute(ErrorRunnable.create(this, error));
        }
    }
}
