/*
 * Callbacks for one interstitial ad's load outcome, display, click and dismissal; the dismissal
 * callback also carries a boolean flag.
 */
package com.hw.hwadssdk;

public interface HwAdsInterstitialListener {

    //插屏加载成功
    void onInterstitialLoaded();

    //插屏加载失败
    void onInterstitialFailed();

    //插屏展示
    void onInterstitialShown();

    //插屏被点击
    void onInterstitialClicked();

    //插屏关闭
    void onInterstitialDismissed(boolean isFacebook);
}
