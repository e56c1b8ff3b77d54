/*
 * Owns the signed-in LocalUser: it is restored from the auth preferences file on construction,
 * saved back as JSON, and announced on the EventBus as sticky changed and loaded events, or as a
 * cleared event on logout. Profile edits run as a Bolts chain made of an optional picture upload,
 * one DeltaMutation sent through DeltaEngine, then updateUser and another save. getLoginState
 * grades the stored user as 0, 1 or 2, and restoreUser and hasCompletedLogin act on that grade. A
 * LogoutEvent on the bus triggers logout on a background thread.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import bolts.Task;
import bolts.Continuation;
import timber.log.Timber;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Patterns;

import co.draverix.messenger.data.AuthTokenProvider;
import co.draverix.messenger.data.entity.LocalUser;
import co.draverix.messenger.data.manager.DeviceDataProvider;
import co.draverix.messenger.data.manager.FileManager;

import com.digits.sdk.android.Digits;

import io.branch.referral.Branch;
import io.branch.referral.PrefHelper;

import java.util.Map;

import javax.inject.Inject;

public final class ProfileDependencies {
  public Context context;
  EventBus eventBus;
  public AuthTokenProvider authTokenProvider;
  private FileManager fileManager;
  DeltaEngine deltaEngine;
  private DeviceDataProvider deviceDataProvider;
  public LocalUser user;

  @Inject
  public ProfileDependencies(Context context, EventBus eventBus, AuthTokenProvider authTokenProvider, FileManager fileManager, DeltaEngine deltaEngine, DeviceDataProvider deviceDataProvider){
    this.context = context;
    this.authTokenProvider = authTokenProvider;
    this.fileManager = fileManager;
    this.deltaEngine = deltaEngine;
    this.deviceDataProvider = deviceDataProvider;
    // The device provider is initialized and the bus assigned before restoreUser, because
    // restoreUser may post sticky events or call logout, and logout reads the device id and posts
    // on the bus.
    this.deviceDataProvider.initialize();

    this.eventBus = eventBus;
    this.eventBus.register(this);
    restoreUser();
    if (user != null) {
      new StringBuilder("Logged in as: ").append(user.name).append(" with phone ").append(user.phone);
    }
  }

public static final class UserClearedEvent {}

public static final class UserChangedEvent extends SimpleEvent<LocalUser> {
    public UserChangedEvent(LocalUser payload) {
      super(payload);
    }
  }

  public static final class UserLoadedEvent extends SimpleEvent<LocalUser> {
    public UserLoadedEvent(LocalUser payload) {
      super(payload);
    }
  }

  public static final class LogoutEvent {}

  public void logout() {
    if (user != null) {
      // The server-side device entry is removed while user is still set, because its path needs
      // the user id.
      deltaEngine.deletePath(false, "userDevices", user.userId, deviceDataProvider.getDeviceId(), "one_signal");
    }
    user = null;

    Digits.clearActiveSession();

    Context aContext = this.context;
    Branch.getInstance(aContext).logout();
    deviceDataProvider.removeDeviceId();
    // commit() writes synchronously, so both files are cleared before UserClearedEvent is posted
    // and ChatSyncDependencies drops its user.
    SharedPreferences prefs = aContext.getSharedPreferences("com.inboxapp.messenger", Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = prefs.edit();
    editor.clear();
    editor.commit();

    SharedPreferences.Editor authPreferences = PreferenceEditors.authSettingsEditor(aContext);
    authPreferences.clear();
    authPreferences.commit();

    eventBus.post(new UserClearedEvent());
  }

  public static boolean isValidUser(LocalUser user) {
    return user != null && !TextUtils.isEmpty(user.userId);
  }

  public void saveUser() {
    SharedPreferences.Editor settings = PreferenceEditors.authSettingsEditor(context);
    // Clearing first leaves localUser as the only key in the auth settings file that restoreUser
    // reads.
    settings.clear();
    settings.putString("localUser", MediaUtils.newGson().toJson(user));
    settings.commit();
  }

  public void restoreUser() {
    SharedPreferences authSettings = context.getSharedPreferences("inbox_auth_settings", Context.MODE_PRIVATE);
    String localUser = authSettings.getString("localUser", null);

    LocalUser restoredUser = null;
    if(localUser != null){
      Timber.d("Restoring local user", new Object[0]);
      restoredUser = MediaUtils.newGson().fromJson(localUser, LocalUser.class);
    }
    user = restoredUser;

    // The token saved with the user is copied into authTokenProvider only when the provider holds
    // none, so an existing token is never overwritten here.
    if (user != null && TextUtils.isEmpty(authTokenProvider.getToken()) && !TextUtils.isEmpty(user.token)) {
      authTokenProvider.setToken(user.token);
    }

    int loginState = getLoginState();
    // getLoginState returns 0 only for a null user, so this branch always has a user; a stored
    // user without a userId falls to the else branch and is logged out.
    if ((loginState == 1 || loginState == 2) && user.userId != null) {
      if (!TextUtils.isEmpty(user.name)) {
        new StringBuilder("Init local data called with ").append(user);
      } else {
        new StringBuilder("Init local data called with ").append(user.userId);
      }
      // Both events are sticky, so subscribers registered later, such as ChatSyncDependencies,
      // still receive the restored user.
      eventBus.postSticky(new UserChangedEvent(user));
      eventBus.postSticky(new UserLoadedEvent(user));

      Branch branch = Branch.getInstance(context);
      String identityKey = "bnc_identity";
      // The user id is set as identity only when the identity key reads "bnc_no_value", which the
      // code treats as no identity stored.
      boolean hasIdentity = !PrefHelper.getInstance(context).getString(identityKey).equals("bnc_no_value");

      // Only set the user id as identity when none is stored yet
      if (!hasIdentity) {
        String userId = user.userId;
        branch.setIdentity(userId);
      }
    } else if(user != null && user.userId == null) {
      logout();
    }
  }

  /**
   * Requires this.user to be non-null, since its fields are read. An incoming isNew of false takes
   * the old value, so a true value is kept, and lastContactSync always comes from the old user.
   * Only a user with a non-empty userId is stored, saved and announced, and its updatedAtLeastOnce
   * flag then moves getLoginState from 2 to 1.
   */
  public boolean updateUser(LocalUser user) {
    if(!user.isNew) {
      user.isNew = this.user.isNew;
    }
    user.lastContactSync = this.user.lastContactSync;
    boolean isValidUser = isValidUser(user);
    boolean hasUpdatedAtLeastOnce = false;
    if (isValidUser) {
      user.updatedAtLeastOnce = true;
      this.user = user;
      saveUser();
      eventBus.post(new UserChangedEvent(this.user));
      Analytics.setAttribute("name", this.user.name);
      hasUpdatedAtLeastOnce = true;
    }
    return hasUpdatedAtLeastOnce;
  }

  public final Task<LocalUser> updateProfile(final String name, final String username, final String email, final String birthday, String filePath, final Map<String, Object> data) {
    Task<String> task;
    // The picture step yields the value stored as the picture: null for no path, the string itself
    // for a web URL, and otherwise the upload task's result for a local file.
    if (TextUtils.isEmpty(filePath)) {
      task = Task.forResult((String) null);
    } else if(Patterns.WEB_URL.matcher(filePath).matches()) {
      task = Task.forResult(filePath);
    } else {
      task =  fileManager.uploadProfilePicture(filePath, user.userId);
    }

    return task.onSuccessTask(new Continuation() {
      @Override
      public Object then(Task task) throws Exception {
        // Changes are made on a copy, so the current user is replaced only once the server accepts
        // the mutation and updateUser validates it.
        final LocalUser localUser = new LocalUser(user);

        DeltaMutation mutation = new DeltaMutation();
        // Name, username and picture are merged under userProfile/<userId>, and the later
        // setBasePath moves email, birthday and preferences under userData/<userId>; null
        // arguments leave their fields untouched.
        mutation.setBasePath("userProfile", user.userId);
        if (name != null) {
          mutation.merge(name, "name");
          localUser.name = name;
        }

        if (username != null) {
          mutation.merge(username, "username");
          localUser.username = username;
        }

        if (task.getResult() != null) {
          mutation.merge(task.getResult(), "picture");
          localUser.profilePicture = (String) task.getResult();
        }

        mutation.setBasePath("userData", user.userId);

        if (email != null) {
          mutation.merge(email, "email");
          localUser.email = email;
        }

        if (birthday != null) {
          mutation.merge(birthday, "birthday");
          localUser.birthdate = birthday;
        }

        if (data != null) {
          updatePreferences(mutation, data);
          localUser.updatePreferences(data);
        }

        return deltaEngine.applyMutation(mutation).continueWithTask(new Continuation() {
          @Override
          public Object then(Task task) throws Exception {
            if(!task.isFaulted()) {
              // updateUser has already saved and posted a plain event; the second save and the
              // sticky post let subscribers registered later see the new profile.
              if(updateUser(localUser)) {
                saveUser();
                eventBus.postSticky(new UserChangedEvent(user));
                return Task.forResult(localUser);
              } else {
                // A user rejected by updateUser, such as one with an empty userId, fails the task
                // with code -4000.
                InboxError apiError = InboxError.create(-4000, "INVALID RETURN");
                return Task.forError(apiError);
              }
            } else {
              return Task.forError(InboxError.fromException(task.getError()));
            }
          }
        });
      }
    }).continueWithTask(new Continuation() {
      @Override
      public Object then(Task task) throws Exception {
        // Faults are only logged here; returning the same task passes the error or the result on
        // to the caller.
        if (task.isFaulted()) {
          Timber.d("updateProfileOnNetwork(): Error updating things on the server: %s", task.getError());
        }

        return task;
      }
    });
  }

  public final Task<Void> signUp(String name, String username, String email, String birthday, String referralCode, Map<String, Object> data) {
    // Sign-up is a profile update with no picture, so the picture step resolves to null.
    return updateProfile(name, username, email, birthday, null, data).makeVoid();
  }

  /**
   * Each key present in data becomes one merge, and absent keys are not sent. hide_search is
   * inverted first, so true stores false at privacy/search, and its value must be a Boolean or the
   * cast throws ClassCastException.
   */
  private void updatePreferences(DeltaMutation mutation, Map<String, Object> data) throws ApiException {
    mutation.setBasePath("userData", user.userId, "settings");
    if (data.containsKey("notification_preview")) {
      mutation.merge(data.get("notification_preview"), "push", "preview");
    }

    if (data.containsKey("push_team_inbox")) {
      mutation.merge(data.get("push_team_inbox"), "push", "broadcast");
    }

    if (data.containsKey("push_contact_join")) {
      mutation.merge(data.get("push_contact_join"), "push", "contact", "join");
    }

    if (data.containsKey("push_new_contact")) {
      mutation.merge(data.get("push_new_contact"), "push", "contact", "added");
    }

    if (data.containsKey("hide_search")) {
      mutation.merge(!(Boolean) data.get("hide_search"), "privacy", "search");
    }

    mutation.setBasePath("userData", user.userId, "client");
    if (data.containsKey("in_app_vibration")) {
      mutation.merge(data.get("in_app_vibration"), "in_app_vibration");
    }

    if (data.containsKey("in_app_sound")) {
      mutation.merge(data.get("in_app_sound"), "in_app_sound");
    }

    if (data.containsKey("find_friends_shown")) {
      mutation.merge(data.get("find_friends_shown"), "find_friends_shown");
    }
  }

  public int getLoginState() {
    SharedPreferences globals = context.getSharedPreferences("inboxSettings", Context.MODE_PRIVATE);
    boolean userLoggedInAtLeastOnce = globals.getBoolean("inbox_updated_user_special_onboarding", false);
    boolean appInstalled = globals.getBoolean("installed", false);
    new StringBuilder("User logged in at least once: ").append(userLoggedInAtLeastOnce).append(", app was installed: ").append(appInstalled)
        .append(", onboarding phone verified: ").append(user == null ? " no user " : user.onboardingPhoneVerified)
        .append(", updated at least once: ").append(user == null ? " no user " : user.updatedAtLeastOnce)
        .append(", forced legacy login: ").append(user == null ? " no user " : user.forcedLegacyLogin);

    // 0 means no stored user, 2 a phone-verified user that was never updated, and 1 any other
    // user.
    if (user == null) {
      return 0;
    }

    if (user.onboardingPhoneVerified && !user.updatedAtLeastOnce) {
      return 2;
    }

    // Reaching state 1 also records the onboarding flag in inboxSettings the first time.
    if (!userLoggedInAtLeastOnce) {
      globals.edit().putBoolean("inbox_updated_user_special_onboarding", true).commit();
    }

    return 1;
  }

  public boolean hasCompletedLogin() {
    boolean hasAccessToken = !TextUtils.isEmpty(authTokenProvider.getToken());
    // The login state is only read when a token is present
    if (hasAccessToken && getLoginState() == 1) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Running on a background thread keeps logout's deletePath call and synchronous preference
   * commits off the posting thread.
   */
  public void onEventBackgroundThread(LogoutEvent ignored) {
    logout();
  }
}
