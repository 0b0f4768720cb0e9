package com.vivo.mobilead.unified.icon;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StubAd;
import com.vivo.mobilead.unified.base.VivoAdError;

/** Stand-in for the vivo ad SDK's floating icon ad: showAd puts its placeholder over the activity. */
public class UnifiedVivoFloatIconAd extends StubAd {
    private final UnifiedVivoFloatIconAdListener listener;
    private View view;

    public UnifiedVivoFloatIconAd(Activity activity, AdParams params, UnifiedVivoFloatIconAdListener listener) {
        super(activity, params);
        this.listener = listener;
    }

    @Override
    protected void onLoaded() {
        listener.onAdReady();
    }

    @Override
    protected void onRefused(VivoAdError error) {
        listener.onAdFailed(error);
    }

    public void showAd(Activity host) {
        // Puts a text placeholder at the end edge, vertically centred, where the vivo SDK shows a
        // served icon ad.
        view = placeholder("icon ad", 0xFFFDD835, listener::onAdShow);
        host.addContentView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    public void destroy() {
        removeFromParent(view);
    }
}
