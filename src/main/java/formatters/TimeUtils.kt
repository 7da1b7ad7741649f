package formatters

import android.content.Context
import android.text.format.DateFormat
import android.text.format.DateUtils
import com.app.tgtg.R
import com.app.tgtg.model.remote.PickupInterval
import com.app.tgtg.model.remote.item.response.ItemState
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Pickup times: the backend sends ISO-8601 instants; they are shown in the device's zone. */
object TimeUtils {
    // With or without fractions of a second (kept to the millisecond); java.time would need API 26.
    fun parseToMillis(time: String): Long {
        val fraction = Regex("""\.(\d+)""").find(time)
        val millis = fraction?.groupValues?.get(1)?.padEnd(3, '0')?.take(3)?.toLong() ?: 0L
        val whole = fraction?.let { time.removeRange(it.range) } ?: time
        return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US).parse(whole)!!.time + millis
    }

    fun currentTimeMillis(): Long = System.currentTimeMillis()

    // Days from today to the day of time, in the device's zone, by currentTimeMillis.
    private fun daysFromToday(time: String): Long {
        val zone = TimeZone.getDefault()
        fun day(millis: Long) = Math.floorDiv(millis + zone.getOffset(millis), DateUtils.DAY_IN_MILLIS)
        return day(parseToMillis(time)) - day(currentTimeMillis())
    }

    fun isToday(time: String?): Boolean = time != null && daysFromToday(time) == 0L

    fun isTomorrow(time: String): Boolean = daysFromToday(time) == 1L

    fun isDayAfterTomorrow(time: String): Boolean = daysFromToday(time) == 2L

    /** The time of day, in the device's 12 or 24 hour format. */
    fun formatTime(context: Context, time: String): String = DateFormat.getTimeFormat(context).format(Date(parseToMillis(time)))

    /** The weekday, e.g. "Friday". */
    fun formatDay(context: Context, time: String): String =
        DateUtils.formatDateTime(context, parseToMillis(time), DateUtils.FORMAT_SHOW_WEEKDAY)

    /** "start - end"; both ends must be set. */
    fun formatPickupTime(context: Context, interval: PickupInterval): String =
        formatTime(context, interval.intervalStart!!) + " - " + formatTime(context, interval.intervalEnd!!)

    /** The pickup times, after the day ("Today", "In 3 days") when withDay; the no-pickup text when there is none today or at all. */
    fun formatPickupInterval(context: Context, interval: PickupInterval?, state: ItemState?, withDay: Boolean): String {
        val start = interval?.intervalStart
        if (state == ItemState.INACTIVE_TODAY || start == null || interval.intervalEnd == null) {
            return context.getString(R.string.no_pickup_interval)
        }
        val times = formatPickupTime(context, interval)
        if (!withDay) return times
        return DateUtils.getRelativeTimeSpanString(parseToMillis(start), currentTimeMillis(), DateUtils.DAY_IN_MILLIS).toString() + " " + times
    }
}
