/*
 * Singleton, created on the first getInstance call through a holder class, that reports whether
 * the device has a connected active network.
 */
package com.evdatec.teachingtreasure_android.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetUtil {

    private NetUtil() {
    }

    public static NetUtil getInstance() {
        return GetInstance.instance;
    }

    private static final class GetInstance {
        private static final NetUtil instance = new NetUtil();
    }

    /**
     * 当前网络是否已连接
     */
    public boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives null, which counts as not connected.
        return info != null && info.isConnected();
    }
}
