/*
 * Returns the first two characters of the default locale string, for example 'en' from 'en_US'.
 */
package unnamed;

import java.util.Locale;

public final class LocaleUtils {
    public static String getLanguageCode() {
        return Locale.getDefault().toString().substring(0, 2);
    }
}
