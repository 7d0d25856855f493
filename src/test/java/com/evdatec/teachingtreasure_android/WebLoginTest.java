/*
 * Robolectric checks of confirming a web login from a scanned code. The helper logs in as
 * teacher2, plays the scanner's part and opens LoginPageActivity. The checks cover the switch to
 * the done state and the toasts for refused confirmations.
 */
package com.evdatec.teachingtreasure_android;

import static com.evdatec.teachingtreasure_android.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evdatec.teachingtreasure_android.ui.loginPage.LoginPageActivity;
import com.evdatec.teachingtreasure_android.util.LoginInfor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebLoginTest {

    /** Logs in through the app, scans uuid (handing back the scanner's result) and opens the confirmation screen. */
    private static Activity scan(String uuid) throws Exception {
        Activity screen = launch();
        // Logging in first stores the token that the confirm request carries.
        login(screen, platform(), "teacher2", "abc123");
        Activity main = next(screen);
        click(main, "扫码登录");
        Intent scanner = shadowOf(main).getNextStartedActivity();
        assertEquals("com.google.zxing.client.android.SCAN", scanner.getAction());
        // Hands back the scanner's reply by hand in the form MainActivity.onActivityResult
        // expects: RESULT_OK with SCAN_RESULT.
        shadowOf(main).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", uuid));
        Activity page = next(main);
        assertTrue(page instanceof LoginPageActivity);
        // MainActivity passes the scanned text on as the UUID extra.
        assertEquals(uuid, page.getIntent().getStringExtra("UUID"));
        return page;
    }

    @Test
    public void confirmingSwitchesToTheDoneStateAndASecondTapCloses() throws Exception {
        Activity page = scan("web-uuid");
        View notLogin = page.findViewById(R.id.icon_group_not_login);
        View yesLogin = page.findViewById(R.id.icon_group_yes_login);
        TextView login = page.findViewById(R.id.login);
        assertEquals(View.GONE, yesLogin.getVisibility());
        // Records which resource the button background came from, to compare after success.
        int confirmColor = shadowOf(login.getBackground()).getCreatedFromResId();
        assertEquals("登录教学平台成功", clickForToast(page, "确认登录"));
        assertEquals(View.GONE, notLogin.getVisibility());
        assertEquals(View.VISIBLE, yesLogin.getVisibility());
        // Success changes the button's background resource.
        assertNotEquals(confirmColor, shadowOf(login.getBackground()).getCreatedFromResId());
        // After success a view shows 完成, and tapping it closes the page.
        click(page, "完成");
        assertTrue(page.isFinishing());
    }

    @Test
    public void refusedConfirmationsToastWhyAndStay() throws Exception {
        Activity page = scan("web-uuid");
        // A separate page opened with an empty UUID gets the invalid-code toast.
        assertEquals("二维码无效", clickForToast(open(new Intent(page, LoginPageActivity.class).putExtra("UUID", "")), "确认登录"));
        // A token the server never issued makes it report the login as expired.
        LoginInfor.init().setToken("never-issued");
        assertEquals("登录已失效，请重新登录", clickForToast(page, "确认登录"));
        // Set after the token, so this failure comes from the connection to port 1, not from the
        // token.
        LoginInfor.init().setIp("127.0.0.1:1");
        assertEquals("直播平台地址错误", clickForToast(page, "确认登录"));
        // No refusal switches to the done state, so the not-logged-in group stays visible.
        assertEquals(View.VISIBLE, page.findViewById(R.id.icon_group_not_login).getVisibility());
        click(page, "返回");
        assertTrue(page.isFinishing());
    }
}
