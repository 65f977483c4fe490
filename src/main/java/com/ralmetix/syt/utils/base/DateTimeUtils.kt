/*
 * Converts between epoch milliseconds, day boundaries in the device's default time zone and
 * formatted date text. Day bounds come from a Calendar for the current instant with its time
 * fields forced to the first or last millisecond of the day. getValidTimeData lists the calendar
 * days touched by a window that reaches a given number of hours back from now. getValidHourList
 * uses that list to pick the hour-of-day labels for one of those days.
 */
package com.ralmetix.syt.utils.base

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.jvm.JvmStatic
import kotlin.time.DurationUnit
import kotlin.time.toDuration

object DateTimeUtils {
    @JvmStatic
    fun getCurrentTimeMillis(): Long {
        return Date().time
    }

    @JvmStatic
    fun getMillisSecondsOf24Hours(): Long {
        // 24 × 60 × 60 × 1000 = 86,400,000.
        return 24 * 60 * 60 * 1000L
    }

    @JvmStatic
    fun getMillisOfTodayStart(): Long {
        return Calendar.getInstance(Locale.getDefault()).apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
    }

    @JvmStatic
    fun getMillisOfTodayEnd(): Long {
        return Calendar.getInstance(Locale.getDefault()).apply {
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
            set(Calendar.MILLISECOND, 999)
        }.timeInMillis
    }

    @JvmStatic
    fun getTodayDateText(pattern: String) =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date())

    @JvmStatic
    fun getTimeMillis(time: String?, pattern: String): Long {
        // Null or empty text yields 0. Text that does not match the pattern makes parse throw
        // ParseException, which is not caught here.
        return if (time.isNullOrEmpty()) 0L else SimpleDateFormat(
            pattern,
            Locale.getDefault()
        ).parse(time)?.time
            ?: 0L
    }

    @JvmStatic
    fun timeInToday(millis: Long): Boolean {
        val startTime = Calendar.getInstance(Locale.getDefault()).apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis

        val endTime = Calendar.getInstance(Locale.getDefault()).apply {
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
            set(Calendar.MILLISECOND, 999)
        }.timeInMillis

        // Both ends are inclusive, so exactly midnight and 23:59:59.999 count as today.
        return millis in startTime..endTime
    }

    @JvmStatic
    fun getMillisOfOverToday72Hours(): Long {
        // A rolling instant 259,200,000 ms before now, not aligned to any midnight.
        return getCurrentTimeMillis() - 72 * 60 * 60 * 1000L
    }

    @JvmStatic
    fun getDurationText(millis: Long): String {
        val duration = millis.toDuration(DurationUnit.MILLISECONDS)
        val hours = duration.inWholeHours
        // Hours are not capped at 24. For example, 3,725,000 ms gives 1 h, then 62 − 60 = 2 min,
        // then 3725 − 120 − 3600 = 5 s, so "01:02:05". 90,000,000 ms gives "25:00:00".
        val minutes = duration.inWholeMinutes - hours * 60
        val seconds = duration.inWholeSeconds - minutes * 60 - hours * 3600
        return String.format("%02d:%02d:%02d", hours, minutes, seconds)
    }

    @JvmStatic
    fun getValidTimeData(hour: Int): List<String> {
        val dates = mutableListOf<String>()
        val calendar = Calendar.getInstance()
        val currentTime = calendar.timeInMillis

        // Stepping back, then truncating to midnight, makes the first entry the day on which the
        // window starts. For example, at 10:00 with hour = 30 the start is 04:00 the day before,
        // which truncates to that day's midnight.
        calendar.add(Calendar.HOUR_OF_DAY, -hour)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)

        // Today is always included because today's midnight is not after now. Hour = 0 yields only
        // today.
        while (calendar.timeInMillis <= currentTime) {
            dates.add(calendar.toDateString())
            calendar.add(Calendar.DAY_OF_MONTH, 1)
        }

        return dates
    }

    @JvmStatic
    fun getValidHourList(dateText: String, hour: Int): Map<String, List<String>> {
        val validDateList = getValidTimeData(hour)
        val result = when {
            //时间段在同一天
            validDateList.size == 1 -> {
                val currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
                // The window lies within today, and dateText is used as the key unchecked. For
                // example, currentHour 14 and hour 5 give 10..14; hour 0 gives the empty range
                // 15..14.
                mapOf(dateText to ((currentHour - hour + 1)..currentHour).map {
                    it.toString()
                })
            }

            validDateList.size >= 3
                    && validDateList.subList(1, validDateList.size - 1).contains(dateText) -> {
                // Days strictly between the first and last lie entirely inside the window, so they
                // get all 24 hours.
                mapOf(dateText to (0..23).map { it.toString() })
            }

            dateText == validDateList.last() -> {
                val currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
                // The last entry is today, which is covered from 0 up to the current hour.
                mapOf(dateText to (0..currentHour).map { it.toString() })
            }

            dateText == validDateList.first() -> {
                val currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
                val lastDayHour = hour - currentHour
                val middleDateHour = validDateList.size - 2
                // This is what is left after today's hours and the full middle days. For example,
                // currentHour 10 and hour 60 give four days; 60 − 10 − 2 × 24 = 2, so the result
                // is 22..23.
                val suitHours = lastDayHour - middleDateHour * 24
                mapOf(dateText to ((24 - suitHours)..23).map {
                    it.toString()
                })
            }

            else -> throw Exception("")
        }
        return result
    }

    private fun Calendar.toDateString(): String {
        //时间不能错进加一
        val year = get(Calendar.YEAR)
        // Calendar.MONTH counts from 0.
        val month = get(Calendar.MONTH) + 1
        val day = get(Calendar.DAY_OF_MONTH)
        return String.format("%d/%02d/%02d", year, month, day)
    }
}
