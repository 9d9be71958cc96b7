/*
 * Stand-in for the QQ mini game SDK, a host program that can't be had here: it records and logs the
 * mini game that it was asked to start.
 */
package qqmini.sdk

import android.app.Activity
import android.util.Log

object MiniGameSdk {
    var lastStartedAppId: String? = null
        private set

    fun startMiniGame(activity: Activity, appId: String) {
        lastStartedAppId = appId
        Log.i("MiniGameSdk", "start mini game $appId from ${activity.localClassName}")
    }
}
