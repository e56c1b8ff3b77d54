package unnamed;

import android.view.View;

/**
 * One row of the settings lists, built by ListItemBuilder and drawn by SettingsAdapter. viewType
 * is the row's layout; hint and content are its two texts; extraRes is a colour (spacer rows) or a
 * hint string (edit rows); profile is set on the rows that show the signed-in user.
 */
public final class SettingsItem {
    public final int viewType;
    public final String hint;
    public final String content;
    public final int extraRes;
    public final boolean checked;
    public final View.OnClickListener clickListener;
    public final ChatSyncDependencies profile;

    public SettingsItem(int viewType, String hint, String content, int extraRes, boolean checked,
            View.OnClickListener clickListener, ChatSyncDependencies profile) {
        this.viewType = viewType;
        this.hint = hint;
        this.content = content;
        this.extraRes = extraRes;
        this.checked = checked;
        this.clickListener = clickListener;
        this.profile = profile;
    }
}
