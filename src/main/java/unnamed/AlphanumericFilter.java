/*
 * Android input filter that keeps only the letters and digits of newly inserted text, so both
 * typed and pasted characters are checked.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;

public final class AlphanumericFilter implements InputFilter {
    @Override public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder sb = new StringBuilder();

        while (start < end) {
            char c = source.charAt(start);
            if (Character.isLetterOrDigit(c)) {
                sb.append(c);
            }
            start++;
        }

        // A non-null result always replaces the inserted range, even when nothing was removed. If
        // every character is rejected, the insertion becomes an empty string.
        return sb.toString();
    }
}
