/*
 * Routes ad requests from the game to vivo ad formats and runs timed rotations between them.
 * sendAds packs an ADS_TYPE ordinal and an index into a Message for JniAdsHandler, which
 * dispatches to the matching oppen* method; adsInit must run first because it creates that handler
 * and sets context. Static flags such as isShowChapde, ishowNti, ishowvivocp, newchap and
 * newchapqq carry rotation state from call to call. IsjsShowVideo, set once in adsInit from the
 * string returned by AppActivity.mActivity.GetTime(), selects between a fuller rotation and a
 * reduced one. Most display calls are posted to the main looper with a delay.
 */
package sdk.maneger;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.lang.ref.WeakReference;

import org.cocos2dx.javascript.AppActivity;

public class AdsManager {
    public static Handler handler;
    public static Context context;
    public static final int MSG_TYPE_ADS = 0;
    /**
     * AdsType and AdsIndex hold the most recent request; sendAds sets them when it sends, and the
     * handler sets them again on delivery.
     */
    public static ADS_TYPE AdsType=ADS_TYPE.ADS_OPEN_BANNER;
    /**
     * Stays -1 until the first request arrives; oppenADS_VIDEO copies it into AppActivity.Video.
     */
    public static int AdsIndex = -1;
    /**
     * Counts calls to oppenADS_PLAQUE and is never reset, so every seventh call (7, 14, 21 ...)
     * takes the modulo-7 branches.
     */
    public static int isShowChapde=0;
    public static int isShowcp=0;
    public static boolean isShowBanner=true;
    /**
     * Set true by isshowFullVIDEO after 30 seconds; nothing in this class clears it.
     */
    public static boolean isShowVideo=false;
    /**
     * Set true by isshowchaping after 120 seconds.
     */
    public static boolean isShowchap=false;
    public static boolean IsjsShowVideo=false;
    /**
     * Counts oppenBanner calls.
     */
    public static int bannerint=0;
    /**
     * Flips on each oppenADS_PLAQUE call, so consecutive calls alternate between the interstitial
     * and the banner.
     */
    public static Boolean ishowNti=false;
    /**
     * Alternates, on each seventh plaque call, between the video interstitial and the native
     * express ad.
     */
    public static boolean ishowvivocp=true;
    /**
     * newchap and newchapqq are the two toggles that drive the 40-second icon and interstitial
     * rotation in oppenADS_NATIVEsmall.
     */
    public static boolean newchap=true;
    public static boolean newchapqq=false;
    /**
     * Needs AppActivity.mActivity to be set already; sendAds depends on the handler created here.
     */
    public static void adsInit(){
        context = AppActivity.mActivity;
        handler = new JniAdsHandler(AppActivity.mActivity);
        // Evaluated only once, so IsjsShowVideo keeps its value for as long as the process runs.
        // It is false when GetTime() matches any of the listed strings and true otherwise.
        if(AppActivity.mActivity.GetTime().equals("2024-02-03")||
                AppActivity.mActivity.GetTime().equals("2024-02-04")||
                AppActivity.mActivity.GetTime().equals("2024-02-05")||
                AppActivity.mActivity.GetTime().equals("2023-12-26")||
                AppActivity.mActivity.GetTime().equals("2023-12-27")||
                AppActivity.mActivity.GetTime().equals("2023-12-28")) {
            IsjsShowVideo = false;
        } else{
            IsjsShowVideo = true;
        }
        // Starts the icon rotation one minute after init; oppenADS_NATIVEsmall then reschedules
        // itself.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {


                oppenADS_NATIVEsmall();//切换下一个
            }
        }, 60000);


    }
    /**
     * Each call queues its own showBanner, so two calls within 10 seconds build two banners in
     * turn.
     */
    public static void oppenBanner() {
        Log.e("oppenBanner","1");
        bannerint++;
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                BannerAdActivity.showBanner();//显示banner
            }
        }, 10000);
    }
    public static void oppenCLOSE_BANNER() {
        Log.e("oppenCLOSE_BANNER","1");
        // Does nothing if no banner has been created yet.
        if(BannerAdActivity.mVivoBannerAd != null){
            BannerAdActivity.mVivoBannerAd.destroy();
        }

    }

    public static void oppenADS_PLAQUE() {//原生插屏
        isShowChapde++;
        Log.e("oppenADS_PLAQUE","1");

        // The branch is chosen when the runnable runs, 100 ms later, and isShowChapde is read at
        // that point. Example with IsjsShowVideo true: count 7 with ishowvivocp true shows the
        // video interstitial, count 14 loads the native ad, and counts 1 to 6 alternate between
        // interstitial and banner by ishowNti.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if(IsjsShowVideo) {
                    if (isShowChapde % 7 == 0) {//每第7次轮换视频插屏与原生自渲染
                        if (ishowvivocp) {
                            ishowvivocp = false;
                            VideoInterstitialAd.show();//显示视频插屏
                        } else {
                            ishowvivocp = true;
                            // Posted to root so loadAd runs on the UI thread; it is skipped while
                            // nativeAdAlertConfirm is null.
                            AppActivity.mActivity.root.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (AppActivity.nativeAdAlertConfirm != null) {
                                        AppActivity.nativeAdAlertConfirm.loadAd();//加载原生自渲染
                                    }
                                }
                            });
                        }
                    } else {//轮换插屏与banner
                        if (ishowNti) {
                            ishowNti = false;

                            InterstialActivity.show();//显示`插屏
                        } else {
                            ishowNti = true;
                            BannerAdActivity.showBanner();
                        }
                    }

                }else{
                    // Reduced path. Every other call shows a banner, and on the remaining calls an
                    // interstitial appears only when the count is also a multiple of 7. Example:
                    // with ishowNti false, count 7 sets it true and shows the interstitial, then
                    // count 8 shows a banner.
                    if (ishowNti) {
                        ishowNti = false;

                        BannerAdActivity.showBanner();//显示`banner
                    } else {
                        ishowNti = true;
                        if (isShowChapde % 7 == 0) {
                            InterstialActivity.show();//显示`插屏
                        }
                    }
                }
            }
        }, 100);
    }
    public static void oppenADS_VIDEO() {//打开激励视频
        Log.e("oppenADS_VIDEO","1");
        // Copied when the request is made, not when the delayed load runs.
        AppActivity.Video = AdsIndex;

        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.e("oppenADS_VIDEO","readyshow");
                VideoActivity.loadVideo();
            }
        }, 100);

    }
    public static void play233Reaward() {
    }
    public static void oppenADS_Full_VIDEO() {
        Log.e("oppenADS_Full_VIDEO","1");
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                VideoInterstitialAd.show();
            }
        }, 100);


    }
    public static void play233FullVideo() {
    }
    public static void oppenADS_NATIVE() {//原生自渲染
        // If nativeAdAlertConfirm has not been created, the posted runnable does nothing.
        AppActivity.mActivity.root.post(new Runnable() {
            @Override
            public void run() {
                if (AppActivity.nativeAdAlertConfirm != null) {
                    AppActivity.nativeAdAlertConfirm.loadAd();
                }
            }
        });
    }
    public static void play233chaping() {
    }
    public static void oppenADS_CLOSE_NATIVE() {
        // destroy() itself posts the removal to root, so the container leaves the layout after
        // this call returns.
        if (AppActivity.nativeAdAlertConfirm != null) {
            AppActivity.nativeAdAlertConfirm.destroy();
        }
    }
    public static void oppenADS_NATIVEBig() {
    }
    /**
     * The ordinals are the integers the game sends: sendAds indexes values(), so 0 opens the
     * banner, 1 closes it, 2 is plaque, 3 video, 4 five-star, 5 native and 6 closes the native ad.
     * Reordering the constants changes what each integer means.
     */
    public enum ADS_TYPE {
        ADS_OPEN_BANNER,
        ADS_CLOSE_BANNER,
        ADS_PLAQUE,
        ADS_VIDEO,
        ADS_FIVESTAR,
        ADS_NATIVE,
        ADS_CLOSE_NATIVE,
    }
    /**
     * Created in adsInit with the no-argument Handler constructor, so it is bound to the calling
     * thread's looper, and every dispatched oppen* method runs on that thread.
     */
    public static class JniAdsHandler extends Handler {
        WeakReference<AppActivity> mActivity;
        JniAdsHandler(AppActivity activity) {
            mActivity = new WeakReference<AppActivity>(activity);
        }
        @Override
        public void handleMessage(Message msg) {
            // Each message carries its own type and index, so a later sendAds doesn't change them.
            AdsType = ADS_TYPE.values()[msg.what];
            AdsIndex = msg.arg1;
            switch (AdsType){
                case ADS_OPEN_BANNER:
                    oppenBanner();
                    break;
                case ADS_CLOSE_BANNER:
                    oppenCLOSE_BANNER();
                    break;
                case ADS_PLAQUE:
                    oppenADS_PLAQUE();
                    break;
                case ADS_VIDEO:
                    oppenADS_VIDEO();
                    break;
                case ADS_NATIVE:
                    oppenADS_NATIVE();
                    break;
                case ADS_CLOSE_NATIVE:
                    oppenADS_CLOSE_NATIVE();
                    break;
                case ADS_FIVESTAR:
                    // Opens a market: URI with the context stored by adsInit; startActivity throws
                    // ActivityNotFoundException if nothing on the device handles it.
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("market://details?id=com.td.jehb.nearme.gamecenter"));
                    context.startActivity(intent);
                    break;
            }
        }
    }
    /**
     * Only flips isShowVideo after 30 seconds; it shows nothing itself.
     */
    public static void isshowFullVIDEO(){
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.e("oppenADS_VIDEO","readyshow");
                isShowVideo = true;
            }
        }, 30000);

    }
    public static void isshowchaping(){
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.e("oppenADS_VIDEO","readyshow");
                isShowchap = true;
            }
        }, 120000);

    }
    /**
     * Each call advances the rotation and reschedules itself 40 seconds later, so it keeps running
     * after adsInit starts it. Trace with IsjsShowVideo true, starting from newchap true and
     * newchapqq false: icon, icon, icon, interstitial, and then the cycle repeats every 160
     * seconds.
     */
    public static void oppenADS_NATIVEsmall(){//每40秒轮换一次图标广告与插屏
        if(IsjsShowVideo){
            if(newchap){
                newchap=false;
                AppActivity.showVivoIcon();
            }else{
                newchap=true;
                if(newchapqq){
                    newchapqq=false;
                    InterstialActivity.show();
                }else{
                    newchapqq=true;
                    AppActivity.showVivoIcon();
                }
            }
        }else{
            // In the reduced mode only newchap flips; nothing is shown, but the timer keeps
            // running.
            if(newchap){
                newchap=false;
            }else{
                newchap=true;
            }
        }
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {


                oppenADS_NATIVEsmall();//切换下一个
            }
        }, 40000);
    }

    /**
     * An ads value outside 0 to 6 throws ArrayIndexOutOfBoundsException at values()[ads] before
     * anything is sent; calling this before adsInit leaves handler null.
     */
    public static void sendAds(int ads, int index) {
        Message message = new Message();
        message.what = ads;
        message.arg1 = index;
        AdsType = AdsManager.ADS_TYPE.values()[ads];
        AdsIndex = index;
        handler.sendMessage(message);
    }
}
