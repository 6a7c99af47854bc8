// Stand-in for vivo's ad SDK (not served, no ad server here): the video is a plain full-screen
// placeholder that plays for a fixed time on the main looper's clock and closes when tapped; an
// empty position id fails.
package com.vivo.mobilead.video;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import com.vivo.ad.video.VideoAdListener;

public class VivoVideoAd {
    private static final int LENGTH_MS = 15000;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final VideoAdParams mParams;
    private final VideoAdListener mListener;
    private boolean mCompleted;

    public VivoVideoAd(Activity activity, VideoAdParams params, VideoAdListener listener) {
        mParams = params;
        mListener = listener;
    }

    public void loadAd() {
        mHandler.post(() -> {
            if (TextUtils.isEmpty(mParams.positionId)) {
                mListener.onAdFailed("no video ad: empty position id");
            } else {
                mListener.onAdLoad();
            }
        });
    }

    public void showAd(Activity activity) {
        final long start = SystemClock.uptimeMillis();
        final Runnable completion = () -> {
            mCompleted = true;
            mListener.onVideoCompletion();
        };
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_NoTitleBar_Fullscreen);
        TextView ad = new TextView(activity);
        ad.setText("AD video (tap to close)");
        ad.setGravity(Gravity.CENTER);
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(Color.rgb(120, 40, 160));
        ad.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(ad);
        dialog.setOnDismissListener(d -> {
            mHandler.removeCallbacks(completion);
            if (mCompleted) {
                mListener.onVideoCloseAfterComplete();
            } else {
                mListener.onVideoClose((int) ((SystemClock.uptimeMillis() - start) / 1000));
            }
        });
        dialog.show();
        mHandler.post(() -> mListener.onVideoStart());
        // Completion comes after a fixed 15 s of main-looper time, not when a fetched video ends;
        // closing earlier reports whole seconds watched, so a tap at 7.9 s gives 7.
        mHandler.postDelayed(completion, LENGTH_MS);
    }
}
