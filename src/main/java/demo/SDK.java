/*
 * Holds the native account, analytics and ad state as statics and drives them for JSBridge. Init
 * configures analytics and registers the account callback, which stores openId and nickname and
 * pushes them to the script through CallLogin; Login reuses them once they are set. Banner state
 * lives in mBannerAd and BannerView, shared by ShowBannerAd and HideBannerAd, with view changes
 * posted to the main-looper Handler. Video and interstitial ads load first and show from their
 * ready callback, and video outcomes are reported through JSBridge.Videoerr and Videoend.
 */
package demo;

import android.util.Log;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.banner.BannerAdParams;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.mobilead.interstitial.InterstitialAdParams;
import com.vivo.mobilead.interstitial.VivoInterstitialAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;
import com.vivo.mobilead.video.VideoAdParams;
import com.vivo.mobilead.video.VivoVideoAd;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.json.JSONException;
import org.json.JSONObject;

public class SDK {
    public static final String TAG = "SDKSDKSDK";
    public static String plat="vivo";
    public static String appId="YOUR_APP_ID";
    /**
     * Null until the account login callback fires; Login uses null to choose between opening the
     * login UI and replaying the cached identity.
     */
    public static String openId;
    public static String nickname;
    public static String APPKEY="YOUR_APP_KEY";
    public static String MediaID="YOUR_MEDIA_ID";
    public static String CpID="YOUR_CP_ID";
    public static String BannerId="YOUR_BANNER_POSITION_ID";
    public static String InterId="YOUR_INTERSTITIAL_POSITION_ID";
    public static String VideoId="YOUR_VIDEO_POSITION_ID";
    public static String SplashId="YOUR_SPLASH_POSITION_ID";
    public static String UMappkey ="YOUR_UMENG_APP_KEY";
    /**
     * The current banner and its view; both are null when no banner is tracked, and HideBannerAd
     * always clears them.
     */
    public static VivoBannerAd mBannerAd;
    public static View BannerView;
    public static VivoVideoAd mVivoVideoAd;
    public static VivoInterstitialAd mVivoInsertAd;
    /**
     * Needs JSBridge.mMainActivity to be set; MainActivity calls this from initEngine after
     * assigning it.
     */
    public static void Init(){
        UMConfigure.init(JSBridge.mMainActivity, UMappkey, plat, UMConfigure.DEVICE_TYPE_PHONE,"");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);//统计页面（普通统计）和Activity（详细统计）
        UMConfigure.setProcessEvent(true);//支持在子进程中统计自定义事件
        VivoUnionSDK.registerAccountCallback(JSBridge.mMainActivity, new VivoAccountCallback() {
            @Override
            public void onVivoAccountLogin(String nick, String openId, String ao) {
                // Cached so that later Login calls answer at once without opening the login UI
                // again.
                SDK.openId=openId;
                nickname=nick;
                CallLogin();
            }
            @Override
            public void onVivoAccountLogout(int code) {
                Log.d(TAG, "Logout");
            }
            @Override
            public void onVivoAccountLoginCancel() {
                Log.d(TAG, "LoginCancel");
            }
        });
    }
    static public void Login(){
            // The first call opens the login UI, and the reply comes later from the account
            // callback; after a login, the cached identity goes to the script directly.
            if(openId==null) VivoUnionSDK.login(JSBridge.mMainActivity);
            else CallLogin();
    }
    static public void CallLogin(){
        try {
            JSONObject ret = new JSONObject();
            ret.put("openId", openId);
            ret.put("nickname", nickname);
            // Delivered to the script as the Login callback, with openId and nickname fields.
            JSBridge.send_msg("Login", ret);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    public static void ShowBannerAd(){
        // Destroys any previous banner and queues removal of its view first, so only one banner is
        // tracked; because the Handler runs posts in order, that removal runs before the addView
        // queued below.
        HideBannerAd();
        BannerAdParams.Builder builder = new BannerAdParams.Builder(BannerId);
        // Asks the SDK to rotate the banner every 30 seconds.
        builder.setRefreshIntervalSeconds(30);
        mBannerAd = new VivoBannerAd(JSBridge.mMainActivity, builder.build(), new IAdListener() {
            @Override
            public void onAdReady() {
                Log.d(TAG, "Banner广告加载成功");
            }

            @Override
            public void onAdShow() {
                Log.d(TAG, "Banner广告曝光");
            }

            @Override
            public void onAdClick() {
                Log.d(TAG, "Banner 广告点击");
            }

            @Override
            public void onAdFailed(VivoAdError errMsg) {
                Log.d(TAG, "Banner广告加载失败，errMsg " + errMsg);
                // On failure or close, the banner is destroyed and its view removed, so the next
                // ShowBannerAd starts fresh.
                HideBannerAd();
            }

            @Override
            public void onAdClosed() {
                Log.d(TAG, "Banner 广告关闭");
                HideBannerAd();
            }
        });
        BannerView = mBannerAd.getAdView();
        Log.d(TAG,String.valueOf(BannerView));
        final View view = BannerView;
        // When getAdView returns null, nothing is queued and the banner container stays as it was.
        if(view!=null) JSBridge.m_Handler.post(new Runnable() {
            @Override
            public void run() {
                JSBridge.mMainActivity.Banner.addView(view);
            }
        });
    }

    public static void HideBannerAd(){
        // The view is copied into a local before the fields are cleared, since the removal runs
        // later on the UI thread while BannerView becomes null immediately.
        final View view = BannerView;
        if(view!=null) JSBridge.m_Handler.post(new Runnable() {
            @Override
            public void run() {
                JSBridge.mMainActivity.Banner.removeView(view);
            }
        });
        if(mBannerAd!=null)mBannerAd.destroy();
        BannerView=null;
        mBannerAd=null;
    }
    public static void ShowVideoAd(){
        VideoAdParams.Builder builder = new VideoAdParams.Builder(VideoId);
        // Each call creates a new ad object and replaces the field; the listener shows it as soon
        // as it loads.
        mVivoVideoAd = new VivoVideoAd(JSBridge.mMainActivity, builder.build(), new VideoAdListener() {
            @Override
            public void onAdLoad() {
                Log.d(TAG, "视频 广告请求成功");
                if (mVivoVideoAd != null) {
                    mVivoVideoAd.showAd(JSBridge.mMainActivity);
                } else {
                    Log.d(TAG, "视频 本地没有广告");
                    JSBridge.Videoerr("请稍后再试",true);
                }

            }

            @Override
            public void onAdFailed(String errmsg) {
                Log.d(TAG, "视频 广告请求失败："+errmsg);
                // Request, network and playback failures all report err true with the same retry
                // message.
                JSBridge.Videoerr("请稍后再试",true);
            }

            @Override
            public void onVideoCompletion() {
                // Completion alone sends nothing; the script hears of success only when the video
                // is closed afterwards.
                Log.d(TAG, "视频 视频播放完成!");
            }

            @Override
            public void onVideoClose(int playTime) {
                Log.d(TAG, "视频 视频播放被用户中断!");
                // Closing before the end reports err false, which lets the script tell an early
                // close apart from a failure.
                JSBridge.Videoerr("视频未看完",false);
            }

            @Override
            public void onVideoCloseAfterComplete() {
                Log.d(TAG, "视频 视频播放完成回到游戏界面, 开始发放奖励!");
                // The only path that reports end true to the script.
                JSBridge.Videoend();
            }

            @Override
            public void onVideoError(String errmsg) {
                Log.d(TAG, "视频 视频播放错误："+errmsg);
                JSBridge.Videoerr("请稍后再试",true);
            }

            @Override
            public void onRequestLimit() {
                Log.v(TAG, "视频 视频 onRequestLimit");
                JSBridge.Videoerr("请稍后再试",true);
            }

            @Override
            public void  onNetError(String errmsg)  {
                Log.d(TAG, "视频 视频播放err"+ errmsg);
                JSBridge.Videoerr("请稍后再试",true);
            }

            @Override
            public void onVideoStart() {
                Log.v(TAG, "视频 onVideoStart");
            }

            @Override
            public void   onFrequency() {
                Log.d(TAG, "视频 广告请求过于频繁!");
                JSBridge.Videoerr("请稍后再试",true);
            }
        });
        // Starts the request; the ad is shown later, in onAdLoad.
        mVivoVideoAd.loadAd();
    }

    public static void ShowInsertAd() {
        InterstitialAdParams.Builder builder = new InterstitialAdParams.Builder(InterId);
        // Uses the same load-then-show pattern as the video ad, but failures and closes are only
        // logged and nothing is sent to the script.
        mVivoInsertAd = new VivoInterstitialAd(JSBridge.mMainActivity, builder.build(), new IAdListener() {
            /**
             * 广告加载成功
             */
            @Override
            public void onAdReady() {
                Log.d(TAG, "插屏 onAdReady");

                if (mVivoInsertAd != null) {
                    mVivoInsertAd.showAd();
                }
            }

            /**
             * 广告展示成功
             */
            @Override
            public void onAdShow() {
                Log.d(TAG, "插屏 广告展示成功");
            }

            /**
             * 广告被点击
             */
            @Override
            public void onAdClick() {
                Log.d(TAG, "插屏 广告被点击");
            }

            /**
             * 广告关闭
             */
            @Override
            public void onAdClosed() {
                Log.d(TAG, "插屏 广告关闭");
            }

            @Override
            public void onAdFailed(VivoAdError errMsg) {
                Log.d(TAG, "插屏 广告加载失败: " + errMsg);
            }
        });
        mVivoInsertAd.load();

    }
    public static void ShowNativeAd(){
      // Shows an interstitial ad; no native ad request is made here.
      SDK.ShowInsertAd();
    }
}
