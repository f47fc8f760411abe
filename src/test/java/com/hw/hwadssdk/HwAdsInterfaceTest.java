/*
 * Robolectric tests of the static HwAdsInterface facade. They are judged mostly by the exact text
 * the stubbed core logs under the tag "a_2" and by the key hashes logged under "facebook HashCode:
 * ". Certificates are put into Robolectric's package info before hashes are printed.
 */
package com.hw.hwadssdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.pm.Signature;
import android.os.Looper;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class HwAdsInterfaceTest {

    /**
     * Returns the message text of each entry ShadowLog recorded under exactly this tag, in
     * recording order, so assertions can index by call order.
     */
    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /**
     * Builds a created, started and resumed activity so the core can attach its banner to a
     * content view. It then idles the main looper so the loads that init posts have run and their
     * flags are set.
     */
    private static void initWithAppId(String appId) {
        HwAdsInterface.initSDK(Robolectric.buildActivity(Activity.class).setup().get(), appId, "key", "ad", "channel");
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void initFormsReachTheCoreThenLogTheHash() {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName())
                .signatures = new Signature[]{new Signature("0102")};
        // The five-argument form is expected to reach the core with flag 0 and no picture key, and
        // the seven-argument form with both values passed through.
        HwAdsInterface.initSDK(context, "app", "key", "ad", "channel");
        HwAdsInterface.initSDK(context, "app", "key", "ad", "channel", 3, "pic");
        assertEquals(2, logs("a_2").size());
        assertTrue(logs("a_2").get(0).endsWith("channel=channel flag=0 picKey=null"));
        assertTrue(logs("a_2").get(1).endsWith("flag=3 picKey=pic"));
        // There is one certificate and two init calls, so one hash line is expected per call.
        assertEquals(2, logs("facebook HashCode: ").size());
    }

    @Test
    public void printFacebookHashCodeLogsOneSha1PerCertificate() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        HwAdsInterface.printFacebookHashCode(context);
        // With no certificates installed, the test expects one message under the HwAdsInterface
        // tag and no hash line.
        assertEquals(1, ShadowLog.getLogsForTag("HwAdsInterface").size());
        assertTrue(logs("facebook HashCode: ").isEmpty());

        Signature first = new Signature("0102");
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName())
                .signatures = new Signature[]{first, new Signature("0304")};
        HwAdsInterface.printFacebookHashCode(context);
        List<String> hashes = logs("facebook HashCode: ");
        assertEquals(2, hashes.size());
        String expected = Base64.getEncoder().encodeToString(
                MessageDigest.getInstance("SHA-1").digest(first.toByteArray()));
        assertEquals(expected, hashes.get(0).trim());
        // A SHA-1 digest is 20 bytes, and Base64 of 20 bytes is 7 groups of 4 characters, 28 in
        // all with one padding sign.
        assertEquals(28, hashes.get(1).trim().length());
    }

    @Test
    public void showBannerWaitsForTheLoad() {
        // An empty app id makes every stubbed load fail, so the banner should never be attached.
        initWithAppId("");
        HwAdsInterface.showBanner();
        assertNull(HwAdsInterface.getBannerAdView().getParent());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void bannerHeightIsFiftyDp() {
        initWithAppId("app");
        assertEquals(100, HwAdsInterface.getBannerHeightPx());
    }

    @Test
    public void userIdAndAnalyticsReachTheCore() {
        // The id is set first because every later analytics line is expected to end with the
        // stored user id.
        HwAdsInterface.setUserID("u1");
        HwAdsInterface.HwAnalyticsPurchase("USD", "gem", "0.99");
        HwAdsInterface.HwAnalyticsPurchaseSecondVerify("tok", "order", "0.99", "USD", 2, "gem", "data");
        HwAdsInterface.HwSplashSceenAdAnalytic();
        HwAdsInterface.HwAnalyticsUserNew("id", "name", "7", "ext");
        HwAdsInterface.HwAnalyticsUser("name", "mail", "p2", "p3");
        HwAdsInterface.HwFacebookAnalytic("gm", "p2", "p3");
        List<String> logs = logs("a_2");
        assertEquals("setUserID: u1", logs.get(0));
        assertEquals("purchase: currency=USD price=0.99 userId=u1", logs.get(1));
        assertEquals("purchaseSecondVerify: purchaseToken=tok orderId=order price=0.99 currency=USD count=2"
                + " productID=gem purchaseData=data userId=u1", logs.get(2));
        assertEquals("splashScreenAd: userId=u1", logs.get(3));
        assertEquals("userNew: userID=id name=name level=7 externalID=ext userId=u1", logs.get(4));
        assertEquals("user: email=mail parm2=p2 parm3=p3 userId=u1", logs.get(5));
        assertEquals("facebook: gmFlag=gm parm2=p2 parm3=p3 userId=u1", logs.get(6));
    }
}
