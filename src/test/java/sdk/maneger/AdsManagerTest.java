/*
 * Runs AdsManager's jobs under Robolectric: each test resets the static flags, launches
 * AppActivity, asks for ads, then advances the main looper's clock. The screen is read as
 * placeholder words in the content view plus those in showing dialogs. Dismissing a dialog plays
 * the player closing an ad, and scripts sent to the game are read back from the bridge's log tag.
 * Delays such as the 10 s banner, the first timed ad at 60 s and the 30 s and 120 s flags are
 * checked to the millisecond.
 */
package sdk.maneger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.StartApp;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import util.SettingSp;

/** Each job as the game runs it: AppActivity started, then sendAds (or the static call), then time. */
@RunWith(RobolectricTestRunner.class)
public class AdsManagerTest {
    private AppActivity app;
    private FrameLayout content;

    @Before
    public void start() {
        // Static flags survive from one test to the next, so each test sets them to the same
        // values before AppActivity runs AdsManager.adsInit.
        AdsManager.isShowChapde = 0;
        AdsManager.ishowNti = false;
        AdsManager.ishowvivocp = true;
        AdsManager.newchap = true;
        AdsManager.newchapqq = false;
        AdsManager.isShowVideo = false;
        AdsManager.isShowchap = false;
        AppActivity.isCanPlayVideo = false;
        app = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Takes the splash intent off the queue, so a later getNextStartedActivity returns only
        // what the ad code starts.
        shadowOf(app).getNextStartedActivity();
        content = app.findViewById(android.R.id.content);
    }

    /**
     * Advances the main looper's clock by the given time and runs every task that falls due; the
     * delays below are measured this way.
     */
    private static void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    /** The ads on screen: placeholders over the game, then the dialogs showing. */
    private String screen() {
        // Child 0 of content is the game's root, so words from the game layer and from ads added
        // beside it are both included. An empty string means no ad.
        List<String> words = StartApp.words(content, new ArrayList<>());
        words.addAll(StartApp.dialogs(false));
        return String.join(",", words);
    }

    /** The player closes the dialogs showing; their listeners hear of it on the main looper. */
    private static void close() {
        StartApp.dialogs(true);
        idle(1);
    }

    private void setting(String key, String value) {
        // commit writes at once, so the next read through SettingSp, which opens the same file,
        // sees the value.
        app.getSharedPreferences(SettingSp.NAME, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    private static List<String> js() {
        List<String> scripts = new ArrayList<>();
        // Collects each script handed to the bridge, as logged under its tag. Tests clear the log
        // first so only their own calls count.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge")) {
            scripts.add(item.msg);
        }
        return scripts;
    }

    @Test
    public void bannerAppearsTopCentredAfter10sAndGoes4sLater() {
        // Code 0 asks for the banner: nothing at 9.9 s, the banner at exactly 10 s, and gone again
        // at 14 s.
        AdsManager.sendAds(0, 0);
        idle(9900);
        assertEquals("", screen());
        idle(100);
        assertEquals("banner ad", screen());
        // Child 1 because child 0 is the game's root; the banner sits centred at the top of the
        // content view.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) content.getChildAt(1).getLayoutParams();
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.TOP, params.gravity);
        idle(4000);
        assertEquals("", screen());
    }

    @Test
    public void closeBannerTakesItOff() {
        AdsManager.sendAds(0, 0);
        idle(10000);
        assertEquals("banner ad", screen());
        // Code 1 takes the banner off within a millisecond.
        AdsManager.sendAds(1, 0);
        idle(1);
        assertEquals("", screen());
    }

    /**
     * Each round asks with code 2, gives the ad 200 ms to load, notes the screen, then closes any
     * dialog and drops any banner, so no ad carries into the next round.
     */
    private List<String> plaques(int calls) {
        List<String> seen = new ArrayList<>();
        for (int i = 0; i < calls; i++) {
            AdsManager.sendAds(2, 0);
            idle(200);
            seen.add(screen());
            close();
            AdsManager.oppenCLOSE_BANNER();
        }
        return seen;
    }

