/*
 * Drives one vivo video interstitial at a time from static state, showing it on
 * AppActivity.mActivity as soon as its video is cached. show() creates the ad with a fixed
 * position id, attaches an ad listener that clears the static reference on close and a media
 * listener that clears it on video error, then calls loadVideoAd(). It mirrors the other
 * interstitial loader in this package apart from its log tag.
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

public class vivoVideoInters extends Activity {
    public static   boolean isClick = false;
    private static VivoNativeAd mVivoNativeAd;
    public static AdParams videoAdParams;
    public static   UnifiedVivoInterstitialAd mVivoInterstitialAd;
    public static AdParams imageAdParams;

    private static FrameLayout mFrameLayout;
    private static final String TAG = "InterstialActivity";
    private static UnifiedVivoInterstitialAd mInterstitialVideoAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);



    }

    /**
     * Every call builds and loads a new video interstitial and overwrites the static reference.
     * Each ad's cached callback shows that ad.
     */
    public static void show() {
        AdParams.Builder builder = new AdParams.Builder("YOUR_INTERSTITIAL_POSITION_ID");
        mInterstitialVideoAd = new UnifiedVivoInterstitialAd(AppActivity.mActivity, builder.build(), new UnifiedVivoInterstitialAdListener() {
            @Override
            public void onAdClose() {
                // After close the static field is set to null; nothing in this class reads it
                // again until the next show() reassigns it.
                mInterstitialVideoAd = null;
            }

            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdReady() {
            }

         @Override
            public void onAdClick() {

            }

            @Override
            public void onAdFailed(VivoAdError error) {
                // A failed load is logged with its own tag and otherwise ignored, leaving the
                // reference in place.
                Log.d("2023--vivoVideoInters22", "onAdFailed---2222--" + error.toString());

            }
        });
        // The callback needs this final copy: onAdClose, onVideoError or another show() can change
        // the static field before onVideoCached fires.
        final UnifiedVivoInterstitialAd videoAd = mInterstitialVideoAd;
        mInterstitialVideoAd.setMediaListener(new MediaListener() {
            @Override
            public void onVideoStart() {

            }

            @Override
            public void onVideoPlay() {

            }

            @Override
            public void onVideoPause() {

            }

            @Override
            public void onVideoError(VivoAdError adError) {
                mInterstitialVideoAd = null;
            }

            @Override
            public void onVideoCompletion() {

            }

            @Override
            public void onVideoCached() {
                /**调用展示视频广告*/
                videoAd.showVideoAd(AppActivity.mActivity);
            }
        });
        // Called last so that both listeners are registered before any load callback can arrive.
        mInterstitialVideoAd.loadVideoAd();
    }
    public static void handlerBidding(int bidding) {
    }
}
