/*
 * Shows a full-screen loading screen that the Back key cannot close: a centred column with a tip
 * line over a percent line, on a coloured background. A Runnable on the main looper shows the next
 * tip and then posts itself again every TIPS_INTERVAL_MS, but only while the dialog is showing.
 * showSplash and setTips clear any queued run and show a tip at once. dismissSplash stops the
 * cycle before it hides the dialog.
 */
package demo;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The loading screen over the game: the tips, one at a time, and the loading percent.
 */
public class SplashDialog extends Dialog {
    static final int TIPS_INTERVAL_MS = 3000;
    /**
     * Bound to the main looper, so the tip timer runs on the thread that owns the views.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final LinearLayout mLayout;
    private final TextView mTipsView;
    private final TextView mPercentView;
    private String[] mTips = new String[0];
    private int mTipIndex = 0;
    private final Runnable mNextTip = new Runnable() {
        @Override
        public void run() {
            if (mTips.length > 0) {
                // The index wraps through the tips. With two tips, the runs show tips 0, 1, 0, 1
                // and so on.
                mTipsView.setText(mTips[mTipIndex++ % mTips.length]);
            }
            // A dialog that is not showing stops the cycle. If setTips runs before show, it sets
            // the first tip and schedules nothing.
            if (isShowing()) {
                mHandler.postDelayed(this, TIPS_INTERVAL_MS);
            }
        }
    };

    public SplashDialog(Context context) {
        super(context, android.R.style.Theme_NoTitleBar_Fullscreen);
        setCancelable(false);
        mLayout = new LinearLayout(context);
        mLayout.setOrientation(LinearLayout.VERTICAL);
        mLayout.setGravity(Gravity.CENTER);
        mTipsView = new TextView(context);
        mPercentView = new TextView(context);
        mTipsView.setGravity(Gravity.CENTER);
        mPercentView.setGravity(Gravity.CENTER);
        mLayout.addView(mTipsView);
        mLayout.addView(mPercentView);
        setContentView(mLayout);
        setBackgroundColor(Color.BLACK);
        setFontColor(Color.WHITE);
        setPercent(0);
    }

    public void showSplash() {
        show();
        // The queued run is removed first, so repeated calls never leave two loops running, which
        // would advance the tips twice as fast.
        mHandler.removeCallbacks(mNextTip);
        // This runs after show(), so isShowing() is already true and the loop schedules itself.
        mNextTip.run();
    }

    public void dismissSplash() {
        mHandler.removeCallbacks(mNextTip);
        dismiss();
    }

    public void setFontColor(int color) {
        mTipsView.setTextColor(color);
        mPercentView.setTextColor(color);
    }

    public void setTips(String[] tips) {
        mTips = tips;
        // Starts the new array at its first tip and shows that tip now, not at the next tick.
        mTipIndex = 0;
        mHandler.removeCallbacks(mNextTip);
        mNextTip.run();
    }

    public void setBackgroundColor(int color) {
        mLayout.setBackgroundColor(color);
    }

    public void setPercent(int percent) {
        // The value is not clamped: 42 gives "42%".
        mPercentView.setText(percent + "%");
    }

    public void showTextInfo(boolean showInfo) {
        // GONE rather than INVISIBLE, so hidden lines take up no space in the column.
        int visibility = showInfo ? View.VISIBLE : View.GONE;
        mTipsView.setVisibility(visibility);
        mPercentView.setVisibility(visibility);
    }
}
