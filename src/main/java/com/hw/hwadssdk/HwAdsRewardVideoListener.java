/*
 * Callbacks for a rewarded video: load success or failure, playback start, playback error, click,
 * completion and close.
 */
package com.hw.hwadssdk;

public interface HwAdsRewardVideoListener {

    //激励加载成功
    void onRewardedVideoLoadSuccess();

    //激励加载失败
    void onRewardedVideoLoadFailure();

    //激励开始播放
    void onRewardedVideoStarted();

    //激励播放出错
    void onRewardedVideoPlaybackError();

    //激励被点击
    void onRewardedVideoClicked();

    //激励关闭
    void onRewardedVideoClosed();

    //激励播放完成
    void onRewardedVideoCompleted();
}
