/*
 * Application that keeps itself in a static field from onCreate on; getApplication returns null
 * before that.
 */
package com.evdatec.teachingtreasure_android;

import android.app.Application;

public class IApp extends Application {

    private static IApp application;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
    }

    public static IApp getApplication() {
        return application;
    }
}
