/*
 * Gives the ad bridge its two ways out to the game: a native method that carries each ad event as
 * a type, a code and a text, and a copy to the system clipboard. Under Robolectric,
 * ShadowAndroidApi takes the native method's place.
 */
package com.pelranor.common;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.Log;

/**
 * The game's Java API for the ad bridge: results go to the game's C++ through the native
 * callback, which the game's native library implements.
 */
public class AndroidApi {

    public static native void nativeIronSourceADCallBack(int iType, int iCode, String strText);

    /**
     * Puts the text on the system clipboard, through the context that AndroidIronSourceAD.Init
     * keeps.
     */
    public static void CopyTextToSysClipBoard(String strText) {
        Log.d(AndroidIronSourceAD.LOG_TAG, "CopyTextToSysClipBoard " + strText);
        ClipboardManager clipboard = (ClipboardManager) AndroidIronSourceAD.context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The "text" is only the clip's label; a paste gives back strText.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", strText));
    }
}
