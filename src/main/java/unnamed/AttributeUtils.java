/*
 * Reads a styled value only when the XML element being parsed declares that attribute in the
 * android namespace, and returns a default otherwise. hasAttribute does the namespace check, and
 * each getter pairs it with the matching TypedArray read.
 */
package unnamed;

import android.content.res.TypedArray;

import org.xmlpull.v1.XmlPullParser;

final class AttributeUtils {
    public static boolean hasAttribute(XmlPullParser parser, String attribute) {
        String value = parser.getAttributeValue(
                "http://schemas.android.com/apk/res/android", attribute);
        return value != null;
    }

    public static float getFloatAttribute(TypedArray a, XmlPullParser p, String name, int id, float defaultValue) {
        return hasAttribute(p, name) ? a.getFloat(id, defaultValue) : defaultValue;
    }

    public static int getIntAttribute(TypedArray a, XmlPullParser p, String name, int id) {
        // -1 is the fixed fallback, both when the attribute is absent and when the TypedArray
        // holds no value for id.
        return hasAttribute(p, name) ? a.getInt(id, -1) : -1;
    }

    public static int getColorAttribute(TypedArray a, XmlPullParser p, String name, int id, int defaultValue) {
        return hasAttribute(p, name) ? a.getColor(id, defaultValue) : defaultValue;
    }
}
