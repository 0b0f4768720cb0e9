/*
 * Requests a vivo rewarded video against AppActivity.mActivity and hands the reward back to the
 * game. loadVideo() reads the ad position from SettingSp, builds the ad with a listener that shows
 * it as soon as it is ready, and starts the load. When the SDK verifies the reward, the listener
 * sets AppActivity.isCanPlayVideo and calls the success handler chosen by AppActivity.Video.
 * showVid() is a second way to display the loaded ad. All state lives in static fields, so every
 * caller in the app shares one current ad.
 */
package sdk.maneger;

import android.app.Activity;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Toast;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

import org.cocos2dx.javascript.AppActivity;

import util.SettingSp;

public class VideoActivity extends Activity {
   public static boolean isShow = false;
   public static  View AdView;

   public  static UnifiedVivoRewardVideoAd mVivoVideoAd;

   public static  SurfaceView mView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    public  static void loadVideo(){
        // If nothing is stored under video_position_id, the given default string is used as the
        // position id.
        String video_position_id=SettingSp.getInstance().getStringValue("video_position_id","YOUR_VIDEO_POSITION_ID");
        // Assigns the shared static builder, so every call replaces the parameters of the previous
        // load.
        builder = new AdParams.Builder(video_position_id);
        builder.setWxAppid("开发者自己的微信appid");
        mVivoVideoAd = new UnifiedVivoRewardVideoAd(AppActivity.mActivity, builder.build(), new UnifiedVivoRewardVideoAdListener() {
            @Override
            public void onAdReady() {
                // Reads the static field, so after a second loadVideo() this shows whichever ad
                // was constructed last.
                if (mVivoVideoAd != null) {
                    mVivoVideoAd.showAd(AppActivity.mActivity);
                }
            }
            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdClose() {

            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
               Toast.makeText(AppActivity.mActivity, "视频加载失败...", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onRewardVerify() {
                AppActivity.isCanPlayVideo=true;
                 // Values 1 to 5 call the handler with the same number, and 6 to 12 all call
                 // playVideoSuccess6; any other value grants nothing beyond the flag set above.
                 // For example, Video = 9 runs playVideoSuccess6.
                 switch (AppActivity.Video) {
                     case 1:
                         AppActivity.playVideoSuccess1();
                         break;
                     case 2:
                         AppActivity.playVideoSuccess2();
                         break;
                     case 3:
                         AppActivity.playVideoSuccess3();
                         break;
                     case 4:
                         AppActivity.playVideoSuccess4();
                         break;
                     case 5:
                         AppActivity.playVideoSuccess5();
                         break;
                     case 6:
                         AppActivity.playVideoSuccess6();
                         break;
                     case 7:
                         AppActivity.playVideoSuccess6();
                         break;
                     case 8:
                         AppActivity.playVideoSuccess6();
                         break;
                     case 9:
                         AppActivity.playVideoSuccess6();
                         break;
                     case 10:
                         AppActivity.playVideoSuccess6();
                         break;
                     case 11:
                         AppActivity.playVideoSuccess6();
                         break;
                     case 12:
                         AppActivity.playVideoSuccess6();
                         break;

                }

            }

            @Override
            public void onAdClick() {

            }
        });
        mVivoVideoAd.loadAd();
        mVivoVideoAd.setMediaListener(mediaListener);

    }

    /**
     * Shows the current ad and then drops the reference, so a second call without a new
     * loadVideo() falls into the else branch and shows the failure toast.
     */
    public static void showVid(){
             if (mVivoVideoAd!=null){
                 mVivoVideoAd.showAd(AppActivity.mActivity);
                 mVivoVideoAd=null;
             }else{
                 Toast.makeText(AppActivity.mActivity, "视频加载失败...", Toast.LENGTH_SHORT).show();
             }

    }
    /**
     * Static field initialised when the class loads, so it already exists when loadVideo()
     * attaches it; all its callbacks are empty.
     */
    public static MediaListener mediaListener = new MediaListener() {

        @Override
        public void onVideoError(VivoAdError error) {

        }

        @Override
        public void onVideoCompletion() {

        }

        @Override
        public void onVideoPause() {

        }

        @Override
        public void onVideoPlay() {

        }

        @Override
        public void onVideoStart() {

        }

        @Override
        public void onVideoCached() {

        }

    };
    public static AdParams.Builder builder;

}
