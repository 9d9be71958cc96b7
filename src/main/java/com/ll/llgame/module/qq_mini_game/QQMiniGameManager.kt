package com.ll.llgame.module.qq_mini_game

import android.app.Activity
import android.util.Log
import qqmini.sdk.MiniGameSdk

class QQMiniGameManager private constructor() {

    /**
     * Starts the QQ mini game appid through the QQ mini game SDK.
     */
    fun startMiniGame(activity: Activity, appid: String, gameId: Long, source: String) {
        Log.i("QQMiniGameManager", "start $appid, game $gameId, from $source")
        MiniGameSdk.startMiniGame(activity, appid)
    }

    companion object {
        val instance = QQMiniGameManager()
    }
}
