/*
 * Shows short or long toasts through two Toast objects, one per duration, each created on first
 * use from the Context returned by IApp.getApplication() and then reused.
 */
package com.evdatec.teachingtreasure_android.util;

import android.widget.Toast;

import com.evdatec.teachingtreasure_android.IApp;

public class ToastUtil {

    /**
     * Cached across calls, so later calls only swap the text and show again.
     */
    private static Toast shortTtoast;
    private static Toast longTtoast;

    /***
     * 频繁点击 只toast 显示最后一个
     * @param text
     */
    public static void showToastShort(String text){
        if (shortTtoast == null) {
            shortTtoast = Toast.makeText(IApp.getApplication(), text, Toast.LENGTH_SHORT);
        }else{
            shortTtoast.setText(text);
        }
        shortTtoast.show();
    }

    /***
     * 频繁点击 只toast 显示最后一个
     * @param text
     */
    public static void showToastlong(String text){
        if (longTtoast == null) {
            longTtoast = Toast.makeText(IApp.getApplication(), text, Toast.LENGTH_LONG);
        }else{
            longTtoast.setText(text);
        }
        longTtoast.show();
    }

}
