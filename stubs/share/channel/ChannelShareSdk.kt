/*
 * Stand-in for the share channels' SDKs (微信, 朋友圈, QQ, 微博): their apps can't be had here. It hands
 * the text to the system's share sheet instead, and fails when there is nothing to share.
 */
package share.channel

import android.app.Activity
import android.content.Intent

object ChannelShareSdk {
    fun share(activity: Activity, channel: Int, title: String, content: String, url: String, icon: String): Boolean {
        if (title.isEmpty() && url.isEmpty()) return false
        val text = listOf(title, content, url).filter { it.isNotEmpty() }.joinToString("\n")
        activity.startActivity(Intent.createChooser(
            Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), title))
        return true
    }
}
