/*
 * Defines three what's-new screens and decides which ones the user has not yet seen by comparing
 * each screen's version with a number saved in the key-value store. getUnseenElements reads the
 * saved value (0 when absent) and keeps every element whose version is larger.
 * markCurrentVersionAsSeen saves mVersion, after which only elements with a version above mVersion
 * count as unseen. Action buttons on the Twitter and nearby screens post events on the EventBus
 * rather than acting directly, and the Twitter button is shown only while Twitter is not
 * connected.
 */
package co.draverix.messenger.data.manager;

import android.content.Context;
import android.view.View;

import co.draverix.inbox_views.R;
import co.draverix.messenger.data.KeyValueStore;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import de.greenrobot.event.EventBus;

import timber.log.Timber;

import unnamed.WhatsNewOptions;

public class WhatsNewManager {

    public static final String WHATS_NEW_LAST_SEEN = "whats_new_last_seen";
    /**
     * Public and non-final; the constructor fills it in display order: web app, Twitter, nearby.
     */
    public WhatsNewOptions[] ELEMENTS;

    /**
     * Value written by markCurrentVersionAsSeen; afterwards every element whose version is at or
     * below it counts as seen.
     */
    private final int mVersion = 1497317108;
    private Context mContext;
    KeyValueStore mKVStore;
    private final EventBus mEventBus;
    private SocialMediaManager mSocialMediaManager;
    private InboxLocationManager mLocationManager;

    @Inject
    public WhatsNewManager(Context context, EventBus eventBus, KeyValueStore keyValueStore, SocialMediaManager socialMediaManager, InboxLocationManager locationManager) {
        // Fixed at three entries, so adding a screen means growing this array and filling the new
        // slot.
        WhatsNewOptions[] elements = new WhatsNewOptions[3];

        WhatsNewOptions.Builder webAppBuilder = new WhatsNewOptions.Builder();
        webAppBuilder.imageRes = R.drawable.whats_new_graphics_web_app;
        webAppBuilder.titleRes = R.string.whatsNew_webApp_title;
        webAppBuilder.descriptionRes = R.string.whatsNew_webApp_description;
        webAppBuilder.backgroundColorRes = R.color.whats_new_bg_webapp;
        // No version is assigned to the web app and Twitter entries, so they keep whatever
        // WhatsNewOptions.Builder uses by default.
        elements[0] = webAppBuilder.build();

        WhatsNewOptions.Builder twitterBuilder = new WhatsNewOptions.Builder();
        twitterBuilder.imageRes = R.drawable.whats_new_graphics_twitter;
        twitterBuilder.titleRes = R.string.whatsNew_twitter_title;
        twitterBuilder.descriptionRes = R.string.whatsNew_twitter_description;
        twitterBuilder.backgroundColorRes = R.color.whats_new_bg_twitter;
        twitterBuilder.actionButtonColorRes = R.color.whats_new_action_button_default;
        twitterBuilder.actionButtonTitleRes = R.string.whatsNew_twitter_action_button_title;
        // The listener reads mEventBus when clicked, not now, so it sees the field assigned
        // further down in this constructor.
        twitterBuilder.actionButtonClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEventBus.post(new SocialMediaManager.ConnectTwitter());
            }
        };
        twitterBuilder.actionButtonVisibility = new WhatsNewOptions.ActionButtonVisibility() {
            @Override
            public boolean shouldActionButtonBeDisplayed() {
                // Evaluated each time it is asked, so connecting Twitter hides the button on later
                // checks.
                return !mSocialMediaManager.isTwitterConnected();
            }
        };
        elements[1] = twitterBuilder.build();

        WhatsNewOptions.Builder nearbyBuilder = new WhatsNewOptions.Builder();
        nearbyBuilder.backgroundDrawableRes = R.drawable.whats_new_background_nearby;
        nearbyBuilder.titleRes = R.string.nearby_whatsnew_header;
        nearbyBuilder.descriptionRes = R.string.nearby_whatsnew_body;
        nearbyBuilder.actionButtonColorRes = R.color.transparent;
        nearbyBuilder.actionButtonTitleRes = R.string.nearby_whatsnew_confirm;
        nearbyBuilder.actionButtonClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEventBus.post(new InboxLocationManager.EnableLocation());
            }
        };
        // Marked not dismissible and given a skip button title instead.
        nearbyBuilder.dismissible = false;
        nearbyBuilder.skipButtonTitleRes = R.string.skip;
        // Only this entry carries an explicit version: with a saved value of 0 it is unseen, and
        // once markCurrentVersionAsSeen has stored 1497317108 it is seen, because 1491401968 is
        // not larger.
        nearbyBuilder.version = 1491401968L;
        elements[2] = nearbyBuilder.build();

        ELEMENTS = elements;

        mContext = context;
        mKVStore = keyValueStore;
        mEventBus = eventBus;
        mSocialMediaManager = socialMediaManager;
        mLocationManager = locationManager;

        Timber.d("WhatsNewManager(): Version: %d", mVersion);
    }

    /**
     * Reads the store through getUnseenElements and is true when at least one element's version
     * exceeds the saved value.
     */
    public boolean hasUnseenElements() {
        return getUnseenElements() != null && !getUnseenElements().isEmpty();
    }

    public List<WhatsNewOptions> getUnseenElements(long oldVersion) {
        // The result keeps the order of ELEMENTS.
        List<WhatsNewOptions> unseenElements = new ArrayList<>();
        // Elements added after the last seen version are unseen
        for (WhatsNewOptions element : ELEMENTS) {
            if (element.version > oldVersion) {
                unseenElements.add(element);
            }
        }
        return unseenElements;
    }

    public List<WhatsNewOptions> getUnseenElements() {
        // The saved value is an int widened to long here; 0 is used when nothing has been saved.
        return getUnseenElements(mKVStore.getInt(WHATS_NEW_LAST_SEEN, 0));
    }

    /**
     * Stores mVersion itself, not the highest element version.
     */
    public void markCurrentVersionAsSeen() {
        mKVStore.putInt(WHATS_NEW_LAST_SEEN, mVersion);
    }
}
