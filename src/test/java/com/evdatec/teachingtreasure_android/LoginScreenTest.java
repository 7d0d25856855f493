/*
 * Robolectric checks of the screen reached by launch: its links open DescriptionActivity with the
 * matching title and text, and the account field shows a clear icon while it holds text and
 * empties on a tap near its right edge. Input filters drop emoji and a lone space or newline and
 * cap the length, and the status bar text starts dark.
 */
package com.evdatec.teachingtreasure_android;

import static com.evdatec.teachingtreasure_android.AppDriver.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.evdatec.common_base.util.statusBar.StatusBarHelper;
import com.evdatec.common_base.view.RightClickEditText;
import com.evdatec.teachingtreasure_android.util.AppUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginScreenTest {

    @Test
    public void agreementAndPrivacyOpenTheirOwnDocument() {
        Activity login = launch();
        click(login, "用户协议");
        Activity agreement = next(login);
        assertEquals("DescriptionActivity: [返回] [用户协议] [" + login.getString(R.string.user_agreement_content) + "]", screen(agreement));
        // The login screen is still usable here, since opening the agreement did not finish it.
        click(login, "隐私政策");
        Activity privacy = next(login);
        assertEquals("DescriptionActivity: [返回] [隐私政策] [" + login.getString(R.string.privacy_policy_content) + "]", screen(privacy));
        click(privacy, "返回");
        assertTrue(privacy.isFinishing());
    }

    @Test
    public void clearIconShowsWhileTheAccountHasTextAndATapOnItEmptiesIt() {
        Activity login = launch();
        RightClickEditText account = login.findViewById(R.id.et_account);
        // The field is empty, so it has no right drawable at index 2 yet.
        assertNull(account.getCompoundDrawables()[2]);
        type(login, R.id.et_account, "teacher1");
        assertNotNull(account.getCompoundDrawables()[2]);
        // The middle of the field lies left of the icon's hit zone, so RightClickEditText passes
        // the event on.
        account.dispatchTouchEvent(tap(account.getWidth() / 2f));
        assertEquals("a tap beside the icon keeps the text", "teacher1", account.getText().toString());
        // x = width − 2 falls inside the zone that starts at width minus right padding minus icon
        // width.
        account.dispatchTouchEvent(tap(account.getWidth() - 2));
        assertEquals("", account.getText().toString());
        assertNull(account.getCompoundDrawables()[2]);
    }

    /**
     * Builds a bare ACTION_UP at height 10; RightClickEditText reacts to ACTION_UP alone, so no
     * down event is needed.
     */
    private static MotionEvent tap(float x) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 10, 0);
    }

    @Test
    public void filtersRefuseEmojiAndALoneSpaceOrNewlineAndCapTheLength() {
        EditText field = launch().findViewById(R.id.et_psw);
        // The filter refuses the whole text because of its emoji, so "ab" is dropped too; the lone
        // space and newline that follow are refused as well.
        field.setText("ab\ud83d\ude00");
        field.append(" ");
        field.append("\n");
        assertEquals("", field.getText().toString());
        // A space inside longer input is kept.
        field.append("a b");
        // Applies the filters again with a cap of 5. Appending five characters to "a b" keeps only
        // two, giving "a bcd".
        AppUtil.setEtFilter(field, true, 5);
        field.append("cdefg");
        assertEquals("a bcd", field.getText().toString());
    }

    @Test
    public void statusBarTextIsDarkOnTheLoginScreenAndCanTurnLight() {
        Activity login = launch();
        View decor = login.getWindow().getDecorView();
        // A nonzero result means the light-status-bar flag is set, which gives dark text.
        assertNotEquals(0, decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Passing false clears only that flag.
        StatusBarHelper.init().setStatusTextColor(false, login);
        assertEquals(0, decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
