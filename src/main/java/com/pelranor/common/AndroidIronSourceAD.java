/*
 * Bridges a Cocos2d-x game to the IronSource ad SDK through static state and static methods. Init
 * stores the activity and banner container. An AsyncTask then fetches the advertiser id off the
 * main thread, and initIronSource registers the listeners, starts the SDK for interstitial,
 * rewarded video and banner units, and posts MSG_INIT. ShareMsgHandle receives MSG_INIT, records
 * the id and reports TYPE_INIT_OK to native code. After that, Command, OnShowAd and getState act
 * on ad types named by string, with banner creation and removal posted to the UI thread. Results
 * go back through AndroidApi.nativeIronSourceADCallBack as a category constant plus a code.
 */
package com.pelranor.common;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.model.Placement;

import java.lang.ref.WeakReference;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AndroidIronSourceAD {
    final static String LOG_TAG = "Cocos IronSourceAD";


    /**
     * The only message code ShareMsgHandle acts on; initIronSource posts it once the SDK has been
     * started.
     */
    final static int MSG_INIT = 1;
    static final String APP_KEY = "YOUR_IRONSOURCE_APP_KEY";
    static final String FALLBACK_USER_ID = "userId";
    // 0 = not started, 1 = init requested, 2 = SDK initialised
    static int iInitType = 0;

    /**
     * Category values sent as the first argument of nativeIronSourceADCallBack, while the second
     * argument is a listener-specific code; TYPE_REWARD_SHOW_FAILED is 101 and carries the SDK
     * error code instead.
     */
    public static final int TYPE_INIT_OK = 1;
    public static final int TYPE_REWARD = 100;
    public final static int TYPE_REWARD_SHOW_FAILED = TYPE_REWARD + 1;
    public static final int TYPE_INTERSTITIAL = 200;
    public static final int TYPE_BANNER = 300;
    public static int iShowType = -1;

    private static Cocos2dxActivity mainActivity = null;
    private static FrameLayout mBannerParentLayout = null;
    public static String strAppID = "";

    static Context context = null;
    public static Handler handlerMsg = null;
    private static Placement mPlacement;
    private static IronSourceBannerLayout mIronSourceBannerLayout = null;
    public static MyRewardedVideoListener myRewardedVideoListener = null;

    static String m_strADID;


    /**
     * Must run before any other method here, since they read mainActivity, handlerMsg and
     * myRewardedVideoListener. A second call only logs the current state and then repeats the full
     * setup, replacing the handler and listener and starting another init task.
     */
    public static void Init(Cocos2dxActivity activity, FrameLayout bannerContainer) {
        System.out.println("cocos AndroidIronSourceAD.Init -- " + iInitType);
        if (iInitType != 0) {
            System.out.println("cocos AndroidIronSourceAD.Init 00 -- " + iInitType);
        }
        iInitType = TYPE_INIT_OK;
        mainActivity = activity;
        mBannerParentLayout = bannerContainer;
        context = mainActivity.getApplicationContext();
        // The handler is bound to the looper of the thread calling Init, so MSG_INIT is handled on
        // that thread.
        handlerMsg = new ShareMsgHandle(mainActivity);
        myRewardedVideoListener = new MyRewardedVideoListener();
        System.out.println("cocos AndroidIronSourceAD.Init -- " + iInitType);
        startIronSourceInitTask();
    }


    static void startIronSourceInitTask() {
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... voids) {
                // Runs on a worker thread; onPostExecute then receives the result on the main
                // thread.
                return IronSource.getAdvertiserId(context);
            }

            @Override
            protected void onPostExecute(String strAdvertiserId) {
                // A null or empty id falls back to FALLBACK_USER_ID, so the SDK always gets a
                // non-empty user id.
                if (TextUtils.isEmpty(strAdvertiserId)) {
                    strAdvertiserId = FALLBACK_USER_ID;
                }
                initIronSource(APP_KEY, strAdvertiserId);
            }
        }.execute();
    }

    /**
     * Runs on the main thread from onPostExecute. Listeners are set before IronSource.init so that
     * events raised during startup reach them. iInitType becomes 2 here, before init has finished,
     * so getState("is_init") reports true from this point on.
     */
    private static void initIronSource(String strAppKey, String strUserId) {
        iInitType = 2;
        System.out.println("cocos AndroidIronSourceAD.Init -- " + iInitType);
        IronSource.setRewardedVideoListener(myRewardedVideoListener);
        IronSource.setInterstitialListener(new MyInterstitialListener());
        IronSource.setUserId(strUserId);
        Log.d(LOG_TAG, " ---initIronSource  userId = " + strUserId);
        IronSource.init(mainActivity, strAppKey, IronSource.AD_UNIT.INTERSTITIAL, IronSource.AD_UNIT.REWARDED_VIDEO, IronSource.AD_UNIT.BANNER);
        // The user id travels as msg.obj and becomes m_strADID in ShareMsgHandle, which then sends
        // TYPE_INIT_OK with code 0.
        Message message = new Message();
        message.what = MSG_INIT;
        message.obj = strUserId;
        handlerMsg.sendMessage(message);

    }

    /**
     * Banner rectangle parsed by Command on the calling thread and read later by the UI-thread
     * runnable; all four values are reset to 0 before each parse.
     */
    public static int iTempLeft = 0;
    public static int iTempTop = 0;
    public static int iTempWidth = 0;
    public static int iTempHeight = 0;

    /**
     * Must run on the UI thread because it adds a view, which is why Command posts it through
     * runOnUiThread. Positive width and height give an explicit box: "10,20,320,50" places a
     * 320x50 banner 10 px from the left and 20 px from the top of the container. Otherwise the
     * banner fills the container. The view is attached before the listener is set and loading
     * starts.
     */
    private static void createAndloadBanner(int iLeft, int iTop, int iWidth, int iHeight) {
        ISBannerSize size = ISBannerSize.BANNER;
        mIronSourceBannerLayout = IronSource.createBanner(mainActivity, size);
        FrameLayout.LayoutParams bannerLayoutParams = null;
        if (iWidth > 0 && iHeight > 0) {
            bannerLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            bannerLayoutParams.leftMargin = iLeft;
            bannerLayoutParams.topMargin = iTop;
            bannerLayoutParams.width = iWidth;
            bannerLayoutParams.height = iHeight;
            Log.d(LOG_TAG, "createAndloadBanner left = " + iLeft + " top = " + iTop + " width = " + iWidth + " height = " + iHeight);
        } else {
            bannerLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            Log.d(LOG_TAG, "createAndloadBanner default");
        }
        if (mIronSourceBannerLayout != null) {
            mBannerParentLayout.addView(mIronSourceBannerLayout, bannerLayoutParams);
            mIronSourceBannerLayout.setBannerListener(new MyBannerListener(mIronSourceBannerLayout));
            IronSource.loadBanner(mIronSourceBannerLayout);
        } else {
            Log.d(LOG_TAG, "mIronSourceBannerLayout == null");
        }
    }


    /**
     * Clearing the field lets a later "new" command create a fresh banner; the "deleted" command
     * runs this on the UI thread.
     */
    private static void destroyAndDetachBanner() {
        IronSource.destroyBanner(mIronSourceBannerLayout);
        if (mBannerParentLayout != null)
            mBannerParentLayout.removeView(mIronSourceBannerLayout);
        mIronSourceBannerLayout = null;
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * Shows a rewarded video if the SDK has one ready; otherwise it reports RVT_RT_NOT_AVAILBILE
     * (-1) under TYPE_REWARD, matching Command with "RewardedVideo".
     */
    public static void OnShowAd(String strADID) {
        if (IronSource.isRewardedVideoAvailable()) {
            IronSource.showRewardedVideo();
        } else {
            AndroidApi.nativeIronSourceADCallBack(TYPE_REWARD, myRewardedVideoListener.RVT_RT_NOT_AVAILBILE, " ");
        }
    }

    /**
     * Returns "1" or "0", the last availability reported to MyRewardedVideoListener, which stays
     * "0" until the first report.
     */
    public static String GetShowAdAvailbility() {
        Log.d(LOG_TAG, " GetShowAdAvailbility mIAvailbility = " + MyRewardedVideoListener.mIAvailbility);
        return MyRewardedVideoListener.mIAvailbility.toString();
    }

    /**
     * Dispatches on strADType, ignoring case; unknown types or commands do nothing. For banners,
     * strPlaceName carries the rectangle as "left,top,width,height".
     */
    public static void Command(String strADType, String strCommand, String strPlaceName, String strADID, String strUserData) {
        if (strADType.equalsIgnoreCase("RewardedVideo")) {
            if (IronSource.isRewardedVideoAvailable()) {
                IronSource.showRewardedVideo();
            } else {
                AndroidApi.nativeIronSourceADCallBack(TYPE_REWARD, myRewardedVideoListener.RVT_RT_NOT_AVAILBILE, " ");
            }
        } else if (strADType.equalsIgnoreCase("Interstitial")) {
            if (strCommand.equalsIgnoreCase("show")) {
                if (IronSource.isInterstitialReady()) {
                    IronSource.showInterstitial();
                } else {
                    AndroidApi.nativeIronSourceADCallBack(TYPE_INTERSTITIAL, MyInterstitialListener.IT_RT_NOT_READY, " ");
                }
            } else if (strCommand.equalsIgnoreCase("load")) {
                // Loading is skipped when an interstitial is already ready; readiness is reported
                // later through MyInterstitialListener.
                if (!IronSource.isInterstitialReady()) {
                    IronSource.loadInterstitial();
                }
            }
        } else if (strADType.equalsIgnoreCase("Banner")) {
            if (strCommand.equalsIgnoreCase("new")) {
                // The outer null check runs on the calling thread and the inner one on the UI
                // thread, so two queued "new" commands create only one banner.
                if (mIronSourceBannerLayout == null) {
                    iTempLeft = iTempTop = iTempWidth = iTempHeight = 0;
                    String[] params = strPlaceName.split(",");
                    // Fewer than four parts leave all values at 0, which selects the
                    // full-container layout; a non-numeric part throws NumberFormatException.
                    if (params.length >= 4) {
                        iTempLeft = Integer.valueOf(params[0]);
                        iTempTop = Integer.valueOf(params[1]);
                        iTempWidth = Integer.valueOf(params[2]);
                        iTempHeight = Integer.valueOf(params[3]);
                    }
                    mainActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mIronSourceBannerLayout == null) {
                                createAndloadBanner(iTempLeft, iTempTop, iTempWidth, iTempHeight);
                            }
                        }
                    });
                }
            }
            // 删除
            else if (strCommand.equalsIgnoreCase("deleted")) {
                if (mIronSourceBannerLayout != null) {
                    mainActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mIronSourceBannerLayout != null) {
                                destroyAndDetachBanner();
                            }
                        }
                    });
                }
            }
        } else if (strADType.equalsIgnoreCase("id")) {
            // Copies the user id recorded at init, which is null until MSG_INIT has been handled.
            AndroidApi.CopyTextToSysClipBoard(m_strADID);
        }
    }

    /**
     * Returns "true" or "false" for the readiness and init keys, the recorded id for "id", and an
     * empty string for any other key; "is_init" is true only when iInitType is 2.
     */
    public static String getState(String strKey) {
        String strRet = "";
        if (strKey.equalsIgnoreCase("rewardedvideo_isready")) {
            strRet = String.valueOf(IronSource.isRewardedVideoAvailable());
        } else if (strKey.equalsIgnoreCase("Interstitial_isready")) {
            strRet = String.valueOf(IronSource.isInterstitialReady());
        } else if (strKey.equalsIgnoreCase("is_init")) {
            strRet = String.valueOf(2 == iInitType);
        } else if (strKey.equalsIgnoreCase("id")) {
            Log.d(LOG_TAG, "m_strADID = " + m_strADID);
            strRet = m_strADID;
        }
        return strRet;
    }


    /**
     * Receives MSG_INIT from initIronSource and hands the init result to native code on the
     * handler's thread.
     */
    static class ShareMsgHandle extends Handler {
        WeakReference<Cocos2dxActivity> mActivity;

        ShareMsgHandle(Cocos2dxActivity activity) {
            mActivity = new WeakReference<Cocos2dxActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_INIT) {
                m_strADID = (String) msg.obj;
                Log.d(LOG_TAG, "handleMessage: MSG_INIT m_strADID = " + m_strADID);

                AndroidApi.nativeIronSourceADCallBack(TYPE_INIT_OK, 0, " ");
            }
        }
    }


}
