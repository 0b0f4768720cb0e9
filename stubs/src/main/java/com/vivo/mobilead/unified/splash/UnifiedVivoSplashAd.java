/*
 * On load, passes the listener a placeholder view and reports time over SHOW_MILLIS later.
 */
package com.vivo.mobilead.unified.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StubAd;
import com.vivo.mobilead.unified.base.VivoAdError;

/** Stand-in for the vivo ad SDK's splash ad: shows for SHOW_MILLIS once ready, then times over. */
public class UnifiedVivoSplashAd extends StubAd {
    public static final long SHOW_MILLIS = 5000;
    private final UnifiedVivoSplashAdListener listener;

    public UnifiedVivoSplashAd(Activity activity, UnifiedVivoSplashAdListener listener, AdParams params) {
        super(activity, params);
        this.listener = listener;
    }

    @Override
    protected void onLoaded() {
        listener.onAdReady(placeholder("splash ad", 0xFFC62828, listener::onAdShow));
        new Handler(Looper.getMainLooper()).postDelayed(listener::onAdTimeOver, SHOW_MILLIS);
    }

    @Override
    protected void onRefused(VivoAdError error) {
        listener.onAdFailed(error);
    }
}
