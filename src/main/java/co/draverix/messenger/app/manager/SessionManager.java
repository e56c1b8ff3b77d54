/*
 * Holds the signed-in LocalUser in memory and mirrors it as one JSON entry under "localUser" in
 * the user preferences store. It restores that user when constructed and on reauth. Construction
 * hands the instance to the event bus and runs a one-time device id reset. It then calls
 * startSession, which uses getOnboardingState to decide whether to pass UserProfileUpdated and
 * SessionStarted to the bus, or to log out a user that has no userId. Profile edits flow from the
 * picture upload task into a DeltaMutation applied remotely, and on success updateUser stores the
 * new user. logout, endSession and a UserNotAuthorized event all drop the user and wipe the stored
 * preferences.
 */
package co.draverix.messenger.app.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import bolts.Continuation;
import bolts.Task;

import co.draverix.delta.DeltaEngine;
import co.draverix.delta.DeltaException;
import co.draverix.delta.DeltaMutation;
import co.draverix.messenger.InboxError;
import co.draverix.messenger.SimpleEvent;
import co.draverix.messenger.analytics.InboxAnalytics;
import co.draverix.messenger.app.Settings;
import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.data.entity.LocalUser;
import co.draverix.messenger.data.manager.FileManager;
import co.draverix.messenger.utils.DataUtils;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Keeps track of the currently signed in user, (if any).
 * As well as handles login and logout events.
 */
public class SessionManager {

	/**
	 * Log tag for every Log call in this class.
	 */
	private static final String TAG = "RealSessionManager";
	/**
	 * Name of the private SharedPreferences file that logout clears along with the user
	 * preferences from Settings.
	 */
	private static final String APP_NAME = "com.inboxapp.messenger";

	private Context context;
	private FileManager fileManager;
	private KeyValueStore keyValueStore;
	/**
	 * Package-private, unlike the fields above, so other classes in this package can read or
	 * replace it directly.
	 */
	DeltaEngine deltaEngine;
	EventBus eventBus;

    //The logged in user. May be Null.
	LocalUser currentUser;

	/**
	 * Restores and announces any stored user before returning, so currentUser already reflects the
	 * preferences once the constructor finishes.
	 */
	public SessionManager(Context context, EventBus eventBus, FileManager fileManager, KeyValueStore keyValueStore, DeltaEngine deltaEngine) {
        this.context = context;
		this.fileManager = fileManager;
        this.keyValueStore = keyValueStore;
        this.deltaEngine = deltaEngine;
        this.eventBus = eventBus;

		// Hands this instance to the event bus before any event below is passed to it.
		eventBus.a(this);

        // One-time pass guarded by a keyValueStore flag. It restores the user before startSession
        // can log out and wipe the preferences, then clears the device id so saveCurrentUser
        // stores a fresh UUID.
        if (!keyValueStore.getBoolean("hotfix_completed:session:201", false)) {
            //parse data before logout etc deletes it
            restoreUser();
            if (currentUser != null) {
	            clearDeviceId();
            }
            //Run this hotfix only once
            keyValueStore.putBoolean("hotfix_completed:session:201", true);
        }

        // Runs on every construction, after the one-time pass, and may end in logout.
        startSession();
		if(currentUser != null) {
			Log.d(TAG, "Logged in as: "+currentUser.name+" with phone "+currentUser.phone);
		}
	}

    /**
     * Reauth goes through the same logic as connect,
     * restarting the session from the stored user.
     */
	public void reauth() {
		// Re-reads the user from preferences rather than keeping the in-memory currentUser, so
		// unsaved in-memory changes are replaced.
		startSession();
	}

    /**
     * Delete current tokens by logging out
     */
	public void endSession() {
		// Same effect as logout; the UserNotAuthorized handler reaches logout through here.
		logout();
	}

	/**
	 * Clear the stored user and preferences and post SessionEnded
	 */
	public void logout() {
		Log.d(TAG, "logout");

		// Cleared before anything is passed to the bus, so a handler calling getCurrentUser after
		// SessionEnded gets null.
		currentUser = null;
        //Clear stored preferences
        SharedPreferences preferences = context.getSharedPreferences(APP_NAME, Context.MODE_PRIVATE);
        // Wipes every key in the APP_NAME file, not only user data; commit writes synchronously on
        // the calling thread.
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.commit();
        // Also clears the store saveCurrentUser writes "localUser" to, so a later restoreUser
        // finds no user.
        SharedPreferences.Editor defaultEditor = Settings.editUserPreferences(context);
        defaultEditor.clear();
        defaultEditor.commit();

        // SessionEnded is handed to the bus only after both stores are committed.
        eventBus.e(new SessionEnded());
	}

