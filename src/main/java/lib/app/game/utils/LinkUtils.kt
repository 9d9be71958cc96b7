/*
 * Opens a URL via JumpUtils.jumpToWebView with an empty second argument.
 */
package lib.app.game.utils

import android.content.Context
import lib.app.game.core.manager.JumpUtils

object LinkUtils {
    fun openLink(context: Context, url: String) {
        JumpUtils.jumpToWebView(context, "", url)
    }
}
