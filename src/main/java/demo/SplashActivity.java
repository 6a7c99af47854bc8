/*
 * Shows a splash ad before the game, then hands over to MainActivity. The ad is loaded in
 * onCreate, and both the dismissed and the no-ad callbacks lead to startMainActivity. Present and
 * click events are only logged.
 */
package demo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;

public class SplashActivity extends Activity implements SplashAdListener {
    protected VivoSplashAd vivoSplashAd;
    static final String TAG = SplashActivity.class.getName();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SplashAdParams.Builder builder = new SplashAdParams.Builder(SDK.SplashId);
        // Limits the ad fetch to 5000 milliseconds.
        builder.setFetchTimeout(5000);
        builder.setSplashOrientation(2);
        vivoSplashAd = new VivoSplashAd(this, this, builder.build());
        vivoSplashAd.loadAd();
    }
    public void startMainActivity() {
        vivoSplashAd.close();
        startActivity(new Intent(SplashActivity.this, MainActivity.class));
        // finish removes this activity from the back stack, so pressing Back in the game does not
        // return to the splash screen.
        finish();
    }
    @Override
    public void onADDismissed() {
        Log.d(TAG, "广告消失");
        startMainActivity();
    }

    @Override
    public void onNoAD(AdError adError) {
        Log.d(TAG, "没有广告：" + adError.getErrorMsg());
        startMainActivity();
    }

    @Override
    public void onADPresent() {
        Log.d(TAG, "广告展示成功");
    }

    @Override
    public void onADClicked() {
        Log.d(TAG, "广告被点击");
    }
}
