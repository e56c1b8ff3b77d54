/*
 * Maps a message date to a day-group header label and a numeric key for that group. Seven buckets
 * are ordered from newest to oldest, each with a lower time bound. getBucketKey and formatHeader
 * both walk them in that order and use the first bucket whose bound the date is strictly after, so
 * a key and a label taken at the same moment come from the same bucket. The bounds are computed
 * from the current time at construction and again every minute on the injected Handler.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.format.DateFormat;

import co.draverix.inbox_views.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import javax.inject.Inject;

public final class DateHeaderProvider {
    /**
     * Index order matters: thresholds fall from index 0 to index 6, and both lookups stop at the
     * first match.
     */
    private DateBucket[] buckets;

    /**
     * One header group. threshold is its exclusive lower bound in epoch milliseconds, set by
     * updateThresholds. A bucket built with a null pattern has a null formatter, so it must
     * override formatDate.
     */
    abstract class DateBucket {
        private java.text.DateFormat formatter;
        protected long threshold;

        protected DateBucket(String pattern) {
            if (pattern != null) {
                this.formatter = new SimpleDateFormat(pattern);
            }
        }

        protected String formatDate(Date date) {
            return this.formatter.format(date);
        }

        protected abstract long getSortKey(Date date);
    }

    @Inject
    public DateHeaderProvider(Context context, final Handler handler) {
        this.buckets = new DateBucket[7];
        // The three date-dependent buckets below share this one Calendar; each getSortKey sets its
        // time before reading a field.
        final Calendar calendar = GregorianCalendar.getInstance();
        final String today = context.getString(R.string.chat_date_header_today);
        this.buckets[0] = new DateBucket(null) {
            protected final long getSortKey(Date date) {
                return 0;
            }

            protected final String formatDate(Date date) {
                return today;
            }
        };
        final String yesterday = context.getString(R.string.chat_date_header_yesterday);
        this.buckets[1] = new DateBucket(null) {
            protected final long getSortKey(Date date) {
                return 1;
            }

            protected final String formatDate(Date date) {
                return yesterday;
            }
        };
        // Within the past week the header is the weekday name. DAY_OF_WEEK runs from 1 (Sunday) to
        // 7, so keys are 11 to 17 (a Tuesday gives 10 + 3 = 13), which keeps them apart from the
        // fixed keys 0, 1, 3 and 4.
        this.buckets[2] = new DateBucket("EEEE") {
            protected final long getSortKey(Date date) {
                calendar.setTime(date);
                return (long) (10 + calendar.get(Calendar.DAY_OF_WEEK));
            }
        };
        final String lastWeek = context.getString(R.string.chat_date_header_last_week);
        this.buckets[3] = new DateBucket(null) {
            protected final long getSortKey(Date date) {
                return 3;
            }

            protected final String formatDate(Date date) {
                return lastWeek;
            }
        };
        final String lastMonth = context.getString(R.string.chat_date_header_last_month);
        this.buckets[4] = new DateBucket(null) {
            protected final long getSortKey(Date date) {
                return 4;
            }

            protected final String formatDate(Date date) {
                return lastMonth;
            }
        };
        // MONTH is zero-based, so keys run from 100 to 111; April (3) gives 103.
        this.buckets[5] = new DateBucket("MMMM") {
            protected final long getSortKey(Date date) {
                calendar.setTime(date);
                return (long) (100 + calendar.get(Calendar.MONTH));
            }
        };
        // The oldest group shows month and year, using the locale's best pattern for the skeleton
        // MMMMy where the API level offers it.
        this.buckets[6] = new DateBucket(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 ? DateFormat.getBestDateTimePattern(Locale.getDefault(), "MMMMy") : "MMMM, y") {
            protected final long getSortKey(Date date) {
                calendar.setTime(date);
                // Key is 10000 + YEAR * 12 + MONTH.
                return (long) ((10000 + calendar.get(Calendar.YEAR) * 12) + calendar.get(Calendar.MONTH));
            }
        };
        // Every threshold starts at 0, so the bounds must be filled before any lookup.
        updateThresholds(new Date());
        // Recompute the bucket boundaries every minute
        Runnable refreshTask = new Runnable() {
            public final void run() {
                DateHeaderProvider.this.updateThresholds(new Date());
                // The task reposts itself, so the single post below keeps the bounds updating
                // every minute.
                handler.postDelayed(this, 60000);
            }
        };
        handler.postDelayed(refreshTask, 60000);
    }

    /**
     * Each bound is derived from the previous one on the same calendar, so these steps must run in
     * this order.
     */
    private void updateThresholds(Date date) {
        Calendar calendar = GregorianCalendar.getInstance();
        calendar.setTime(date);
        // Clearing HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND makes this threshold today's
        // midnight.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        this.buckets[0].threshold = calendar.getTimeInMillis();
        // DAY_OF_YEAR goes one day back for yesterday, then six more days for named weekdays.
        calendar.add(Calendar.DAY_OF_YEAR, -1);
        this.buckets[1].threshold = calendar.getTimeInMillis();
        calendar.add(Calendar.DAY_OF_YEAR, -6);
        this.buckets[2].threshold = calendar.getTimeInMillis();
        // Sets DAY_OF_WEEK to 0 on the calendar, which now sits seven days back; the result bounds
        // the last-week group.
        calendar.set(Calendar.DAY_OF_WEEK, 0);
        this.buckets[3].threshold = calendar.getTimeInMillis();
        // A lenient calendar treats day 0 as the last day of the previous month; that value bounds
        // the last-month group.
        calendar.set(Calendar.DAY_OF_MONTH, 0);
        this.buckets[4].threshold = calendar.getTimeInMillis();
        // The month-name group reaches back twelve months from the last-month bound.
        calendar.add(Calendar.MONTH, -12);
        this.buckets[5].threshold = calendar.getTimeInMillis();
        // A bound of 0 catches any date after the epoch; dates at or before the epoch match no
        // bucket.
        this.buckets[6].threshold = 0;
    }

    public final long getBucketKey(Date date) {
        for (DateBucket dateBucket : this.buckets) {
            // The comparison is strict, so a date exactly on a midnight bound falls into the older
            // group.
            if (date.getTime() > dateBucket.threshold) {
                return dateBucket.getSortKey(date);
            }
        }
        // Reached only for dates at or before the epoch.
        return -1;
    }

    public final String formatHeader(Date date) {
        for (DateBucket dateBucket : this.buckets) {
            if (date.getTime() > dateBucket.threshold) {
                return dateBucket.formatDate(date);
            }
        }
        // Null for the same dates that make getBucketKey return -1.
        return null;
    }
}
