/*
 * Guard checks that throw AssertionFailure: requireValue and checkNotNull on null, requireNonEmpty
 * on a null or zero-length string. Otherwise they return normally.
 */
package unnamed;

import android.text.TextUtils;

public final class Preconditions {
    public static void requireValue(Object value) {
        if(value == null) {
            throw new AssertionFailure("VALUE was null");
        }
    }

    /**
     * The value itself, so the check can sit inside an expression.
     */
    public static <T> T checkNotNull(T value) {
        requireValue(value);
        return value;
    }

    public static void requireNonEmpty(String value) {
        if(TextUtils.isEmpty(value)) {
            throw new AssertionFailure("String was null or length() == 0");
        }
    }
}
