/*
 * Static readers for the fields createActivityElement writes on an activity book DeltaObject,
 * converting them to Date, EventType, long, String or int.
 */
package co.draverix.messenger.activityBook;

import co.draverix.delta.DeltaObject;
import co.draverix.messenger.data.entity.EventType;

import java.util.Date;

public class ActivityElement {

    public static Date getCreatedAt(DeltaObject object) {
        return new Date(object.getLong(0, "createdAt"));
    }

    public static long getLastUsed(DeltaObject object) {
        return object.getLong(0, "lastUsed");
    }

    public static String getMediaKey(DeltaObject object) {
        return object.getString("mediaKey");
    }

    public static EventType getEventType(DeltaObject object) {
        // type is read as a long and narrowed to int before EventType.fromInt looks it up.
        return EventType.fromInt((int) object.getLong(0, "type"));
    }

    public static int getHeight(DeltaObject object) {
        return (int) object.getLong(0, "height");
    }

    public static int getWidth(DeltaObject object) {
        return (int) object.getLong(0, "width");
    }

    public static int getFileSize(DeltaObject object) {
        // fileSize is written from a long but narrowed to int here, so a value above
        // Integer.MAX_VALUE wraps.
        return (int) object.getLong(0, "fileSize");
    }
}
