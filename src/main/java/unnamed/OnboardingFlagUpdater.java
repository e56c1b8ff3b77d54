/*
 * Bolts continuation that sets a one-time onboarding flag. When run, it writes true under
 * inbox_updated_user_special_onboarding in the private inboxSettings preferences, reached through
 * the manager's session context.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;

import bolts.Continuation;
import bolts.Task;

public final class OnboardingFlagUpdater implements Continuation<Void, Void> {
  /**
   * Only used to reach the session's Context for the preferences lookup.
   */
  final PhoneVerificationManager manager;

  public OnboardingFlagUpdater(PhoneVerificationManager manager) {
    this.manager = manager;
  }

  @Override
  public Void then(Task<Void> task) throws Exception {
    SharedPreferences preferences = manager.userSession.context.getSharedPreferences("inboxSettings", Activity.MODE_PRIVATE);
    // The task argument is never read. commit writes synchronously, and its boolean result is
    // dropped.
    preferences.edit().putBoolean("inbox_updated_user_special_onboarding", true).commit();

    return null;
  }
}
