/*
 * Walks through the game's calls against the stub SDK and prints each with the callbacks it
 * causes, for reading rather than checking: apart from the timeout in waitForCallBack, nothing is
 * asserted.
 */
package com.welmero.wood;

import android.content.ClipboardManager;
import android.content.Context;

import com.pelranor.common.AndroidIronSourceAD;
import com.pelranor.common.ShadowAndroidApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the game's activity under Robolectric and plays the game's part: the calls its C++
 * makes, each printed with the callbacks that come back. Run it with
 * mvn -B test -Dtest=GameExample
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {

    @Test
    public void play() throws InterruptedException {
        AppActivity activity = Robolectric.setupActivity(AppActivity.class);
        // Init ends off the main thread, so the state below is read only once its "1,0" has come.
        ShadowAndroidApi.waitForCallBack("1,0");
        System.out.println("getState(is_init) = " + AndroidIronSourceAD.getState("is_init"));
        System.out.println("getState(id) = " + AndroidIronSourceAD.getState("id"));
        System.out.println("GetShowAdAvailbility() = " + AndroidIronSourceAD.GetShowAdAvailbility());
        // Shown before any load, so only a "-1" comes back; after the load, the next show plays
        // through.
        command("Interstitial", "show", "");
        command("Interstitial", "load", "");
        command("Interstitial", "show", "");
        // Plays through at once, since the stub's init made a video available.
        command("RewardedVideo", "show", "");
        command("Banner", "new", "10,20,320,50");
        command("Banner", "deleted", "");
        // Puts the id state on the clipboard, which the last lines read back.
        command("id", "", "");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        System.out.println("clipboard: " + clipboard.getPrimaryClip().getItemAt(0).getText());
    }

    /**
     * The two trailing arguments are always empty here, as in the tests.
     */
    private static void command(String strADType, String strCommand, String strPlaceName) {
        System.out.println("Command(" + strADType + ", " + strCommand + ", " + strPlaceName + ")");
        AndroidIronSourceAD.Command(strADType, strCommand, strPlaceName, "", "");
    }
}
