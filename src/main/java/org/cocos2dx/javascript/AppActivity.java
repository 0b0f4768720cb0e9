/*
 * Hosts the Cocos2d-x game and is where the ad code starts: onCreate publishes the activity in
 * mActivity, makes the native-ad confirm helper, initialises AdsManager and starts the splash
 * activity. Other classes reach the activity only through that static field, so SettingSp, evalJs
 * and showVivoIcon need onCreate to have run first. The playVideoSuccess methods pass rewards back
 * by queuing a global JavaScript call on the GL thread. showVivoIcon swaps the floating icon ad
 * for a newly loaded one.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAd;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAdListener;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import sdk.maneger.AdsManager;
import sdk.maneger.NativeAdAlertConfirm;
import sdk.maneger.SplashDetailsLandscapeActivity;
import util.SettingSp;

/**
 * The game's launcher activity. Ad views are added over the game in root; rewards go to the game's
 * JavaScript through the bridge.
 */
public class AppActivity extends Cocos2dxActivity {
    /**
     * The most recently created instance, set in onCreate. Every static method here and SettingSp
     * read through it, so calling them before onCreate throws NullPointerException.
     */
    public static AppActivity mActivity;
    public static NativeAdAlertConfirm nativeAdAlertConfirm;
    /**
     * The icon ad last created by showVivoIcon. It is kept so the next call can destroy it first,
     * and the listener reads it to show the ad once it is ready.
     */
    public static UnifiedVivoFloatIconAd vivoFloatIconAd;
    public static boolean isCanPlayVideo = false;
    public static int Video = 0;
    /**
     * The game's frame layout; the native-ad tests find the native ad container as its first
     * child.
     */
    public FrameLayout root;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before AdsManager.adsInit; the start test expects that method's context to be this
        // same activity.
        mActivity = this;
        // Read after super.onCreate, by which time mFrameLayout is the content view's first child,
        // as the start test checks.
        root = mFrameLayout;
        nativeAdAlertConfirm = new NativeAdAlertConfirm(this);
        AdsManager.adsInit();
        // The splash runs on top and only finishes itself, so the game shows when it ends.
        startActivity(new Intent(this, SplashDetailsLandscapeActivity.class));
    }

    /**
     * Formats today's date as year, month and day joined by hyphens. The fixed locale keeps the
     * output the same whatever the device locale is.
     */
    public String GetTime() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    /**
     * Queues the script for the GL thread, where Cocos2d-x runs the JavaScript engine, so this
     * returns before the script has run.
     */
    private static void evalJs(final String js) {
        mActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(js);
            }
        });
    }

    /**
     * Calls the game's global function playVideoSuccess1 with no arguments. The six methods below
     * differ only in the digit, which names the reward slot.
     */
    public static void playVideoSuccess1() {
        evalJs("playVideoSuccess1()");
    }

    public static void playVideoSuccess2() {
        evalJs("playVideoSuccess2()");
    }

    public static void playVideoSuccess3() {
        evalJs("playVideoSuccess3()");
    }

    public static void playVideoSuccess4() {
        evalJs("playVideoSuccess4()");
    }

    public static void playVideoSuccess5() {
        evalJs("playVideoSuccess5()");
    }

    public static void playVideoSuccess6() {
        evalJs("playVideoSuccess6()");
    }

    /**
     * Shows the floating icon ad over the game, replacing the one shown before.
     */
    public static void showVivoIcon() {
        // Destroys the previous icon before the field is replaced, since the field is the only
        // reference to that icon while it is on screen.
        if (vivoFloatIconAd != null) {
            vivoFloatIconAd.destroy();
        }
        AdParams.Builder builder = new AdParams.Builder(SettingSp.getInstance().getStringValue("icon_position_id", "YOUR_ICON_POSITION_ID"));
        // The callbacks read the static field when they run, so they act on whichever icon ad it
        // holds by then.
        vivoFloatIconAd = new UnifiedVivoFloatIconAd(mActivity, builder.build(), new UnifiedVivoFloatIconAdListener() {
            @Override
            public void onAdReady() {
                if (vivoFloatIconAd != null) {
                    vivoFloatIconAd.showAd(mActivity);
                }
            }

            @Override
            public void onAdFailed(VivoAdError error) {
                // A failed load is only logged: nothing retries, and no icon appears until the
                // next call.
                Log.d("2023--Icon", "onAdFailed-----" + error.toString());
            }

            @Override
            public void onAdShow() {
                Log.d("2023--Icon", "onAdShow-----");
            }
        });
        // The ad is shown only when this load answers through onAdReady, so the icon appears some
        // time after this method returns.
        vivoFloatIconAd.loadAd();
    }
}
