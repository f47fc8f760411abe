/*
 * Stand-in for Unity's UnityPlayer, the engine that hosts the plug-in; it is not rebuilt. The host
 * sets currentActivity, and UnitySendMessage only logs what Unity would receive.
 */
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer {
    public static Activity currentActivity;

    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i("UnityPlayer", "UnitySendMessage: " + gameObject + " " + method + " " + message);
    }
}
