/*
 * Hosts the game. It sets up a fullscreen window and shows the splash dialog, then builds the game
 * engine plugin and places its view in the layout's game container before SDK.Init runs. JSBridge
 * and SDK reach this activity through the static JSBridge.mMainActivity and mSplashDialog.
 * Lifecycle events are forwarded to the plugin only once isLoad is set.
 */
package demo;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.app.yyhy.minixhplj.vivo.R;

import layaair.game.IMarket.IPlugin;
import layaair.game.IMarket.IPluginRuntimeProxy;
import layaair.game.Market.GameEngine;

public class MainActivity extends Activity {

    static final String TAG = "MainActivity";
    private IPlugin mPlugin = null;
    private IPluginRuntimeProxy mProxy = null;
    public static SplashDialog mSplashDialog;
    public RelativeLayout Banner;
    public RelativeLayout Game;
    boolean isLoad = false;
    boolean isExit = false;
    public static final int AR_CHECK_UPDATE = 1;



    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The display-cutout mode exists only from API 28; on older versions the window keeps its
        // default cutout handling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
        // requestFeature has to run before any content is set, so it comes before initEngine,
        // which calls setContentView.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Assigned before the splash dialog and the engine start, because SDK.Init inside
        // initEngine passes JSBridge.mMainActivity to the SDKs.
        JSBridge.mMainActivity = this;
        mSplashDialog = new SplashDialog(this);
        mSplashDialog.showSplash();
        initEngine();
    }


    public void initEngine() {
        mProxy = new RuntimeProxy(this);
        mPlugin = new GameEngine(this);

        mPlugin.game_plugin_set_runtime_proxy(mProxy); //开发者如果在APP运行的开始需要玩一些自定义的功能，需要继承RuntimeProxy来充实你自己的功能就行了。

        //设置是否直接从本地获取脚本文件
        mPlugin.game_plugin_set_option("localize", "true");
        mPlugin.game_plugin_set_option("gameUrl", "http://stand.alone.version/index.js");

        mPlugin.game_plugin_init(3);
        View view = mPlugin.game_plugin_get_view();
        // The layout has to be set before findViewById can return the game and banner containers.
        setContentView(R.layout.activity_main);
        Game = findViewById(R.id.game_container);
        Game.addView(view);
        Banner=findViewById(R.id.banner_container);
        // Runs after Banner is assigned, because banner ads shown later are added to that
        // container.
        SDK.Init();
        // Set last, so the pause, resume and destroy hooks below reach the plugin only after it is
        // fully set up.
        isLoad = true;
    }


    @Override
    protected void onPause() {
        super.onPause();
        if (isLoad) {
            mPlugin.game_plugin_onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isLoad) {
            mPlugin.game_plugin_onResume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isLoad) {
            mPlugin.game_plugin_onDestory();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

}
