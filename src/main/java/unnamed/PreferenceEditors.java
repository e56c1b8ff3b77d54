/*
 * Each call opens a private SharedPreferences file and returns a new editor, whose changes take
 * effect only once the caller commits or applies them.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferenceEditors {
  public static SharedPreferences.Editor authSettingsEditor(Context context) {
    return context.getSharedPreferences("inbox_auth_settings", Context.MODE_PRIVATE).edit();
  }

  public static SharedPreferences.Editor tokenSettingsEditor(Context context) {
    return context.getSharedPreferences("inbox_token_settings", Context.MODE_PRIVATE).edit();
  }
}
