/*
 * Records every ad event the bridge sends in one static list, without its text, and lets tests
 * wait for an event that arrives off the main thread.
 */
package com.pelranor.common;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays the game's native side under Robolectric: each (type, code) that the ad bridge sends
 * through AndroidApi.nativeIronSourceADCallBack is printed and kept as "type,code".
 */
@Implements(AndroidApi.class)
public class ShadowAndroidApi {
    /**
     * Shared by every test in the JVM and never emptied here; callers clear it.
     */
    public static final List<String> listCallBacks = new ArrayList<>();

    @Implementation
    protected static void nativeIronSourceADCallBack(int iType, int iCode, String strText) {
        System.out.println("game <- (" + iType + ", " + iCode + ")");
        listCallBacks.add(iType + "," + iCode);
    }

    /**
     * Runs the main looper until the callback has come, as the advertiser-id lookup of Init ends
     * on a worker thread.
     */
    public static void waitForCallBack(String strCallBack) throws InterruptedException {
        // At most 500 rounds of 10 ms, about five seconds, idling the main looper each round so
        // that work posted to it runs.
        for (int i = 0; i < 500 && !listCallBacks.contains(strCallBack); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked again after the loop, since the loop also ends on timeout.
        if (!listCallBacks.contains(strCallBack)) {
            throw new AssertionError("no callback " + strCallBack + " in " + listCallBacks);
        }
    }
}
