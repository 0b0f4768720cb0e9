/*
 * Splash screen that requests a landscape vivo splash ad. It finishes itself when the ad fails, is
 * skipped or runs out its time, or when the user comes back after leaving the screen. The position
 * id and fetch timeout come from SettingSp, while orientation and floor price are fixed.
 * goToMainActivity only calls finish, so whatever lies beneath it in the task is shown next, and
 * back presses are ignored so only these paths leave the screen.
 */
package sdk.maneger;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.jq.jkrmtrryqsmn.vivo.R;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAdListener;

import util.SettingSp;

public class SplashDetailsLandscapeActivity extends Activity {
    private static final String TAG = "SplashDetailsLandscapeActivity";
    private FrameLayout mSplashContainer;
    private AdParams adParams;
    public static View adView;
    /**
     * Set in onPause, so a later onResume, for example after the user opens the ad and returns,
     * finishes at once instead of waiting on the ad.
     */
    private boolean isForceMain = false;
    /**
     * Holds the live instance for outside access and is cleared in onDestroy.
     */
    public static SplashDetailsLandscapeActivity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity=this;
        setContentView(R.layout.activity_splash);
        mSplashContainer = findViewById(R.id.splash_container);
        // The params must be built before the splash ad object is constructed on the next line.
        initLandscapeParams();
        new UnifiedVivoSplashAd(this, splashAdListener, adParams).loadAd();
    }

    private void initLandscapeParams(){
        String posId = SettingSp.getInstance().getStringValue("splash_position_id","0f1290bf262445008a07b86ffd35f453");
        AdParams.Builder builder = new AdParams.Builder(posId);
        // Uses "splash_ad_time" from SettingSp, or 3 when the key is unset; the SDK interprets the
        // unit.
        builder.setFetchTimeout(SettingSp.getInstance().getInt("splash_ad_time",3));
        builder.setWxAppid("\u5f00\u53d1\u8005\u81ea\u5df1\u7684\u5fae\u4fe1appid");
        //横屏开屏
        builder.setSplashOrientation(2);
        builder.setFloorPrice(15);
        this.adParams = builder.build();
    }

    protected void loadAd() {

    }


    @Override
    public void onBackPressed() {
        //禁用返回键
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The first onResume after onCreate sees false, because onPause has not run yet.
        if (isForceMain) {
            goToMainActivity();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isForceMain = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        activity = null;
        adView = null;
    }

    private UnifiedVivoSplashAdListener splashAdListener = new UnifiedVivoSplashAdListener() {
        @Override
        public void onAdReady(View adView) {
            SplashDetailsLandscapeActivity.adView =adView;
            if (SplashDetailsLandscapeActivity.adView != null) {
                    //加载到开屏广告，展示开屏广告
                    mSplashContainer.setVisibility(View.VISIBLE);
                    // Clears the container first so only the newest ad view is shown.
                    mSplashContainer.removeAllViews();
                    mSplashContainer.addView(SplashDetailsLandscapeActivity.adView );
                }
        }

        @Override
        public void onAdFailed(VivoAdError error) {
            // 开屏广告获取失败
            goToMainActivity();
        }

        @Override
        public void onAdShow() {
            // 开屏广告显示
        }

        @Override
        public void onAdSkip() {
            // 开屏广告跳出
            goToMainActivity();
        }

        @Override
        public void onAdTimeOver() {
            // 开屏广告开屏时长结束
            goToMainActivity();
        }

        @Override
        public void onAdClick() {
            //广告被点击
        }
    };

    /**
     * Launches nothing; it only finishes this screen.
     */
    private void goToMainActivity() {
        finish();
    }
}
