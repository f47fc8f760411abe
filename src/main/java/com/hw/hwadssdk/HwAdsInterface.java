/*
 * Static entry points that let an app start the ad and analytics SDK, show and query banner,
 * interstitial and rewarded ads, register their listeners and report analytics events. Every
 * method except printFacebookHashCode forwards its arguments to the object returned by a_2.N(),
 * fetched anew on each call, so this class keeps no state of its own. Each initSDK overload logs
 * the app id, forwards, then logs the signing-certificate hash. showBanner makes its own load
 * check, while showInter and showReward forward without one.
 */
package com.hw.hwadssdk;

import a.a.a.a_2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import java.security.MessageDigest;

public class HwAdsInterface {

    //成就新手引导完成
    public static final String AJHWGuideFinish = "1";
    //成就等级升级
    public static final String AJHWLevel = "2";
    //成就高级视频广告
    public static final String AJHWVideohigh = "3";
    //成就低级视频广告
    public static final String AJHWVideolow = "4";
    //成就内购
    public static final String AJHWPurchase = "5";

    //SDK版本
    public static final String SDKVersion = "9.6.0";

    public HwAdsBannerListener mHwAdsBannerListener;
    public HwAdsInterstitialListener mHwAdsInterstitialListener;
    public HwAdsRewardVideoListener mHwAdsRewardVideoListener;

    //初始化Sdk
    public static void initSDK(Context mcontext, String appId, String appKey, String adId, String channel) {
        Log.i("HwAdsInterface ", "initSDK: " + appId);
        // Passing flag 0 here makes this overload behave like the six-argument one called with
        // flag 0.
        a_2.N().a(mcontext, appId, appKey, adId, channel, 0);
        // Runs after the forward, so it is skipped if that call throws; its own failures are
        // caught inside and never reach the caller.
        printFacebookHashCode(mcontext);
    }

    //初始化SDK
    public static void initSDK(Context mcontext, String appId, String appKey, String adId, String channel, int flag) {
        Log.i("HwAdsInterface ", "initSDK: " + appId);
        a_2.N().a(mcontext, appId, appKey, adId, channel, flag);
        printFacebookHashCode(mcontext);
    }

    //初始化SDK
    public static void initSDK(Context mcontext, String appId, String appKey, String adId, String channel, int flag, String picKey) {
        Log.i("HwAdsInterface ", "initSDK: " + appId);
        // Only this overload sends a seventh value; flag is passed through unchanged.
        a_2.N().a(mcontext, appId, appKey, adId, channel, flag, picKey);
        printFacebookHashCode(mcontext);
    }

    //显示Banner
    public static void showBanner() {
        // Shows only when t() reports true, the same value isBannerLoad returns, so a call made
        // before the banner is ready is silently ignored.
        if (a_2.N().t()) {
            a_2.N().I();
        }
    }

    //关闭Banner
    public static void hideBanner() {
        a_2.N().q();
    }

    //获取Banner是否可以展示
    public static boolean isBannerLoad() {
        return a_2.N().t();
    }

    //获取Banner的像素高
    public static int getBannerHeightPx() {
        return a_2.N().l();
    }

    //获取Banner的View
    public static View getBannerAdView() {
        return a_2.N().k();
    }

    //展示插屏
    public static void showInter() {
        a_2.N().J();
    }

    //获取插屏是否可以展示
    public static boolean isInterLoad() {
        return a_2.N().u();
    }

    //展示激励
    public static void showReward(String type) {
        // type is handed over unchanged, with no null or empty check here.
        a_2.N().n(type);
    }

    //获取激励是否可以展示
    public static boolean isRewardLoad() {
        return a_2.N().v();
    }

    //设置Banner的监听
    public static void setHwAdsBannerListener(HwAdsBannerListener bannerListener) {
        // Each setter calls the a(...) overload picked by its parameter type at compile time, so
        // the three listener kinds cannot be mixed up, even when null is passed.
        a_2.N().a(bannerListener);
    }

    //设置插屏的监听
    public static void setHwAdsInterstitialListener(HwAdsInterstitialListener interListener) {
        a_2.N().a(interListener);
    }

    //设置激励的监听
    public static void setHwAdsRewardedVideoListener(HwAdsRewardVideoListener rewardVideoListener) {
        a_2.N().a(rewardVideoListener);
    }

    //设置用户Id
    public static void setUserID(String userID) {
        a_2.N().m(userID);
    }

    //内购统计
    public static void HwAnalyticsPurchase(String currency, String productID, String price) {
        a_2.N().c(currency, price);
    }

    //谷歌二次订单验证
    public static void HwAnalyticsPurchaseSecondVerify(String purchaseToken, String orderId, String price, String currency, int count, String productID, String purchaseData) {
        a_2.N().a(purchaseToken, orderId, price, currency, count, productID, purchaseData);
    }

    //开屏广告统计
    public static void HwSplashSceenAdAnalytic() {
        a_2.N().c();
    }

    //用户属性统计
    public static void HwAnalyticsUserNew(String userID, String name, String level, String externalID) {
        a_2.N().a(userID, name, level, externalID);
    }

    //统计用户
    @Deprecated
    public static void HwAnalyticsUser(String name, String email, String parm2, String parm3) {
        a_2.N().b(email, parm2, parm3);
    }

    //Facebook的统计
    public static void HwFacebookAnalytic(String gmFlag, String parm2, String parm3) {
        a_2.N().c(gmFlag, parm2, parm3);
    }

    //Facebook插屏状态
    public static boolean isFacebookInter() {
        return a_2.N().s();
    }

    /**
     * Logs the Base64 SHA-1 digest of each certificate the package is signed with, the form used
     * for Facebook Android key hashes. A fresh digest is made per signature, so an app with
     * several certificates logs one line each, and Base64.DEFAULT ends each value with a line
     * break. Any failure, such as a missing package or algorithm, is logged and swallowed.
     */
    public static void printFacebookHashCode(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().
                    getPackageInfo(context.getPackageName(),
                            PackageManager.GET_SIGNATURES);
            for (Signature signature : packageInfo.signatures) {
                // "SHA" names SHA-1 in standard Java providers: a 20-byte digest, which encodes to
                // 28 Base64 characters.
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.i("facebook HashCode: ", Base64.encodeToString(md.digest(),
                        Base64.DEFAULT));
            }
        } catch (Exception e) {
            Log.e("HwAdsInterface", "printFacebookHashCode: ", e);
            e.printStackTrace();
        }
    }
}
