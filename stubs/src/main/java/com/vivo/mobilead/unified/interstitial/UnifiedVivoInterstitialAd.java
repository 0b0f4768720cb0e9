package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StubAd;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;

/**
 * Stand-in for the vivo ad SDK's interstitial ad, image (loadAd/showAd) or video
 * (loadVideoAd/showVideoAd): shown full screen until the player closes it.
 */
public class UnifiedVivoInterstitialAd extends StubAd {
    private final UnifiedVivoInterstitialAdListener listener;
    private MediaListener mediaListener;
    private boolean video;

    public UnifiedVivoInterstitialAd(Activity activity, AdParams params, UnifiedVivoInterstitialAdListener listener) {
        super(activity, params);
        this.listener = listener;
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void loadVideoAd() {
        video = true;
        loadAd();
    }

    @Override
    protected void onLoaded() {
        listener.onAdReady();
        if (video && mediaListener != null) {
            mediaListener.onVideoCached();
        }
    }

    @Override
    protected void onRefused(VivoAdError error) {
        listener.onAdFailed(error);
    }

    public void showAd() {
        showFullScreen(activity, "interstitial ad", 0xFF6A1B9A, listener::onAdShow, listener::onAdClose);
    }

    public void showVideoAd(Activity host) {
        // No video plays: onVideoCompletion fires only when the player closes the placeholder,
        // whereas the vivo SDK reports it when playback ends.
        showVideo(host, "video ad", 0xFF2E7D32, mediaListener, listener::onAdShow, listener::onAdClose);
    }
}
