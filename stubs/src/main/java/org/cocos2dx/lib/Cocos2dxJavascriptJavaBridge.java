package org.cocos2dx.lib;

import android.util.Log;

/** Stand-in for the Cocos2d-x JS bridge: logs the script that the game's JavaScript would run. */
public class Cocos2dxJavascriptJavaBridge {
    public static void evalString(String value) {
        Log.d("Cocos2dxJavascriptJavaBridge", value);
    }
}
