/*
 * Launches the app the way Android's launcher does and holds the helpers Main1haofTest shares:
 * launch, waiting for the delayed loading page, and a back-key press. The run test chains them in
 * lifecycle order and prints the menu, the loaded URL, the loading page, the error frame's
 * visibility and the App Indexing log.
 */
package com.garvolor.www.garvolor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: Android's launcher, under Robolectric. Launches the activity that the manifest marks as launcher,
 * lets it run past its loading delay, prints what the screen holds, then leaves it. Run: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    static ActivityController<? extends Activity> launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        // Resolved from the manifest's launcher entry; with no such entry the intent is null and
        // the next line throws a NullPointerException.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> activity =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through create, start, postCreate, resume and visible, as a
        // launch does.
        return Robolectric.buildActivity(activity, intent).setup();
    }

    static WebView waitForLoadingPage(Activity activity) throws InterruptedException {
        WebView loading = activity.findViewById(R.id.loading_web);
        // At most 100 rounds of 50 ms, about 5 s of both real and main-looper time, so a delay set
        // on another thread or on the looper can pass; if nothing loads, loading_web is returned
        // unloaded.
        for (int i = 0; i < 100 && shadowOf(loading).getLastLoadDataWithBaseURL() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        return loading;
    }

    static void pressBack(Activity activity) {
        // Sends down then up, as a real key press does.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void run() throws Exception {
        ActivityController<? extends Activity> controller = launch();
        Activity activity = controller.get();
        WebView loading = waitForLoadingPage(activity);
        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        for (int i = 0; i < menu.size(); i++) {
            System.out.println("menu item: " + menu.getItem(i).getTitle());
        }
        System.out.println("webView loads: " + shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl());
        // Throws a NullPointerException if the loading page never loaded within the wait.
        System.out.println("loading_web shows: " + shadowOf(loading).getLastLoadDataWithBaseURL().data);
        System.out.println("mErrorFrame shows: " + (activity.findViewById(R.id.mErrorFrame).getVisibility() == View.VISIBLE));
        pressBack(activity);
        // Runs the rest of the lifecycle so the end and disconnect lines are logged before they
        // are printed.
        controller.pause().stop().destroy();
        for (ShadowLog.LogItem line : ShadowLog.getLogsForTag("AppIndex")) {
            System.out.println("AppIndex: " + line.msg);
        }
    }
}