    /**
     * Valid means non-null with a non-empty userId and a non-empty token; for example, a user with
     * userId "u1" and an empty token fails.
     */
    public static boolean isValidUser(LocalUser user) {
	    return (user != null && !TextUtils.isEmpty(user.userId) && !TextUtils.isEmpty(user.token));
    }

    /**
     * Store LocalUser in shared preferences
     */
    final void saveCurrentUser() {
	    //create a deviceId if this version of the code is being ran for the first time or if it has been cleared
	    if(needsDeviceId()) {
            currentUser.deviceId = generateDeviceId();
	    }
        //Only one, user ever saved, must clear old file before saving to it
        SharedPreferences.Editor editor = Settings.editUserPreferences(context);

        //Setup to keep a single user
        editor.clear();
        // The whole LocalUser, including deviceId and token, is serialised by Gson into a single
        // string value.
        editor.putString("localUser", DataUtils.getGson().toJson(currentUser));
        editor.commit();
    }

    /**
     * Whether a new device id has to be generated for the current user
     */
    private boolean needsDeviceId() {
        // Requires a non-null currentUser. True when deviceId is null or the
        // "session:deviceIdCleared:0200" flag is unset. For example, deviceId "abc" with the flag
        // unset gives true once; after generateDeviceId sets the flag it gives false.
        return (currentUser.deviceId == null || !keyValueStore.getBoolean("session:deviceIdCleared:0200", false));
    }

    private String generateDeviceId() {
        // The flag is set before returning, so from then on only a null deviceId triggers another
        // id.
        keyValueStore.putBoolean("session:deviceIdCleared:0200", true);
        // Random version 4 UUID string, unrelated to any hardware identifier.
        return UUID.randomUUID().toString();
    }

    /**
     * Deserialise LocalUser from shared preferences
     */
    private void restoreUser() {
	    // Reads the same store saveCurrentUser writes to; a missing "localUser" key takes the else
	    // branch and leaves currentUser null.
	    SharedPreferences preferences = Settings.getUserPreferences(context);
	    String json = preferences.getString("localUser", null);
	    //Null when no user is logged in
	    if (json != null) {
		    Log.d(TAG,"Restoring "+currentUser);
			// Overwrites any in-memory user with the stored one.
			currentUser = DataUtils.getGson().fromJson(json, LocalUser.class);
		    if(needsDeviceId()) {
			    currentUser.deviceId = generateDeviceId();
			    // Inside saveCurrentUser, needsDeviceId is now false because the id is non-null
			    // and the flag is set, so this id is kept and only written back.
			    saveCurrentUser();
		    }
	    } else {
		    currentUser = null;
	    }
    }

	/**
	 * Drop the current device id so a new one is generated and stored
	 */
	public void clearDeviceId() {
		// Requires a current user. A null id makes needsDeviceId true, so saveCurrentUser stores a
		// new UUID rather than an empty id.
		currentUser.deviceId = null;
		saveCurrentUser();
	}

    private void startSession() {
        // Reloads from preferences first, so getOnboardingState judges the stored user rather than
        // an in-memory one.
        restoreUser();
        int onboardingState = getOnboardingState();
        // 1: logged in, 2: phone verified user needing onboarding
        if ((onboardingState == 1 ||
                onboardingState == 2) && currentUser.userId != null) {

	        if (!TextUtils.isEmpty(currentUser.name)) {
				Log.d(TAG, "Init local data called with "+currentUser);
	        } else {
		        Log.d(TAG, "Init local data called with "+currentUser.userId);
	        }

	        // UserProfileUpdated is handed to the bus before SessionStarted, and both carry the
	        // restored user.
	        eventBus.f(new UserProfileUpdated(currentUser));
            eventBus.e(new SessionStarted(currentUser));
        } else if (currentUser != null && currentUser.userId == null) {
            // States 1 and 2 imply a non-null user, so this branch covers a stored user without a
            // userId; logout wipes both stores instead of starting a session. With state 0 and no
            // user, neither branch runs.
            logout();
        }
    }

	/**
	 * Accepts the user only if isValidUser holds. An invalid user leaves currentUser and storage
	 * untouched and returns false. Unlike updateUser, it sends no event and copies no fields.
	 */
	public boolean setLocalUser(LocalUser localUser) {
		boolean success = false;
		if (isValidUser(localUser)) {
			currentUser = localUser;
			saveCurrentUser();
			success = true;
		}
		return success;
	}

