/*
 * Collects the parts of one settings row and turns them into a Setting. Each setter stores a value
 * and returns the builder so calls can be chained, and build() passes whatever is set at that
 * moment to the Setting constructor.
 */
package co.draverix.messenger.ui.settings;

import android.content.Context;
import android.view.View;

import co.draverix.inbox_views.R;
import co.draverix.messenger.app.CurrentUser;

/**
 * Builder for {@link Setting}.
 *
 * @see Setting
 */
class SettingBuilder {

    // default row layout resource
    private int layoutResId = 2130903286;
    private String title = null;
    private String subtitle = null;
    /**
     * By default this holds a color resource id, not a packed color value.
     */
    private int backgroundColor = R.color.transparent;
    private boolean enabled = false;
    private View.OnClickListener clickListener = null;
    private CurrentUser user = null;

    public SettingBuilder setLayoutResId(int layoutResId) {
        this.layoutResId = layoutResId;
        return this;
    }

    /**
     * Resolves the text immediately through the Context; there is no plain-string title setter.
     */
    public SettingBuilder setTitleRes(Context context, int titleResId) {
        title = context.getString(titleResId);
        return this;
    }

    public SettingBuilder setSubtitleRes(Context context, int subtitleResId) {
        subtitle = context.getString(subtitleResId);
        return this;
    }

    /**
     * Shares its field with setSubtitleRes, so whichever is called last wins.
     */
    public SettingBuilder setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public SettingBuilder setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    public SettingBuilder setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public SettingBuilder setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    public SettingBuilder setUser(CurrentUser user) {
        this.user = user;
        return this;
    }

    /**
     * Can be called more than once; each call makes a new Setting from the current values, with an
     * unset title or subtitle passed as null.
     */
    public Setting build() {
        return new Setting(layoutResId, title, subtitle, backgroundColor, enabled, clickListener, user);
    }

}
