/*
 * Stand-in for the SDK's core, its ad networks and analytics service, which are not rebuilt. It
 * keeps the members that HwAdsInterface calls: the three ads load by a post to the main looper
 * (and fail with an empty app id), the banner is a plain solid-coloured View, and the analytics
 * calls only log their values.
 */
package a.a.a;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.hw.hwadssdk.HwAdsBannerListener;
import com.hw.hwadssdk.HwAdsInterstitialListener;
import com.hw.hwadssdk.HwAdsRewardVideoListener;

public class a_2 {
    private static final String TAG = "a_2";
    private static final a_2 instance = new a_2();

    private Context context;
    private String appId;
    private String userId;
    private View banner;
    private boolean bannerLoaded, interLoaded, rewardLoaded;
    private HwAdsBannerListener bannerListener;
    private HwAdsInterstitialListener interListener;
    private HwAdsRewardVideoListener rewardListener;

    public static a_2 N() {
        return instance;
    }

    public void a(Context context, String appId, String appKey, String adId, String channel, int flag) {
        a(context, appId, appKey, adId, channel, flag, null);
    }

    public void a(Context context, String appId, String appKey, String adId, String channel, int flag, String picKey) {
        Log.i(TAG, "init: appId=" + appId + " appKey=" + appKey + " adId=" + adId + " channel=" + channel
                + " flag=" + flag + " picKey=" + picKey);
        this.context = context;
        this.appId = appId;
        banner = new View(context);
        banner.setBackgroundColor(Color.rgb(255, 160, 0));
        loadBanner();
        loadInter();
        loadReward();
    }

    private boolean loads() {
        return appId != null && !appId.isEmpty();
    }

    private void loadBanner() {
        new Handler(Looper.getMainLooper()).post(() -> {
            bannerLoaded = loads();
            if (bannerListener == null) return;
            if (bannerLoaded) bannerListener.onBannerLoadSuccess();
            else bannerListener.onBannerLoadFailed();
        });
    }

    private void loadInter() {
        new Handler(Looper.getMainLooper()).post(() -> {
            interLoaded = loads();
            if (interListener == null) return;
            if (interLoaded) interListener.onInterstitialLoaded();
            else interListener.onInterstitialFailed();
        });
    }

    private void loadReward() {
        new Handler(Looper.getMainLooper()).post(() -> {
            rewardLoaded = loads();
            if (rewardListener == null) return;
            if (rewardLoaded) rewardListener.onRewardedVideoLoadSuccess();
            else rewardListener.onRewardedVideoLoadFailure();
        });
    }

    public boolean t() {
        return bannerLoaded;
    }

    public void I() {
        if (banner.getParent() == null && context instanceof Activity) {
            ((Activity) context).addContentView(banner,
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, l(), Gravity.BOTTOM));
        }
        banner.setVisibility(View.VISIBLE);
    }

    public void q() {
        if (banner != null) banner.setVisibility(View.GONE);
    }

    public View k() {
        return banner;
    }

    public int l() {
        return Math.round(50 * context.getResources().getDisplayMetrics().density);
    }

    public boolean u() {
        return interLoaded;
    }

    public boolean s() {
        return false;
    }

    public void J() {
        if (!interLoaded) {
            Log.i(TAG, "showInter: not loaded");
            return;
        }
        interLoaded = false;
        if (interListener != null) {
            interListener.onInterstitialShown();
            interListener.onInterstitialDismissed(s());
        }
        loadInter();
    }

    public boolean v() {
        return rewardLoaded;
    }

    public void n(String type) {
        if (!rewardLoaded) {
            Log.i(TAG, "showReward: not loaded, type=" + type);
            return;
        }
        rewardLoaded = false;
        Log.i(TAG, "showReward: type=" + type);
        if (rewardListener != null) {
            rewardListener.onRewardedVideoStarted();
            rewardListener.onRewardedVideoCompleted();
            rewardListener.onRewardedVideoClosed();
        }
        loadReward();
    }

    public void a(HwAdsBannerListener listener) {
        bannerListener = listener;
    }

    public void a(HwAdsInterstitialListener listener) {
        interListener = listener;
    }

    public void a(HwAdsRewardVideoListener listener) {
        rewardListener = listener;
    }

    public void m(String userId) {
        this.userId = userId;
        Log.i(TAG, "setUserID: " + userId);
    }

    public void c(String currency, String price) {
        Log.i(TAG, "purchase: currency=" + currency + " price=" + price + " userId=" + userId);
    }

    public void a(String purchaseToken, String orderId, String price, String currency, int count, String productID, String purchaseData) {
        Log.i(TAG, "purchaseSecondVerify: purchaseToken=" + purchaseToken + " orderId=" + orderId + " price=" + price
                + " currency=" + currency + " count=" + count + " productID=" + productID
                + " purchaseData=" + purchaseData + " userId=" + userId);
    }

    public void c() {
        Log.i(TAG, "splashScreenAd: userId=" + userId);
    }

    public void a(String userID, String name, String level, String externalID) {
        Log.i(TAG, "userNew: userID=" + userID + " name=" + name + " level=" + level
                + " externalID=" + externalID + " userId=" + userId);
    }

    public void b(String email, String parm2, String parm3) {
        Log.i(TAG, "user: email=" + email + " parm2=" + parm2 + " parm3=" + parm3 + " userId=" + userId);
    }

    public void c(String gmFlag, String parm2, String parm3) {
        Log.i(TAG, "facebook: gmFlag=" + gmFlag + " parm2=" + parm2 + " parm3=" + parm3 + " userId=" + userId);
    }
}
