/*
 * Loads a vivo unified banner and places it at the top centre of the host activity's content
 * frame. showBanner uses only static fields and AppActivity.mActivity, so it works without this
 * Activity being started. Each call destroys the previous banner, builds fresh AdParams with the
 * position id from SettingSp (or a default), and adds the view delivered to onAdReady to the
 * content FrameLayout. The Activity lifecycle only destroys mVivoBannerAd in onDestroy.
 */
package sdk.maneger;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

import org.cocos2dx.javascript.AppActivity;

import util.SettingSp;

public class BannerAdActivity extends Activity implements View.OnClickListener {
    /**
     * Only one banner is tracked; each showBanner call overwrites this field.
     */
    public static UnifiedVivoBannerAd mVivoBannerAd;
    private static AdParams adParams;
    private static View adView;
    private static FrameLayout mFrameLayout;

    private static ViewGroup mContainer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }



    @Override
    public void onClick(View v) {
    }
    public static void showBanner(){
        Log.d("2023---------","showBanner-----");
        if(mVivoBannerAd != null){
            mVivoBannerAd.destroy();
        }
        Log.d("2023---------","3333-----");

        // mVivoBannerAd is reassigned below before this runnable runs, so four seconds later it
        // destroys the banner created by this call, or a newer one.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if(mVivoBannerAd != null){
                    mVivoBannerAd.destroy();
                }
            }
        }, 4000);
        // Reads "banner_position_id" from SettingSp and falls back to the literal when the key is
        // unset.
        AdParams.Builder builder = new AdParams.Builder(SettingSp.getInstance().getStringValue("banner_position_id","0009b5544ed54bf0a4f39d76fd81d02b"));
        builder.setWxAppid("\u5f00\u53d1\u8005\u81ea\u5df1\u7684\u5fae\u4fe1appid");
        //banner广告刷新间隔时间（秒）
        builder.setRefreshIntervalSeconds(30);
        adParams = builder.build();
        // android.R.id.content is the FrameLayout that holds the host activity's content, so the
        // banner sits above the game view.
        mFrameLayout = AppActivity.mActivity.getWindow()
                .getDecorView()
                .findViewById(android.R.id.content);
        mVivoBannerAd = new UnifiedVivoBannerAd(AppActivity.mActivity, adParams, new UnifiedVivoBannerAdListener() {
            @Override
            public void onAdShow() {
                // 广告实际曝光
                Log.d("2023---------","onAdShow-----");
            }

            @Override
            public void onAdClick() {
            }

            @Override
            public void onAdFailed(VivoAdError error) {
                //广告失败
                Log.d("2023---------","onAdFailed-----"+error.toString());

            }

            @Override
            public void onAdClose() {
                Log.d("2023---------","onAdClose-----");

            }

            @Override
            public void onAdReady(View adView) {
                Log.d("2023---------","onAdReady-----");

                //广告物料加载完成，此时展示图片或者视频广告
                BannerAdActivity.adView = adView;
                // A null adView adds nothing.
                if(adView!=null) {
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams
                            (FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    // 设置adView处于正中上的位置
                    layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
                    mFrameLayout.addView(BannerAdActivity.adView, layoutParams);
                }
            }

        });
            //加载广告
        mVivoBannerAd.loadAd();
    }








    /**
     * Each step is skipped when its reference is null.
     */
    private void closeAD() {
        if (mContainer != null) {
            mContainer.removeAllViews();
        }
        if(mVivoBannerAd != null){
            mVivoBannerAd.destroy();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        closeAD();
    }

    private void displayAD(){
    }
}
