package com.ironsource.mediationsdk;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.sdk.BannerListener;

/**
 * Stand-in for the ironSource ad SDK's banner view; see IronSource. The placeholder ad is one
 * plain solid colour, and the view stays invisible until its listener shows it.
 */
public class IronSourceBannerLayout extends FrameLayout {
    BannerListener mBannerListener = null;

    IronSourceBannerLayout(Activity activity) {
        super(activity);
        setBackgroundColor(Color.rgb(255, 200, 0));
        setVisibility(View.INVISIBLE);
    }

    public void setBannerListener(BannerListener listener) {
        mBannerListener = listener;
    }
}
