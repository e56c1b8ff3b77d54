/*
 * Turns sizes, counts, names and timestamps into display strings, using string resources for
 * labels and shared static DateFormat objects for dates. initFormats must run first: it sets the
 * avatar URL base that buildAvatarUrl appends to, and it creates every format field that starts
 * out null. It picks 24-hour or 12-hour patterns from the device setting. The timestamp formatters
 * compare a timestamp with local midnight and with its age in milliseconds, choosing coarser
 * formats as the age grows. The first-character helpers return code points for sorting and for
 * initials.
 */
package co.draverix.messenger.ui;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;

import co.draverix.inbox_config.Config;
import co.draverix.inbox_utils.R;
import co.draverix.messenger.utils.SanityCheck;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Utility class for handling string formatting and localization.
 */
public class StringUtils {

    private static String avatarUrlBase;
    private static String photoUrlBase;

    /**
     * These three are built when the class loads, in the default locale. weekdayFormat's E pattern
     * gives the abbreviated weekday, such as Mon in English.
     */
    public static DateFormat timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT);
    public static DateFormat weekdayFormat = new SimpleDateFormat("E");
    public static DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.SHORT);
    /**
     * The fields from here down stay null until initFormats runs, so any formatter that reaches
     * one of them earlier throws NullPointerException.
     */
    public static DateFormat weekdayTimeFormat;
    public static DateFormat dateTimeFormat;
    public static DateFormat todayFormat;
    public static DateFormat timeOnlyFormat;
    public static DateFormat shortWeekdayTimeFormat;
    public static DateFormat monthDayTimeFormat;
    public static DateFormat shortDateTimeFormat;

    /**
     * Reads the avatar and photo URL bases from the config and initializes the date formats,
     * following the device's 24-hour setting.
     */
    public static void initFormats(Context appContext) {

        avatarUrlBase = Config.getString("avatarUrl");
        photoUrlBase = Config.getString("photoUrl");

        timeOnlyFormat = DateFormat.getTimeInstance(DateFormat.SHORT);
        // todayFormat is the same object as timeOnlyFormat, not a copy.
        todayFormat = timeOnlyFormat;

        boolean hours24 = android.text.format.DateFormat.is24HourFormat(appContext);

        // Example: 14:05 on a Monday prints as Monday, 14:05 with 24-hour time, and as Monday,
        // 2:05 PM otherwise (English locale).
        weekdayTimeFormat = new SimpleDateFormat(hours24 ? "EEEE, H:mm" : "EEEE, h:mm a");
        dateTimeFormat = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT);

        shortWeekdayTimeFormat = new SimpleDateFormat(hours24 ? "E H:mm" : "E h:mm a");
        monthDayTimeFormat = new SimpleDateFormat(hours24 ? "MMM d, H:mm" : "MMM d, h:mm a");
        shortDateTimeFormat = new SimpleDateFormat(hours24 ? "M/d/yy H:mm" : "M/d/yy h:mm a");

    }

    /**
     * Null or empty keys give null rather than the bare base. Any other key is appended to
     * avatarUrlBase unchanged, which requires initFormats to have run.
     */
    public static String buildAvatarUrl(String avatarKey) {

        if (TextUtils.isEmpty(avatarKey)) {
            return null;
        } else {
            return avatarUrlBase.concat(avatarKey);
        }
    }

    public static String formatMediaSize(Context context, long size) {

        // Whole kilobytes by integer division, plus 1, so the result is never 0. For example, 0
        // and 1023 bytes give 1, 1024 gives 2 and 2048 gives 3.
        return context.getString(R.string.chat_media_size, (size / 1024) + 1);
    }

    /**
     * Formats the timestamp for a new date header.
     */
    public static String formatDateHeader(Context context, Date timestamp) {

        // Age is measured from the system clock, and midnight below is the start of today in the
        // default time zone.
        long delta = System.currentTimeMillis() - timestamp.getTime();

        Calendar midnight = Calendar.getInstance();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);

        // Strictly after midnight counts as today, which includes future timestamps; a timestamp
        // exactly at midnight falls through to the next check.
        if (timestamp.getTime() > midnight.getTimeInMillis()) {
            return String.format("%s, %s", context.getResources().getString(R.string.chat_date_header_today), timeFormat.format(timestamp));
        } else if (delta < DateUtils.DAY_IN_MILLIS) {
            return String.format("%s, %s", context.getResources().getString(R.string.chat_date_header_yesterday), timeFormat.format(timestamp));
        } else if (delta < DateUtils.WEEK_IN_MILLIS) {
            return weekdayTimeFormat.format(timestamp);
        } else if (delta < DateUtils.DAY_IN_MILLIS * 356) {
            return monthDayTimeFormat.format(timestamp);
        } else {
            return dateTimeFormat.format(timestamp);
        }
    }

    /**
     * Formats timestamp for a conversation list item header. Uses the time alone for today,
     * day of week + time within a week, month and day + time within about a year, and
     * a short date with time (M/d/yy) otherwise.
     */
    public static String formatConversationTime(Context context, Date ts, Date now) {
        // Unlike formatDateHeader, both the age and midnight come from the now argument, so the
        // result is fixed for a given now.
        long delta = now.getTime() - ts.getTime();

        Calendar midnight = Calendar.getInstance();
        midnight.setTime(now);
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);

        if (ts.getTime() > midnight.getTimeInMillis()) {
            return timeOnlyFormat.format(ts);
        } else if (delta < DateUtils.WEEK_IN_MILLIS) {
            return shortWeekdayTimeFormat.format(ts);
        } else if (delta < DateUtils.DAY_IN_MILLIS * 356) {
            return monthDayTimeFormat.format(ts);
        } else {
            return shortDateTimeFormat.format(ts);
        }
    }

    public static String formatRelativeTimestamp(Context context, Date timestamp, Date now) {

        long delta = now.getTime() - timestamp.getTime();
        String timestampStr;

        // A future timestamp gives a negative delta and also lands in this branch.
        if (delta < DateUtils.MINUTE_IN_MILLIS) {
            timestampStr = context.getString(R.string.chat_timestamp_now);
        } else if (delta < DateUtils.HOUR_IN_MILLIS) {
            // Whole minutes, rounded down: a delta of 150000 ms gives 2, which is formatted into
            // the chat_timestamp_hour string.
            long minutes = delta / DateUtils.MINUTE_IN_MILLIS;
            timestampStr = String.format(context.getString(R.string.chat_timestamp_hour), minutes);
        } else {
            // Midnight is only needed past the one-hour mark, so it is computed inside this
            // branch.
            Calendar midnight = Calendar.getInstance();
            midnight.setTime(now);
            midnight.set(Calendar.HOUR_OF_DAY, 0);
            midnight.set(Calendar.MINUTE, 0);
            midnight.set(Calendar.SECOND, 0);
            midnight.set(Calendar.MILLISECOND, 0);

            if (timestamp.getTime() > midnight.getTimeInMillis()) {
                timestampStr = todayFormat.format(timestamp);
            } else if (delta < DateUtils.WEEK_IN_MILLIS) {
                timestampStr = weekdayFormat.format(timestamp);
            } else {
                timestampStr = dateFormat.format(timestamp);
            }
        }
        return timestampStr;
    }

    public static String formatNotificationCount(Context context, int count) {

        return String.format(context.getString(R.string.notifications_multichat), count);
    }

    /**
     * Returns first character code (in lower-case) of string for comparison/sorting purposes.
     */
    public static long getFirstCharLowerCode(String s) {
        // offsetByCodePoints keeps a surrogate pair whole, and toLowerCase uses the default
        // locale. Example: Zoe gives z, code 122.
        SanityCheck.requireNonEmpty(s);
        s = s.substring(0, s.offsetByCodePoints(0, 1)).toLowerCase();
        return s.codePointAt(0);
    }

    /**
     * Returns first character code (in upper-case) of string for comparison/sorting purposes.
     * If string starts with @ we return the character that follows it.
     */
    public static long getFirstCharUpperCode(String s) {
        SanityCheck.requireNonEmpty(s);
        int indexOffset = 0;
        // The @ is skipped only when something follows it, so a lone @ returns 64.
        if (s.charAt(0) == '@' && s.length() > 1) {
            indexOffset = 1;
        }
        // toUpperCase can lengthen the string, and only its first code point is returned. For
        // example, @bob gives B (66), and ß becomes SS, giving S (83).
        s = s.substring(indexOffset, s.offsetByCodePoints(indexOffset, 1)).toUpperCase();
        return s.codePointAt(0);
    }

    /**
     * Returns first character (in upper-case) of string.
     */
    public static String getInitialLetter(String s) {

        // Null or empty input gets ? here, so getFirstCharUpperCode is never reached with it.
        if (TextUtils.isEmpty(s)) {
            return "?";
        }

        long initialCodePoint = getFirstCharUpperCode(s);
        // Character.toChars yields two chars for a code point above U+FFFF, so supplementary
        // characters such as emoji stay intact. The int cast loses nothing, since code points fit
        // in an int.
        return new String(Character.toChars((int) initialCodePoint));
    }


}
