/*
 * Formats epoch milliseconds, either to the minute in the China locale or as a date through the
 * base library's DATE_FORMAT_DATE5.
 */
package lib.app.game.utils

import java.text.SimpleDateFormat
import java.util.Locale

object TimeUtils {
    fun formatDateTime(ms: Long): String = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(ms)

    fun formatDate(ms: Long): String = app.base.util.TimeUtils.DATE_FORMAT_DATE5.format(ms)
}
