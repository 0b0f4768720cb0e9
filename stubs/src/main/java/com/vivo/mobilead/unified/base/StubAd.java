package com.vivo.mobilead.unified.base;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.vivo.mobilead.unified.base.callback.MediaListener;

/**
 * Stand-in for the vivo ad SDK (no registry serves it), not a class of that SDK: what every stand-in
 * ad shares. A load answers later on the main looper, refusing a blank position id; an ad is a
 * solid-coloured placeholder with a word naming its kind.
 */
public abstract class StubAd {
    protected final Activity activity;
    protected final AdParams params;

    protected StubAd(Activity activity, AdParams params) {
        this.activity = activity;
        this.params = params;
    }

    protected abstract void onLoaded();

    protected abstract void onRefused(VivoAdError error);

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (params.positionId == null || params.positionId.trim().isEmpty()) {
                onRefused(new VivoAdError(40218, "position id is blank"));
            } else {
                onLoaded();
            }
        });
    }

    /** The placeholder; onShow runs when it is attached to a window (the ad is exposed). */
    protected TextView placeholder(String word, int color, Runnable onShow) {
        TextView view = new TextView(activity);
        view.setText(word);
        view.setBackgroundColor(color);
        view.setTextColor(Color.luminance(color) > 0.5f ? Color.BLACK : Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setPadding(48, 24, 48, 24);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                onShow.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return view;
    }

    /** Shows the placeholder full screen; a tap closes it, and onClose runs once it is closed. */
    protected void showFullScreen(Activity host, String word, int color, Runnable onShow, Runnable onClose) {
        Dialog dialog = new Dialog(host, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView view = placeholder(word, color, onShow);
        view.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(view);
        dialog.setOnDismissListener(d -> onClose.run());
        dialog.show();
    }

    /** A full-screen video: it starts when shown and has played through when the player closes it. */
    protected void showVideo(Activity host, String word, int color, MediaListener media, Runnable onShow, Runnable onClose) {
        showFullScreen(host, word, color, () -> {
            onShow.run();
            if (media != null) {
                media.onVideoStart();
            }
        }, () -> {
            if (media != null) {
                media.onVideoCompletion();
            }
            onClose.run();
        });
    }

    protected static void removeFromParent(View view) {
        if (view != null && view.getParent() != null) {
            ((android.view.ViewGroup) view.getParent()).removeView(view);
        }
    }
}
