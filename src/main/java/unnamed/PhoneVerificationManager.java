/*
 * Runs the phone sign-in flow over the socket client. verifyPhone asks the server to send a code
 * and keeps the returned challenge and call timeout. verifyCode or verifyDigits then builds an
 * auth request for sendAuthRequest, which stores the returned token, authenticates the socket,
 * fetches the user's profile and data nodes into a LocalUser, and saves or updates the session
 * user. In parallel, the SMS listener that verifyPhone starts feeds messages into pendingSms, and
 * a code found there is posted on the event bus as DetectedCode. The verifying and verified flags
 * are shared by the auth path and the SMS path.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import co.draverix.messenger.data.entity.LocalUser;
import co.draverix.messenger.sms.SmsRadarService;

import com.crashlytics.android.Crashlytics;
import com.digits.sdk.android.Digits;

import io.branch.referral.Branch;

import bolts.Continuation;
import bolts.Task;
import bolts.TaskCompletionSource;
import co.draverix.messenger.sms.SmsListener;
import de.greenrobot.event.EventBus;
import timber.log.Timber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

/**
 * Drives SMS-based phone verification. A successful verifyPhone stores the server challenge that
 * verifyCode sends back, so verifyCode depends on an earlier verifyPhone on the same instance.
 */
public final class PhoneVerificationManager extends ValueHolder<Void> {
  /**
   * find is used, so the prefix may appear anywhere in the message, and the greedy group takes
   * every digit that follows. Example: "Example App code: 123456" gives "123456", while "Example
   * App code: 123" has too few digits and does not match.
   */
  private static final Pattern CODE_PATTERN =
      Pattern.compile("Example App code: ([0-9]{4,})");
  /**
   * Never assigned in this class. verifyCode puts whatever value is here into its request, and a
   * null stays null.
   */
  public String languageCode;
  public String provider;
  public String phoneNumber;
  /**
   * Read by verifyPhone to build its request and not assigned in this class, so callers fill it in
   * first.
   */
  public String e164PhoneNumber;
  public Context context;
  /**
   * Set after the SMS service starts and never reset here. Later startSmsListener calls on the
   * same instance therefore return at once.
   */
  public boolean smsListening;
  /**
   * Holds 0 until a verifyPhone reply arrives. Each successful reply overwrites it.
   */
  public int sendCallTimeout;
  /**
   * Touched only inside the synchronized SMS methods, which share this instance's lock.
   */
  public List<Sms> pendingSms;
  public ProfileDependencies userSession;
  /**
   * verifying blocks SMS code detection while a verify request is in flight. verified ends the
   * processing of pending SMS.
   */
  boolean verifying;
  boolean verified;
  /**
   * Null until a verifyPhone reply is handled. verifyCode sends whatever this holds.
   */
  String challenge;
  SocketClient webSocket;
  DeltaEngine dataLoader;
  private EventBus eventBus;

  @Inject
  public PhoneVerificationManager(
      Context context,
      EventBus eventBus,
      ProfileDependencies userSession,
      SocketClient webSocket,
      DeltaEngine dataLoader) {
    this.userSession = userSession;
    this.eventBus = eventBus;
    this.context = context;
    this.webSocket = webSocket;
    this.dataLoader = dataLoader;

    pendingSms = new ArrayList<>();
  }

  /**
   * Completes with the server's challenge. It fails if reconnect fails, the reply has no body, the
   * challenge is empty, or the socket reports an error. The listener starts before the request
   * goes out, so an SMS that the request triggers is already captured.
   */
  public Task<String> verifyPhone(boolean call) {
    Timber.d("verifyPhone() called with: " + "call = [" + call + "]");
    startSmsListener();
    final TaskCompletionSource<String> source = new TaskCompletionSource<>();

    try {
      final AuthCodeRequest request = new AuthCodeRequest(e164PhoneNumber, call);
      // onSuccess runs the send only after a successful reconnect. The continueWith below passes
      // on a reconnect failure, or an exception thrown inside this block, to the source.
      webSocket.reconnect().onSuccess(new Continuation<Void, Object>() {
        @Override
        public Object then(Task<Void> task) throws Exception {
          Timber.d("verifyPhone(): Connected, sending stuff...");
          webSocket.send(request, new AckCallback() {
            @Override
            public void onAck(Object[] ack) throws Exception {
              Timber.d("Got verifyPhone() ack! Yass!");
              JsonObject rootResponse = (JsonObject) ack[0];
              JsonObject response = rootResponse.getObject("body");

              if (response == null) {
                source.setError(new RuntimeException(String.format("Invalid response: %s", rootResponse.toString())));
              } else {
                Timber.d("%s: response: %s", request.getAction(), rootResponse.toString());
                // The empty default turns a missing challenge into an empty string, which the
                // isEmpty test below rejects.
                challenge = response.getString("challenge", "");
                // Seconds the code screen counts down before it asks for a call (as the older REST
                // flow read sendCallTimeout, 120 when the reply has none).
                sendCallTimeout = response.optInt("sendCallTimeout", 120);
                if (!TextUtils.isEmpty(challenge)) {
                  // The same string stays in the challenge field for a later verifyCode.
                  source.setResult(challenge);
                } else {
                  source.setError(new RuntimeException(String.format("Invalid response: %s", rootResponse.toString())));
                }
              }
            }

            @Override
            public void onError(InboxError error) {
              source.setError(error);
            }
          });

          return null;
        }
      }).continueWith(new Continuation<Object, Object>() {
        @Override
        public Object then(Task<Object> task) throws Exception {
          if (task.isFaulted()) {
            Timber.w(task.getError(), "verifyPhone():");
            source.setError(task.getError());
          }

          return null;
        }
      });
    } catch (DeltaException e) {
      source.setError(e);
    }

    return source.getTask();
  }