	public boolean updateUser(LocalUser user) {
        boolean success = false;
        // Requires a current user. token and lastContactSync always come from it, so an incoming
        // user without a token still validates when the current one has one.
        user.token = currentUser.token; //Copy Tokens Over
		user.lastContactSync = currentUser.lastContactSync;
	    //If isNew is not set, keep previous value
	    if(!user.isNew) {
		    // A false isNew cannot override a true current value: current true with incoming false
		    // keeps true, while incoming true is kept.
		    user.isNew = currentUser.isNew;
	    }
		if (isValidUser(user)) {
			// Once set, getOnboardingState stops returning 2 for a phone-verified user.
			user.updatedAtLeastOnce = true;
            currentUser = user;
            saveCurrentUser();
            eventBus.e(new UserProfileUpdated(currentUser));
            InboxAnalytics.setUserProperty("$name", (Object) currentUser.name);
            InboxAnalytics.registerProperty("name", currentUser.name);
            success = true;
        }
        return success;
	}

    /**
     * A null argument leaves that field out of both the mutation and the new user, so callers pass
     * null to keep a field. The returned task yields the updated user, or an InboxError when the
     * remote apply fails or updateUser rejects the user.
     */
    public Task<LocalUser> updateProfile(
            final String name,
            final String username,
            final String email,
            final String birthday,
            final String imagePath,
            final Map<String, Object> preferences) {
       return fileManager.uploadProfilePicture(imagePath, null).d(
                new Continuation<String, Task<LocalUser>>() {
                    @Override
                    public Task<LocalUser> then(Task<String> uploadAssigntoken) throws Exception {
                        // Builds a new LocalUser from currentUser; currentUser itself is replaced
                        // only later, through updateUser, after the remote step.
                        final LocalUser user = new LocalUser(currentUser);
                        DeltaMutation mutation = new DeltaMutation();
                        // The mutation is built in groups, each begun by setPath: name, username
                        // and picture follow the userProfile path, while email, birthday and
                        // preferences follow the userData path.
                        mutation.setPath("userProfile", currentUser.userId);
                        if (name != null) {
                            mutation.set(name, "name");
                            user.name = name;
                        }
                        if (username != null) {
                            mutation.set(username, "username");
                            user.username = username;
                        }
                        // Only a non-null value from the upload task's f() becomes the picture, so
                        // a missing upload keeps the old profilePicture.
                        if (uploadAssigntoken.f() != null) {
                            mutation.set(uploadAssigntoken.f(), "picture");
                            user.profilePicture = uploadAssigntoken.f();
                        }
                        mutation.setPath("userData", currentUser.userId);
                        if (email != null) {
                            mutation.set(email, "email");
                            user.email = email;
                        }
                        if (birthday != null) {
                            mutation.set(birthday, "birthday");
                            user.birthdate = birthday;
                        }
                        if (preferences != null) {
                            applyPreferences(mutation, preferences);
                            user.updatePreferences(preferences);
                        }
                        // applyRemote is called only inside the upload continuation, so the remote
                        // change never starts before the upload step has run.
                        return deltaEngine.applyRemote(mutation).b(new Continuation<JSONObject, Task<LocalUser>>() {
                            @Override
                            public Task<LocalUser> then(Task<JSONObject> task) throws Exception {
                                if (!task.e()) {
                                    // updateUser copies the token and sync fields into user and
                                    // validates it; a rejected user yields an InboxError with code
                                    // -4000 instead of a thrown exception.
                                    if (updateUser(user)) {
                                        saveCurrentUser();
                                        eventBus.f(new UserProfileUpdated(currentUser));
                                        return Task.a(user);
                                    } else {
                                        return Task.a(InboxError.withCode(-4000, "INVALID RETURN"));
                                    }
                                } else {
                                    // The failure from task.g() is wrapped in an InboxError, and
                                    // currentUser and storage stay unchanged.
                                    return Task.a(InboxError.fromException(task.g()));
                                }
                            }
                        });
                    }
                }
        );
    }

    /**
     * Requires a current user. Only keys present in the map are written, and a key mapped to null
     * still reaches mutation.set; unknown keys are ignored. The first five keys go under the
     * settings path and the last three under the client path.
     */
    final void applyPreferences(DeltaMutation mutation, Map<String, Object> preferences) throws DeltaException {
        mutation.setPath("userData", currentUser.userId, "settings");
        if (preferences.containsKey("notification_preview")) {
            mutation.set(preferences.get("notification_preview"), "push", "preview");
        }
        if (preferences.containsKey("push_team_inbox")) {
            mutation.set(preferences.get("push_team_inbox"), "push", "broadcast");
        }
        if (preferences.containsKey("push_contact_join")) {
            mutation.set(preferences.get("push_contact_join"), "push", "contact", "join");
        }
        if (preferences.containsKey("push_new_contact")) {
            mutation.set(preferences.get("push_new_contact"), "push", "contact", "added");
        }
        if (preferences.containsKey("hide_search")) {
            // hide_search is inverted: hide_search true sets privacy search to false. The value
            // must be a non-null Boolean, or the cast or the unboxing throws.
            mutation.set(!(Boolean) preferences.get("hide_search"), "privacy", "search");
        }
        //set client settings
        mutation.setPath("userData", currentUser.userId, "client");
        if (preferences.containsKey("in_app_vibration")) {
            mutation.set(preferences.get("in_app_vibration"), "in_app_vibration");
        }
        if (preferences.containsKey("in_app_sound")) {
            mutation.set(preferences.get("in_app_sound"), "in_app_sound");
        }
        if (preferences.containsKey("find_friends_shown")) {
            mutation.set(preferences.get("find_friends_shown"), "find_friends_shown");
        }
    }

