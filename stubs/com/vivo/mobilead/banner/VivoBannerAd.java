// Stand-in for vivo's ad SDK (not served, no ad server here): the banner is a plain placeholder
// that closes when tapped; an empty position id fails.
package com.vivo.mobilead.banner;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

public class VivoBannerAd {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private TextView mView;

    public VivoBannerAd(Activity activity, BannerAdParams params, final IAdListener listener) {
        if (TextUtils.isEmpty(params.positionId)) {
            mHandler.post(() -> listener.onAdFailed(new VivoAdError("no banner ad: empty position id")));
            return;
        }
        mView = new TextView(activity);
        mView.setText("AD (tap to close)");
        mView.setGravity(Gravity.CENTER);
        mView.setTextColor(Color.WHITE);
        mView.setBackgroundColor(Color.rgb(200, 90, 0));
        mView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (50 * activity.getResources().getDisplayMetrics().density)));
        mView.setOnClickListener(v -> listener.onAdClosed());
        // Ready and show are posted to the main looper at once, with no network fetch as in vivo's
        // SDK, so one looper idle delivers both.
        mHandler.post(() -> {
            listener.onAdReady();
            listener.onAdShow();
        });
    }

    public View getAdView() {
        return mView;
    }

    public void destroy() {
        mHandler.removeCallbacksAndMessages(null);
        mView = null;
    }
}
