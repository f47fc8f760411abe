/*
 * Static bridge that lets Unity game scripts drive the ad SDK through HwAdsInterface and hear back
 * about ad events. Calls that initialise, show or hide ads are posted to the game activity's UI
 * thread, while the load checks run on the calling thread and return at once. The activity comes
 * from UnityPlayer.currentActivity and is cached; when it is null or finishing, UI calls are
 * dropped with only a log line. After initialisation three listeners are registered, and each
 * turns an SDK callback into a UnitySendMessage to the HLWDSDKManager object, using the callback's
 * name as the method name and an empty payload.
 */
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

import com.hw.hwadssdk.HwAdsBannerListener;
import com.hw.hwadssdk.HwAdsInterface;
import com.hw.hwadssdk.HwAdsInterstitialListener;
import com.hw.hwadssdk.HwAdsRewardVideoListener;

public class HWSDKPlug {
    private static final String TAG = HWSDKPlug.class.getSimpleName();
    /**
     * Set on the first non-null read and never replaced afterwards, so a later activity held by
     * UnityPlayer is not picked up.
     */
    private static Activity gameActivity;
    private static Object lock = new Object();

    /**
     * The synchronized block runs only while nothing is cached. If currentActivity is still null,
     * the method returns null and tries again on the next call.
     */
    public static Activity getGameActivity() {
        if (gameActivity == null) {
            synchronized (lock) {
                if (gameActivity == null) {
                    gameActivity = UnityPlayer.currentActivity;
                }
            }
        }
        return gameActivity;
    }

    //初始化SDK
    public static void initSDK(String appId, String appKey, String channel, String nId) {
        Activity activity = getGameActivity();
        if (!isUnavailable(activity)) {
            // Initialisation and listener registration share one UI-thread runnable. The listeners
            // are therefore set only after HwAdsInterface.initSDK has returned, and nothing is
            // registered at all when the activity check fails.
            activity.runOnUiThread(() -> {
                HwAdsInterface.initSDK(activity, appId, appKey, nId, channel);
                setBannerListener();
                setInterListener();
                setRewardListener();
            });
        }
    }

    //获取Banner是否可以展示
    public static boolean isBannerLoad() {
        // Runs on the caller's thread, unlike the show and hide calls, and still answers when no
        // activity is available.
        return HwAdsInterface.isBannerLoad();
    }

    //显示Banner
    public static void showBanner() {
        Activity activity = getGameActivity();
        if (!isUnavailable(activity)) {
            // runOnUiThread runs the call at once when already on the UI thread and otherwise
            // queues it. In that case showBanner returns before the banner is shown.
            activity.runOnUiThread(() -> HwAdsInterface.showBanner());
        }
    }

    //关闭Banner
    public static void hideBanner() {
        Activity activity = getGameActivity();
        if (!isUnavailable(activity)) {
            activity.runOnUiThread(() -> HwAdsInterface.hideBanner());
        }
    }

    //获取插屏是否可以展示
    public static boolean isInterLoad() {
        return HwAdsInterface.isInterLoad();
    }

    //展示插屏
    public static void showInters() {
        Activity activity = getGameActivity();
        if (!isUnavailable(activity)) {
            activity.runOnUiThread(() -> HwAdsInterface.showInter());
        }
    }

    //获取激励是否可以展示
    public static boolean isRewardVideoLoad() {
        return HwAdsInterface.isRewardLoad();
    }

    //展示激励
    public static void showRewardVideo(String type) {
        Activity activity = getGameActivity();
        if (!isUnavailable(activity)) {
            // type is captured by the lambda and passed unchanged when the runnable runs.
            activity.runOnUiThread(() -> HwAdsInterface.showReward(type));
        }
    }

