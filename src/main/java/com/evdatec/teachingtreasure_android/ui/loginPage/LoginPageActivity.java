/*
 * Confirms a web-platform login identified by a uuid passed in the launching intent. The page has
 * two states: confirm and complete. Each state changes the icon group, the button background, the
 * button text and the islogin flag together. In the confirm state, the button sends the uuid
 * through the presenter. Success switches to the complete state, after which the same button just
 * closes the page. Errors show a toast and leave the confirm state in place, so the user can press
 * again.
 */
package com.evdatec.teachingtreasure_android.ui.loginPage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evdatec.common_base.base.BaseMvpActivity;
import com.evdatec.common_base.util.statusBar.StatusBarHelper;
import com.evdatec.teachingtreasure_android.R;
import com.evdatec.teachingtreasure_android.base.BaseModel;
import com.evdatec.teachingtreasure_android.contact.LoginPageContact;
import com.evdatec.teachingtreasure_android.util.ToastUtil;

/**
 * 网页登陆页面
 */
public class LoginPageActivity extends BaseMvpActivity<LoginPagePresenter> implements LoginPageContact
        .LoginPageView<BaseModel<Void>> {

    @BindView(R.id.login)
    TextView login;
    @BindView(R.id.icon_group_not_login)
    LinearLayout icon_group_not_login;
    @BindView(R.id.icon_group_yes_login)
    ImageView icon_group_yes_login;
    /**
     * Intent extra key shared by call and initData.
     */
    private static final String UUID ="UUID";
    /**
     * Tells loginClick which state the page is in; only setConfirmLogin and setLoginComplete
     * change it.
     */
    private boolean islogin = false;
    private Drawable confirmLoginDrawable;
    private Drawable loginCompleteDrawable;
    private String uuid = "";
    public static void call(Activity activity, String uuid) {
        Intent intent = new Intent(activity, LoginPageActivity.class);
        intent.putExtra(UUID,uuid);
        activity.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //设置状态栏颜色
        StatusBarHelper.init().setStatusTextColor(true, this);
        // getStringExtra returns null when the extra is missing, which replaces the empty default
        // and is then posted as the uuid.
        uuid = getIntent().getStringExtra(UUID);
        confirmLoginDrawable = getResources().getDrawable(R.drawable.confirm_login_shape);
        loginCompleteDrawable = getResources().getDrawable(R.drawable.login_complete_shape);
        // The drawables must be loaded before this call, because it sets one of them as the button
        // background.
        setConfirmLogin();
    }

    @Override
    public int initLayoutId() {
        return R.layout.activity_login_page;
    }

    @Override
    public LoginPagePresenter injectPresenter() {
        return new LoginPagePresenter();
    }

    public void activityBack(View view) {
        finish();
    }

    public void loginClick(View view) {
        // A second press after success closes the page instead of sending the request again.
        if (islogin){
          finish();
        }else {
            mPresenter.loginWeb(uuid);
        }
    }

    /**
     * 设置为确定登陆状态
     */
    private void setConfirmLogin() {
        icon_group_not_login.setVisibility(View.VISIBLE);
        icon_group_yes_login.setVisibility(View.GONE);
        islogin = false;
        login.setBackground(confirmLoginDrawable);
        login.setText(R.string.confirm_login);
    }

    /**
     * 设置为登陆完成状态
     */
    private void setLoginComplete() {
        icon_group_not_login.setVisibility(View.GONE);
        icon_group_yes_login.setVisibility(View.VISIBLE);
        islogin = true;
        login.setBackground(loginCompleteDrawable);
        login.setText(R.string.complete);
    }

    @Override
    public void loginWebSuccess(BaseModel<Void> voidBaseModel) {
        ToastUtil.showToastlong("登录教学平台成功");
        // Moves to the complete state, so the next button press finishes the page.
        setLoginComplete();
    }

    @Override
    public void loginWebError(String msg) {
        ToastUtil.showToastlong(msg);
    }

}
