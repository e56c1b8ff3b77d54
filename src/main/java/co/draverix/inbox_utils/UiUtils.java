/*
 * Holds screen helpers. init caches the display metrics that dp conversion and screen-size lookups
 * use, and the keyboard helpers show or hide the soft keyboard for an activity.
 */
package co.draverix.inbox_utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class UiUtils {
    private static DisplayMetrics displayMetrics;

    public static void init(Context context) {
        displayMetrics = context.getResources().getDisplayMetrics();
    }

    public static float dpToPx(int dp) {
        if (displayMetrics == null) {
            // Before init, dp is returned unscaled, so 16 stays 16.
            return dp;
        }
        // At density 2.0, 16 dp gives 32 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics);
    }

    public static int getScreenHeight() {
        // -1 signals that init has not run.
        if (displayMetrics == null) return -1;
        return displayMetrics.heightPixels;
    }

    public static int getScreenWidth() {
        if (displayMetrics == null) return -1;
        return displayMetrics.widthPixels;
    }

    public static void hideKeyboard(Activity context){
        View view = context.getCurrentFocus();
        // Nothing happens when no view has focus.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static void showKeyboard(View v, Activity context) {
        InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The view is made focusable and focused first so the keyboard has a target; SHOW_IMPLICIT
        // marks the request as not coming directly from the user.
        v.setFocusableInTouchMode(true);
        v.requestFocusFromTouch();
        imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
    }

}
