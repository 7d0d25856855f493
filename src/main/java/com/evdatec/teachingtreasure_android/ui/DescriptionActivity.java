/*
 * Shows one text document under its title. The static call methods put the string resource ids for
 * the title and the body into the intent, and onCreate reads them back into two TextViews.
 */
package com.evdatec.teachingtreasure_android.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evdatec.common_base.util.statusBar.StatusBarHelper;
import com.evdatec.teachingtreasure_android.R;

/**
 * 用户协议 / 隐私政策页面
 */
public class DescriptionActivity extends Activity {

    private static final String TITLE = "TITLE";
    private static final String CONTENT = "CONTENT";

    public static void callFromUserAgreement(Activity activity) {
        call(activity, R.string.user_agreement, R.string.user_agreement_content);
    }

    public static void callFromPrivacyPolicy(Activity activity) {
        call(activity, R.string.privacy_policy, R.string.privacy_policy_content);
    }

    /**
     * The extras carry resource ids rather than text, so the strings are resolved when the screen
     * is shown.
     */
    private static void call(Activity activity, int title, int content) {
        Intent intent = new Intent(activity, DescriptionActivity.class);
        intent.putExtra(TITLE, title);
        intent.putExtra(CONTENT, content);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_description);
        // Sets dark status bar text, then fills the title and body from the int extras. Both
        // extras are required: a missing one reads as 0, which is not a valid string resource id.
        StatusBarHelper.init().setStatusTextColor(true, this);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getIntExtra(TITLE, 0));
        ((TextView) findViewById(R.id.tv_content)).setText(getIntent().getIntExtra(CONTENT, 0));
    }

    /**
     * Finishes this screen, returning to the one that opened it.
     */
    public void activityBack(View view) {
        finish();
    }
}
