package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import sdk.maneger.AdsManager;
import sdk.maneger.SplashDetailsLandscapeActivity;

/**
 * The README's start command, not part of the normal test run: Robolectric hosts the app (AppActivity,
 * then the splash it started), and the game's part calls AdsManager.sendAds for each code:index pair in
 * -Dads, letting 15 s pass after each. Prints the log and, when they change, the ads on screen and the
 * dialogs shown; the player then closes each dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    /** The words of the ad placeholders in a view tree. */
    public static List<String> words(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                words(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    /** The dialogs showing now; close makes the player close them. */
    public static List<String> dialogs(boolean close) {
        List<String> out = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                words(dialog.getWindow().getDecorView(), out);
                if (close) {
                    dialog.dismiss();
                }
            }
        }
        return out;
    }

    /** Lets the seconds pass one by one, printing what is on screen whenever it changes. */
    private static void watch(String when, Activity activity, int seconds) {
        String last = "";
        for (int second = 1; second <= seconds; second++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            String now = "on screen " + words(activity.getWindow().getDecorView(), new ArrayList<>()) + ", dialogs " + dialogs(false);
            if (!now.equals(last)) {
                System.out.println("== " + when + " +" + second + " s: " + now);
                last = now;
            }
            for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
                System.out.println("== " + when + " started " + started.getAction() + " " + started.getData());
            }
            dialogs(true);
        }
    }

    @Test
    public void start() {
        ShadowLog.stream = System.out;
        AppActivity app = Robolectric.buildActivity(AppActivity.class).setup().get();
        Intent splashIntent = shadowOf(app).getNextStartedActivity();
        SplashDetailsLandscapeActivity splash = Robolectric.buildActivity(SplashDetailsLandscapeActivity.class, splashIntent).setup().get();
        watch("splash", splash, 5);
        System.out.println("== splash finished: " + splash.isFinishing());
        for (String pair : System.getProperty("ads", "0:0,2:0,3:2,5:0").split(",")) {
            String[] codeIndex = pair.split(":");
            AdsManager.sendAds(Integer.parseInt(codeIndex[0]), Integer.parseInt(codeIndex[1]));
            watch("sendAds(" + pair + ")", app, 15);
        }
    }
}
