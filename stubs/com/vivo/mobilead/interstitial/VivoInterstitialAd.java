// Stand-in for vivo's ad SDK (not served, no ad server here): the interstitial is a plain
// full-screen placeholder that closes when tapped; an empty position id fails.
package com.vivo.mobilead.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

public class VivoInterstitialAd {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Activity mActivity;
    private final InterstitialAdParams mParams;
    private final IAdListener mListener;

    public VivoInterstitialAd(Activity activity, InterstitialAdParams params, IAdListener listener) {
        mActivity = activity;
        mParams = params;
        mListener = listener;
    }

    public void load() {
        // The result is posted to the next main-looper turn, not after a network fetch as in
        // vivo's SDK, so one looper idle delivers it.
        mHandler.post(() -> {
            if (TextUtils.isEmpty(mParams.positionId)) {
                mListener.onAdFailed(new VivoAdError("no interstitial ad: empty position id"));
            } else {
                mListener.onAdReady();
            }
        });
    }

    public void showAd() {
        final Dialog dialog = new Dialog(mActivity, android.R.style.Theme_NoTitleBar_Fullscreen);
        TextView ad = new TextView(mActivity);
        ad.setText("AD (tap to close)");
        ad.setGravity(Gravity.CENTER);
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(Color.rgb(30, 80, 200));
        ad.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(ad);
        dialog.setOnDismissListener(d -> mListener.onAdClosed());
        dialog.show();
        mHandler.post(() -> mListener.onAdShow());
    }
}
