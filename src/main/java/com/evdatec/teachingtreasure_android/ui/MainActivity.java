/*
 * Home screen for a logged-in user. Without a stored login it starts LoginActivity and finishes;
 * otherwise it shows the user and class names. The scan button starts an external scanner by
 * intent action, and a successful result's text is handed to LoginPageActivity. Logout clears the
 * stored login and returns to LoginActivity.
 */
package com.evdatec.teachingtreasure_android.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evdatec.common_base.util.statusBar.StatusBarHelper;
import com.evdatec.teachingtreasure_android.R;
import com.evdatec.teachingtreasure_android.ui.login.LoginActivity;
import com.evdatec.teachingtreasure_android.ui.loginPage.LoginPageActivity;
import com.evdatec.teachingtreasure_android.util.LoginInfor;

/**
 * 主页面: 未登录时转到登陆页面
 */
public class MainActivity extends Activity {

    private static final String SCAN_ACTION = "com.google.zxing.client.android.SCAN";
    private static final String SCAN_RESULT = "SCAN_RESULT";
    private static final int REQUEST_SCAN = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Checked before setContentView; the early return keeps a finishing screen from building
        // its layout.
        if (!LoginInfor.init().isLogin()) {
            LoginActivity.call(this);
            finish();
            return;
        }
        setContentView(R.layout.activity_main);
        StatusBarHelper.init().setStatusTextColor(true, this);
        ((TextView) findViewById(R.id.tv_user_name)).setText(LoginInfor.init().getUserName());
        ((TextView) findViewById(R.id.tv_class_name)).setText(LoginInfor.init().getClassName());
    }

    /**
     * 扫描网页上的二维码
     */
    public void scanClick(View view) {
        // Implicit intent for the scan action; if no installed app handles it,
        // startActivityForResult throws ActivityNotFoundException.
        startActivityForResult(new Intent(SCAN_ACTION), REQUEST_SCAN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful scan that returns data goes on; a cancelled scan leaves this screen as
        // it is.
        if (requestCode == REQUEST_SCAN && resultCode == RESULT_OK && data != null) {
            LoginPageActivity.call(this, data.getStringExtra(SCAN_RESULT));
        }
    }

    /**
     * 退出登录
     */
    public void logoutClick(View view) {
        LoginInfor.init().clear();
        LoginActivity.call(this);
        finish();
    }
}
