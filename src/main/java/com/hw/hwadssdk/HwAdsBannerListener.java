/*
 * Callbacks that tell a listener whether a banner ad load succeeded or failed.
 */
package com.hw.hwadssdk;

public interface HwAdsBannerListener {

    //Banner加载成功
    void onBannerLoadSuccess();

    //Banner加载失败
    void onBannerLoadFailed();
}
