package com.vivo.mobilead.unified.nativead;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StubAd;
import com.vivo.mobilead.unified.base.VivoAdError;

/** Stand-in for the vivo ad SDK's native express ad: hands a view to onAdReady; a click reports onAdClick. */
public class UnifiedVivoNativeExpressAd extends StubAd {
    private final UnifiedVivoNativeExpressAdListener listener;

    public UnifiedVivoNativeExpressAd(Activity activity, AdParams params, UnifiedVivoNativeExpressAdListener listener) {
        super(activity, params);
        this.listener = listener;
    }

    @Override
    protected void onLoaded() {
        // Wraps a text placeholder in the view without any request; the vivo SDK returns a served
        // ad.
        VivoNativeExpressView view = new VivoNativeExpressView(activity);
        view.addView(placeholder("native ad", 0xFF00796B, () -> listener.onAdShow(view)));
        view.getChildAt(0).setOnClickListener(v -> listener.onAdClick(view));
        listener.onAdReady(view);
    }

    @Override
    protected void onRefused(VivoAdError error) {
        listener.onAdFailed(error);
    }
}
