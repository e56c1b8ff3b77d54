/*
 * Static store for a user data map and a session JSON object; getUserData fails fast with a
 * RuntimeException until userData is assigned. The session setters swallow JsonException, and the
 * remaining helpers read Android build and package information.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.Map;

import okhttp3.internal.Util;

public final class UserDataStore {
  public static Map<String, String> userData;
  public static JsonObject session;

  public static Map<String, String> getUserData() {
    if (userData == null) {
      throw new RuntimeException("UserData must be initialized before being called");
    }
    return userData;
  }

  public static void setOneSignalId(String id) {
    try {
      // A JsonException thrown by the session is swallowed, so the id may not be stored.
      session.put("one_signal", id);
    } catch (JsonException ignored) {
    }
  }

  public static void setOffset(String offset) {
    try {
      // A null offset removes the key instead of storing a null value.
      if (offset == null) {
        session.remove("offset");
      } else {
        session.put("offset", offset);
      }
    } catch (JsonException ignored) {
    }
  }

  public static String getDeviceName() {
    String manufacturer = Build.MANUFACTURER;
    String model = Build.MODEL;

    // The manufacturer is prefixed unless the model already starts with it: manufacturer M and
    // model X1 give "M X1", while a model of "M X1" is kept as it is.
    if (!model.startsWith(manufacturer)) {
      model = manufacturer + " " + model;
    }

    return Util.toHumanReadableAscii(model);
  }

  public static String getAppVersion(Context context) {
    String version = "";
    try {
      // When the package lookup throws NameNotFoundException, the empty string set above is
      // returned.
      version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    } catch (PackageManager.NameNotFoundException ignored) {
    }
    return version;
  }
}
