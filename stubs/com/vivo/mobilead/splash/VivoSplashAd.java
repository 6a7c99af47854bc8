// Stand-in for vivo's ad SDK (not served, no ad server here): the splash ad is a plain placeholder
// over the activity that goes after a few seconds; an empty position id gives no ad.
package com.vivo.mobilead.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;

public class VivoSplashAd {
    private static final int SHOW_MS = 3000;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Activity mActivity;
    private final SplashAdListener mListener;
    private final SplashAdParams mParams;
    private TextView mView;

    public VivoSplashAd(Activity activity, SplashAdListener listener, SplashAdParams params) {
        mActivity = activity;
        mListener = listener;
        mParams = params;
    }

    public void loadAd() {
        // Nothing is fetched as in vivo's SDK: the check runs on the next main-looper turn, and
        // the ad then stays SHOW_MS (3 s) of looper time, inside StartApp's 5 s idle.
        mHandler.post(() -> {
            if (TextUtils.isEmpty(mParams.positionId)) {
                mListener.onNoAD(new AdError("no splash ad: empty position id"));
                return;
            }
            mView = new TextView(mActivity);
            mView.setText("AD");
            mView.setGravity(Gravity.CENTER);
            mView.setTextColor(Color.WHITE);
            mView.setBackgroundColor(Color.rgb(180, 30, 40));
            mActivity.addContentView(mView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mListener.onADPresent();
            mHandler.postDelayed(() -> {
                close();
                mListener.onADDismissed();
            }, SHOW_MS);
        });
    }

    public void close() {
        mHandler.removeCallbacksAndMessages(null);
        if (mView != null) {
            ((ViewGroup) mView.getParent()).removeView(mView);
            mView = null;
        }
    }
}
