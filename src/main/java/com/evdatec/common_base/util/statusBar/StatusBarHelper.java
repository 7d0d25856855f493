/*
 * Lazily created singleton that switches the status bar text between dark and light by toggling
 * SYSTEM_UI_FLAG_LIGHT_STATUS_BAR in the activity's decor view flags.
 */
package com.evdatec.common_base.util.statusBar;

import android.app.Activity;
import android.view.View;

public class StatusBarHelper {

    private StatusBarHelper() {
    }

    public static StatusBarHelper init() {
        return GetInstance.instance;
    }

    private static final class GetInstance {
        private static final StatusBarHelper instance = new StatusBarHelper();
    }

    /**
     * 状态栏文字颜色, dark 为深色
     */
    public void setStatusTextColor(boolean dark, Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        // Starts from the current flags so that the other system UI bits survive the change.
        int flags = decorView.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }
}
