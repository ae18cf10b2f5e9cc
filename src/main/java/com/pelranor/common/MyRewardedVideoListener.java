package com.pelranor.common;

import android.util.Log;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

/**
 * Forwards rewarded-video events as TYPE_REWARD. OPEN is -1 + 1 + 1 = 1, so 0 is never sent. The
 * codes are open 1, close 2, started 3, ended 4, rewarded 5, clicked 6, became available 7 and
 * became unavailable 8.
 */
class MyRewardedVideoListener implements RewardedVideoListener {
    /**
     * These are instance fields, so AndroidIronSourceAD reads RVT_RT_NOT_AVAILBILE through its
     * listener instance, which is null until Init has run.
     */
    public final int RVT_RT_NOT_AVAILBILE = -1;
    final int RVT_RT_OPEN = RVT_RT_NOT_AVAILBILE + 1 + 1;
    final int RVT_RT_CLOSE = RVT_RT_OPEN + 1;
    final int RVT_RT_STARTED = RVT_RT_CLOSE + 1;
    final int RVT_RT_ENDED = RVT_RT_STARTED + 1;
    final int RVT_RT_REWARDED = RVT_RT_ENDED + 1;
    final int RVT_RT_AD_CLICK = RVT_RT_REWARDED + 1;
    final int RVT_RT_CHANGE_TO_TRUE = RVT_RT_AD_CLICK + 1;

    final int RVT_RT_CHANGE_TO_FALSE = RVT_RT_CHANGE_TO_TRUE + 1;
    /**
     * Static and read by AndroidIronSourceAD.GetShowAdAvailbility: 1 when a video is available, 0
     * otherwise.
     */
    static Integer mIAvailbility = 0;

    /**
     * Holds the placement from the latest reward until the ad closes.
     */
    static Placement mPlacement;

    /**
     * Invoked when the RewardedVideo ad view has opened.
     */
    @Override
    public void onRewardedVideoAdOpened() {
        Log.d(AndroidIronSourceAD.LOG_TAG, "MyRewardedVideoListener onRewardedVideoAdOpened");
        AndroidApi.nativeIronSourceADCallBack(AndroidIronSourceAD.TYPE_REWARD, RVT_RT_OPEN, " ");
    }

    /*
     * Invoked when the RewardedVideo ad view is about to be closed.
     */
    @Override
    public void onRewardedVideoAdClosed() {
        Log.d(AndroidIronSourceAD.LOG_TAG, "MyRewardedVideoListener onRewardedVideoAdClosed");
        if (mPlacement != null) {
            mPlacement = null;
        }
        AndroidApi.nativeIronSourceADCallBack(AndroidIronSourceAD.TYPE_REWARD, RVT_RT_CLOSE, " ");
    }

    /*
     * Invoked when there is a change in the ad availability status.
     *
     * - available  - true when rewarded videos are available,
     *  false when no videos are available.
     */
    @Override
    public void onRewardedVideoAvailabilityChanged(boolean available) {
        Log.d(AndroidIronSourceAD.LOG_TAG, "MyRewardedVideoListener onRewardedVideoAvailabilityChanged to " + available);
        if (available) {
            // Stored before the callback, so a native call to GetShowAdAvailbility during it sees
            // the new value.
            mIAvailbility = 1;
            AndroidApi.nativeIronSourceADCallBack(AndroidIronSourceAD.TYPE_REWARD, RVT_RT_CHANGE_TO_TRUE, " ");
        } else {
            mIAvailbility = 0;
            AndroidApi.nativeIronSourceADCallBack(AndroidIronSourceAD.TYPE_REWARD, RVT_RT_CHANGE_TO_FALSE, " ");
        }
    }

    /*
     * Invoked when the video ad starts playing.
     */
    @Override
    public void onRewardedVideoAdStarted() {
        Log.d(AndroidIronSourceAD.LOG_TAG, "MyRewardedVideoListener onRewardedVideoAdStarted");
        AndroidApi.nativeIronSourceADCallBack(AndroidIronSourceAD.TYPE_REWARD, RVT_RT_STARTED, " ");
    }

    /*
     * Invoked when the video ad finishes playing.
     */
    @Override
    public void onRewardedVideoAdEnded() {
        Log.d(AndroidIronSourceAD.LOG_TAG, "MyRewardedVideoListener onRewardedVideoAdEnded");
        AndroidApi.nativeIronSourceADCallBack(AndroidIronSourceAD.TYPE_REWARD, RVT_RT_ENDED, " ");
    }

    /**
     * Invoked when the user completed the video and should be rewarded.
     *
     * - placement - the Placement the user completed a video from. */
    @Override
    public void onRewardedVideoAdRewarded(Placement placement) {
        Log.d(AndroidIronSourceAD.LOG_TAG, "MyRewardedVideoListener onRewardedVideoAdRewarded " + placement);
        mPlacement = placement;
        AndroidApi.nativeIronSourceADCallBack(AndroidIronSourceAD.TYPE_REWARD, RVT_RT_REWARDED, " ");
    }

    /**
     * Invoked when RewardedVideo call to show a rewarded video has failed
     * IronSourceError contains the reason for the failure.
     */
    @Override
    public void onRewardedVideoAdShowFailed(IronSourceError error) {
        Log.d(AndroidIronSourceAD.LOG_TAG, "MyRewardedVideoListener onRewardedVideoAdShowFailed " + error);
        // Uses the separate type 101 and passes the SDK error code as the code. That code is not
        // an RVT_RT_ value and must be read by its type. error is dereferenced here, so it must be
        // non-null.
        AndroidApi.nativeIronSourceADCallBack(AndroidIronSourceAD.TYPE_REWARD_SHOW_FAILED, error.getErrorCode(), " ");
    }

    /*
     * Invoked when the end user clicked on the RewardedVideo ad
     */
    @Override
    public void onRewardedVideoAdClicked(Placement placement) {
        Log.d(AndroidIronSourceAD.LOG_TAG, "MyRewardedVideoListener onRewardedVideoAdClicked " + placement);
        AndroidApi.nativeIronSourceADCallBack(AndroidIronSourceAD.TYPE_REWARD, RVT_RT_AD_CLICK, " ");
    }
}
