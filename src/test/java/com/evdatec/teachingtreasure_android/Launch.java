package com.evdatec.teachingtreasure_android;

import static com.evdatec.teachingtreasure_android.AppDriver.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.evdatec.teachingtreasure_android.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start: mvn test -Dtest=Launch prints the screen the user lands on. With
 * -Dip=HOST:PORT -Daccount=.. -Dpassword=.. it logs in; with -Duuid=.. too it scans that uuid
 * (playing the scanner app's part) and confirms the web login.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() {
        Activity screen = launch();
        System.out.println(screen(screen));
        if (System.getProperty("ip") == null) return;
        System.out.println("toast: " + login(screen, System.getProperty("ip"), System.getProperty("account"), System.getProperty("password")));
        if (!screen.isFinishing()) return;
        screen = next(screen);
        System.out.println(screen(screen));
        if (System.getProperty("uuid") == null || !(screen instanceof MainActivity)) return;
        click(screen, "扫码登录");
        Intent scan = shadowOf(screen).getNextStartedActivity();
        shadowOf(screen).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", System.getProperty("uuid")));
        screen = next(screen);
        System.out.println(screen(screen));
        System.out.println("toast: " + clickForToast(screen, "确认登录"));
        System.out.println(screen(screen));
    }
}