    //设置广告回调
    private static void setBannerListener() {
        HwAdsInterface.setHwAdsBannerListener(new HwAdsBannerListener() {
            @Override
            public void onBannerLoadSuccess() {
                Log.i(TAG, "onBannerLoadSuccess: banner加载好了");

                // UnitySendMessage finds a GameObject by name, so the C# side needs an object
                // called HLWDSDKManager with a method of each sent name, or nothing is delivered.
                UnityPlayer.UnitySendMessage("HLWDSDKManager", "onBannerLoaded", "");
            }

            @Override
            public void onBannerLoadFailed() {
                // 广告加载失败时调用
            }
        });
    }

    private static void setInterListener() {
        // Every interstitial event is forwarded, so Unity sees loaded, failed, shown, clicked and
        // dismissed as separate calls.
        HwAdsInterface.setHwAdsInterstitialListener(new HwAdsInterstitialListener() {
            @Override
            public void onInterstitialLoaded() {
                // 广告加载成功时调用
                UnityPlayer.UnitySendMessage("HLWDSDKManager", "onInterstitialLoaded", "");
            }

            @Override
            public void onInterstitialFailed() {
                // 广告加载失败时调用
                UnityPlayer.UnitySendMessage("HLWDSDKManager", "onInterstitialFailed", "");
            }

            @Override
            public void onInterstitialShown() {
                // 广告显示时调用
                UnityPlayer.UnitySendMessage("HLWDSDKManager", "onInterstitialShown", "");
            }

            @Override
            public void onInterstitialClicked() {
                // 广告被点击时调用
                UnityPlayer.UnitySendMessage("HLWDSDKManager", "onInterstitialClicked", "");
            }

            @Override
            public void onInterstitialDismissed(boolean isFacebook) {
                // 广告关闭时调用
                Log.i(TAG, "onInterstitialDismissed: FacebookInter " + isFacebook);
                // isFacebook is only logged; Unity gets the same empty payload for every
                // dismissal.
                UnityPlayer.UnitySendMessage("HLWDSDKManager", "onInterstitialDismissed", "");
            }
        });
    }


    private static void setRewardListener() {
        // Each rewarded-video callback maps one to one onto a Unity method of the same name.
        // Completed and Closed arrive as separate messages, so Unity can tell a video played
        // through from one that was only closed.
        HwAdsInterface.setHwAdsRewardedVideoListener(new HwAdsRewardVideoListener() {
            @Override
            public void onRewardedVideoLoadSuccess() {
                UnityPlayer.UnitySendMessage("HLWDSDKManager", "onRewardedVideoLoadSuccess", "");
                //视频加载成功
            }

            @Override
            public void onRewardedVideoLoadFailure() {
                UnityPlayer.UnitySendMessage("HLWDSDKManager", "onRewardedVideoLoadFailure", "");
                //视频加载失败
            }

            @Override
            public void onRewardedVideoStarted() {
                UnityPlayer.UnitySendMessage("HLWDSDKManager", "onRewardedVideoStarted", "");
                //视频开始播放时调用
            }

            @Override
            public void onRewardedVideoPlaybackError() {
                UnityPlayer.UnitySendMessage("HLWDSDKManager", "onRewardedVideoPlaybackError", "");
            }

            @Override
            public void onRewardedVideoClicked() {
                UnityPlayer.UnitySendMessage("HLWDSDKManager", "onRewardedVideoClicked", "");
            }

            @Override
            public void onRewardedVideoClosed() {
                UnityPlayer.UnitySendMessage("HLWDSDKManager", "onRewardedVideoClosed", "");
                //激励广告被关闭
            }

            @Override
            public void onRewardedVideoCompleted() {
                UnityPlayer.UnitySendMessage("HLWDSDKManager", "onRewardedVideoCompleted", "");
                //激励广告播放成功
            }
        });
    }

    /**
     * Treats a finishing activity like a missing one, so no ad work is posted to a screen that is
     * closing.
     */
    private static boolean isUnavailable(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            Log.i(TAG, "Activity为空");
            return true;
        }
        return false;
    }
}
