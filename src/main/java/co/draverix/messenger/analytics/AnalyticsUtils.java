/*
 * Turns booleans and chat events into the fixed strings used as analytics values: True/False,
 * On/Off, and a short name per message type.
 */
package co.draverix.messenger.analytics;

import co.draverix.messenger.data.entity.ChatEvent;
import co.draverix.messenger.data.entity.EventType;

public class AnalyticsUtils {

    public static String toBooleanString(boolean value){
        return value ? "True" : "False";
    }

    public static String toOnOffString(boolean value){
        return value ? "On" : "Off";
    }

    public static String describeChatEvent(ChatEvent ce) {
        // A null event gives the string "null", the same text getEventTypeName returns for types
        // it does not name.
        return ce != null ? getEventTypeName(ce.type, ce.data) : "null";
    }

    public static String getEventTypeName(EventType action, String data) {
        // Stays "null" for any EventType without a case below. A null action throws
        // NullPointerException at the switch.
        String eventName = "null";
        switch (action){
            case MESSAGE_PICTURE:
                eventName = "photo";
                break;
            case MESSAGE_VIDEO:
                eventName = "video";
                break;
            case MESSAGE_GIF:
                eventName = "GIF";
                break;
            case MESSAGE_AUDIO:
                eventName = "audio";
                break;
            case MESSAGE_DRAWING_LEGACY:
            case MESSAGE_DRAWING:
                // Both drawing types share this branch. If data splits into exactly two drawing
                // keys, the event is a photodrawing; any other count makes it a drawing.
                if (ChatEvent.splitDrawingKeys(data).length == 2) {
                    eventName = "photodrawing";
                } else {
                    eventName = "drawing";
                }
                break;
            case MESSAGE_TEXT:
                eventName = "text";
                break;
        }
        return eventName;
    }
}
