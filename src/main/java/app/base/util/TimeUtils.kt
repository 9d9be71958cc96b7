/*
 * Date helpers that work in the device's default time zone. Day checks floor each time to local
 * midnight with startOfDay, then compare or subtract those midnights. getDayDiff divides the gap
 * by 24 hours and rounds, so a 23-hour gap across a daylight-saving start still counts as 1 day.
 */
package app.base.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object TimeUtils {
    /** 带年份的日期 */
    val DATE_FORMAT_DATE5 = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)

    /** 月日 */
    val DATE_FORMAT_DATE6 = SimpleDateFormat("MM-dd", Locale.CHINA)

    /** 月日时间 */
    val DATE_FORMAT_DATE10 = SimpleDateFormat("MM-dd HH:mm", Locale.CHINA)

    private val HOUR_MIN = SimpleDateFormat("HH:mm", Locale.CHINA)
    private val WEEK_DAYS = arrayOf("星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六")

    private fun calendar(time: Long): Calendar = Calendar.getInstance().apply { timeInMillis = time }

    private fun startOfDay(time: Long): Calendar = calendar(time).apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }

    fun isSameDay(a: Long, b: Long): Boolean = startOfDay(a) == startOfDay(b)

    /**
     * Today's midnight is moved back one calendar day rather than 24 hours, so the check follows
     * local days.
     */
    fun isYesterday(time: Long): Boolean =
        startOfDay(time) == startOfDay(TimeProvider.getCurrentTime()).apply { add(Calendar.DAY_OF_MONTH, -1) }

    /**
     * Whole calendar days between a and b, never negative.
     */
    fun getDayDiff(a: Long, b: Long): Int =
        Math.round(Math.abs(startOfDay(a).timeInMillis - startOfDay(b).timeInMillis) / 86400000.0).toInt()

    fun isSameYear(a: Long, b: Long): Boolean = calendar(a).get(Calendar.YEAR) == calendar(b).get(Calendar.YEAR)

    fun getTimeForHourAndMin(time: Long): String = HOUR_MIN.format(time)

    /**
     * DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 indexes WEEK_DAYS from 0.
     */
    fun getWeekDayName(time: Long): String = WEEK_DAYS[calendar(time).get(Calendar.DAY_OF_WEEK) - 1]
}
