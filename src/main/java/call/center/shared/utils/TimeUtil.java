/*
 * Formats epoch-millisecond timestamps for display. It builds a recent-call label that says Today
 * or Yesterday when it can, a plain numeric date, and an elapsed-time string. Each public method
 * returns an empty string when given null. The day checks use DateUtils.isToday and a Time object
 * stepped back one day from now.
 */
package call.center.shared.utils;

import android.content.Context;
import android.text.format.DateUtils;
import android.text.format.Time;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Locale;

public class TimeUtil {

    /**
     * 86,400,000 ms, computed in int arithmetic, which fits below Integer.MAX_VALUE.
     */
    private static final long millisInDay = 1000 * 60 * 60 * 24;

    public static String convertMillisecondsForRecentCall(@NonNull Context context, @Nullable Long milliseconds) {
        if (milliseconds == null) {
            return "";
        }

        if (DateUtils.isToday(milliseconds)) {
            return getTimeOfDay(context, milliseconds) + ", Today";
        }
        if (isYestarday(milliseconds)) {
            return getTimeOfDay(context, milliseconds) + ", Yesterday";
        }

        // Older timestamps get the time, a comma, then the numeric date with year.
        return DateUtils.formatDateTime(context, milliseconds, DateUtils.FORMAT_SHOW_TIME)
                + ", " + DateUtils.formatDateTime(context, milliseconds, DateUtils.FORMAT_NUMERIC_DATE | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR);

    }

    public static String convertMillisecondsToDate(@NonNull Context context, @Nullable Long milliseconds) {
        if (milliseconds == null) {
            return "";
        }

        return DateUtils.formatDateTime(context, milliseconds, DateUtils.FORMAT_NUMERIC_DATE | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR);
    }

    public static String convertMillisecondsToMinutesAndSeconds(@Nullable Long milliseconds) {
        if (milliseconds == null) {
            return "";
        }

        // Integer division drops the sub-second part. For example, 3,725,000 ms is 3,725 s, giving
        // 1 h, 2 min and 5 s, so "01:02:05". 125,000 ms has no hours and gives "02:05".
        long hours = (milliseconds / 1000) / 60 / 60;
        long minutes = ((milliseconds / 1000) / 60) % 60;
        long seconds = (milliseconds / 1000) % 60;

        if (hours > 0) {
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
    }


    private static boolean isThisWeek(Long milliseconds) {
        // The difference goes negative for future timestamps, so those also count as within seven
        // days.
        return System.currentTimeMillis() - milliseconds < millisInDay * 7;
    }

    /**
     * Saves the year, month and day of the input, then loads the current time into the same Time.
     * It subtracts one day and normalizes, so March 1 becomes the last day of February, and then
     * compares all three fields.
     */
    private static boolean isYestarday(Long milliseconds) {
        Time currentTime = new Time();
        currentTime.set(milliseconds);

        int year = currentTime.year;
        int month = currentTime.month;
        int monthDay = currentTime.monthDay;

        currentTime.set(System.currentTimeMillis());
        // step back one day, rolling over month and year boundaries
        currentTime.monthDay -= 1;
        currentTime.normalize(true);

        return year == currentTime.year && month == currentTime.month && monthDay == currentTime.monthDay;
    }

    private static String getTimeOfDay(Context context, Long milliseconds) {
        return DateUtils.formatDateTime(context, milliseconds, DateUtils.FORMAT_SHOW_TIME);
    }
}
