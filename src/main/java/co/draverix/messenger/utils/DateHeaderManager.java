/*
 * Maps message timestamps to chat section headers and matching numeric ids, grouping dates as
 * today, yesterday, weekday name, last week, last month, month name, or month and year. Seven
 * ranges are kept newest first, each with a start instant. getIdForDate and getHeaderForDate both
 * walk them in order and use the first range the date lies after. The constructor builds the
 * ranges, sets their starts from the current time, and keeps them current by rescheduling a
 * refresh every minute on the injected Handler.
 */
package co.draverix.messenger.utils;

import android.content.Context;
import android.os.Build;
import android.os.Handler;

import co.draverix.inbox_utils.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import javax.inject.Inject;

public class DateHeaderManager {
  /**
   * Order matters: the lookup loops stop at the first match, so newer ranges must come first, and
   * the last range starts at 0 to catch every remaining positive timestamp.
   */
  private DateRange ranges[];

  @Inject
  public DateHeaderManager(Context context, final Handler handler) {
    createRanges(context);
    updateRangeStarts(new Date());
    // The runnable reposts itself after each run, so range starts keep being recomputed once a
    // minute and follow the clock past midnight.
    handler.postDelayed(new Runnable() {
      @Override
      public void run() {
        updateRangeStarts(new Date());
        handler.postDelayed(this, 60 * 1000);
      }
    }, 60 * 1000);
  }

  private void createRanges(final Context context) {
    ranges = new DateRange[7];

    // Shared by the weekday, month and month-year ranges; each of their getId calls calls setTime
    // before reading fields.
    final Calendar calendar = GregorianCalendar.getInstance();

    final String today = context.getString(R.string.chat_date_header_today);
    ranges[0] = new DateRange(null) {
      protected long getId(Date date) {
        return 0;
      }

      protected String formatDate(Date date) {
        return today;
      }
    };

    final String yesterday = context.getString(R.string.chat_date_header_yesterday);
    ranges[1] = new DateRange(null) {
      protected long getId(Date date) {
        return 1;
      }

      protected String formatDate(Date date) {
        return yesterday;
      }
    };

    // Ids 11 to 17 are DAY_OF_WEEK (1 to 7) plus 10, so they cannot clash with the fixed ids 0, 1,
    // 3 and 4.
    ranges[2] = new DateRange("EEEE") {
      protected long getId(Date date) {
        calendar.setTime(date);
        return 10 + calendar.get(Calendar.DAY_OF_WEEK);
      }
    };

    final String last_week = context.getString(R.string.chat_date_header_last_week);
    ranges[3] = new DateRange(null) {
      protected long getId(Date date) {
        return 3;
      }

      protected String formatDate(Date date) {
        return last_week;
      }
    };

    final String last_month = context.getString(R.string.chat_date_header_last_month);
    ranges[4] = new DateRange(null) {
      protected long getId(Date date) {
        return 4;
      }

      protected String formatDate(Date date) {
        return last_month;
      }
    };

    // Ids 100 to 111 are MONTH (0 to 11) plus 100, so the same month name shares one id within
    // this range.
    ranges[5] = new DateRange("MMMM") {
      protected long getId(Date date) {
        calendar.setTime(date);
        return 100 + calendar.get(Calendar.MONTH);
      }
    };

    String pattern;
    // From API 18 the locale picks its own ordering for a month-and-year skeleton; older devices
    // use a fixed pattern.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
      Locale locale = Locale.getDefault();
      pattern = android.text.format.DateFormat.getBestDateTimePattern(locale, "MMMMy");
    } else {
      pattern = "MMMM, y";
    }

    ranges[6] = new DateRange(pattern) {
      protected long getId(Date date) {
        calendar.setTime(date);
        // Example: year 2000 and MONTH 2 give 10000 + 24000 + 2 = 34002, one id per month and far
        // above the other ids.
        return 10000 + calendar.get(Calendar.YEAR) * 12 + calendar.get(Calendar.MONTH);
      }
    };
  }

  /**
   * Walks one Calendar back from local midnight of now, so each later range gets an earlier start.
   */
  final void updateRangeStarts(Date now) {
    Calendar calendar = GregorianCalendar.getInstance();
    calendar.setTime(now);
    calendar.set(Calendar.HOUR_OF_DAY, 0);
    calendar.set(Calendar.MINUTE, 0);
    calendar.set(Calendar.SECOND, 0);
    calendar.set(Calendar.MILLISECOND, 0);

    ranges[0].startMillis = calendar.getTimeInMillis(); // start of this day
    calendar.add(Calendar.DAY_OF_YEAR, -1);
    ranges[1].startMillis = calendar.getTimeInMillis(); // start of yesterday
    // Six more days back from yesterday's midnight gives midnight seven days before today, where
    // the weekday-name range begins.
    calendar.add(Calendar.DAY_OF_YEAR, -6); // minus 6 days
    ranges[2].startMillis = calendar.getTimeInMillis();
    // Calendar's lenient default resolves day-of-week 0 instead of rejecting it; the instant it
    // yields starts the last-week range.
    calendar.set(Calendar.DAY_OF_WEEK, 0);
    ranges[3].startMillis = calendar.getTimeInMillis();
    // When the calendar is lenient, day-of-month 0 resolves to the last day of the previous month.
    calendar.set(Calendar.DAY_OF_MONTH, 0);
    ranges[4].startMillis = calendar.getTimeInMillis();
    calendar.add(Calendar.MONTH, -12); // minus 12 months
    ranges[5].startMillis = calendar.getTimeInMillis();
    ranges[6].startMillis = 0;
  }

  public long getIdForDate(Date date) {
    for (DateRange range : ranges) {
      // The comparison is strict: a time exactly at today's midnight falls into yesterday, and a
      // time of 0 or below matches nothing and reaches the exception.
      if (date.getTime() > range.startMillis) {
        return range.getId(date);
      }
    }

    throw new RuntimeException("could not generate id for date: " + date.getTime());
  }

  public String getHeaderForDate(Date date) {
    for (DateRange range : ranges) {
      if (date.getTime() > range.startMillis) {
        return range.formatDate(date);
      }
    }

    throw new RuntimeException("could not generate string for date: " + date.getTime());
  }

  /**
   * Subclasses built with a null pattern must override formatDate, because the formatter exists
   * only for a non-null pattern.
   */
  abstract class DateRange {
    protected long startMillis;
    private java.text.DateFormat dateFormat;

    protected DateRange(String pattern) {
      if (pattern != null) {
        this.dateFormat = new SimpleDateFormat(pattern);
      }
    }

    protected String formatDate(Date date) {
      return dateFormat.format(date);
    }

    protected abstract long getId(Date date);
  }
}
