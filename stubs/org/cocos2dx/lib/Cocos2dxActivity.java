package org.cocos2dx.lib;

import android.app.Activity;

/**
 * Stand-in for the Cocos2d-x engine's activity, which is not part of this project: a plain
 * activity, so that the game's Java side can run without the engine.
 */
public class Cocos2dxActivity extends Activity {
}
