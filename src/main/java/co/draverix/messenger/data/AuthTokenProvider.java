/*
 * Keeps the auth token in memory and persists it through shared preferences. getToken() loads it
 * lazily from the "inbox_token_settings" file, setToken() writes it through at once, and clear()
 * wipes the stored settings. The constructor registers on the event bus, so a loaded user makes it
 * reload the token from storage and a cleared user makes it erase the token.
 */
package co.draverix.messenger.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import javax.inject.Inject;

import unnamed.ProfileDependencies;
import de.greenrobot.event.EventBus;
import timber.log.Timber;
import unnamed.PreferenceEditors;

/**
 * Authentication token provider that persists the Inbox authentication token.
 */
public class AuthTokenProvider {
    private Context mContext;
    private EventBus mEventBus;
    private String mToken;

    @Inject
    public AuthTokenProvider(Context context, EventBus eventBus) {
        mContext = context;
        mEventBus = eventBus;
        mEventBus.register(this);
    }

    private void loadToken() {
        SharedPreferences prefs = mContext.getSharedPreferences("inbox_token_settings", Context.MODE_PRIVATE);
        mToken = prefs.getString("token", null);
    }

    public String getToken() {
        // Null and empty count alike, so while nothing is stored every call rereads the
        // preferences.
        if (TextUtils.isEmpty(mToken)) {
            loadToken();
        }

        return mToken;
    }

    public void setToken(String token) {
        Timber.d("setAuthToken() called");
        mToken = token;
        saveAuthToken();
    }

    private void saveAuthToken() {
        SharedPreferences.Editor prefEditor = PreferenceEditors.tokenSettingsEditor(mContext);

        // An empty token removes the key instead of storing an empty string.
        if(TextUtils.isEmpty(mToken)) {
            Timber.d("saveAuthToken(): Removing token");
            prefEditor.remove("token");
        } else {
            Timber.d("saveAuthToken(): Persisting token");
            prefEditor.putString("token", mToken);
        }

        prefEditor.commit();
    }

    public void onEventBackgroundThread(ProfileDependencies.UserLoadedEvent event) {
        loadToken();
    }

    public void onEventBackgroundThread(ProfileDependencies.UserClearedEvent event) {
        clear();
    }

    public void clear() {
        SharedPreferences.Editor prefEditor = PreferenceEditors.tokenSettingsEditor(mContext);
        // Clears every key the editor covers, not just "token", and then drops the cached value.
        prefEditor.clear();
        prefEditor.commit();
        mToken = null;
    }
}
