/*
 * Signs the user in to the live-streaming platform from three inputs: the platform address, the
 * account and the password. A text watcher copies each field into a matching string field as the
 * user types. The login button checks those strings and the network, then asks the presenter to
 * post them. On success the session details go into LoginInfor, MainActivity opens and this page
 * finishes. On failure only a toast appears. The saved address and account are filled in at
 * start-up, and they pass through the same watchers.
 */
package com.evdatec.teachingtreasure_android.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.evdatec.common_base.base.BaseMvpActivity;
import com.evdatec.common_base.util.statusBar.StatusBarHelper;
import com.evdatec.common_base.view.RightClickEditText;
import com.evdatec.teachingtreasure_android.R;
import com.evdatec.teachingtreasure_android.base.BaseModel;
import com.evdatec.teachingtreasure_android.contact.LoginContact;
import com.evdatec.teachingtreasure_android.model.LoginModel;
import com.evdatec.teachingtreasure_android.ui.DescriptionActivity;
import com.evdatec.teachingtreasure_android.ui.MainActivity;
import com.evdatec.teachingtreasure_android.util.AppUtil;
import com.evdatec.teachingtreasure_android.util.LoginInfor;
import com.evdatec.teachingtreasure_android.util.NetUtil;
import com.evdatec.teachingtreasure_android.util.ToastUtil;
import com.pgyersdk.update.PgyUpdateManager;

import java.util.List;

/**
 * 登陆页面
 */
