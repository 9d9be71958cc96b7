/*
 * Turns epoch-millisecond timestamps into short display labels relative to TimeProvider's current
 * time, and checks whether a full day has passed since a timestamp. Each when block is tested from
 * top to bottom, so the same-day and yesterday cases win over any day-gap or year rule.
 */
package app.time

import android.text.format.DateUtils
import app.base.util.TimeProvider
import app.base.util.TimeUtils
import java.util.Date

object TimeFormatter {

    fun formatChatTime(time: Long): String {
        // A date gets DATE_FORMAT_DATE5 only when the gap is more than five days and also falls in
        // another year. A short gap across New Year, or an older date in this year, falls through
        // to DATE_FORMAT_DATE6.
        return when {
            TimeUtils.isSameDay(time, TimeProvider.getCurrentTime()) ->
                TimeUtils.getTimeForHourAndMin(time)
                // 时间为昨天
            TimeUtils.isYesterday(time) ->
                "昨天"
                // 相差超过五天且不在今年
            TimeUtils.getDayDiff(time, TimeProvider.getCurrentTime()) > 5 && !TimeUtils.isSameYear(time, TimeProvider.getCurrentTime()) ->
                TimeUtils.DATE_FORMAT_DATE5.format(Date(time))
                // 其余情况
            else -> TimeUtils.DATE_FORMAT_DATE6.format(Date(time))
        }
    }

    fun formatTimeWithDate(time: Long): String {
        // Unlike formatChatTime, every branch except the this-year one adds hour and minute, and
        // dates within five days show a weekday name instead of a date.
        return when {
            TimeUtils.isSameDay(time, TimeProvider.getCurrentTime()) ->
                TimeUtils.getTimeForHourAndMin(time)
                // 时间为昨天
            TimeUtils.isYesterday(time) ->
                "昨天 ${TimeUtils.getTimeForHourAndMin(time)}"
                // 相差不超过五天
            TimeUtils.getDayDiff(time, TimeProvider.getCurrentTime()) <= 5 ->
                "${TimeUtils.getWeekDayName(time)} ${TimeUtils.getTimeForHourAndMin(time)}"
                // 时间为今年
            TimeUtils.isSameYear(time, TimeProvider.getCurrentTime()) ->
                TimeUtils.DATE_FORMAT_DATE10.format(Date(time))
                // 不在今年
            else ->
                TimeUtils.DATE_FORMAT_DATE5.format(Date(time)) + " ${TimeUtils.getTimeForHourAndMin(time)}"
        }
    }

    fun isOverOneDay(time: Long): Boolean {
        // Reads System.currentTimeMillis directly instead of TimeProvider, so this check uses the
        // device clock even where the formatters use TimeProvider.
        val now = System.currentTimeMillis()
        // A timestamp in the future returns false instead of producing a negative offset.
        if (now < time) {
            return false
        }
        val offset = now - time
        // Integer division by a day in ms: an offset of 23h59m gives 0 (false), and 1.5 days
        // gives 1 (true).
        return offset / DateUtils.DAY_IN_MILLIS >= 1
    }
}
