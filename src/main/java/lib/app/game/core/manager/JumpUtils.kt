package lib.app.game.core.manager

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.process.ProcessHelper
import com.ll.h5game.H5GameMainActivity
import com.ll.llgame.module.web.WebViewActivity

object JumpUtils {

    /**
     * Opens the H5 game in the game process that ProcessHelper picks for it. icon and landscape are
     * kept for the callers; the game page doesn't read them.
     */
    fun jumpToH5Game(
        context: Context, gameId: String, icon: String, url: String, name: String, source: String,
        landscape: Boolean
    ) {
        ProcessHelper.getInstance().initPreferences(context)
        val gameClass = ProcessHelper.getInstance().getGameClass<H5GameMainActivity>(gameId)
        start(context, Intent(context, gameClass).putExtra(H5GameMainActivity.EXTRA_GAME_ID, gameId)
            .putExtra(WebViewActivity.EXTRA_URL, url).putExtra(WebViewActivity.EXTRA_TITLE, name))
    }

    fun jumpToWebView(context: Context, title: String, url: String) {
        start(context, Intent(context, WebViewActivity::class.java)
            .putExtra(WebViewActivity.EXTRA_TITLE, title).putExtra(WebViewActivity.EXTRA_URL, url))
    }

    private fun start(context: Context, intent: Intent) {
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
