/*
 * Read-only envelope of a platform reply: status code, message, token and a payload of type T.
 */
package com.evdatec.teachingtreasure_android.base;

/**
 * 平台接口的返回
 */
public class BaseModel<T> {

    private int code;
    private String msg;
    private String token;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getToken() {
        return token;
    }

    public T getData() {
        return data;
    }
}
