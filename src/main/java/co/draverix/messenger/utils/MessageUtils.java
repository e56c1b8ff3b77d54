package co.draverix.messenger.utils;

import android.content.Context;

/**
 * Simple helper class to make getting strings a bit easier
 * */
public class MessageUtils {
  /**
   * Held statically once set. getString returns null until setAppContext has been called.
   */
  private static Context appContext;

  public static void setAppContext(Context context) {
    appContext = context;
  }

  public static String getString(int resId) {
    if (appContext != null) {
      return appContext.getResources().getString(resId);
    } else {
      return null;
    }
  }
}
