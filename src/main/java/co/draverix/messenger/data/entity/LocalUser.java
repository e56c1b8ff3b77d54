/*
 * Holds the signed-in user's account data on top of User, with a nested Preferences block read
 * from and written to JSON under "settings". The copy constructor duplicates every field and
 * deep-copies Preferences. Birthdate stays a raw string and is parsed on demand by
 * parseBirthdayString, which getBirthdayString then formats for display. updatePreferences applies
 * a partial settings map and changes only the keys it contains.
 */
package co.draverix.messenger.data.entity;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import timber.log.Timber;
import unnamed.MediaUtils;

public class LocalUser extends User {

    /**
     * Matches timestamps without milliseconds; the quoted Z is a literal, so no zone offset is
     * read and parsing uses the format's default time zone.
     */
    public static DateFormat BIRTHDAY_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);

    /**
     * Same as BIRTHDAY_FORMAT plus a three-digit milliseconds part; parseBirthdayString tries this
     * one first.
     */
    public static DateFormat BIRTHDAY_FORMAT_OLD = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);

    public static final String PREFERENCE_RECEIVE_PUSH_NEW_CONTACT = "push_new_contact";

    public static final String PREFERENCE_RECEIVE_PUSH_CONTACT_JOIN = "push_contact_join";

    public static final String PREFERENCE_SHARE_NUMBER = "share_number";

    public static final String PREFERENCE_HIDE_FROM_SEARCH = "hide_search";

    public static final String PREFERENCE_FIND_FRIENDS_SHOWN = "find_friends_shown";

    public static final String PREFERENCE_RECEIVE_PUSH_TEAM_INBOX = "push_team_inbox";

    public String token;

    public String email;

    public String birthdate;

    public boolean phoneVerified;

    public boolean onboardingPhoneVerified;

    public boolean isNew;

    public boolean updatedAtLeastOnce;

    public boolean forcedLegacyLogin;

    public boolean findFriendsShown;

    /**
     * If the JSON has no "settings" key, Gson leaves this initializer's default Preferences in
     * place.
     */
    @SerializedName("settings")
    public Preferences preferences = new Preferences();

    public long lastContactSync = -1;

    public LocalUser() {
    }

    public LocalUser(LocalUser localUser) {
        super(localUser);
        token = localUser.token;
        email = localUser.email;
        birthdate = localUser.birthdate;
        isNew = localUser.isNew;
        phoneVerified = localUser.phoneVerified;
        forcedLegacyLogin = localUser.forcedLegacyLogin;
        onboardingPhoneVerified = localUser.onboardingPhoneVerified;
        updatedAtLeastOnce = localUser.updatedAtLeastOnce;
        findFriendsShown = localUser.findFriendsShown;
        // Copied through Preferences.copy rather than shared, so edits to one user's settings do
        // not show in the other.
        preferences = localUser.preferences.copy();
        lastContactSync = localUser.lastContactSync;
    }

    /**
     * Returns null for a null or empty string. A value with a .SSS fraction before Z parses on the
     * first try; one ending in whole seconds and Z fails that and parses on the second. If both
     * fail, the first exception is logged at debug level and null is returned.
     */
    public static Date parseBirthdayString(String birthDate) {
        Date date = null;
        if (TextUtils.isEmpty(birthDate)) {
            return date;
        }
        try {
            date = BIRTHDAY_FORMAT_OLD.parse(birthDate);
        } catch (ParseException e1) {
            try {
                date = BIRTHDAY_FORMAT.parse(birthDate);
            } catch (ParseException e2) {
                Timber.d(e1, "getBirthdayString(): 2nd try");
            }
        }
        return date;
    }

    /**
     * Formats with the default-locale date style from DateFormat.getDateInstance(); returns null
     * when birthdate is empty or matches neither format.
     */
    public String getBirthdayString() {
        Date date = parseBirthdayString(birthdate);
        if (date != null) {
            return DateFormat.getDateInstance().format(date);
        }
        return null;
    }

    /**
     * Keys missing from the map leave their field unchanged. Each present value is cast to Boolean
     * and unboxed, so a null value throws NullPointerException and a non-Boolean throws
     * ClassCastException. Only the primary names are checked here, not the colon-separated
     * alternates that Gson accepts on Preferences.
     */
    public void updatePreferences(Map<String, Object> incomingSettings) {
        if (incomingSettings.containsKey(PREFERENCE_RECEIVE_PUSH_NEW_CONTACT))
            preferences.receivePushesForNewContact = (Boolean) incomingSettings.get(PREFERENCE_RECEIVE_PUSH_NEW_CONTACT);

        if (incomingSettings.containsKey(PREFERENCE_RECEIVE_PUSH_CONTACT_JOIN))
            preferences.receivePushesForContactJoin = (Boolean) incomingSettings.get(PREFERENCE_RECEIVE_PUSH_CONTACT_JOIN);

        if (incomingSettings.containsKey(PREFERENCE_SHARE_NUMBER))
            preferences.sharePhoneNumber = (Boolean) incomingSettings.get(PREFERENCE_SHARE_NUMBER);

        if (incomingSettings.containsKey(PREFERENCE_HIDE_FROM_SEARCH))
            preferences.hideFromSearch = (Boolean) incomingSettings.get(PREFERENCE_HIDE_FROM_SEARCH);

        if (incomingSettings.containsKey(PREFERENCE_FIND_FRIENDS_SHOWN))
            preferences.findFriendsShown = (Boolean) incomingSettings.get(PREFERENCE_FIND_FRIENDS_SHOWN);

        if (incomingSettings.containsKey(PREFERENCE_RECEIVE_PUSH_TEAM_INBOX))
            preferences.receiveTeamInboxNotifications = (Boolean) incomingSettings.get(PREFERENCE_RECEIVE_PUSH_TEAM_INBOX);

        if (incomingSettings.containsKey("notification_preview"))
            preferences.messagePreviewEnabled = (Boolean) incomingSettings.get("notification_preview");

        if (incomingSettings.containsKey("in_app_sound"))
            preferences.inAppSound = (Boolean) incomingSettings.get("in_app_sound");

        if (incomingSettings.containsKey("in_app_vibration"))
            preferences.inAppVibration = (Boolean) incomingSettings.get("in_app_vibration");
    }

    /**
     * Notification and privacy flags with their defaults; the initializers survive Gson parsing
     * for any key absent from the JSON.
     */
    public static class Preferences {
        @SerializedName(LocalUser.PREFERENCE_RECEIVE_PUSH_NEW_CONTACT)
        public boolean receivePushesForNewContact = true;

        @SerializedName(LocalUser.PREFERENCE_RECEIVE_PUSH_CONTACT_JOIN)
        public boolean receivePushesForContactJoin = true;

        @SerializedName(LocalUser.PREFERENCE_SHARE_NUMBER)
        public boolean sharePhoneNumber = true;

        @SerializedName(LocalUser.PREFERENCE_HIDE_FROM_SEARCH)
        public boolean hideFromSearch = false;

        @SerializedName(LocalUser.PREFERENCE_FIND_FRIENDS_SHOWN)
        public boolean findFriendsShown = false;

        @SerializedName(LocalUser.PREFERENCE_RECEIVE_PUSH_TEAM_INBOX)
        public boolean receiveTeamInboxNotifications = true;

        @SerializedName(value = "notification_preview", alternate = "notification:preview")
        public boolean messagePreviewEnabled = true;

        @SerializedName(value = "in_app_sound", alternate = "notification:in_app:sound")
        public boolean inAppSound = true;

        @SerializedName(value = "in_app_vibration", alternate = "notification:in_app:vibration")
        public boolean inAppVibration = true;

        /**
         * Deep copy by writing to JSON and reading back into a new Preferences, so each field
         * round-trips under its serialized name.
         */
        public Preferences copy() {
            Gson gson = MediaUtils.newGson();
            return gson.fromJson(gson.toJson(this), Preferences.class);
        }
    }
}
