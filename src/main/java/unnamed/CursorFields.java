package unnamed;

import android.text.TextUtils;

import co.draverix.messenger.data.entity.EventType;

public final class CursorFields {
  public static long getLastUsed(AttachmentRow row) {
    return row.getLong(0, "lastUsed");
  }

  /**
   * Prefers mediaKey and falls back to url when mediaKey is null or empty.
   */
  public static String getMediaUrl(AttachmentRow row) {
    String mediaKey = row.getStringAt("mediaKey");
    return TextUtils.isEmpty(mediaKey) ? row.getStringAt("url") : mediaKey;
  }

  public static EventType getEventType(AttachmentRow row) {
    // The stored long is narrowed to int before lookup, so values outside the int range wrap.
    return EventType.fromInt((int) row.getLong(0, "type"));
  }

  public static int getHeight(AttachmentRow row) {
    return (int) row.getLong(0, "height");
  }

  public static int getWidth(AttachmentRow row) {
    return (int) row.getLong(0, "width");
  }
}
