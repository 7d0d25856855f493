package com.lzy.okgo;

import com.lzy.okgo.request.PostRequest;

/**
 * Stand-in for the OkGo network library (not served by any registry): only what the app calls.
 * The requests are made by OkHttp.
 */
public class OkGo {

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }
}