	/**
	 * Marks the "find friends" tutorial as shown to the user.
	 * Stored locally if a user is logged in, and sent to the server.
	 */
	public void markFindFriendsShown() {
		// The local flag is set only when a user is signed in, but the preference is sent through
		// updateProfile either way.
		if(currentUser != null) {
			currentUser.findFriendsShown = true;
			saveCurrentUser();
		}
		Map<String, Object> preferences = new HashMap<>();
		preferences.put("find_friends_shown", true);
		// All profile fields are null, so only find_friends_shown is written; the returned task is
		// not kept, so its result or error is not checked here.
		updateProfile(null, null, null, null, null, preferences);
	}

    /**
     * @return 0 when not logged in, 2 when a phone verified user still needs onboarding, 1 when logged in
     */
    public int getOnboardingState() {
        // Returns 0 with no user, 2 for a phone-verified user not yet updated, and 1 otherwise.
        // For example, onboardingPhoneVerified true with updatedAtLeastOnce false gives 2, and
        // after updateUser runs it gives 1.
        final SharedPreferences preferences = Settings.getAppPreferences(context);
        boolean loggedInOnce = preferences.getBoolean("inbox_updated_user_special_onboarding", false);
        // Read only for the log line below; it does not affect the result.
        boolean installedAtLeastOnce = preferences.getBoolean("installed", false);
        Log.d(TAG, "User logged in at least once: " + loggedInOnce + ", app was installed: " + installedAtLeastOnce +
                ", onboarding phone verified: " + (currentUser == null ? " no user " : currentUser.onboardingPhoneVerified) +
                ", updated at least once: " + (currentUser == null ? " no user " : currentUser.updatedAtLeastOnce) +
                ", forced legacy login: " + (currentUser == null ? " no user " : currentUser.forcedLegacyLogin));
        if (currentUser == null) {
            Log.d(TAG, "Not logged in");
            return 0;
        } else if (currentUser.onboardingPhoneVerified && !currentUser.updatedAtLeastOnce) {
            Log.d(TAG, "Phone verified user detected");
            return 2;
        } else if (!loggedInOnce) {
            // On the first call that would return 1, this writes the flag, so calling the method
            // has a storage side effect; the flag does not change the returned state.
            preferences.edit().putBoolean("inbox_updated_user_special_onboarding", true).commit();
        }
        Log.d(TAG, "Logged in");
        return 1;
    }

    public void markSpecialOnboardingDone() {
        final SharedPreferences preferences = Settings.getAppPreferences(context);
        // Sets the same app preferences flag that getOnboardingState sets on its first result of
        // 1.
        preferences.edit().putBoolean("inbox_updated_user_special_onboarding", true).commit();
    }

    public boolean isFullyLoggedIn() {
        // Goes through getOnboardingState and so shares its logging and flag write; a
        // phone-verified user still onboarding gives false.
        int state = getOnboardingState();
        return state == 1;
    }

    public LocalUser getCurrentUser() {
        return currentUser;
    }

	public String getToken() {
		// Returns null rather than throwing when no user is signed in.
		return currentUser == null ? null : currentUser.token;
	}

	//////////
	// EVENTS
	//////////

    public void onEventBackgroundThread(UserNotAuthorized event){
	    // Any UserNotAuthorized handed to this method ends the session the same way as a manual
	    // logout.
	    endSession();
    }

    public static class SessionEnded {
        public SessionEnded() {}
    }

    /**
     * Wraps the LocalUser via SimpleEvent; startSession, updateUser and updateProfile create it.
     */
    public static class UserProfileUpdated extends SimpleEvent<LocalUser> {
        public UserProfileUpdated(LocalUser user) {
            super(user);
        }
    }

	/**
	 * Created only by startSession, and handed over after UserProfileUpdated.
	 */
	public static class SessionStarted extends SimpleEvent<LocalUser> {
		public SessionStarted(LocalUser user) {
			super(user);
		}
	}

    /**
     * Event that ends the current session.
     */
    public static class UserNotAuthorized {
	    public UserNotAuthorized() {}
    }

}