  /**
   * Signs in with a Twitter/Digits authorization instead of an SMS code. It shares sendAuthRequest
   * with verifyCode and completes with null once the user is fetched and stored.
   */
  public Task<Void> verifyDigits(
      String languageCode,
      String countryCode,
      String authorization,
      String provider) {
    Timber.d("verifyDigits() called with: " + "provider = [" + provider + "], languageCode = [" + languageCode + "], " + "countryCode = [" + countryCode + "]");

    // Raised before the request so that SMS scanning posts no DetectedCode while it is in flight.
    // sendAuthRequest's reply handlers lower it again.
    this.verifying = true;
    final TaskCompletionSource<Void> source = new TaskCompletionSource<>();

    try {
      final DeviceAuthRequest request = new TwitterAuthRequest(languageCode, countryCode, provider, authorization, UserDataStore.session);

      Timber.d("verifyDigits(): auth.twitter: %s", request.getJSONOperation().toString());
      Timber.d("verifyDigits(): Making sure we are connected, then attempting to verify");
      sendAuthRequest(request, source);
    } catch (DeltaException e) {
      source.setError(e);
    }

    return source.getTask();
  }

  /**
   * Common tail of verifyCode and verifyDigits. The chain runs send, then token, then
   * authenticate, then fetch nodes, then build LocalUser, then store the user, then complete the
   * source. Failures after a token arrives all end in the final continueWith. continueWith at the
   * start runs the send even when reconnect did not succeed.
   */
  private void sendAuthRequest(final DeviceAuthRequest request, final TaskCompletionSource<Void> source) {
    // Used only as a log tag to tell the request kinds apart.
    final String simpleName = request.getClass().getSimpleName();
    webSocket.reconnect().continueWith(new Continuation<Void, Object>() {
      @Override
      public Object then(Task<Void> task) throws Exception {
        Timber.d("Connected on Websocket, attempting to do the actual verify!");

        webSocket.send(request, new AckCallback() {
          @Override
          public void onAck(Object[] ack) throws Exception {
            Timber.d("Got ack for %s! Yass!", simpleName);
            JsonObject rootResponse = (JsonObject) ack[0];
            JsonObject response = rootResponse.getObject("body");

            if (response == null) {
              verifying = false;
              source.setError(new RuntimeException(String.format("Invalid response: %s", rootResponse.toString())));
            } else {
              Timber.d("%s: response received", simpleName);
              // The empty default sends a reply without a token to the "No token" branch.
              String token = response.getString("token", "");
              // Boxed value, later copied into user.isNew.
              Boolean isSignup = response.getBoolean("signup");
              if (!TextUtils.isEmpty(token)) {
                Timber.d("%s: We got token", simpleName);
                ProfileDependencies session = userSession;
                Timber.d("setAuthToken() called");
                // The token goes into the store before authenticate, which takes no token
                // argument.
                session.authTokenProvider.setToken(token);
                Timber.d("%s: Authenticating...", simpleName);
                // The authenticate result is the user id. onSuccessTask skips straight to the
                // final continueWith if authentication fails.
                webSocket.authenticate().onSuccessTask(new Continuation<String, Task<LocalUser>>() {
                  @Override
                  public Task<LocalUser> then(Task<String> task) throws Exception {
                    String userId = task.getResult();
                    Timber.d("%s: Authentication worked. Getting user information for id %s...", simpleName, userId);

                    List<String> requestedNodes = new ArrayList<>();
                    // Both keys are built from the authenticated id, so each fetched node can be
                    // matched back to one of them.
                    String userProfileKey = AtomKeys.forKey("userProfile", userId);
                    String userDataKey = AtomKeys.forKey("userData", userId);
                    requestedNodes.add(userProfileKey);
                    requestedNodes.add(userDataKey);

                    return dataLoader.fetchNodes(requestedNodes, true).onSuccessTask(new Continuation<List<SettingsNode>, Task<LocalUser>>() {
                      @Override
                      public Task<LocalUser> then(Task<List<SettingsNode>> task) throws Exception {
                        List<SettingsNode> nodes = task.getResult();
                        SettingsNode userProfile = null;
                        SettingsNode userData = null;
                        // A node whose key matches neither one is ignored. If a key has no node,
                        // its variable stays null.
                        for (SettingsNode node : nodes) {
                          if (TextUtils.equals(userProfileKey, node.getKey())) {
                            userProfile = node;
                          } else if (TextUtils.equals(userDataKey, node.getKey())) {
                            userData = node;
                          }
                        }

                        LocalUser user = new LocalUser();

                        // Name-like fields come from the profile node. Everything below is read
                        // from the userData node.
                        UserProfileHelper.mapUserFields(user, userProfile);
                        user.email = userData.getStringAt("email");
                        user.birthdate = userData.getStringAt("birthday");
                        user.findFriendsShown = userData.getBoolean(new String[]{"client", "find_friends_shown"});
                        user.phone = userData.getStringAt("phone");

                        LocalUser.Preferences preferences = user.preferences;
                        preferences.messagePreviewEnabled = userData.getBoolean(new String[]{"settings", "push", "preview"});
                        preferences.receiveTeamInboxNotifications = userData.getBoolean(new String[]{"settings", "push", "broadcast"});
                        preferences.receivePushesForContactJoin = userData.getBoolean(new String[]{"settings", "push", "contact", "join"});
                        preferences.receivePushesForNewContact = userData.getBoolean(new String[]{"settings", "push", "contact", "added"});
                        // Inverted. When privacy.search is true, the user is visible in search, so
                        // hideFromSearch is false, and the other way round.
                        preferences.hideFromSearch = !userData.getBoolean(new String[]{"settings", "privacy", "search"});
                        // The same find_friends_shown value is also stored on the user itself.
                        preferences.findFriendsShown = userData.getBoolean(new String[]{"client", "find_friends_shown"});
                        preferences.inAppVibration = userData.getBoolean(new String[]{"client", "in_app_vibration"});
                        preferences.inAppSound = userData.getBoolean(new String[]{"client", "in_app_sound"});

                        user.isNew = isSignup;

                        return Task.forResult(user);
                      }
                    });
                  }
                }).onSuccess(new Continuation<LocalUser, Void>() {
                  @Override
                  public Void then(Task<LocalUser> task) throws

                      Exception {
                    Timber.d("%s: Got user information, validating session...", simpleName);
                    // verified is set only once the user is fetched, and from then on incoming SMS
                    // are no longer scanned for a code.
                    verifying = false;
                    verified = true;
                    LocalUser user = task.getResult();
                    user.phoneVerified = true;
                    user.onboardingPhoneVerified = true;
                    user.forcedLegacyLogin = false;

                    // An already logged-in session gets updateUser and a Branch identity.
                    // Otherwise the user is stored only if isValidUser accepts it and is just
                    // logged if rejected.
                    if (userSession.hasCompletedLogin()) {
                      userSession.updateUser(user);
                      Branch.getInstance(context).setIdentity(user.userId);
                    } else {
                      ProfileDependencies session = userSession;
                      if (ProfileDependencies.isValidUser(user)) {
                        Timber.d("setCurrentUser(): User %s is valid! Hooray!", user);
                        session.user = user;
                        session.saveUser();
                      } else {
                        Timber.d("setCurrentUser(): user %s is not valid", user);
                      }
                    }

                    // Called on both branches after the user is stored or updated.
                    userSession.restoreUser();

                    if (!TextUtils.isEmpty(user.name)) {
                      new StringBuilder("track user called with: ").append(user);
                    } else {
                      new StringBuilder("track user called with ").append(user.userId);
                    }

                    // Identify the user for crash reports and analytics
                    if (Analytics.initialized && user == null) {
                      Crashlytics.setUserEmail(null);
                      Crashlytics.setUserName(null);
                      Crashlytics.setUserIdentifier(null);
                      Analytics.eventTracker.setUserId(null);
                    } else if (Analytics.enabled) {
                      Crashlytics.setUserEmail(user.email);
                      Crashlytics.setUserIdentifier(user.userId);
                      Crashlytics.setUserName(user.name);
                      Analytics.eventTracker.setUserId(user.userId);
                      HashMap<String, Object> properties = new HashMap<>();
                      Analytics.putIfNotNull(properties, "email", user.email);
                      Analytics.putIfNotNull(properties, "name", user.name);
                      Analytics.putIfNotNull(properties, "phone", user.phone);
                      Analytics.putIfNotNull(properties, "user_id", user.userId);
                      Analytics.putIfNotNull(properties, "username", user.username);
                    }

                    if (!TextUtils.isEmpty(user.name)) {
                      new StringBuilder().append(user);
                    }

                    return null;
                  }
                }).continueWith(new Continuation<Void, Void>() {
                  @Override
                  public Void then(Task<Void> task) throws

                      Exception {
                    if (task.isFaulted()) {
                      Timber.e(task.getError(), "%s: Something went wrong!", simpleName);
                      verifying = false;
                      verified = false;
                      userSession.logout();
                      Digits.clearActiveSession();
                      source.setError(task.getError());
                    } else {
                      source.setResult((Void) null);
                    }

                    return null;
                  }
                });
              } else {
                // No session change is made when the reply has no token.
                Timber.d("%s: No token", simpleName);
                verifying = false;
                source.setError(new RuntimeException("No token"));
              }
            }
          }

          // Socket-level failure for this request. The flag is lowered so that SMS scanning
          // resumes.
          @Override
          public void onError(InboxError error) {
                    Timber.e(error, "%s error: ", simpleName);
            verifying = false;
            source.setError(error);
          }
        });

        return null;
      }
    });
  }

