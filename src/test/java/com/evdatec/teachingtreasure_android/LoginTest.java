/*
 * End-to-end Robolectric checks of account login against the local platform server from
 * AppDriver.platform(). A good login stores the session and opens the main screen. Refusals and
 * bad input toast a reason and keep the login screen open. Logout clears the session but keeps the
 * address and account for the next login.
 */
package com.evdatec.teachingtreasure_android;

import static com.evdatec.teachingtreasure_android.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.evdatec.teachingtreasure_android.ui.MainActivity;
import com.evdatec.teachingtreasure_android.ui.login.LoginActivity;
import com.evdatec.teachingtreasure_android.util.LoginInfor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void loginStoresTheSessionAndLogoutKeepsAddressAndAccount() throws Exception {
        Activity screen = launch();
        assertTrue(screen instanceof LoginActivity);
        // No toast is expected on success; clickForToast stops waiting once the screen finishes.
        assertNull(login(screen, platform(), "teacher1", "123456"));
        assertTrue(screen.isFinishing());
        Activity main = next(screen);
        assertTrue(main instanceof MainActivity);
        // The expected name and class are those the server holds for teacher1.
        assertEquals("MainActivity: [张老师] [三年级一班] [扫码登录] [退出登录]", screen(main));
        LoginInfor infor = LoginInfor.init();
        assertEquals("T001", infor.getUserCode());
        assertEquals(1001, infor.getUserId());
        assertEquals(36, infor.getToken().length());

        // A fresh launch now goes straight past the login screen.
        assertTrue("a stored session opens the main screen", launch() instanceof MainActivity);

        click(main, "退出登录");
        assertTrue(main.isFinishing());
        assertFalse(infor.isLogin());
        // After logout the user name reads as empty, not null.
        assertEquals("", infor.getUserName());
        Activity again = next(main);
        // The address and account survive logout and refill the new login screen.
        assertEquals(platform(), ((TextView) again.findViewById(R.id.et_address)).getText().toString());
        assertEquals("teacher1", ((TextView) again.findViewById(R.id.et_account)).getText().toString());
    }

    @Test
    public void refusedLoginsToastWhyAndStay() throws Exception {
        Activity screen = launch();
        // The wrong password reaches the server, which refuses it.
        assertEquals("账号或密码错误", login(screen, platform(), "teacher1", "wrong"));
        // Nothing listens on port 1, so the connection fails and the app asks for a correct
        // address.
        assertEquals("请输入正确的平台地址", login(screen, "127.0.0.1:1", "teacher1", "123456"));
        // The extra path segment reaches the server but no endpoint it serves, giving the
        // server-error toast.
        assertEquals("服务器错误", login(screen, platform() + "/x", "teacher1", "123456"));
        // All three attempts use the same screen, since none of them finishes it.
        assertFalse(screen.isFinishing());
        assertFalse(LoginInfor.init().isLogin());
    }

    @Test
    public void missingInputOrNetworkIsRefusedBeforePosting() throws Exception {
        Activity screen = launch();
        // Each empty field is refused with its own toast before any request is sent.
        assertEquals("请输入直播平台地址", login(screen, "", "teacher1", "123456"));
        assertEquals("请输入账号", login(screen, platform(), "", "123456"));
        assertEquals("请输入密码", login(screen, platform(), "teacher1", ""));
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, NetUtil.isNetworkConnected reports offline even for valid input.
        shadowOf(manager).setActiveNetworkInfo(null);
        assertEquals("请连接网络", login(screen, platform(), "teacher1", "123456"));
        assertFalse(screen.isFinishing());
    }
}
