/*
 * Shows one vivo native express ad, centred inside a FrameLayout added to AppActivity.root. loadAd
 * starts a new request on each call. onAdReady wraps the returned view in a new container and
 * swaps it for the previous one through root's message queue, while a click or a close calls
 * destroy, which hides and detaches the current container. container and nativeExpressView are the
 * state shared by loading, ready handling and destroy, and all layout changes are posted to root.
 */
package sdk.maneger;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

import org.cocos2dx.javascript.AppActivity;

public class NativeAdAlertConfirm {
    private static String TAG;
    private FrameLayout container = null;
    private VivoNativeExpressView nativeExpressView;
    private UnifiedVivoNativeExpressAd mNativeAdvanceAd;
    private AppActivity appActivity;

    public NativeAdAlertConfirm(AppActivity activity) {
        Log.v(TAG, "NativeAdAfterStage ");
        this.appActivity = activity;
    }

    /**
     * Releases the previous express view and empties its container before the new request, so the
     * old ad does not stay alive alongside the new one.
     */
    private void initAd() {
        Log.v(TAG, "initAd ");
        if (nativeExpressView != null) {
            nativeExpressView.destroy();
            if (container != null) {
                container.removeAllViews();
            }
        }

        //创建广告所需参数AdParams
        AdParams.Builder adParamsBuilder = new AdParams.Builder("a97f70f624ab48b1a2297bcfcfa61eb1");
        //配置视频广告策略
        adParamsBuilder.setVideoPolicy(2);
        AdParams adParams = adParamsBuilder.build();

        // Field initialisers run during construction, so mNativeAdListener and mediaListener are
        // already set when initAd runs.
        mNativeAdvanceAd = new UnifiedVivoNativeExpressAd(appActivity, adParams, mNativeAdListener);
        //发起广告请求
        mNativeAdvanceAd.loadAd();
    }


    /**
     * 广告加载监听器
     */
    private UnifiedVivoNativeExpressAdListener mNativeAdListener = new UnifiedVivoNativeExpressAdListener() {
        @Override
        public void onAdFailed(VivoAdError error) {
            //广告加载失败，error 为加载失败的原因
            Log.e("NativeAdAlertConfirm", "000000"+error.toString());
        }

        @Override
        public void onAdReady(VivoNativeExpressView vivoNativeExpressView) {
            //广告加载成功
            nativeExpressView = vivoNativeExpressView;
            //设置广告播放监听器
            nativeExpressView.setMediaListener(mediaListener);

            // Empty the old container before a new one replaces it; it leaves root below.
            if (container != null) {
                container.removeAllViews();
            }
            // Both references are captured because the container field may be replaced again
            // before the posted swap runs.
            final FrameLayout oldContainer = container;


            container = new FrameLayout(appActivity);
            container.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            container.addView(vivoNativeExpressView, params);
            final FrameLayout newContainer = container;

            // Removal and addition happen in a single posted runnable, so root never holds the old
            // and new containers together.
            appActivity.root.post(new Runnable() {
                @Override
                public void run() {
                    appActivity.root.removeView(oldContainer);
                    appActivity.root.addView(newContainer);


                }
            });
        }

        @Override
        public void onAdShow(VivoNativeExpressView vivoNativeExpressView) {
            //广告展示
        }

        // A click and a close both tear the ad down through the same destroy path.
        @Override
        public void onAdClick(VivoNativeExpressView vivoNativeExpressView) {
            //广告点击
            destroy();
        }

        @Override
        public void onAdClose(VivoNativeExpressView vivoNativeExpressView) {
            //广告关闭
            destroy();
        }
    };


    /**
     * 广告播放监听，用于监听广告视频播放过程中的各种事件回调
     */
    private MediaListener mediaListener = new MediaListener() {

        @Override
        public void onVideoError(VivoAdError error) {
            //视频播放失败
            Log.e("NativeAdAlertConfirm--", error.toString());
        }

        @Override
        public void onVideoStart() {
            //视频开始播放
            Log.i(TAG, "onVideoStart................");

        }

        @Override
        public void onVideoPlay() {
            //视频继续播放

        }

        @Override
        public void onVideoPause() {
            //视频暂停播放

        }

        @Override
        public void onVideoCached() {
        }

        @Override
        public void onVideoCompletion() {
            //视频播放完成

        }

    };

    /**
     * 销毁原生模板广告
     */
    protected void destroy() {
        // The container field is read when the runnable runs, not when destroy is called.
        AppActivity.mActivity.root.post(new Runnable() {
            @Override
            public void run() {
                if (container != null) {
                    container.setVisibility(View.GONE);
                    container.removeAllViews();
                    appActivity.root.removeView(container);
                }

            }
        });

    }

    /**
     * Each call starts a fresh request through initAd.
     */
    public void loadAd() {
        initAd();
    }

}