  /**
   * Uses the challenge stored by verifyPhone together with the language code as set by the
   * caller.
   */
  public Task<Void> verifyCode(String code) {
    // Set before the request exists, so a code SMS that arrives during the round trip is not
    // posted again.
    this.verifying = true;

    Task.create();
    final TaskCompletionSource<Void> source = new TaskCompletionSource<>();

    try {
      final DeviceAuthRequest request =
          new AuthConfirmRequest(code, challenge, languageCode, UserDataStore.session);

      Timber.d("verifyCode(): auth.confirm: %s", request.getJSONOperation().toString());

      sendAuthRequest(request, source);
    } catch (DeltaException e) {
      source.setError(e);
    }

    return source.getTask();
  }


  /**
   * Returns the session's own task, so failures come from updateProfile.
   */
  public Task<LocalUser> updateProfilePicture(final String filePath) {
    // Only the picture path is passed. Every other profile argument is null.
    return userSession.updateProfile(null, null, null, null, filePath, null);
  }

  /**
   * Returns early if already listening or if READ_SMS is not granted. In that case a later call
   * retries once the permission exists. Assigning the static holder replaces any earlier listener.
   */
  public void startSmsListener() {
    if (smsListening || !PermissionUtils.hasPermission(context, Manifest.permission.READ_SMS)) {
      return;
    }

    SmsListenerHolder.listener = new SmsListener() {
      @Override public void onSmsReceived(Sms sms) {
        new StringBuilder().append("Got sms: ").append(sms.message).append(" ***from ").append(sms.address).append(" ").append(verified);
        PhoneVerificationManager.this.onSmsReceived(sms);
      }
      // Outgoing messages are ignored.
      @Override public void onSmsSent(Sms sms) {}
    };
    context.startService(new Intent(context, SmsRadarService.class));
    smsListening = true;
  }

