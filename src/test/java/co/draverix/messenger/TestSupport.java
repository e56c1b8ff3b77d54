package co.draverix.messenger;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.util.function.Predicate;

/** What the job tests of contacts and people share beside TestApp. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Waits until the activity starts one the test looks for; others it starts are skipped. */
    public static Intent started(Activity activity, Predicate<Intent> wanted) throws Exception {
        Intent[] found = new Intent[1];
        TestApp.idleUntil(() -> {
            for (Intent i; found[0] == null && (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
                found[0] = wanted.test(i) ? i : null;
            }
            return found[0] != null;
        });
        return found[0];
    }
}
