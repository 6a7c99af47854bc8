/*
 * Initializes the union SDK and the ad manager once, when the application process starts, before
 * any activity runs.
 */
package demo;

import android.app.Application;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        VivoUnionSDK.initSdk(this, SDK.appId, false);
        VivoAdManager.getInstance().init(this, SDK.MediaID);
    }
}