    @Test
    public void plaqueRotation() {
        String b = "banner ad", i = "interstitial ad";
        // Fourteen rounds: banner and interstitial alternate, except that round 7 gives a video
        // and round 14 a native ad.
        assertEquals(Arrays.asList(b, i, b, i, b, i, "video ad", b, i, b, i, b, i, "native ad"), plaques(14));
        AdsManager.oppenADS_CLOSE_NATIVE();
        AdsManager.IsjsShowVideo = false;
        AdsManager.isShowChapde = 0;
        AdsManager.ishowNti = false;
        // After the native ad is closed and three flags are reset, rounds 1, 3 and 5 show nothing,
        // rounds 2, 4 and 6 a banner, and round 7 an interstitial.
        assertEquals(Arrays.asList("", b, "", b, "", b, i), plaques(7));
    }

    @Test
    public void rewardVideoHandsItsSlotToTheGameWhenClosed() {
        // Pairs of ad index and expected reward slot: index 2 calls playVideoSuccess2, index 9
        // calls playVideoSuccess6, and index 0 calls nothing.
        int[][] indexSlot = {{2, 2}, {9, 6}, {0, 0}};
        for (int[] c : indexSlot) {
            ShadowLog.clear();
            AppActivity.isCanPlayVideo = false;
            AdsManager.sendAds(3, c[0]);
            idle(200);
            assertEquals("reward video", screen());
            // Nothing reaches the game while the video is on screen; the call comes only after the
            // player closes it.
            assertTrue(js().isEmpty());
            close();
            assertTrue(AppActivity.isCanPlayVideo);
            assertEquals(c[1] == 0 ? List.of() : List.of("playVideoSuccess" + c[1] + "()"), js());
        }
        // Called directly, showVid shows a video once. A second call right after closing shows
        // nothing and gives the failure toast instead.
        VideoActivity.showVid();
        assertEquals("reward video", screen());
        close();
        VideoActivity.showVid();
        assertEquals("", screen());
        assertEquals("视频加载失败...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void twoRequestsBeforeTheHandlerRunsKeepTheirOwnTypeAndSlot() {
        // Both requests are made before the looper runs. The first still plays as a reward video
        // for slot 2, and the second still yields a banner after its 10 s.
        AdsManager.sendAds(3, 2);
        AdsManager.sendAds(0, 0);
        idle(200);
        assertEquals("reward video", screen());
        close();
        assertEquals(List.of("playVideoSuccess2()"), js());
        idle(10000);
        assertEquals("banner ad", screen());
    }

    @Test
    public void blankVideoIdShowsTheToast() {
        // With a blank video position id, nothing shows and the failure toast appears.
        setting("video_position_id", "");
        AdsManager.sendAds(3, 1);
        idle(200);
        assertEquals("", screen());
        assertEquals("视频加载失败...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fiveStarOpensTheMarketPage() {
        // Code 4 starts a view intent for the game's store page.
        AdsManager.sendAds(4, 0);
        idle(1);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.td.jehb.nearme.gamecenter", intent.getDataString());
    }

    @Test
    public void nativeIsCentredInRootAndAClickTakesItOff() {
        AdsManager.sendAds(5, 0);
        idle(1);
        // Code 5 adds one container as root's first child. Inside it the native view is centred,
        // and tapping the placeholder within takes the container out of root.
        ViewGroup container = (ViewGroup) app.root.getChildAt(0);
        assertEquals(Gravity.CENTER, ((FrameLayout.LayoutParams) container.getChildAt(0).getLayoutParams()).gravity);
        ((ViewGroup) container.getChildAt(0)).getChildAt(0).performClick();
        idle(1);
        assertEquals(0, app.root.getChildCount());
    }

    @Test
    public void closeNativeTakesItOff() {
        AdsManager.sendAds(5, 0);
        idle(1);
        assertEquals("native ad", screen());
        // Code 6 empties root again.
        AdsManager.sendAds(6, 0);
        idle(1);
        assertEquals(0, app.root.getChildCount());
    }

    @Test
    public void nativeAskedAgainLeavesOneContainerInRoot() {
        // Asking twice before the looper runs, and once more after, still leaves a single
        // container in root showing the native ad.
        AdsManager.sendAds(5, 0);
        AdsManager.sendAds(5, 0);
        idle(1);
        assertEquals(1, app.root.getChildCount());
        AdsManager.sendAds(5, 0);
        idle(1);
        assertEquals(1, app.root.getChildCount());
        assertEquals("native ad", screen());
    }

    @Test
    public void timedRotationFrom60sEvery40s() {
        // No request at all: nothing at 59.9 s, then a timed ad at 60, 100, 140 and 180 s, the
        // last adding an interstitial beside the icon.
        idle(59900);
        assertEquals("", screen());
        List<String> seen = new ArrayList<>();
        for (int tick = 0; tick < 4; tick++) {
            idle(tick == 0 ? 100 : 40000);
            seen.add(screen());
            close();
        }
        assertEquals(Arrays.asList("icon ad", "icon ad", "icon ad", "icon ad,interstitial ad"), seen);
        // With the icon taken off and IsjsShowVideo cleared, another 160 s (to 340 s) brings
        // nothing on screen.
        AppActivity.vivoFloatIconAd.destroy();
        AdsManager.IsjsShowVideo = false;
        idle(160000);
        assertEquals("", screen());
    }

    @Test
    public void blankInterstitialIdFallsBackToNative() {
        // With a blank interstitial position id, InterstialActivity.show puts up a native ad
        // instead.
        setting("interstitial_position_id", "");
        InterstialActivity.show();
        idle(1);
        assertEquals("native ad", screen());
    }

    /**
     * Shows a full-screen video through the given call and checks the owner's private static
     * mInterstitialVideoAd: it is set while the video shows and null once the player has closed
     * it.
     */
    private void videoShownThenDropped(Runnable show, Class<?> owner) {
        show.run();
        idle(200);
        assertEquals("video ad", screen());
        assertNotNull(ReflectionHelpers.getStaticField(owner, "mInterstitialVideoAd"));
        close();
        assertNull(ReflectionHelpers.getStaticField(owner, "mInterstitialVideoAd"));
    }

    @Test
    public void fullScreenVideoShowsOnceCachedAndClosingDropsIt() {
        videoShownThenDropped(AdsManager::oppenADS_Full_VIDEO, VideoInterstitialAd.class);
        videoShownThenDropped(vivoVideoInters::show, vivoVideoInters.class);
    }

    @Test
    public void fullScreenVideoAskedAgainAsThePlayerClosesOneStillShows() {
        // The first video is dismissed, but the looper has not yet run its close handling when
        // show is called again. The new request must still put a video on screen.
        for (Runnable show : new Runnable[] {VideoInterstitialAd::show, vivoVideoInters::show}) {
            show.run();
            idle(1);
            StartApp.dialogs(true);
            show.run();
            idle(1);
            assertEquals("video ad", screen());
            close();
        }
    }

    @Test
    public void delayedFlags() {
        // Both delays start together: isShowVideo turns true at exactly 30 s and isShowchap at
        // exactly 120 s (30 000 + 90 000 ms).
        AdsManager.isshowFullVIDEO();
        AdsManager.isshowchaping();
        idle(29999);
        assertFalse(AdsManager.isShowVideo);
        idle(1);
        assertTrue(AdsManager.isShowVideo);
        idle(89999);
        assertFalse(AdsManager.isShowchap);
        idle(1);
        assertTrue(AdsManager.isShowchap);
    }
}
