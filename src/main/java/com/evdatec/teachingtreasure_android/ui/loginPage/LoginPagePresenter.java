/*
 * Confirms a web login for LoginPageActivity. It posts the uuid and the stored token to a URL
 * built from the stored platform address. Both come from LoginInfor, where LoginActivity puts them
 * on a successful login. A body code of 200 reports success, and everything else goes to
 * loginWebError.
 */
package com.evdatec.teachingtreasure_android.ui.loginPage;

import com.evdatec.common_base.base.BasePresenterImp;
import com.evdatec.teachingtreasure_android.api.ApiUtil;
import com.evdatec.teachingtreasure_android.base.BaseModel;
import com.evdatec.teachingtreasure_android.contact.LoginPageContact;
import com.evdatec.teachingtreasure_android.okgo.JsonCallback;
import com.evdatec.teachingtreasure_android.util.LoginInfor;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class LoginPagePresenter extends BasePresenterImp<LoginPageContact.LoginPageView>
        implements LoginPageContact.LoginPagePresenter<LoginPageContact.LoginPageView> {

    @Override
    public void loginWeb(String uuid) {
        // The host is not passed in; it is the address saved in LoginInfor at the last successful
        // login.
        OkGo.<BaseModel<Void>>post(ApiUtil.requestLoginWeb(LoginInfor.init().getIp()))
        .params("uuid",uuid) //传入uuid
        .params("token", LoginInfor.init().getToken()) //传入token
        .execute(new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                BaseModel<Void> body = response.body();
                // As with the app login, the JSON body code decides success. A non-200 code passes
                // the server's message through unchanged.
                if (body.getCode() == 200){
                    mView.loginWebSuccess(body);
                }else {
                    mView.loginWebError(body.getMsg());
                }
            }

            @Override
            public void onError(Response<BaseModel<Void>> response) {
                super.onError(response);
                String showError;
                // A response code of -1 gives the "live platform address wrong" text, and any
                // other code gives the generic server error.
                if (response.code() == -1){
                    showError ="直播平台地址错误";
                }else {
                    showError ="服务器错误";
                }
                mView.loginWebError(showError);
            }
        });

    }
}
