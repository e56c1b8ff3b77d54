/*
 * Checks DateHeaderProvider's header text and bucket keys. One test compares now with yesterday at
 * noon: each must get its own label and its own key. The other test checks that months of
 * different years get different keys.
 */
package unnamed;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Calendar;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

/**
 * The chat's date headers: a message of today sits under "Today", one of yesterday under
 * "Yesterday", and the two get different header keys, so the list starts a new header between
 * them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DateHeaderProviderTest {

    @Test
    public void todayAndYesterdayGetTheirOwnHeaders() {
        Application app = RuntimeEnvironment.getApplication();
        DateHeaderProvider provider = new DateHeaderProvider(app, new Handler(Looper.getMainLooper()));

        Date now = new Date();
        Calendar calendar = Calendar.getInstance();
        // Calendar.add rolls the month and year back where needed, so on 1 January this gives 31
        // December.
        calendar.add(Calendar.DAY_OF_YEAR, -1);
        // Noon keeps the time well inside yesterday, whatever time the test runs.
        calendar.set(Calendar.HOUR_OF_DAY, 12);
        Date yesterdayNoon = calendar.getTime();

        assertEquals(app.getString(co.draverix.messenger.R.string.chat_date_header_today), provider.formatHeader(now));
        assertEquals(app.getString(co.draverix.messenger.R.string.chat_date_header_yesterday), provider.formatHeader(yesterdayNoon));
        // Different keys are what make the list start a new header between the two messages.
        assertNotEquals(provider.getBucketKey(now), provider.getBucketKey(yesterdayNoon));
    }

    @Test
    public void monthsOfDifferentYearsGetTheirOwnHeaders() {
        DateHeaderProvider provider = new DateHeaderProvider(RuntimeEnvironment.getApplication(), new Handler(Looper.getMainLooper()));
        // Calendar months count from zero (FEBRUARY is 1), and the unset time fields leave both
        // dates at local midnight.
        Date february2020 = new Calendar.Builder().setDate(2020, Calendar.FEBRUARY, 10).build().getTime();
        Date january2021 = new Calendar.Builder().setDate(2021, Calendar.JANUARY, 10).build().getTime();

        // The two dates are less than a year apart but in different years, so the keys must take
        // the year into account as well as the month.
        assertNotEquals(provider.getBucketKey(february2020), provider.getBucketKey(january2021));
    }
}
