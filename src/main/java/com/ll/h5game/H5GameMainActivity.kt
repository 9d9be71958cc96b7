package com.ll.h5game

import android.os.Bundle
import app.process.ProcessHelper
import com.ll.llgame.module.web.WebViewActivity

/**
 * H5 游戏页: each GameN runs in its own process :h5_gameN (see the manifest and ProcessHelper).
 */
open class H5GameMainActivity : WebViewActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ProcessHelper.getInstance().recordCurrentProcess(this, intent.getStringExtra(EXTRA_GAME_ID) ?: "")
    }

    class Game1 : H5GameMainActivity()

    class Game2 : H5GameMainActivity()

    class Game3 : H5GameMainActivity()

    companion object {
        const val EXTRA_GAME_ID = "gameId"
    }
}
