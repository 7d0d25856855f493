/*
 * Static helpers for Android views and app metadata: a grid column width worked out from the
 * display and dimension resources, input filters for an EditText, password masking on and off,
 * dp/px conversion, the package's version name and label, and a seconds count turned into a clock
 * string. The methods share no state, and each one reads what it needs from the Context or view it
 * is given.
 */
package com.evdatec.teachingtreasure_android.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.InputFilter;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppUtil {

    /**
     * Returns the width of one of spanCount columns: width / spanCount. For example, 1080px
     * screen, 10px space, 20px padding and 3 columns gives
     * (1080 - 40 - 30) / 3 = 336.
     */
    public static int getSpaceWidth(Context context, int paddings, int space, int spanCount) {
        int windowWidth = context.getResources().getDisplayMetrics().widthPixels;
        //间距总和
        int spaceTotal = (int) (context.getResources().getDimension(space) * spanCount);
        //边距总和
        int padding = (int) (context.getResources().getDimension(paddings) * 2);
        int width = windowWidth - padding - spaceTotal;

        return width / spanCount;
    }

    public static void setEtFilter(EditText editText, boolean limit, int maxLength) {
        if (editText == null) return;
        // Returns an empty string, which rejects the whole inserted chunk, when any char falls in
        // the listed surrogate or U+2600–U+27FF ranges. Returning null keeps the input as typed.
        // The pattern is compiled again on every edit.
        InputFilter emojiFilter = (source, start, end, dest, dstart, dend) -> {
                    Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
                    Matcher emojiMatch = emoji.matcher(source);
                    if (emojiMatch.find()) {
                        return "";
                    }
                    return null;
                };

        // Blocks input only when the inserted text is exactly one space or one newline, so pasted
        // text such as "a b" passes through whole.
        InputFilter spaceFilter = (source, start, end, dest, dstart, dend) -> {
                    if (source.toString().contentEquals(" ") || source.toString().contentEquals("\n")) {
                        return "";
                    }
                    return null;
                };
        // setFilters replaces any filters already on the view. Filters run in array order, so the
        // emoji check comes before the length cap.
        if (limit) {
            editText.setFilters(new InputFilter[]{emojiFilter, new InputFilter.LengthFilter(maxLength), spaceFilter});
        } else {
            editText.setFilters(new InputFilter[]{emojiFilter, spaceFilter});

        }

    }

    public static void showPassword(EditText etPassword) {
        etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
    }

    public static void hidePassword(EditText etPassword) {
        etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }


    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getApplicationContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel: 10dp at
        // density 2.75 gives 27.5 + 0.5 = 28px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getApplicationContext().getResources().getDisplayMetrics().density;
        // The same rounding in reverse: 100px at density 2.75 gives 36.36 + 0.5, which casts to
        // 36dp.
        return (int) (pxValue / scale + 0.5f);
    }


    /**
     * Returns versionName. Returns an empty string if the package lookup fails.
     */
    public static String getProjectVersionName(Context ctx) {
        String version = "";
        try {
            PackageInfo pi = ctx.getApplicationContext().getPackageManager().getPackageInfo(ctx.getApplicationContext().getPackageName(), 0);
            version = pi.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }


    public static String getProjectApplicationName(Context ctx) {
// 包管理器
        PackageManager pm = ctx.getApplicationContext().getPackageManager();
// 获得包的基本信息
        try {
            PackageInfo info = pm.getPackageInfo(ctx.getApplicationContext().getPackageName(), 0);
// 获得清单文件中应用程序名称的资源 id
            int labelRes = info.applicationInfo.labelRes;
            return ctx.getApplicationContext().getResources().getString(labelRes);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Reached only after a failed package lookup, so callers get null here, where
        // getProjectVersionName gives an empty string.
        return null;
    }


    public static String parseTime(long time) {
        StringBuffer sb = new StringBuffer();

        // time is taken as seconds: 3725 gives 1 hour, 2 minutes and 5 seconds, so "01:02:05".
        // Hours do not wrap at 24, so 360000 gives "100:00:00".
        long hourLong = time / 3600;
        long minuteLong = (time % 3600) / 60;
        long secondLong = (time % 3600) % 60;

        if (hourLong < 10) {
            sb.append("0" + hourLong + ":");
        } else {
            sb.append(hourLong + ":");
        }

        if (minuteLong < 10) {
            sb.append("0" + minuteLong + ":");
        } else {
            sb.append(minuteLong + ":");
        }

        if (secondLong < 10) {
            sb.append("0" + secondLong);
        } else {
            sb.append(secondLong);
        }

        return sb.toString();
    }

}
