/*
 * Forwards error logs, with their tag, to the base library's LogUtil.
 */
package lib.util.common.log

import app.base.util.log.LogUtil

object LogUtils {
    fun e(tag: String, msg: String) {
        LogUtil.e(tag, msg)
    }
}
