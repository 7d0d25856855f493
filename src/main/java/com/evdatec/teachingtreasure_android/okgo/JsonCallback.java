/*
 * Supplies the conversion step of the network callback, turning the reply into T.
 */
package com.evdatec.teachingtreasure_android.okgo;

import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 用 Gson 把返回转成 T, T 取自匿名子类的泛型父类
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        // Takes T from the direct generic superclass, so the callback must be subclassed with a
        // concrete type, e.g. new JsonCallback<BaseModel<LoginModel>>() {}.
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        T body = new Gson().fromJson(response.body().charStream(), type);
        // Gson yields null for an empty body; throwing turns that into an error instead of a null
        // success.
        if (body == null) throw new IllegalStateException("empty body");
        return body;
    }
}
