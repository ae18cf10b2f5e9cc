/*
 * Forwards each banner event from the IronSource SDK to native code as category TYPE_BANNER (300)
 * plus an event code, and makes its banner view visible on a successful load.
 * AndroidIronSourceAD.createAndloadBanner attaches one listener to each banner layout before
 * loading it.
 */
package com.pelranor.common;

import android.util.Log;
import android.view.View;

import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;

class MyBannerListener implements BannerListener {
    /**
     * Event codes 1 to 6, passed as the second argument of the native callback; the declaration
     * order fixes each value, so inserting a constant shifts every later code.
     */
    static final int BT_RT_LOADED = 1;
    static final int BT_RT_LOADED_FAILED = BT_RT_LOADED + 1;
    static final int BT_RT_AD_CLIKED = BT_RT_LOADED_FAILED + 1;
    static final int BT_RT_SCREEN_PRESENTED = BT_RT_AD_CLIKED + 1;
    static final int BT_RT_SCREEN_DISMISSED = BT_RT_SCREEN_PRESENTED + 1;
    static final int BT_RT_LEFT_APPLICATION = BT_RT_SCREEN_DISMISSED + 1;
    /**
     * The layout this listener was attached to; a null layout skips the visibility change but the
     * load is still reported.
     */
    private IronSourceBannerLayout bannerLayout = null;

    public MyBannerListener(IronSourceBannerLayout bannerLayout) {
        this.bannerLayout = bannerLayout;
    }

    @Override
    public void onBannerAdLoaded() {
        if (bannerLayout != null)
            bannerLayout.setVisibility(View.VISIBLE);
        Log.d(AndroidIronSourceAD.LOG_TAG, "MyBannerListener onBannerAdLoaded");
        AndroidApi.nativeIronSourceADCallBack(AndroidIronSourceAD.TYPE_BANNER, BT_RT_LOADED, " ");
    }

    @Override
    public void onBannerAdLoadFailed(IronSourceError ironSourceError) {
        // A failed load only reports code 2; the banner view stays attached to its container until
        // the "deleted" command removes it.
        Log.d(AndroidIronSourceAD.LOG_TAG, "MyBannerListener onBannerAdLoadFailed");
        AndroidApi.nativeIronSourceADCallBack(AndroidIronSourceAD.TYPE_BANNER, BT_RT_LOADED_FAILED, " ");
    }

    @Override
    public void onBannerAdClicked() {
        Log.d(AndroidIronSourceAD.LOG_TAG, "MyBannerListener onBannerAdClicked");
        AndroidApi.nativeIronSourceADCallBack(AndroidIronSourceAD.TYPE_BANNER, BT_RT_AD_CLIKED, " ");
    }

    @Override
    public void onBannerAdScreenPresented() {
        Log.d(AndroidIronSourceAD.LOG_TAG, "MyBannerListener onBannerAdScreenPresented");
        AndroidApi.nativeIronSourceADCallBack(AndroidIronSourceAD.TYPE_BANNER, BT_RT_SCREEN_PRESENTED, " ");
    }

    @Override
    public void onBannerAdScreenDismissed() {
        Log.d(AndroidIronSourceAD.LOG_TAG, "MyBannerListener onBannerAdScreenDismissed");
        AndroidApi.nativeIronSourceADCallBack(AndroidIronSourceAD.TYPE_BANNER, BT_RT_SCREEN_DISMISSED, " ");
    }

    @Override
    public void onBannerAdLeftApplication() {
        Log.d(AndroidIronSourceAD.LOG_TAG, "MyBannerListener onBannerAdLeftApplication");
        AndroidApi.nativeIronSourceADCallBack(AndroidIronSourceAD.TYPE_BANNER, BT_RT_LEFT_APPLICATION, " ");
    }
}
