package com.evdatec.teachingtreasure_android.api;

/**
 * 平台接口地址, host 为用户输入的 ip:端口
 */
public class ApiUtil {

    public static String requestLogin(String host) {
        return "http://" + host + "/api/login";
    }

    public static String requestLoginWeb(String host) {
        return "http://" + host + "/api/loginWeb";
    }
}
