/*
 * Relays calls between the game's script layer and native code: script calls arrive as public
 * static methods, and native results go back through send_msg as JSON strings. The splash methods
 * post their work to a main-looper Handler, so the shared MainActivity.mSplashDialog is touched
 * only on the UI thread. Login and ad requests are forwarded to SDK, whose callbacks answer
 * through NativeCall, Videoerr and Videoend.
 */
package demo;

import android.app.Service;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.HashMap;
import java.util.Map;

import layaair.game.browser.ExportJavaFunction;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSBridge {
    /**
     * Bound to the main looper, so posted Runnables run on the UI thread in the order they were
     * posted; SDK also uses it to add and remove banner views.
     */
    public static Handler m_Handler = new Handler(Looper.getMainLooper());
    /**
     * Assigned in MainActivity.onCreate; vib, Exit, Back and onEvent dereference it, so it must be
     * set before they run.
     */
    public static MainActivity mMainActivity = null;
    public static final String TAG = "JSBridge";
    public static void hideSplash()
    {
        m_Handler.post(new Runnable() {
             @Override
             public void run() {
                 MainActivity.mSplashDialog.dismissSplash();
             }
        });
    }
    public static void setFontColor(final String colorName)
    {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.mSplashDialog.setFontColor(Color.parseColor(colorName));
            }
        });
    }
    public static void setTips(final JSONArray tips)
    {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // If any element fails getString, the catch below skips setTips entirely, so
                    // tips are never partly applied.
                    String []tipsString = new String[tips.length()];
                    for(int i =0;i<tips.length();i++)
                    {
                        tipsString[i] = tips.getString(i);
                    }
                    MainActivity.mSplashDialog.setTips(tipsString);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    public static void bgColor(final String colorName)
    {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.mSplashDialog.setBackgroundColor(Color.parseColor(colorName));
            }
        });
    }

    public static void loading(final double percent)
    {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // The cast truncates toward zero, so 42.9 shows as 42.
                MainActivity.mSplashDialog.setPercent((int)percent);
            }
        });
    }

    public static void showTextInfo(final boolean showInfo)
    {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.mSplashDialog.showTextInfo(showInfo);
            }
        });
    }

    public static void vib(String s_ms)
    {
        Vibrator vibrator = (Vibrator)mMainActivity.getSystemService(Service.VIBRATOR_SERVICE);
        // A non-numeric s_ms throws NumberFormatException back to the caller; devices without a
        // vibrator are skipped.
        if(vibrator.hasVibrator())vibrator.vibrate(Long.parseLong(s_ms));
    }

    public static void Exit() {
        // finish alone would leave the process alive, so System.exit(0) then ends it at once.
        mMainActivity.finish();
        System.exit(0);
    }
    public static void Back(){
        // Lets the SDK show its exit confirmation; only a confirm leads to Exit, and a cancel
        // leaves the game running.
        VivoUnionSDK.exit(mMainActivity, new VivoExitCallback() {
            @Override
            public void onExitCancel() {
            }

            @Override
            public void onExitConfirm() {
                Exit();
            }
        });
    }

    public static void Login(){
        SDK.Login();
    }
    public static void ShowBannerAd(){
        SDK.ShowBannerAd();
    }
    public static void HideBannerAd(){
        SDK.HideBannerAd();
    }
    public static void ShowInsertAd(){
        SDK.ShowInsertAd();
    }
    public static void ShowNativeAd(){
        SDK.ShowNativeAd();
    }
    public static void ShowVideoAd(){
        SDK.ShowVideoAd();
    }
    /**
     * Expects a JSON object with the string fields id, v10 and v11, read in that order, so a
     * missing key keeps whatever was read before it: for {"id":"lvl","v10":"3"} the read of v11
     * throws, id is "lvl", v10 is "3", v11 stays empty, and a map holding only v10 is sent.
     */
    public static void onEvent(String info){
        String id = "";
        String v10 = "";
        String v11 = "";
        try {
            JSONObject jo = new JSONObject(info);
            id = jo.getString("id");
            v10 = jo.getString("v10");
            v11 = jo.getString("v11");
            Log.d(TAG, "id:" + id+"v10:"+v10+"v11:"+v11);
        }catch (JSONException e) {
                e.printStackTrace();
        }
        // When both values are empty, the event is counted by id alone; otherwise only the
        // non-empty values go into the attribute map.
        if(v10.equals("")&&v11.equals("")){
            MobclickAgent.onEvent(mMainActivity,id);
        }
        else{
            Map<String, Object> map = new HashMap<String,Object>();
            if(!v10.equals("")){
                map.put("v10", v10);
            }
            if(!v11.equals("")){
                map.put("v11", v11);
            }
            MobclickAgent.onEventObject(mMainActivity, id, map);
        }

    }
    static void NativeCall(String desc, String  img, String title)
    {
        JSONObject ret = new JSONObject();
        try {
            ret.put("Desc", desc);
            ret.put("img", img);
            ret.put("Title", title);
            send_msg("ShowNativeAd", ret);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Reports a video ad that did not finish: end is false, and err separates load or playback
     * failures (true) from the player being closed early (false), with msg carrying text for
     * display.
     */
    static void Videoerr(String msg,boolean err)
    {
        JSONObject ret = new JSONObject();
        try {
            ret.put("end", false);
            ret.put("err", err);
            ret.put("msg", msg);
            send_msg("ShowVideoAd", ret);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Sent when the video was closed after playing to the end; it is the only message with end set
     * to true.
     */
    static void Videoend()
    {
        JSONObject ret = new JSONObject();
        try {
            ret.put("end", true);
            send_msg("ShowVideoAd", ret);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    public static void send_msg(String name, JSONObject param)
    {
        // The parameter object is serialized to a string, and the script side receives it under
        // the given callback name.
        ExportJavaFunction.CallBackToJS(JSBridge.class, name, param.toString());
    }
}
