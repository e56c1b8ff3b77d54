package unnamed;

import android.view.View;

/**
 * Actions have a badge count, icon, titleRes string, and an on-click listener.
 */
public final class ActionItem2 {
    public int iconRes;
    public int titleRes;
    public int badgeCount;
    public View.OnClickListener onClickListener;

    public ActionItem2(int iconRes, int titleRes, View.OnClickListener onClickListener) {
        this.iconRes = iconRes;
        this.titleRes = titleRes;
        // Starts at zero; ContactListPresenter overwrites it for the added-me action.
        this.badgeCount = 0;
        this.onClickListener = onClickListener;
    }
}
