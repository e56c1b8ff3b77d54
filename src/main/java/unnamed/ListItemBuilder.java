/*
 * Mutable builder for SettingsItem. Public fields and two setters that resolve string resources
 * through a Context collect the values, and build() passes all seven of them to the SettingsItem
 * constructor.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import co.draverix.inbox_views.R;

public final class ListItemBuilder {
    public int layoutId = 2130903371;
    /**
     * Can only be set through setTitle and stays null otherwise.
     */
    private String titleText = null;
    public String subtitleText = null;
    public int backgroundColor = R.color.transparent;
    public boolean checked = false;
    public View.OnClickListener clickListener = null;
    public ChatSyncDependencies currentUser = null;

    public ListItemBuilder setTitle(Context context, int strId) {
        titleText = context.getString(strId);
        return this;
    }

    public ListItemBuilder setSubtitle(Context context, int strId) {
        subtitleText = context.getString(strId);
        return this;
    }

    public SettingsItem build() {
        return new SettingsItem(layoutId, titleText, subtitleText, backgroundColor, checked, clickListener, currentUser);
    }
}
