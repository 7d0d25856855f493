/*
 * Performs the login request for LoginActivity. It posts the username and password to the login
 * URL built from the entered host. The callback reports back through the view. A body code of 200
 * counts as success. Any other body code sends the server's message as an error, and transport
 * errors become one of two fixed messages.
 */
package com.evdatec.teachingtreasure_android.ui.login;

import android.util.Log;

import com.evdatec.common_base.base.BasePresenterImp;
import com.evdatec.teachingtreasure_android.api.ApiUtil;
import com.evdatec.teachingtreasure_android.base.BaseModel;
import com.evdatec.teachingtreasure_android.contact.LoginContact;
import com.evdatec.teachingtreasure_android.model.LoginModel;
import com.evdatec.teachingtreasure_android.okgo.JsonCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class LoginPresenterImp extends BasePresenterImp<LoginContact.LoginView> implements LoginContact.LoginPresenter {

    @Override
    public void login(String hostName, String userName, String password) {
        Log.i("lalalala", "login: "+ ApiUtil.requestLogin(hostName));
        // The URL depends on the host the user typed, so a wrong address only shows up as an error
        // in this callback.
        OkGo.<BaseModel<LoginModel>>post(ApiUtil.requestLogin(hostName))
                .params("username",userName) //传入你的用户名
                .params("password",password) //传入密码
                .execute(new JsonCallback<BaseModel<LoginModel>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<LoginModel>> response) {
                        BaseModel<LoginModel> body = response.body();
                        // Success is decided by the code inside the JSON body, not the HTTP
                        // status. A reply whose body code is, say, 500 still reaches onSuccess but
                        // goes to loginError with the server's message.
                        if (body.getCode() == 200){
                            mView.loginSuccess(body);

                        }else {
                            mView.loginError(body.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<BaseModel<LoginModel>> response) {
                        super.onError(response);
                        String showError;
                        // A response code of -1 shows the "enter a correct platform address"
                        // message. Every other error code shows the generic server-error text.
                        if (response.code() == -1){
                            showError ="请输入正确的平台地址";
                        }else {
                            showError ="服务器错误";
                        }
                        mView.loginError(showError);
                    }
                });
    }

}
