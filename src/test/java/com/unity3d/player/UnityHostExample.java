/*
 * A demo run that plays Unity's part: it installs a fake signing certificate, sets the activity,
 * inits the plug-in and calls each show method. It prints the load flags and echoes all log output
 * to standard output, and it asserts nothing.
 */
package com.unity3d.player;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.Signature;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

// Plays Unity's part: hands the game's activity in and calls the plug-in as a game script would.
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {

    @Test
    public void run() {
        // Echoes every log line to standard output so the run shows both the core's and Unity's
        // messages.
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .signatures = new Signature[]{new Signature("30820122300d06092a864886f70d01010105000382010f00")};
        UnityPlayer.currentActivity = activity;

        HWSDKPlug.initSDK("demoApp", "demoKey", "googleplay", "demoAdId");
        // Runs the loads that init posted before the flags are read.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("isBannerLoad: " + HWSDKPlug.isBannerLoad());
        HWSDKPlug.showBanner();
        System.out.println("isInterLoad: " + HWSDKPlug.isInterLoad());
        HWSDKPlug.showInters();
        System.out.println("isRewardVideoLoad: " + HWSDKPlug.isRewardVideoLoad());
        HWSDKPlug.showRewardVideo("coins");
        HWSDKPlug.hideBanner();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
