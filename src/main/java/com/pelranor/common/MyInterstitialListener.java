package com.pelranor.common;

import android.util.Log;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

/**
 * Forwards interstitial events as TYPE_INTERSTITIAL. The codes are not ready -1, ready 1, load
 * failed 2, opened 3, closed 4, show succeeded 5, show failed 6 and clicked 7. Each derives from
 * the one before, so inserting a constant renumbers all later ones.
 */
class MyInterstitialListener implements InterstitialListener {
    /**
     * AndroidIronSourceAD.Command sends this value when "show" is called without a ready ad; no
     * callback in this class sends it.
     */
    static final int IT_RT_NOT_READY = -1;
    static final int IT_RT_READY = 1;
    static final int IT_RT_LOAD_FAILED = IT_RT_READY + 1;
    static final int IT_RT_OPEN = IT_RT_LOAD_FAILED + 1;
    static final int IT_RT_CLOSE = IT_RT_OPEN + 1;
    static final int IT_RT_SHOW_OK = IT_RT_CLOSE + 1;
    static final int IT_RT_SHOW_FAILED = IT_RT_SHOW_OK + 1;
    static final int IT_RT_AD_CLICK = IT_RT_SHOW_FAILED + 1;

    @Override
    /**
     * Invoked when Interstitial Ad is ready to be shown after load function.
     */
    public void onInterstitialAdReady() {
        Log.d(AndroidIronSourceAD.LOG_TAG, "MyInterstitialListener onInterstitialAdReady");
        AndroidApi.nativeIronSourceADCallBack(AndroidIronSourceAD.TYPE_INTERSTITIAL, IT_RT_READY, " ");
    }

    @Override
    /**
     * Invoked when Interstitial Ad failed to load after an attempt to
     * load it.
     * @param error - An object which represents the reason of loading failure.
     */
    public void onInterstitialAdLoadFailed(IronSourceError error) {
        Log.d(AndroidIronSourceAD.LOG_TAG, "MyInterstitialListener onInterstitialAdLoadFailed");
        // The error object is not forwarded, so native code sees only code 2 with no reason.
        AndroidApi.nativeIronSourceADCallBack(AndroidIronSourceAD.TYPE_INTERSTITIAL, IT_RT_LOAD_FAILED, " ");
    }

    /**
     * Invoked when the Interstitial Ad view has opened.
     */
    @Override
    public void onInterstitialAdOpened() {
        Log.d(AndroidIronSourceAD.LOG_TAG, "MyInterstitialListener onInterstitialAdOpened");
        AndroidApi.nativeIronSourceADCallBack(AndroidIronSourceAD.TYPE_INTERSTITIAL, IT_RT_OPEN, " ");
    }

    @Override
    /**
     * Invoked when Interstitial ad is closed.
     */
    public void onInterstitialAdClosed() {
        Log.d(AndroidIronSourceAD.LOG_TAG, "MyInterstitialListener onInterstitialAdClosed");
        AndroidApi.nativeIronSourceADCallBack(AndroidIronSourceAD.TYPE_INTERSTITIAL, IT_RT_CLOSE, " ");
    }

    @Override
    /**
     * Invoked when the ad was opened and shown successfully.
     */
    public void onInterstitialAdShowSucceeded() {
        Log.d(AndroidIronSourceAD.LOG_TAG, "MyInterstitialListener onInterstitialAdShowSucceeded");
        AndroidApi.nativeIronSourceADCallBack(AndroidIronSourceAD.TYPE_INTERSTITIAL, IT_RT_SHOW_OK, " ");
    }

    @Override
    /**
     * Invoked when Interstitial ad failed to show.
     * @param error - An object which represents the reason of showing failure.
     */
    public void onInterstitialAdShowFailed(IronSourceError error) {
        Log.d(AndroidIronSourceAD.LOG_TAG, "MyInterstitialListener onInterstitialAdShowFailed");
        // Only code 6 is sent. Unlike rewarded show failures, the SDK error code is not passed on.
        AndroidApi.nativeIronSourceADCallBack(AndroidIronSourceAD.TYPE_INTERSTITIAL, IT_RT_SHOW_FAILED, " ");
    }


    @Override
    /**
     * Invoked when the end user clicked on the Interstitial Ad
     */
    public void onInterstitialAdClicked() {
        Log.d(AndroidIronSourceAD.LOG_TAG, "MyInterstitialListener onInterstitialAdClicked");
        AndroidApi.nativeIronSourceADCallBack(AndroidIronSourceAD.TYPE_INTERSTITIAL, IT_RT_AD_CLICK, " ");
    }
}
