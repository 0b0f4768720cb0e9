/*
 * Launches AppActivity under Robolectric and checks the launch path: AppActivity starts the splash
 * activity and leaves AdsManager, the native confirm helper and root set up. The splash, built
 * from that same intent, shows its ad once the main looper runs. It finishes at 5 s, or at once
 * when its position id setting is blank.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.TextView;


import com.jq.jkrmtrryqsmn.vivo.R;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import sdk.maneger.AdsManager;
import sdk.maneger.SplashDetailsLandscapeActivity;
import util.SettingSp;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    /**
     * setup drives the activity through create, start and resume. The returned intent is the one
     * onCreate sent to start the splash.
     */
    private Intent start() {
        AppActivity app = Robolectric.buildActivity(AppActivity.class).setup().get();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void startOpensSplashAndSetsUpAdManager() {
        Intent splash = start();
        assertEquals(SplashDetailsLandscapeActivity.class.getName(), splash.getComponent().getClassName());
        assertSame(AppActivity.mActivity, AdsManager.context);
        assertNotNull(AdsManager.handler);
        assertNotNull(AppActivity.nativeAdAlertConfirm);
        // root must be the frame layout that sits as the content view's first child.
        assertSame(AppActivity.mActivity.root, ((FrameLayout) AppActivity.mActivity.findViewById(android.R.id.content)).getChildAt(0));
    }

    @Test
    public void splashShowsItsAdThenFinishesOnTimeOver() {
        SplashDetailsLandscapeActivity splash = Robolectric.buildActivity(SplashDetailsLandscapeActivity.class, start()).setup().get();
        // The ad load answers on the main looper, so the looper must run before the container
        // holds the splash placeholder.
        ShadowLooper.idleMainLooper();
        FrameLayout container = splash.findViewById(R.id.splash_container);
        assertEquals("splash ad", ((TextView) container.getChildAt(0)).getText().toString());
        // The splash is still open 4 s after its ad appears and is finishing by 5 s.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertFalse(splash.isFinishing());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void blankSplashIdFinishesAtOnce() {
        // Written through the application. SettingSp reads the same named file through
        // AppActivity, so the splash finds a blank id and finishes without waiting.
        RuntimeEnvironment.getApplication().getSharedPreferences(SettingSp.NAME, Context.MODE_PRIVATE)
                .edit().putString("splash_position_id", "").commit();
        SplashDetailsLandscapeActivity splash = Robolectric.buildActivity(SplashDetailsLandscapeActivity.class, start()).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(splash.isFinishing());
    }
}
