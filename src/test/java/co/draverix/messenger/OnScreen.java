package co.draverix.messenger;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;


import java.util.function.Predicate;

/**
 * Lists as their user sees them: rows where the window's own layout pass put them (the activity
 * built with setup().visible(), the main looper run), reached by swiping and tapped as a finger
 * does, through the window.
 */
public final class OnScreen {
    private OnScreen() {
    }

    /** Whether the view is shown, has a size and lies wholly inside its window and its parents. */
    public static boolean inWindow(View view) {
        Rect seen = new Rect();
        return view.isShown() && view.getHeight() > 0 && view.getGlobalVisibleRect(seen)
                && seen.height() == view.getHeight() && seen.width() == view.getWidth();
    }

    /** The top (bottom) edge of the view in its window. */
    public static int top(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }

    public static int bottom(View view) {
        return top(view) + view.getHeight();
    }

    /** The first shown view under root whose text is the string, or null. */
    public static View withText(View root, String text) {
        if (root.getVisibility() == View.VISIBLE && root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup && root.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The toolbar's navigation button (its back arrow), or null when the toolbar draws none. */
    /** The first view of this type under root, or null. */
    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static View backArrow(View toolbar) {
        for (int i = 0; i < ((ViewGroup) toolbar).getChildCount(); i++) {
            if (((ViewGroup) toolbar).getChildAt(i) instanceof ImageButton) {
                return ((ViewGroup) toolbar).getChildAt(i);
            }
        }
        return null;
    }

    /** Rows holding a view that shows the text. */
    public static Predicate<View> showing(String text) {
        return row -> OnScreen.withText(row, text) != null;
    }

    /** The wanted row of the list, wholly inside the window, or null. */
    public static View row(RecyclerView list, Predicate<View> wanted) {
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (wanted.test(row) && inWindow(row)) {
                return row;
            }
        }
        return null;
    }

    /** The wanted row, swiping the list down, then up, until it is inside the window; or null. */
    public static View reach(RecyclerView list, Predicate<View> wanted) {
        for (int direction : new int[] {1, -1}) {
            for (int i = 0; i < 60; i++) {
                View row = row(list, wanted);
                if (row != null) {
                    return row;
                }
                String before = where(list);
                swipe(list, direction);
                if (before.equals(where(list))) {
                    break;
                }
            }
        }
        return null;
    }

    /** Reaches the row showing the text and taps it. */
    public static void tap(RecyclerView list, String text) {
        View row = reach(list, showing(text));
        assertNotNull("no row \"" + text + "\" comes into the window", row);
        tap(row);
    }

    /** A finger's tap on the middle of the view through its window: what lies over it gets the tap. */
    public static void tap(View view) {
        Rect seen = new Rect();
        view.getGlobalVisibleRect(seen);
        long down = SystemClock.uptimeMillis();
        touch(view.getRootView(), down, down, MotionEvent.ACTION_DOWN, seen.centerX(), seen.centerY());
        touch(view.getRootView(), down, down + 50, MotionEvent.ACTION_UP, seen.centerX(), seen.centerY());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void touch(View window, long down, long at, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(down, at, action, x, y, 0);
        window.dispatchTouchEvent(event);
        event.recycle();
    }

    private static String where(RecyclerView list) {
        View first = list.getChildAt(0);
        return top(list) + ":" + (first == null ? "" : list.getChildAdapterPosition(first) + ":" + top(first));
    }

    /**
     * A finger's slow drag over the visible part of the list, through the window (direction 1
     * brings later rows up), held still before lifting so that no fling follows.
     */
    private static void swipe(RecyclerView list, int direction) {
        View window = list.getRootView();
        Rect seen = new Rect();
        list.getGlobalVisibleRect(seen);
        float x = seen.centerX();
        float from = seen.centerY() + direction * seen.height() / 4f;
        float to = seen.centerY() - direction * seen.height() / 4f;
        long down = SystemClock.uptimeMillis();
        touch(window, down, down, MotionEvent.ACTION_DOWN, x, from);
        for (int step = 1; step <= 10; step++) {
            touch(window, down, down + step * 50, MotionEvent.ACTION_MOVE, x, from + (to - from) * step / 10);
        }
        touch(window, down, down + 1000, MotionEvent.ACTION_MOVE, x, to);
        touch(window, down, down + 1000, MotionEvent.ACTION_UP, x, to);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
