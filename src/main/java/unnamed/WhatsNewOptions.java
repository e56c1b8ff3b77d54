/*
 * Holds the display settings for one page of a "what's new" screen, made by the nested Builder.
 * Builder fields are public and set directly, then build() copies each into a new WhatsNewOptions
 * under its own field name, e.g. skipButtonTitleRes becomes callToActionText and
 * actionButtonVisibility becomes actionButtonCondition. Int resource fields left unset stay 0. The
 * built object shares the click listener and visibility callback objects with the builder.
 */
package unnamed;

import android.view.View;

import co.draverix.inbox_views.R;

public final class WhatsNewOptions {

    public int title;
    public int description;
    public int imageRes;
    public int backgroundColor;
    public int backgroundRes;
    public int actionButtonColor;
    public int actionButtonText;
    public int callToActionText;
    public View.OnClickListener actionClickListener;
    public long delayMillis;
    public boolean dismissible;
    public ActionButtonVisibility actionButtonCondition;
    public boolean showPageCounter;
    public long version;

    /**
     * Callback copied into actionButtonCondition and asked whether the action button is shown.
     */
    public interface ActionButtonVisibility {
        boolean shouldActionButtonBeDisplayed();
    }

    public static final class Builder {
        public int titleRes;
        public int descriptionRes;
        public int imageRes;
        public int backgroundColorRes;
        public int backgroundDrawableRes;
        public int actionButtonTitleRes;
        public View.OnClickListener actionButtonClickListener;
        public ActionButtonVisibility actionButtonVisibility;
        public long version;
        /**
         * Unlike the other booleans left unset, the page counter is on unless turned off.
         */
        public boolean showPageCounter = true;
        /**
         * Defaults: the action button color is a color resource, the delay is 1 ms, the options are
         * dismissible, and no skip button text is set (0: the page shows "next", or "close" on the
         * last page). Other resource ids default to 0.
         */
        public int actionButtonColorRes = R.color.whats_new_action_button_default;
        public long delayMillis = 1;
        public boolean dismissible = true;
        public int skipButtonTitleRes;

        /**
         * Each call builds a new object, so one builder can make several option sets, and later
         * builder changes leave earlier ones alone except through the shared listener and
         * callback.
         */
        public WhatsNewOptions build() {
            WhatsNewOptions options = new WhatsNewOptions();
            options.title = titleRes;
            options.description = descriptionRes;
            options.imageRes = imageRes;
            options.backgroundColor = backgroundColorRes;
            options.backgroundRes = backgroundDrawableRes;
            options.actionButtonColor = actionButtonColorRes;
            options.actionButtonText = actionButtonTitleRes;
            options.actionClickListener = actionButtonClickListener;
            options.actionButtonCondition = actionButtonVisibility;
            options.delayMillis = delayMillis;
            options.dismissible = dismissible;
            options.callToActionText = skipButtonTitleRes;
            options.showPageCounter = showPageCounter;
            options.version = version;
            return options;
        }
    }
}
