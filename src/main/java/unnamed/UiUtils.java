/*
 * Static UI helpers that depend on init being called first with a Context. init stores the context
 * and its display metrics for dp conversion, colors, screen width and the keyboard. Before init,
 * dpToPx returns dp unchanged and getScreenWidth returns -1, while methods that use appContext
 * throw NullPointerException.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class UiUtils {
    public static Context appContext;
    public static DisplayMetrics displayMetrics;

    private static int[] avatarColors;

    public static void init(Context context) {
        appContext = context;
        displayMetrics = appContext.getResources().getDisplayMetrics();
    }

    public static float dpToPx(int dp) {
        // Example: at display density 2.0, 8 dp becomes 16 px.
        return displayMetrics == null ? dp : TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics);
    }

    public static int getColorResource(int id) {
        return appContext.getResources().getColor(id);
    }

    public static int getAvatarColor(String id) {
        // Math.abs(Integer.MIN_VALUE) stays negative. The double modulo below still gives a valid
        // index, e.g. -3 becomes (-3 + 5) % 5 = 2 for five colors.
        int hashCode = Math.abs(id.hashCode());

        if (null == avatarColors) {
            // The color array is loaded once on first use and then reused.
            avatarColors = appContext.getResources().getIntArray(ResourceIds.ArrayIds.colors_avatar_background);
        }

        // Subtracting 0x1000000 lowers the alpha byte by one, e.g. 0xff336699 becomes 0xfe336699.
        return avatarColors[(hashCode % avatarColors.length + avatarColors.length) % avatarColors.length] - 0x1000000;
    }

    public static int getScreenWidth() {
        return displayMetrics == null ? -1 : displayMetrics.widthPixels;
    }

    /*
     * Soft Keyboard Utils
     */

    public static void showKeyboard(View v) {
        InputMethodManager manager = ((InputMethodManager)appContext.getSystemService(Context.INPUT_METHOD_SERVICE));
        // The view is made focusable and focused first, because the keyboard is shown only for a
        // focused view.
        v.setFocusableInTouchMode(true);
        v.requestFocusFromTouch();
        manager.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
    }

    public static boolean isActivityGone(Activity activity) {
        return activity == null || activity.isFinishing() || isActivityDestroyed(activity);
    }

    public static boolean isActivityDestroyed(Activity activity) {
        // isDestroyed exists only from API 17, so earlier versions report false and rely on
        // isFinishing alone.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed();
    }
}
