/*
 * Builds a list dialog of share channels; a tap shares through ChannelShareSdk and reports the
 * outcome to the params' callback.
 */
package lib.app.game.view.widget.share

import android.app.Activity
import android.app.AlertDialog
import com.flamingo.share.model.ShareParams
import com.llyxjy.app.R
import lib.common.share.ShareUtils
import lib.common.share.result.ShareResult
import share.channel.ChannelShareSdk

object ShareDialogFactory {
    /**
     * One button per share channel; a tap shares through that channel and calls params back.
     */
    fun create(activity: Activity?, params: ShareParams): AlertDialog {
        // The names follow the order of CHANNELS, so the tapped index picks the matching channel
        // code.
        val names = ShareUtils.CHANNELS.map { ShareUtils.getChannelName(it) }.toTypedArray()
        return AlertDialog.Builder(activity).setTitle(R.string.share_title).setItems(names) { _, which ->
            val channel = ShareUtils.CHANNELS[which]
            val shared = ChannelShareSdk.share(activity!!, channel, params.title, params.content, params.url, params.icon)
            // The state is 2 when the share call returns true and 3 otherwise.
            params.callback(ShareResult(channel, if (shared) 2 else 3))
        }.create()
    }
}
