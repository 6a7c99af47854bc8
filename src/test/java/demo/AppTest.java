/*
 * Starts the app from its manifest under Robolectric and follows the start-up path. The launch
 * intent opens SplashActivity, which starts MainActivity and finishes whether or not a splash ad
 * appears. MainActivity shows the loading dialog, passes options to the game engine and passes its
 * pause, resume and stop on to the engine. The engine's options and state are read back from the
 * log lines under GameEngine.TAG.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.app.yyhy.minixhplj.vivo.R;
import com.umeng.commonsdk.UMConfigure;

import java.util.List;

import layaair.game.Market.GameEngine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void launchStartsAppWithSplashActivity() {
        Context app = RuntimeEnvironment.getApplication();
        // The application object that Robolectric builds must be App, which shows that the
        // manifest names it.
        assertTrue(app instanceof App);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
    }

    @Test
    public void splashAdOrNoAdLeadsToMainActivity() {
        String splashId = SDK.SplashId;
        try {
            // The real position id takes the path where the ad is shown and then closed. The empty
            // id takes the no-ad path.
            for (String id : new String[] {splashId, ""}) {
                SDK.SplashId = id;
                Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
                // Idling for SPLASH_AD_TIME (5 s) lets the splash ad's timed close run before the
                // next activity is checked.
                shadowOf(Looper.getMainLooper()).idleFor(StartApp.SPLASH_AD_TIME);
                Intent next = shadowOf(splash).getNextStartedActivity();
                assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
                assertTrue(splash.isFinishing());
            }
        } finally {
            // SDK.SplashId is a static field, so it is restored even when an assertion fails.
            SDK.SplashId = splashId;
        }
    }

    @Test
    public void gameScreenRunsEngineUnderLoadingScreen() throws Exception {
        ActivityController<? extends Activity> controller = StartApp.launch();
        MainActivity main = (MainActivity) controller.get();
        assertSame(main, JSBridge.mMainActivity);
        assertTrue(MainActivity.mSplashDialog.isShowing());
        List<ShadowLog.LogItem> engine = ShadowLog.getLogsForTag(GameEngine.TAG);
        // The first two engine lines are the options that MainActivity sets, in this order.
        assertEquals("option localize=true", engine.get(0).msg);
        assertEquals("option gameUrl=http://stand.alone.version/index.js", engine.get(1).msg);
        // The Game and Banner fields must be the layout's two containers. The engine's view is the
        // only child of the game container.
        assertSame(main.Game, main.findViewById(R.id.game_container));
        assertEquals(1, main.Game.getChildCount());
        assertSame(main.Banner, main.findViewById(R.id.banner_container));
        assertTrue(UMConfigure.getInitStatus());

        // Each lifecycle step must log one state line, and the newest line is compared.
        controller.pause();
        assertEquals("state paused", lastEngineLog());
        controller.resume();
        assertEquals("state running", lastEngineLog());
        // After the full shutdown, the newest engine line is still "state stopped".
        controller.pause().stop().destroy();
        assertEquals("state stopped", lastEngineLog());
    }

    private static String lastEngineLog() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(GameEngine.TAG);
        // Assumes there is at least one line under the tag. An empty list throws here.
        return logs.get(logs.size() - 1).msg;
    }
}
