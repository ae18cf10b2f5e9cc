/*
 * Starts the game on Android: onCreate makes an empty FrameLayout the whole content view and hands
 * it, with the activity, to AndroidIronSourceAD.Init, and every activity result goes on to the
 * bridge after the base class has handled it.
 */
package com.welmero.wood;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.pelranor.common.AndroidIronSourceAD;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's launcher activity: its content is the container that banners go in, and it starts
 * the ad bridge.
 */
public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout bannerContainer = new FrameLayout(this);
        setContentView(bannerContainer);
        // Init runs after setContentView, so the container is already in the view tree; tests
        // reach it as the first child of android.R.id.content.
        AndroidIronSourceAD.Init(this, bannerContainer);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AndroidIronSourceAD.onActivityResult(requestCode, resultCode, data);
    }
}
