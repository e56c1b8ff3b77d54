/*
 * Holds one tappable action row: an icon and a title resource, a click listener, and an extra
 * state value that the shown callers fill with another resource id.
 */
package unnamed;

import android.view.View;

public class ActionItem {
    public View.OnClickListener listener;
    public int iconRes;
    public int state;
    public int titleRes;

    /**
     * Leaves state at 0.
     */
    public ActionItem(int iconRes, int titleRes, View.OnClickListener listener) {
        this(iconRes, titleRes, 0, listener);
    }

    public ActionItem(int iconRes, int titleRes, int state, View.OnClickListener listener) {
        this.iconRes = iconRes;
        this.titleRes = titleRes;
        this.state = state;
        this.listener = listener;
    }
}
