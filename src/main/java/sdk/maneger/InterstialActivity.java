/*
 * Loads an interstitial on each show() call and shows it as soon as it is ready. The position id
 * comes from SettingSp's "interstitial_position_id" and a floor price is set. If the load fails,
 * it falls back to the native express ad held by AppActivity.nativeAdAlertConfirm. All state is
 * static and built on AppActivity.mActivity, so this Activity never needs to run; the static
 * mediaListener only logs video events.
 */
package sdk.maneger;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

import com.vivo.mobilead.nativead.VivoNativeAd;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;

import org.cocos2dx.javascript.AppActivity;

import util.SettingSp;

public class InterstialActivity extends Activity {
    private static final String TAG = "InterstialActivity";
    private static FrameLayout mFrameLayout;
    /**
     * Replaced on every show(). The callbacks read this field rather than a captured local, so a
     * ready callback acts on whatever instance is current at that moment.
     */
    public static UnifiedVivoInterstitialAd mVivoInterstitialAd;

    private static VivoNativeAd mVivoNativeAd;
    public static boolean isClick;
    public static String posid = "37c04c803f764ef6bfc4a4acf44fa8ac";
    public static AdParams imageAdParams;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }
    public static void handlerBidding(int value){
    }
    public static void show(){
        String posId = SettingSp.getInstance().getStringValue("interstitial_position_id","2739035becd143268170b51db5cb5c14");
        AdParams.Builder builder = new AdParams.Builder(posId);
        builder.setWxAppid("\u5f00\u53d1\u8005\u81ea\u5df1\u7684\u5fae\u4fe1appid");
        builder.setFloorPrice(10);
        imageAdParams = builder.build();
        mVivoInterstitialAd = new UnifiedVivoInterstitialAd(AppActivity.mActivity, imageAdParams, new UnifiedVivoInterstitialAdListener() {
            // 广告加载成功，直接展示
            @Override
            public void onAdReady() {
                Log.d("2023--Interstia","onAdReady-----");
                // Shows the ad as soon as loading finishes, with no separate display step.
                if (mVivoInterstitialAd != null) {
                    mVivoInterstitialAd.showAd();
                }
            }

            // 广告加载失败，改为加载原生自渲染
            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Log.d("2023--Interstia","onAdFailed-----"+vivoAdError.toString());
                // Posted to root so the native load runs on the UI thread; it is skipped while
                // nativeAdAlertConfirm is null.
                AppActivity.mActivity.root.post(new Runnable() {
                    @Override
                    public void run() {
                        if (AppActivity.nativeAdAlertConfirm != null) {
                            AppActivity.nativeAdAlertConfirm.loadAd();
                        }
                    }
                });
            }

            // 广告展示
            @Override
            public void onAdShow() {
                Log.d("2023--Interstia","onAdShow-----");
            }

            // 广告点击
            @Override
            public void onAdClick() {
            }

            // 广告关闭
            @Override
            public void onAdClose() {
            }
        });
        // The load is requested first, and then the logging media listener is attached to the same
        // instance.
        mVivoInterstitialAd.loadAd();
        mVivoInterstitialAd.setMediaListener(mediaListener);
    }

    public static MediaListener mediaListener = new MediaListener() {
        @Override
        public void onVideoStart() {
            Log.d(TAG, "onVideoStart");
        }

        @Override
        public void onVideoPause() {
            Log.d(TAG, "onVideoPause");
        }

        @Override
        public void onVideoPlay() {
            Log.d(TAG, "onVideoPlay");
        }

        @Override
        public void onVideoError(VivoAdError vivoAdError) {
            Log.d(TAG, "onVideoError: "+vivoAdError.toString());
        }

        @Override
        public void onVideoCompletion() {
            Log.d(TAG, "onVideoCompletion");
        }

        @Override
        public void onVideoCached() {
            Log.d(TAG, "onVideoCached");
        }
    };

}
