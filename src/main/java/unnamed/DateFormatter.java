/*
 * Formats chat times, date headers, media sizes, URLs, initials and tag prefixes for display. The
 * formats sit in shared static fields: four are built at class load and the rest only by init. So
 * init must run before formatDateHeader, formatConversationDate, the today branch of
 * formatTimestamp or a relative resolveUrl, or those calls hit a null field. The date methods
 * choose a format by comparing the time with local midnight and with fixed millisecond ages.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class DateFormatter {
    private static String baseUrl;
    public static DateFormat fullWeekdayTimeFormat;
    public static DateFormat longDateFormat;
    public static DateFormat monthDayTimeFormat;
    public static DateFormat numericDateTimeFormat;
    private static String secondaryLabel;
    public static DateFormat shortDateFormat;
    public static DateFormat shortDateTimeFormat;
    public static DateFormat shortTimeFormat;
    public static DateFormat shortWeekdayTimeFormat;
    public static DateFormat timeFormat;
    public static DateFormat todayTimeFormat;
    public static DateFormat weekdayFormat;

    static {
        shortTimeFormat = DateFormat.getTimeInstance(DateFormat.SHORT);
        weekdayFormat = new SimpleDateFormat("E");
        shortDateFormat = DateFormat.getDateInstance(DateFormat.SHORT);
        longDateFormat = DateFormat.getDateInstance(DateFormat.LONG);
    }

    /**
     * is24HourFormat picks "H:mm" or "h:mm a" for the four pattern formats, and todayTimeFormat
     * ends up as the same instance as timeFormat.
     */
    public static void init(Context context, String url, String secondaryLabel) {
        baseUrl = url;
        DateFormatter.secondaryLabel = secondaryLabel;
        timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT);
        todayTimeFormat = timeFormat;
        boolean is24Hour = android.text.format.DateFormat.is24HourFormat(context);
        fullWeekdayTimeFormat = new SimpleDateFormat(is24Hour ? "EEEE, H:mm" : "EEEE, h:mm a");
        shortDateTimeFormat = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT);
        shortWeekdayTimeFormat = new SimpleDateFormat(is24Hour ? "E H:mm" : "E h:mm a");
        monthDayTimeFormat = new SimpleDateFormat(is24Hour ? "MMM d, H:mm" : "MMM d, h:mm a");
        numericDateTimeFormat = new SimpleDateFormat(is24Hour ? "M/d/yy H:mm" : "M/d/yy h:mm a");
    }

    /**
     * Null or empty input yields null. Anything starting with "http", which also covers "https",
     * is kept as is; anything else is appended to the base URL from init, e.g. "/a.png" becomes
     * baseUrl + "/a.png".
     */
    public static String resolveUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        return url.startsWith("http") ? url : baseUrl.concat(url);
    }

    /**
     * Integer division plus one, so the count is never zero: 0 bytes gives 1, 1023 gives 1 and
     * 1024 gives 2.
     */
    public static String formatMediaSize(Context context, long sizeBytes) {
        return context.getString(ResourceIds.StringIds.chat_media_size, Long.valueOf(sizeBytes / 1024 + 1));
    }

    public static String formatDateHeader(Context context, Date time) {
        long now = System.currentTimeMillis();
        long ageMS = now - time.getTime();
        Calendar startOfDay = Calendar.getInstance();
        startOfDay.set(Calendar.HOUR_OF_DAY, 0);
        startOfDay.set(Calendar.MINUTE, 0);
        startOfDay.set(Calendar.SECOND, 0);
        startOfDay.set(Calendar.MILLISECOND, 0);
        // Any time after local midnight, even one later than the current clock, is labeled today.
        if (time.getTime() > startOfDay.getTimeInMillis()) {
            return String.format("%s, %s", new Object[]{context.getResources().getString(ResourceIds.StringIds.chat_date_header_today), shortTimeFormat.format(time)});
        } else if (ageMS < 86400000) {
            return String.format("%s, %s", new Object[]{context.getResources().getString(ResourceIds.StringIds.chat_date_header_yesterday), shortTimeFormat.format(time)});
        } else if (ageMS < 604800000) {
            return fullWeekdayTimeFormat.format(time);
        } else {
            // 30758400000 ms is 356 days; anything older shows the locale's short date and time.
            return ageMS < 30758400000L ? monthDayTimeFormat.format(time) : shortDateTimeFormat.format(time);
        }
    }

    /**
     * Same steps as formatDateHeader, but ages and midnight come from the given now rather than
     * the clock, and today shows only the time.
     */
    public static String formatConversationDate(Date time, Date now) {
        long ageMS = now.getTime() - time.getTime();
        Calendar startOfDay = Calendar.getInstance();
        startOfDay.setTime(now);
        startOfDay.set(Calendar.HOUR_OF_DAY, 0);
        startOfDay.set(Calendar.MINUTE, 0);
        startOfDay.set(Calendar.SECOND, 0);
        startOfDay.set(Calendar.MILLISECOND, 0);
        if (time.getTime() > startOfDay.getTimeInMillis()) {
            return timeFormat.format(time);
        }
        if (ageMS < 604800000) {
            return shortWeekdayTimeFormat.format(time);
        } else if (ageMS < 30758400000L) {
            return monthDayTimeFormat.format(time);
        } else {
            return numericDateTimeFormat.format(time);
        }
    }

    public static String formatTimestamp(Context context, Date time, Date now) {
        long ageMS = now.getTime() - time.getTime();
        // A negative age, meaning a time after now, also gives the "now" string.
        if (ageMS < 60000L) {
            return context.getString(ResourceIds.StringIds.chat_timestamp_now);
        }
        if (ageMS < 3600000L) {
            // Under an hour, the hour resource is filled with whole minutes, e.g. an age of 150000
            // ms gives 2.
            return String.format(context.getString(ResourceIds.StringIds.chat_timestamp_hour), new Object[]{Long.valueOf(ageMS / 60000)});
        }
        Calendar startOfDay = Calendar.getInstance();
        startOfDay.setTime(now);
        startOfDay.set(Calendar.HOUR_OF_DAY, 0);
        startOfDay.set(Calendar.MINUTE, 0);
        startOfDay.set(Calendar.SECOND, 0);
        startOfDay.set(Calendar.MILLISECOND, 0);
        if (time.getTime() > startOfDay.getTimeInMillis()) {
            return todayTimeFormat.format(time);
        }
        if (ageMS < 604800000) {
            return weekdayFormat.format(time);
        }
        return shortDateFormat.format(time);
    }

    /**
     * Takes one code point rather than one char, so a surrogate pair stays whole; null or empty
     * input throws from requireNonEmpty.
     */
    public static long firstCodePoint(String string) {
        Preconditions.requireNonEmpty(string);
        return string.substring(0, string.offsetByCodePoints(0, 1)).toLowerCase().codePointAt(0);
    }

    public static long firstUpperCodePoint(String string) {
        Preconditions.requireNonEmpty(string);
        int offset = 0;
        // '@' is skipped only when something follows it: "@bob" yields 'B', while "@" alone yields
        // '@'.
        if (string.charAt(0) == '@' && string.length() > 1) {
            offset = 1;
        }
        return string.substring(offset, string.offsetByCodePoints(offset, 1)).toUpperCase().codePointAt(0);
    }

    /**
     * Null or empty input gives "?" instead of the exception firstUpperCodePoint would throw.
     */
    public static String initial(String initial) {
        if (TextUtils.isEmpty(initial)) {
            return "?";
        }
        return new String(Character.toChars((int) firstUpperCodePoint(initial)));
    }

    public static String hashtag(String tag) {
        return prefixIfMissing("#", tag);
    }

    public static String mention(String mention) {
        return prefixIfMissing("@", mention);
    }

    /**
     * Null stays null; "tag" and "#tag" both give "#tag", and "" gives "#".
     */
    private static String prefixIfMissing(String prefix, String value) {
        return (value == null || value.startsWith(prefix)) ? value : String.format("%s%s", new Object[]{prefix, value});
    }
}
