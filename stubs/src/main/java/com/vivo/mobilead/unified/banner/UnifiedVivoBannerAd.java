package com.vivo.mobilead.unified.banner;

import android.app.Activity;
import android.view.View;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StubAd;
import com.vivo.mobilead.unified.base.VivoAdError;

/** Stand-in for the vivo ad SDK's banner ad: hands a placeholder view to onAdReady. */
public class UnifiedVivoBannerAd extends StubAd {
    private final UnifiedVivoBannerAdListener listener;
    private View view;

    public UnifiedVivoBannerAd(Activity activity, AdParams params, UnifiedVivoBannerAdListener listener) {
        super(activity, params);
        this.listener = listener;
    }

    @Override
    protected void onLoaded() {
        // Builds a text placeholder without any request, where the vivo SDK fetches a served ad.
        view = placeholder("banner ad", 0xFF1565C0, listener::onAdShow);
        listener.onAdReady(view);
    }

    @Override
    protected void onRefused(VivoAdError error) {
        listener.onAdFailed(error);
    }

    public void destroy() {
        removeFromParent(view);
    }
}