public class LoginActivity extends BaseMvpActivity<LoginPresenterImp> implements LoginContact.LoginView<BaseModel<LoginModel>> {

    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.et_account)
    RightClickEditText et_account;
    @BindView(R.id.et_psw)
    EditText et_psw;

    /**
     * All three values start as empty strings, so clickCheck rejects a login until the watchers
     * have filled them.
     */
    private String userName = "";      //用户名
    private String passWord = "";      //密码
    private String mIpAddress = "";   //直播平台地址
    private Drawable leftAddressDrawable;
    private Drawable leftAccountDrawable;
    private Drawable rightAccountDrawable;
    private Drawable leftPswDrawable;

    /**
     * Opens this page from the given activity without finishing the caller.
     */
    public static void call(Activity activity) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void loginSuccess(BaseModel<LoginModel> loginModelBaseModel) {
        // The token comes from the outer wrapper, while all other session details come from its
        // data object.
        LoginModel loginModel = loginModelBaseModel.getData();
        List<LoginModel.ClassModel> classinfos = loginModel.getClassinfos();
        LoginInfor.init().setIp(mIpAddress);
        LoginInfor.init().setAccount(userName);
        // Only the first class name is kept; a null or empty class list stores an empty string.
        LoginInfor.init().setClassName(classinfos == null || classinfos.size() == 0 ? "" : classinfos.get(0).getName());
        LoginInfor.init().setPhotoPath(loginModel.getPhotoPath());
        LoginInfor.init().setToken(loginModelBaseModel.getToken());
        LoginInfor.init().setUserCode(loginModel.getUsercode());
        LoginInfor.init().setUserId(loginModel.getUserid());
        LoginInfor.init().setUserName(loginModel.getUsername());
        // Finishing after starting MainActivity removes this page from the back stack, so Back
        // does not return to the login form.
        startActivity(new Intent(activity, MainActivity.class));
        this.finish();
    }

    @Override
    public void loginError(String msg) {
        // Shows either the server's own message or the presenter's fixed text for transport
        // errors.
        ToastUtil.showToastlong(msg);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //检测更新
        new PgyUpdateManager.Builder()
                .setForced(true)                //设置是否强制更新
                .setUserCanRetry(true)         //失败后是否提示重新下载
                .setDeleteHistroyApk(true)    // 检查更新前是否删除本地历史版本
                .register();
        //设置状态栏颜色
        StatusBarHelper.init().setStatusTextColor(true, this);
        //设置输入过滤
        AppUtil.setEtFilter(et_address, false, 0);
        // The same filter call with the same arguments is applied to all three inputs.
        AppUtil.setEtFilter(et_account, false, 0);
        AppUtil.setEtFilter(et_psw, false, 0);
        //edittext 监听
        et_address.addTextChangedListener(new LoginTextWatch(R.id.et_address));
        // Each watcher is keyed by a view id, so one class can route text from any of the three
        // fields.
        et_account.addTextChangedListener(new LoginTextWatch(R.id.et_account));
        et_psw.addTextChangedListener(new LoginTextWatch(R.id.et_psw));
        //设置清除账户按钮
        et_account.setmRightListener(view -> {
            // Clearing the text fires the account watcher, which resets userName and removes the
            // clear icon.
            et_account.setText("");
        });
        int drawableSize = AppUtil.dip2px(activity, 18);
        //放大大小
        leftAccountDrawable = getResources().getDrawable(R.drawable.login_username_left_icon);
        // setCompoundDrawables draws with each drawable's current bounds, so each icon gets square
        // bounds of drawableSize before it is attached.
        leftAccountDrawable.setBounds(0, 0, drawableSize, drawableSize);
        //设置自定义的图标
        rightAccountDrawable = getResources().getDrawable(R.mipmap.icon_clean_accound);
        rightAccountDrawable.setBounds(0, 0, drawableSize, drawableSize);
        //放大大小
        leftAddressDrawable = getResources().getDrawable(R.drawable.login_address_left_icon);
        leftAddressDrawable.setBounds(0, 0, drawableSize, drawableSize);
        //放大大小
        leftPswDrawable = getResources().getDrawable(R.drawable.login_password_left_icon);
        leftPswDrawable.setBounds(0, 0, drawableSize, drawableSize);
        et_address.setCompoundDrawables(leftAddressDrawable, null, null, null);
        // Only the left icon is set here; the clear icon is added later by setAccountRightDrawble
        // once the account has text.
        et_account.setCompoundDrawables(leftAccountDrawable, null, null, null);
        et_psw.setCompoundDrawables(leftPswDrawable, null, null, null);
        //设置默认的ip地址和用户名
        et_address.setText(LoginInfor.init().getIp());
        // Because the watchers are already attached, these two prefills also copy the saved
        // address and account into mIpAddress and userName and show the clear icon. Moving them
        // above addTextChangedListener would leave those strings empty until the user typed.
        et_account.setText(LoginInfor.init().getAccount());
    }

    @Override
    public int initLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public LoginPresenterImp injectPresenter() {
        return new LoginPresenterImp();
    }

    /**
     * 登陆按钮点击
     */
    public void loginClick(View view) {
        if (clickCheck()) {
            // Sends the values mirrored by the watchers rather than reading the EditTexts again.
            mPresenter.login(mIpAddress, userName, passWord);
        }
    }

    /**
     * 用户协议点击
     */
    public void userAgreementClick(View view) {
        DescriptionActivity.callFromUserAgreement(this);
    }

    /**
     * 隐私政策点击
     */
    public void privacyPolicyClick(View view) {
        DescriptionActivity.callFromPrivacyPolicy(this);
    }

    /**
     * 点击前的检查
     */
    private boolean clickCheck() {
        // Checks run in order and stop at the first failure, so only one toast appears. With no
        // network and an empty address, only the network message shows. Whitespace-only input is
        // not empty, so it passes.
        boolean networkConnected = NetUtil.getInstance().isNetworkConnected(activity);
        if (!networkConnected) {
            ToastUtil.showToastShort("请连接网络");
            return false;
        }
        if (TextUtils.equals(mIpAddress, "")) {
            ToastUtil.showToastShort("请输入直播平台地址");
            return false;
        }
        if (TextUtils.equals(userName, "")) {
            ToastUtil.showToastShort("请输入账号");
            return false;
        }
        if (TextUtils.equals(passWord, "")) {
            ToastUtil.showToastShort("请输入密码");
            return false;
        }
        return true;
    }


    /**
     * Mirrors one input field into its string field after every edit, chosen by the view id given
     * at construction.
     */
    private class LoginTextWatch implements TextWatcher {

        private int resId;

        public LoginTextWatch(int resId) {
            this.resId = resId;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // An id matching none of the three cases is ignored. Only account edits also refresh
            // an icon.
            switch (resId) {
                case R.id.et_account:
                    userName = editable.toString();
                    setAccountRightDrawble();
                    break;
                case R.id.et_address:
                    mIpAddress = editable.toString();
                    break;
                case R.id.et_psw:
                    passWord = editable.toString();
                    break;
            }
        }
    }

    //账号输入框是否为空 是否有手动填上右图标
    private void setAccountRightDrawble() {
        // The left icon is always kept. The clear icon, with the bounds set in initData, shows
        // only while userName is non-empty.
        if (TextUtils.equals(userName, "")) {
            et_account.setCompoundDrawables(leftAccountDrawable, null, null, null);
        } else {
            et_account.setCompoundDrawables(leftAccountDrawable, null, rightAccountDrawable, null);
        }
    }
}
