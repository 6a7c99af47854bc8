/*
 * Calls the static JSBridge methods that the game's JavaScript uses, on a MainActivity started
 * fresh by StartApp.launch before each test. It checks their effects on the loading dialog,
 * vibration, the exit and sign-in dialogs, the banner, interstitial and video ads, and analytics
 * events. Replies to JavaScript are read back from log lines under ExportJavaFunction.TAG.
 * sentToJS splits each line into a leading word, a method name and a JSON body. The tests idle the
 * main looper after the calls so that work posted to it has run before the checks.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.Vibrator;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import layaair.game.browser.ExportJavaFunction;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** The calls that the game's JavaScript makes, on the MainActivity that the app starts. */
@RunWith(RobolectricTestRunner.class)
public class JSBridgeTest {
    private MainActivity main;

    @Before
    public void startApp() throws Exception {
        main = (MainActivity) StartApp.launch().get();
    }

    private static void idle(int seconds) {
        // idleFor moves Robolectric's clock forward and runs the tasks that fall due. idle(0) runs
        // only the tasks that are already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The last message that JS got under this name, or null. */
    private static JSONObject sentToJS(String name) throws Exception {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(ExportJavaFunction.TAG);
        // Scans from the newest line back, so the latest reply under a name wins.
        for (int i = logs.size() - 1; i >= 0; i--) {
            // A limit of 3 keeps the spaces inside the JSON body. For example, "x Login {\"a\":
            // 1}" splits into "x", "Login" and "{\"a\": 1}".
            String[] parts = logs.get(i).msg.split(" ", 3);
            if (parts[1].equals(name)) {
                return new JSONObject(parts[2]);
            }
        }
        return null;
    }

    @Test
    public void loadingScreenFollowsTheGame() {
        // The first child of the content frame is the LinearLayout that SplashDialog built. Its
        // children are the tip view and then the percent view, in the order they were added.
        ViewGroup layout = (ViewGroup) ((ViewGroup) MainActivity.mSplashDialog
                .findViewById(android.R.id.content)).getChildAt(0);
        TextView tips = (TextView) layout.getChildAt(0);
        TextView percent = (TextView) layout.getChildAt(1);

        // 42.9 must show as "42%", so the fraction is dropped, not rounded.
        JSBridge.loading(42.9);
        JSBridge.setTips(new JSONArray().put("first").put("second"));
        JSBridge.bgColor("#112233");
        JSBridge.setFontColor("#ffcc00");
        idle(0);
        assertEquals("42%", percent.getText().toString());
        assertEquals("first", tips.getText().toString());
        assertEquals(Color.parseColor("#112233"), ((ColorDrawable) layout.getBackground()).getColor());
        assertEquals(Color.parseColor("#ffcc00"), tips.getCurrentTextColor());
        assertEquals(Color.parseColor("#ffcc00"), percent.getCurrentTextColor());
        // One interval (3000 / 1000 = 3 s) moves on to the second tip.
        idle(SplashDialog.TIPS_INTERVAL_MS / 1000);
        assertEquals("second", tips.getText().toString());

        JSBridge.showTextInfo(false);
        idle(0);
        // isShown is false for a view set to GONE, so this checks that both lines are hidden.
        assertFalse(tips.isShown() || percent.isShown());
        JSBridge.showTextInfo(true);
        idle(0);
        assertTrue(tips.isShown() && percent.isShown());

        JSBridge.hideSplash();
        idle(0);
        assertFalse(MainActivity.mSplashDialog.isShowing());
    }

    @Test
    public void vibVibrates() {
        JSBridge.vib("20");
        Vibrator vibrator = (Vibrator) main.getSystemService(Context.VIBRATOR_SERVICE);
        assertTrue(shadowOf(vibrator).isVibrating());
    }

    @Test
    public void backCancelledKeepsTheGame() {
        JSBridge.Back();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button cancels the exit. The dialog closes and the activity keeps running.
        exit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertFalse(exit.isShowing());
        assertFalse(main.isFinishing());
    }

    @Test
    public void loginSignsInOnceThenAnswersFromTheCache() throws Exception {
        // Clearing the cached SDK.openId forces the sign-in dialog. The second Login must answer
        // from the cache without a new dialog.
        SDK.openId = null;
        JSBridge.Login();
        AlertDialog signIn = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(signIn).getView()).setText("alice");
        signIn.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        JSONObject login = sentToJS("Login");
        assertEquals("alice", login.getString("nickname"));
        String openId = login.getString("openId");

        // Clearing the log proves that the next reply comes from the second call.
        ShadowLog.reset();
        JSBridge.Login();
        // The same dialog is still the latest one, so no new sign-in dialog was shown.
        assertSame(signIn, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(openId, sentToJS("Login").getString("openId"));
    }

    @Test
    public void cancelledLoginSendsNothing() throws Exception {
        SDK.openId = null;
        JSBridge.Login();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertNull(sentToJS("Login"));
        // A cancelled sign-in caches nothing, so the next Login asks again.
        assertNull(SDK.openId);
    }

    @Test
    public void bannerShowsUntilHiddenOrClosed() {
        JSBridge.ShowBannerAd();
        idle(0);
        assertEquals(1, main.Banner.getChildCount());
        JSBridge.HideBannerAd();
        idle(0);
        assertEquals(0, main.Banner.getChildCount());

        JSBridge.ShowBannerAd();
        idle(0);
        // Tapping the banner closes it, and the bridge then removes the view from the container.
        main.Banner.getChildAt(0).performClick();
        idle(0);
        assertEquals(0, main.Banner.getChildCount());

        // Two shows in a row still leave one child, so a second banner replaces the first instead
        // of stacking on it.
        JSBridge.ShowBannerAd();
        idle(0);
        JSBridge.ShowBannerAd();
        idle(0);
        assertEquals(1, main.Banner.getChildCount());
    }

    @Test
    public void insertAdShowsAnInterstitial() {
        JSBridge.ShowInsertAd();
        idle(0);
        Dialog ad = ShadowDialog.getLatestDialog();
        // The latest dialog must be the ad, not the loading dialog, which is also a Dialog.
        assertNotSame(MainActivity.mSplashDialog, ad);
        assertTrue(ad.isShowing());
    }

    @Test
    public void videoAdTellsJSHowItEnded() throws Exception {
        JSBridge.ShowVideoAd();
        idle(0);
        Dialog video = ShadowDialog.getLatestDialog();
        // 30 s passes the stub video's 15 s length, so completion fires before the close and "end"
        // is true.
        idle(30);
        video.dismiss();
        idle(0);
        assertTrue(sentToJS("ShowVideoAd").getBoolean("end"));

        JSBridge.ShowVideoAd();
        // Closing after 1 s is an early close: "end" and "err" are both false, and a message
        // explains why.
        idle(1);
        ShadowDialog.getLatestDialog().dismiss();
        idle(0);
        JSONObject early = sentToJS("ShowVideoAd");
        assertFalse(early.getBoolean("end"));
        assertFalse(early.getBoolean("err"));
        assertFalse(early.getString("msg").isEmpty());

        String videoId = SDK.VideoId;
        // An empty VideoId makes the load fail, which must reach JavaScript with "err" true. The
        // field is static, so it is restored in finally.
        SDK.VideoId = "";
        try {
            JSBridge.ShowVideoAd();
            idle(0);
        } finally {
            SDK.VideoId = videoId;
        }
        JSONObject failed = sentToJS("ShowVideoAd");
        assertFalse(failed.getBoolean("end"));
        assertTrue(failed.getBoolean("err"));
        assertFalse(failed.getString("msg").isEmpty());
    }

    @Implements(MobclickAgent.class)
    public static class ShadowMobclickAgent {
        /**
         * The list is static, so entries survive across calls and tests. The test clears it before
         * use.
         */
        static final List<String> events = new ArrayList<String>();

        @Implementation
        protected static void onEvent(Context context, String id) {
            events.add(id);
        }

        @Implementation
        protected static void onEventObject(Context context, String id, Map<String, Object> map) {
            // The map prints in Map.toString form, such as "{v11=3}".
            events.add(id + " " + map);
        }
    }

    @Test
    @Config(shadows = ShadowMobclickAgent.class)
    public void onEventCountsOrSendsTheValuesThatAreSet() {
        ShadowMobclickAgent.events.clear();
        // When every value field is empty, the event goes out by id only. When some are set, only
        // the non-empty ones go into the map. Here v10 "" is dropped and v11 "3" is kept, which
        // gives "level {v11=3}".
        JSBridge.onEvent("{\"id\":\"level\",\"v10\":\"\",\"v11\":\"\"}");
        JSBridge.onEvent("{\"id\":\"level\",\"v10\":\"\",\"v11\":\"3\"}");
        assertEquals("level", ShadowMobclickAgent.events.get(0));
        assertEquals("level {v11=3}", ShadowMobclickAgent.events.get(1));
    }
}
