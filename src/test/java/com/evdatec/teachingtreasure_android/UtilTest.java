/*
 * Robolectric checks of AppUtil and ToastUtil on a 360dp-wide xhdpi screen: spacing maths, time
 * formatting, dp/px rounding, manifest values, password visibility and toast reuse.
 */
package com.evdatec.teachingtreasure_android;

import static org.junit.Assert.*;

import android.content.Context;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.Toast;

import com.evdatec.teachingtreasure_android.util.AppUtil;
import com.evdatec.teachingtreasure_android.util.ToastUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-xhdpi")
public class UtilTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void spaceWidthSharesTheRestAmongTheColumns() {
        // Framework dimens serve only as known resource ids for the padding and the space.
        int padding = android.R.dimen.app_icon_size;
        int space = android.R.dimen.notification_large_icon_width;
        // 360dp at xhdpi (2 px per dp) gives 720 px. The padding comes off both sides, and each of
        // the three spaces is truncated to an int before it is subtracted.
        float rest = 720 - 2 * context.getResources().getDimension(padding) - 3 * (int) context.getResources().getDimension(space);
        assertEquals((int) rest / 3, AppUtil.getSpaceWidth(context, padding, space, 3));
    }

    @Test
    public void parseTimePadsToTwoDigitsAndDoesNotCapHours() {
        // 3725 s is 1 h 2 min 5 s. 360659 s is 100 h 10 min 59 s, so the hours go past two digits.
        assertEquals("01:02:05", AppUtil.parseTime(3725));
        assertEquals("100:10:59", AppUtil.parseTime(360659));
    }

    @Test
    public void dpAndPxRoundToTheNearest() {
        // At density 2, 10.25 dp is 20.5 px, which rounds to 21; 21 px is 10.5 dp, which rounds to
        // 11.
        assertEquals(21, AppUtil.dip2px(context, 10.25f));
        assertEquals(11, AppUtil.px2dip(context, 21));
    }

    @Test
    public void versionAndNameComeFromTheManifest() {
        assertEquals("1.0", AppUtil.getProjectVersionName(context));
        assertEquals("教学宝", AppUtil.getProjectApplicationName(context));
    }

    @Test
    public void passwordIsShownAndHidden() {
        EditText field = new EditText(context);
        AppUtil.hidePassword(field);
        assertTrue(field.getTransformationMethod() instanceof PasswordTransformationMethod);
        AppUtil.showPassword(field);
        assertFalse(field.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Test
    public void eachToastIsReusedSoOnlyTheLatestTextShows() {
        // Short toasts share one Toast object: the second call reuses it with the new text.
        ToastUtil.showToastShort("one");
        Toast shortToast = ShadowToast.getLatestToast();
        ToastUtil.showToastShort("two");
        assertSame(shortToast, ShadowToast.getLatestToast());
        assertEquals("two", ShadowToast.getTextOfLatestToast());
        // A long toast is a separate object with LENGTH_LONG.
        ToastUtil.showToastlong("three");
        assertNotSame(shortToast, ShadowToast.getLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
    }
}
