package unnamed;

import android.view.View;

import co.draverix.inbox_views.R;

public final class WhatsNewOptions {

    public int titleRes;
    public int messageRes;
    public int imageRes;
    public int primaryTextRes;
    public int secondaryTextRes;
    public int iconRes;
    public int actionButtonRes;
    public int nextButtonRes;
    public View.OnClickListener actionListener;
    public long delayMillis;
    public boolean dismissible;
    public ActionButtonVisibility actionButtonVisibility;

    public interface ActionButtonVisibility {
        boolean shouldActionButtonBeDisplayed();
    }

    public static final class Builder {
        public int titleRes;
        public int messageRes;
        public int imageRes;
        public int primaryTextRes;
        public int secondaryTextRes;
        public int actionButtonRes;
        public View.OnClickListener actionListener;
        public ActionButtonVisibility actionButtonVisibility;
        /**
         * Defaults: the icon is a color resource, the delay is 1 ms, the options are dismissible,
         * and the next button uses R.string.next. Other resource ids default to 0.
         */
        public int iconRes = R.color.whats_new_action_button_default;
        public long delayMillis = 1;
        public boolean dismissible = true;
        public int nextButtonRes = R.string.next;

        /**
         * Each call makes a fresh object, so the builder can be reused; the listener and
         * visibility objects are shared by reference.
         */
        public WhatsNewOptions build() {
            WhatsNewOptions options = new WhatsNewOptions();
            options.titleRes = titleRes;
            options.messageRes = messageRes;
            options.imageRes = imageRes;
            options.primaryTextRes = primaryTextRes;
            options.secondaryTextRes = secondaryTextRes;
            options.iconRes = iconRes;
            options.actionButtonRes = actionButtonRes;
            options.actionListener = actionListener;
            options.actionButtonVisibility = actionButtonVisibility;
            options.delayMillis = delayMillis;
            options.dismissible = dismissible;
            options.nextButtonRes = nextButtonRes;
            return options;
        }
    }
}