  /**
   * Adding and processing share one lock, so messages from concurrent callbacks are handled one
   * batch at a time.
   */
  private synchronized void onSmsReceived(Sms sms) {
    pendingSms.add(sms);
    processPendingSms();
  }

  /**
   * Worked case while verifying is true: pending [A] where A holds a code gives processed false,
   * so A is removed. A code that arrives during a verify request is dropped, not kept for later.
   */
  private synchronized void processPendingSms() {
    new StringBuilder()
        .append(" Processing sms count: ")
        .append(pendingSms.size())
        .append(" is verified ")
        .append(verified);

    // Only before verification are messages scanned. Example: pending [A, B, C] where only B holds
    // a code. C is removed, B posts a DetectedCode, the list is cleared, and A is never read.
    if (!verified) {
      // Newest first; a detected code discards every pending message
      for (int i = pendingSms.size() - 1; i >= 0; i--) {
        Sms sms = pendingSms.get(i);
        String message = sms.message;
        boolean processed = false;
        Matcher matcher = CODE_PATTERN.matcher(message);

        if (!verifying && matcher.find()) {
          String code = matcher.group(1);

          eventBus.post(new DetectedCode(code, sms));
          processed = true;
        }

        if (processed) {
          pendingSms.clear();
          break;
        } else {
          pendingSms.remove(i);
        }
      }
    }
  }

  public static final class EmptyResult {
  }

  /**
   * Event posted on the bus for a detected SMS code. sms is private with no accessor here, so
   * subscribers can read only code.
   */
  public static final class DetectedCode {
    public String code;
    private Sms sms;

    public DetectedCode(String code, Sms sms) {
      this.code = code;
      this.sms = sms;
    }
  }
}
