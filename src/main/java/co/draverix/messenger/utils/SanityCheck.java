/*
 * Static argument checks used in two ways: checkAllNonNull reports the first null to Analytics and
 * returns false so the caller can carry on, while the require methods throw Insanity.
 */
package co.draverix.messenger.utils;

import android.text.TextUtils;

import unnamed.Analytics;

/**
 * Helper for each time we expect someone to pass us a valid, non-null value.
 */
public class SanityCheck {
  public static boolean checkAllNonNull(Object... values) {
    for (int idx = 0; idx < values.length; ++idx) {
      if (values[idx] == null) {
        // Example: checkAllNonNull(a, null, c) logs index 1 and skips the remaining arguments.
        Analytics.logError(new RuntimeException("Object is null: index " + idx));
        return false;
      }
    }
    return true;
  }

  public static void requireNonNull(Object value) {
    if (value == null) {
      // Insanity extends AssertionError, so catch blocks for Exception do not stop it.
      throw new Insanity("VALUE was null");
    }
  }

  public static void requireTrue(boolean value) {
    if (!value) {
      throw new Insanity("VALUE was not true");
    }
  }

  public static void requireAllNonNull(Object... values) {
    for (int i = 0; i < values.length; ++i) {
      if (values[i] == null) {
        throw new Insanity("Null value at index: " + i);
      }
    }
  }

  public static void requireNonEmpty(String value) {
    if (TextUtils.isEmpty(value)) {
      throw new Insanity("String was null or length() == 0");
    }
  }
}
