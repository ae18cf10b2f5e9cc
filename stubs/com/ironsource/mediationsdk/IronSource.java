package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import java.util.Arrays;

/**
 * Stand-in for the ironSource ad SDK, with only the members this project calls. No ad network is
 * reached: each ad is a blank placeholder, served at once.
 */
public class IronSource {
    public enum AD_UNIT {REWARDED_VIDEO, INTERSTITIAL, BANNER}

    private static RewardedVideoListener mRewardedVideoListener = null;
    private static InterstitialListener mInterstitialListener = null;
    private static boolean bRewardedVideoAvailable = false;
    private static boolean bInterstitialReady = false;

    /**
     * There is no advertising-ID provider here, so no ID is found.
     */
    public static String getAdvertiserId(Context context) {
        return "";
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        mRewardedVideoListener = listener;
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        mInterstitialListener = listener;
    }

    /**
     * Ignores the ID, which the SDK keeps.
     */
    public static void setUserId(String strId) {
    }

    /**
     * Reports availability at once; the SDK does so only after its ad networks have loaded a
     * video.
     */
    public static void init(Activity activity, String strKey, AD_UNIT... adUnits) {
        if (Arrays.asList(adUnits).contains(AD_UNIT.REWARDED_VIDEO)) {
            setRewardedVideoAvailable(true);
        }
    }

    private static void setRewardedVideoAvailable(boolean bAvailable) {
        bRewardedVideoAvailable = bAvailable;
        mRewardedVideoListener.onRewardedVideoAvailabilityChanged(bAvailable);
    }

    public static boolean isRewardedVideoAvailable() {
        return bRewardedVideoAvailable;
    }

    /**
     * Plays the placeholder video through to its reward, then loads the next one on the main
     * thread.
     */
    public static void showRewardedVideo() {
        // Returns silently; the SDK would call onRewardedVideoAdShowFailed.
        if (!bRewardedVideoAvailable) {
            return;
        }
        mRewardedVideoListener.onRewardedVideoAdOpened();
        mRewardedVideoListener.onRewardedVideoAdStarted();
        mRewardedVideoListener.onRewardedVideoAdEnded();
        mRewardedVideoListener.onRewardedVideoAdRewarded(new Placement());
        mRewardedVideoListener.onRewardedVideoAdClosed();
        setRewardedVideoAvailable(false);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                setRewardedVideoAvailable(true);
            }
        });
    }

    public static boolean isInterstitialReady() {
        return bInterstitialReady;
    }

    public static void loadInterstitial() {
        bInterstitialReady = true;
        mInterstitialListener.onInterstitialAdReady();
    }

    public static void showInterstitial() {
        if (!bInterstitialReady) {
            return;
        }
        bInterstitialReady = false;
        mInterstitialListener.onInterstitialAdOpened();
        mInterstitialListener.onInterstitialAdShowSucceeded();
        mInterstitialListener.onInterstitialAdClosed();
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity);
    }

    public static void loadBanner(IronSourceBannerLayout banner) {
        // Always succeeds at once; the SDK loads over the network and may call
        // onBannerAdLoadFailed.
        banner.mBannerListener.onBannerAdLoaded();
    }

    public static void destroyBanner(IronSourceBannerLayout banner) {
        banner.setBannerListener(null);
    }
}
