/*
 * Static readers that pull typed values out of a SettingsNode row by column name.
 */
package unnamed;

import android.text.TextUtils;

import co.draverix.messenger.data.entity.EventType;

public final class CursorFields {
  public static long getLastUsed(SettingsNode row) {
    return row.getLong(0, "lastUsed");
  }

  public static String getMediaUrl(SettingsNode row) {
    String mediaKey = row.getStringAt("mediaKey");
    // TextUtils.isEmpty treats null and "" alike, so the url column is used whenever mediaKey is
    // missing or empty.
    return TextUtils.isEmpty(mediaKey) ? row.getStringAt("url") : mediaKey;
  }

  public static EventType getEventType(SettingsNode row) {
    return EventType.fromInt((int) row.getLong(0, "type"));
  }

  public static int getHeight(SettingsNode row) {
    // The long is narrowed to int here and in getWidth, so values beyond int range lose their high
    // bits.
    return (int) row.getLong(0, "height");
  }

  public static int getWidth(SettingsNode row) {
    return (int) row.getLong(0, "width");
  }
}
