/*
 * Stores login settings and the current user's profile in two private SharedPreferences files
 * through one shared instance. The server address and account go to the login file, while the user
 * code, id, photo path, name, token and class name go to the user file. Every accessor fetches the
 * preferences from the Context returned by IApp.getApplication() and writes with a blocking
 * commit. Login state comes only from a non-empty token, and clear() empties only the user file,
 * so the address and account survive it.
 */
package com.evdatec.teachingtreasure_android.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.evdatec.teachingtreasure_android.IApp;

public class LoginInfor {

    /**
     * These are the names of the two preference files. Keeping them apart lets clear() drop the
     * user profile while the login settings stay.
     */
    private static final String SP_LOGIN_INFO = "SP_LOGIN_INFO";
    private static final String SP_USER_INFO = "SP_USER_INFO";

    /**
     * IP and ACCOUNT are used only in SP_LOGIN_INFO, and the other keys only in SP_USER_INFO.
     */
    private static final String IP_NAME = "IP";
    private static final String ACCOUNT = "ACCOUNT";
    private static final String USER_CODE = "USER_CODE";
    private static final String USER_ID = "USER_ID";
    private static final String PHOTO_PATH = "PHOTO_PATH";
    private static final String USER_NAME = "USER_NAME";
    private static final String TOKEN = "TOKEN";
    private static final String CLASS_NAME = "CLASS_NAME";


    /**
     * Private, so the only instance is the one held by GetInstance.
     */
    private LoginInfor() {
    }

    public static LoginInfor init() {
        return GetInstance.instance;
    }


    /**
     * Holder class: instance is built when init() first touches this class, and JVM class
     * initialisation makes that creation happen once, even across threads.
     */
    private static final class GetInstance {
        private static final LoginInfor instance = new LoginInfor();
    }

    public void setIp(String ip) {
        SharedPreferences sp = IApp.getApplication().getSharedPreferences(SP_LOGIN_INFO, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(IP_NAME, ip);
        // commit writes to disk on the calling thread and returns a boolean that is ignored here;
        // every setter below works the same way.
        editor.commit();
    }

    public String getIp() {
        SharedPreferences sp = IApp.getApplication().getSharedPreferences(SP_LOGIN_INFO, Context.MODE_PRIVATE);
        // Returns an empty string when no address has been saved, as the other string getters do
        // for their keys.
        return sp.getString(IP_NAME, "");
    }

    public void setAccount(String account) {
        SharedPreferences sp = IApp.getApplication().getSharedPreferences(SP_LOGIN_INFO, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(ACCOUNT, account);
        editor.commit();
    }

    public String getAccount() {
        SharedPreferences sp = IApp.getApplication().getSharedPreferences(SP_LOGIN_INFO, Context.MODE_PRIVATE);
        return sp.getString(ACCOUNT, "");
    }

    public void setUserCode(String userCode) {
        SharedPreferences sp = IApp.getApplication().getSharedPreferences(SP_USER_INFO, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(USER_CODE, userCode);
        editor.commit();
    }

    public String getUserCode() {
        SharedPreferences sp = IApp.getApplication().getSharedPreferences(SP_USER_INFO, Context.MODE_PRIVATE);
        return sp.getString(USER_CODE, "");
    }


    /**
     * Stored as a long. getUserId returns 0 when nothing is saved, so a stored 0 reads the same as
     * an unset id.
     */
    public void setUserId(long userId) {
        SharedPreferences sp = IApp.getApplication().getSharedPreferences(SP_USER_INFO, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong(USER_ID, userId);
        editor.commit();
    }

    public long getUserId() {
        SharedPreferences sp = IApp.getApplication().getSharedPreferences(SP_USER_INFO, Context.MODE_PRIVATE);
        return sp.getLong(USER_ID, 0);
    }

    public void setPhotoPath(String photoPath) {
        SharedPreferences sp = IApp.getApplication().getSharedPreferences(SP_USER_INFO, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(PHOTO_PATH, photoPath);
        editor.commit();
    }

    public String getPhotoPath() {
        SharedPreferences sp = IApp.getApplication().getSharedPreferences(SP_USER_INFO, Context.MODE_PRIVATE);
        return sp.getString(PHOTO_PATH, "");
    }

    public void setUserName(String userName) {
        SharedPreferences sp = IApp.getApplication().getSharedPreferences(SP_USER_INFO, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(USER_NAME, userName);
        editor.commit();
    }

    public String getUserName() {
        SharedPreferences sp = IApp.getApplication().getSharedPreferences(SP_USER_INFO, Context.MODE_PRIVATE);
        return sp.getString(USER_NAME, "");
    }

    public void setToken(String token) {
        SharedPreferences sp = IApp.getApplication().getSharedPreferences(SP_USER_INFO, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(TOKEN, token);
        editor.commit();
    }

    public String getToken() {
        SharedPreferences sp = IApp.getApplication().getSharedPreferences(SP_USER_INFO, Context.MODE_PRIVATE);
        return sp.getString(TOKEN, "");
    }

    public void setClassName(String className) {
        SharedPreferences sp = IApp.getApplication().getSharedPreferences(SP_USER_INFO, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(CLASS_NAME, className);
        editor.commit();
    }

    public String getClassName() {
        SharedPreferences sp = IApp.getApplication().getSharedPreferences(SP_USER_INFO, Context.MODE_PRIVATE);
        return sp.getString(CLASS_NAME, "");
    }

    public boolean isLogin(){
        // Only the stored token decides this: an empty string, which is also the default when none
        // is saved, means logged out.
        if (TextUtils.isEmpty(getToken())){
            return false;
        }
        return true;
    }

    /**
     * 清除信息
     */
    public void clear() {
        // Empties only SP_USER_INFO, which also removes the token so isLogin() turns false. IP and
        // ACCOUNT in SP_LOGIN_INFO are kept.
        SharedPreferences sp = IApp.getApplication().getSharedPreferences(SP_USER_INFO, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.commit();
    }

}
