/*
 * Robolectric tests of the HWSDKPlug bridge that Unity calls. They are judged by the messages it
 * sends to the game through UnitySendMessage, which the stub UnityPlayer logs, and by its three
 * load flags. Each case inits the bridge and idles the main looper so the posted loads finish
 * first.
 */
package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.hw.hwadssdk.HwAdsInterface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

// HWSDKPlug keeps its first activity for good, so the cases run in name order, finishing last.
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class HWSDKPlugTest {

    /**
     * Strips the fixed prefix holding the target object name and trims the rest, leaving the
     * method name. The trim drops the space left by an empty message, so "onX " becomes "onX".
     */
    private static List<String> unityMessages() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UnityPlayer")) {
            messages.add(item.msg.replace("UnitySendMessage: HLWDSDKManager ", "").trim());
        }
        return messages;
    }

    private static void init(String appId) {
        HWSDKPlug.initSDK(appId, "key", "channel", "nid");
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void setUp() {
        // Only the first case builds an activity, and later cases reuse it, which is why the
        // finishing case must sort last.
        if (UnityPlayer.currentActivity == null) {
            UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
        }
    }

    @Test
    public void a_initFailureIsForwarded() {
        init("");
        // A failed banner load is expected to send nothing to Unity, so only the interstitial and
        // reward failures appear.
        assertEquals(Arrays.asList("onInterstitialFailed", "onRewardedVideoLoadFailure"), unityMessages());
        assertFalse(HWSDKPlug.isBannerLoad());
    }

    @Test
    public void b_initLoadsTheThreeAds() {
        init("app");
        assertTrue(ShadowLog.getLogsForTag("a_2").get(0).msg.contains("adId=nid channel=channel"));
        // The order follows the order in which the three loads were posted.
        assertEquals(Arrays.asList("onBannerLoaded", "onInterstitialLoaded", "onRewardedVideoLoadSuccess"),
                unityMessages());
        assertTrue(HWSDKPlug.isBannerLoad() && HWSDKPlug.isInterLoad() && HWSDKPlug.isRewardVideoLoad());
    }

    @Test
    public void c_showBannerAndHideBanner() {
        init("app");
        HWSDKPlug.showBanner();
        // Idle before checking so that any work queued on the main looper has run.
        shadowOf(Looper.getMainLooper()).idle();
        View banner = HwAdsInterface.getBannerAdView();
        assertNotNull(banner.getParent());
        assertEquals(View.VISIBLE, banner.getVisibility());
        HWSDKPlug.hideBanner();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void d_showIntersAndShowRewardVideo() {
        init("app");
        // Clearing leaves only the messages caused by the two show calls.
        ShadowLog.clear();
        HWSDKPlug.showInters();
        HWSDKPlug.showRewardVideo("gold");
        shadowOf(Looper.getMainLooper()).idle();
        // Show callbacks arrive at once, while the two reload results come last because the
        // reloads are posted and run only at idle.
        assertEquals(Arrays.asList("onInterstitialShown", "onInterstitialDismissed", "onRewardedVideoStarted",
                "onRewardedVideoCompleted", "onRewardedVideoClosed", "onInterstitialLoaded",
                "onRewardedVideoLoadSuccess"), unityMessages());
    }

    @Test
    public void e_finishingActivityDropsUiCalls() {
        init("app");
        ShadowLog.clear();
        // A finishing activity is expected to make each show call log one line under HWSDKPlug
        // instead of reaching Unity.
        UnityPlayer.currentActivity.finish();
        HWSDKPlug.showBanner();
        HWSDKPlug.showInters();
        HWSDKPlug.showRewardVideo("gold");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(unityMessages().isEmpty());
        assertEquals(3, ShadowLog.getLogsForTag("HWSDKPlug").size());
        assertEquals("Activity为空", ShadowLog.getLogsForTag("HWSDKPlug").get(0).msg);
    }
}
