package com.ironsource.mediationsdk;

/**
 * Stand-in for the ironSource ad SDK's banner size; see IronSource.
 */
public class ISBannerSize {
    /**
     * Holds no dimensions; the SDK's BANNER is 320 by 50.
     */
    public static final ISBannerSize BANNER = new ISBannerSize();
}
