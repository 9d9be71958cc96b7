/*
 * Lists the share channel codes 1 to 4 and maps each to a display name; any other code maps to 未知.
 */
package lib.common.share

object ShareUtils {
    /** 分享渠道 */
    val CHANNELS = intArrayOf(1, 2, 3, 4)

    fun getChannelName(channel: Int): String = when (channel) {
        1 -> "微信"
        2 -> "朋友圈"
        3 -> "QQ"
        4 -> "微博"
        else -> "未知"
    }
}
