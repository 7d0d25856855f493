package com.evdatec.teachingtreasure_android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import platform.PlatformServer;

/**
 * Drives the app as a user would: starts its screens, types, taps by text, waits for answers.
 */
public final class AppDriver {

    private static String platform;

    /** The stand-in platform's address, started once on a free port. */
    public static String platform() throws IOException {
        if (platform == null) {
            int port = PlatformServer.start(0, Path.of("stubs/server/platform/accounts.txt")).getAddress().getPort();
            platform = "127.0.0.1:" + port;
        }
        return platform;
    }

    /** Fills the login screen and taps its button; returns the toast that follows, or null. */
    public static String login(Activity loginScreen, String address, String account, String password) {
        type(loginScreen, R.id.et_address, address);
        type(loginScreen, R.id.et_account, account);
        type(loginScreen, R.id.et_psw, password);
        return clickForToast(loginScreen, "登录");
    }

    /** Starts the manifest's launcher and follows a screen that hands on to another at once. */
    public static Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        return open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    public static Activity open(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            Intent next = activity.isFinishing() ? shadowOf(activity).peekNextStartedActivity() : null;
            return next == null ? activity : next(activity);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the screen that this one started last. */
    public static Activity next(Activity from) {
        return open(shadowOf(from).getNextStartedActivity());
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) throw new AssertionError("no view shows " + text);
        view.performClick();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Runs the main looper until done, for ten seconds at most. */
    public static void await(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
    }

    /** Taps the view that shows text and returns the toast that follows, or null. */
    public static String clickForToast(Activity activity, String text) {
        int shown = ShadowToast.shownToastCount();
        click(activity, text);
        await(() -> ShadowToast.shownToastCount() > shown || activity.isFinishing());
        return ShadowToast.shownToastCount() > shown ? ShadowToast.getTextOfLatestToast() : null;
    }

    /** The screen's name and the texts of its views. */
    public static String screen(Activity activity) {
        StringBuilder out = new StringBuilder(activity.getClass().getSimpleName()).append(':');
        texts(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            out.append(" [").append(textView.getText().length() > 0 ? textView.getText() : textView.getHint()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
