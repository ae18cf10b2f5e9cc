/*
 * Checks the ad bridge against the stub SDK by driving AndroidIronSourceAD as the game would and
 * comparing the "type,code" entries that ShadowAndroidApi records. The expectations show type 1
 * for init, 100 for rewarded video, 101 for a rewarded-video show failure carrying the SDK error
 * code, 200 for interstitial and 300 for banner, with code -1 for a show that has no ad ready.
 * Each test starts from a fresh activity whose Init has finished.
 */
package com.pelranor.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.welmero.wood.AppActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AndroidIronSourceADTest {
    /**
     * The static list the shadow fills outlives each test, so tests clear it before the calls they
     * check.
     */
    private static final List<String> CALLBACKS = ShadowAndroidApi.listCallBacks;
    private AppActivity activity;

    @Before
    public void startGame() throws InterruptedException {
        CALLBACKS.clear();
        activity = Robolectric.setupActivity(AppActivity.class);
        // Blocks for up to about five seconds until Init's "1,0" has come, so every test starts
        // with the SDK set up.
        ShadowAndroidApi.waitForCallBack("1,0");
    }

    @Test
    public void startAndInit() {
        assertEquals("com.welmero.wood", activity.getPackageName());
        // The stub's init reports rewarded video available at once, giving "100,7" ahead of the
        // bridge's "1,0"; with the stub's advertiser ID empty, the id state is "userId".
        assertEquals(Arrays.asList("100,7", "1,0"), CALLBACKS);
        assertEquals("true", AndroidIronSourceAD.getState("is_init"));
        assertEquals("userId", AndroidIronSourceAD.getState("id"));
    }

    @Test
    public void rewardedVideo() {
        assertEquals("1", AndroidIronSourceAD.GetShowAdAvailbility());
        CALLBACKS.clear();
        AndroidIronSourceAD.Command("rewardedvideo", "show", "", "", "");
        // Traced through the stub's showRewardedVideo: opened 1, started 3, ended 4, rewarded 5,
        // closed 2, then availability false 8.
        assertEquals(Arrays.asList("100,1", "100,3", "100,4", "100,5", "100,2", "100,8"), CALLBACKS);
        assertEquals("0", AndroidIronSourceAD.GetShowAdAvailbility());
        CALLBACKS.clear();
        // With no video ready, OnShowAd gives only "100,-1"; the reload the stub posted to the
        // main looper runs on idle and adds "100,7" as the second entry.
        AndroidIronSourceAD.OnShowAd("");
        assertEquals(Arrays.asList("100,-1"), CALLBACKS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("100,7", CALLBACKS.get(1));
        assertEquals("true", AndroidIronSourceAD.getState("rewardedvideo_isready"));
    }

    @Test
    public void interstitial() {
        CALLBACKS.clear();
        // Showing before any load gives only "200,-1"; the load after it gives "200,1" from
        // onInterstitialAdReady.
        AndroidIronSourceAD.Command("Interstitial", "show", "", "", "");
        AndroidIronSourceAD.Command("Interstitial", "load", "", "", "");
        assertEquals("true", AndroidIronSourceAD.getState("Interstitial_isready"));
        // This second load adds no second "200,1", and the upper-case command after it still shows
        // the ad, as names match in any letter case.
        AndroidIronSourceAD.Command("Interstitial", "load", "", "", "");
        AndroidIronSourceAD.Command("INTERSTITIAL", "SHOW", "", "", "");
        // The show maps to opened 3, show succeeded 5 and closed 4, in the stub's call order.
        assertEquals(Arrays.asList("200,-1", "200,1", "200,3", "200,5", "200,4"), CALLBACKS);
        // Keys ignore case, so this reads the same flag as "Interstitial_isready" above, now false
        // after the show.
        assertEquals("false", AndroidIronSourceAD.getState("interstitial_isready"));
    }

    @Test
    public void banner() {
        FrameLayout container = (FrameLayout) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        CALLBACKS.clear();
        // "10,20,320,50" gives left margin 10, top 20, width 320 and height 50; the second "new"
        // adds no banner while one is there.
        AndroidIronSourceAD.Command("Banner", "new", "10,20,320,50", "", "");
        AndroidIronSourceAD.Command("Banner", "new", "", "", "");
        assertEquals(1, container.getChildCount());
        View banner = container.getChildAt(0);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) banner.getLayoutParams();
        assertEquals(Arrays.asList(10, 20, 320, 50), Arrays.asList(params.leftMargin, params.topMargin, params.width, params.height));
        // The stub's banner starts INVISIBLE, so the bridge has made it visible by the time it
        // loaded.
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(Arrays.asList("300,1"), CALLBACKS);

        AndroidIronSourceAD.Command("Banner", "deleted", "", "", "");
        assertEquals(0, container.getChildCount());
        // With only two numbers the banner gets no rectangle: it fills the container with zero
        // margins, as a new view.
        AndroidIronSourceAD.Command("Banner", "new", "10,20", "", "");
        assertNotSame(banner, container.getChildAt(0));
        params = (FrameLayout.LayoutParams) container.getChildAt(0).getLayoutParams();
        assertEquals(Arrays.asList(0, 0, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT),
                Arrays.asList(params.leftMargin, params.topMargin, params.width, params.height));
        AndroidIronSourceAD.Command("Banner", "deleted", "", "", "");
    }

    /**
     * The SDK gives no banner, as when it is not ready to make one.
     */
    @Implements(IronSource.class)
    public static class ShadowIronSourceWithoutBanner {
        @Implementation
        protected static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
            return null;
        }
    }

    @Test
    @Config(shadows = ShadowIronSourceWithoutBanner.class)
    public void bannerNotCreated() {
        FrameLayout container = (FrameLayout) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        CALLBACKS.clear();
        AndroidIronSourceAD.Command("Banner", "new", "10,20,320,50", "", "");
        // A null banner leaves the container empty and sends no callback, not even a failure.
        assertEquals(0, container.getChildCount());
        assertEquals(0, CALLBACKS.size());
    }

    @Test
    public void copyUserId() {
        // The "id" command puts the id state, "userId" here, on the clipboard.
        AndroidIronSourceAD.Command("id", "", "", "", "");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("userId", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void stateKeys() {
        // An unknown key reads as the empty string.
        assertEquals("", AndroidIronSourceAD.getState("unknown"));
        assertEquals("true", AndroidIronSourceAD.getState("IS_INIT"));
        assertEquals("true", AndroidIronSourceAD.getState("RewardedVideo_IsReady"));
    }

    @Test
    public void rewardedVideoListenerPassesOnFailuresAndAvailability() {
        MyRewardedVideoListener listener = new MyRewardedVideoListener();
        CALLBACKS.clear();
        // A show failure goes out as type 101 with the SDK error code, 509 here; a click is 6 and
        // availability false is 8.
        listener.onRewardedVideoAdShowFailed(new IronSourceError(509));
        listener.onRewardedVideoAdClicked(null);
        listener.onRewardedVideoAvailabilityChanged(false);
        assertEquals("0", AndroidIronSourceAD.GetShowAdAvailbility());
        assertEquals(Arrays.asList("101,509", "100,6", "100,8"), CALLBACKS);
    }

    @Test
    public void interstitialListenerPassesOnFailuresAndClicks() {
        MyInterstitialListener listener = new MyInterstitialListener();
        CALLBACKS.clear();
        // Interstitial failures stay under type 200 and drop the error code: load failed 2, show
        // failed 6, click 7.
        listener.onInterstitialAdLoadFailed(new IronSourceError(1));
        listener.onInterstitialAdShowFailed(new IronSourceError(1));
        listener.onInterstitialAdClicked();
        assertEquals(Arrays.asList("200,2", "200,6", "200,7"), CALLBACKS);
    }

    @Test
    public void bannerListenerPassesOnEachEvent() {
        MyBannerListener listener = new MyBannerListener(null);
        CALLBACKS.clear();
        listener.onBannerAdLoadFailed(new IronSourceError(1));
        listener.onBannerAdClicked();
        listener.onBannerAdScreenPresented();
        listener.onBannerAdScreenDismissed();
        listener.onBannerAdLeftApplication();
        listener.onBannerAdLoaded();
        // Banner codes: loaded 1, load failed 2, clicked 3, screen presented 4, screen dismissed
        // 5, left application 6.
        assertEquals(Arrays.asList("300,2", "300,3", "300,4", "300,5", "300,6", "300,1"), CALLBACKS);
    }
}
