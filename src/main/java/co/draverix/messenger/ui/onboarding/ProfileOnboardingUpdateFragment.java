/*
 * Runs the onboarding profile screen, where the user sets a full name, a username and a picture,
 * then signs up. `onResume` fills the fields from the session user or from text saved by
 * `onPause`. The text watchers enable Done only while the name is non-blank and `usernameValid`
 * holds, which `validateUsername` updates after an asynchronous check. A Facebook login started by
 * the Facebook button fills the name and picture through the callback registered in
 * `onViewCreated`; the camera icon runs a permission, pick and upload chain. `onDoneClicked` signs
 * up once the socket connects, then posts the permission-screen event or opens `BounceActivity`.
 */
package co.draverix.messenger.ui.onboarding;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import co.draverix.inbox_views.PrefixedEditText;
import co.draverix.inbox_views.R;
import co.draverix.messenger.data.entity.LocalUser;
import co.draverix.messenger.data.manager.ChatManager;
import co.draverix.messenger.data.manager.ChatSyncManager;
import co.draverix.messenger.data.manager.DeltaEventManager;
import co.draverix.messenger.data.manager.FacebookAuthManager;
import co.draverix.messenger.data.manager.FileManager;
import co.draverix.messenger.data.manager.WhatsNewManager;
import co.draverix.messenger.ui.activity.BounceActivity;
import co.draverix.messenger.ui.activity.OnboardingProfileUpdateActivity;
import co.draverix.messenger.ui.activity.base.InboxBaseActivity;
import co.draverix.messenger.ui.view.screen.WebPageScreen;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ProfileDependencies;
import unnamed.AlphanumericFilter;
import unnamed.Analytics;
import unnamed.AvatarTransformation;
import unnamed.ConfigRegistry;
import unnamed.BaseFragment;
import unnamed.DateFormatter;
import unnamed.DeltaEngine;
import unnamed.DialogHelper;
import unnamed.GifUtils;
import unnamed.Handlers;
import unnamed.ImagePicker;
import unnamed.InboxError;
import unnamed.PermissionUtils;
import unnamed.PhoneVerificationManager;
import unnamed.OnboardingFlagUpdater;
import unnamed.SocketClient;
import unnamed.UserProfileHelper;
import bolts.Continuation;
import bolts.Task;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import de.greenrobot.event.EventBus;
import timber.log.Timber;

public class ProfileOnboardingUpdateFragment extends BaseFragment {

    /**
     * Its `userSession` performs `signUp` and holds the user whose `isNew` flag feeds analytics;
     * `updateProfilePicture` takes a local image path and yields a `LocalUser`.
     */
    @Inject
    public PhoneVerificationManager signupManager;
    @Inject
    public FacebookAuthManager facebookAuthManager;
    /**
     * Source of the current `LocalUser` read by `onResume` and `validateUsername`; `restoreUser`
     * is called on it after a successful sign-up.
     */
    @Inject
    public ProfileDependencies session;
    @Inject
    public EventBus eventBus;
    /**
     * `whenConnected` gates both the username check and sign-up, so neither request starts until
     * the socket reports a connection.
     */
    @Inject
    public SocketClient socketClient;
    @Inject
    public ImagePicker imagePicker;
    @Inject
    public FileManager fileManager;
    /**
     * Handed to `UserProfileHelper.validateUsername` as the checker for a typed username.
     */
    @Inject
    public DeltaEngine usernameValidator;
    @Inject
    public ChatManager chatManager;
    @Inject
    public DeltaEventManager deltaEventManager;
    @Inject
    public ChatSyncManager chatSyncManager;
    @Inject
    public WhatsNewManager whatsNewManager;

    /**
     * Passed as is to `signUp` in `onDoneClicked`.
     */
    String referralCode;

    @InjectView(R.id.name)
    EditText mName;
    @InjectView(R.id.username)
    PrefixedEditText mUsername;
    @InjectView(R.id.profile_picture)
    ImageView mProfilePicture;
    @InjectView(R.id.done)
    Button mDoneBtn;
    @InjectView(R.id.facebook)
    View mFacebookBtn;
    @InjectView(R.id.error)
    TextView mError;
    /**
     * Text captured in `onPause`; `onResume` prefers it over the session user's values, so edits
     * survive the screen being paused.
     */
    private String pendingName;
    private String pendingUsername;
    /**
     * Starts true so an empty username never blocks Done. `validateUsername` sets it false for any
     * non-empty text, and back to true once the check passes or the text matches the current
     * username.
     */
    private boolean usernameValid = true;

    public static ProfileOnboardingUpdateFragment newInstance() {
        return new ProfileOnboardingUpdateFragment();
    }

    @Override
    public final void setupPresenter() {
        OnboardingProfileUpdateActivity activity =
                (OnboardingProfileUpdateActivity) getActivity();
        activity.getComponent().injectProfileOnboardingUpdateFragment(this);
    }

    @Override
    public final String getTrackingName() {
        // The null checks let this run before injection or sign-up without crashing;
        // `Existing_User` is the negation of `isNew`, so a returning user reports true.
        if (signupManager != null
                && signupManager.userSession != null
                && signupManager.userSession.user != null) {
            Analytics.trackEventWithArgs(
                    "Onboarding_UserProfile_Viewed",
                    "Existing_User", !signupManager.userSession.user.isNew);
        }
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // `attachToRoot` is false, leaving the parent to the fragment framework.
        // `ButterKnife.inject` then runs the generated injector, which fills the view fields and
        // wires the watchers and click handlers.
        View view = inflater.inflate(2130903184, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Timber.d("onViewCreated() called");

        final FragmentActivity activity = getActivity();

        // Registers the result handler for a Facebook login; the login itself is started by
        // `onFacebookClicked`, and `onActivityResult` passes the returned result to
        // `facebookAuthManager`.
        facebookAuthManager.doLogin(new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult result) {
                LoginResult loginResult = result;
                Timber.d("onSuccess() called with: loginResult = [" + loginResult + "]");

                // After login, asks the Graph API for the user's own record using the new access
                // token; the request is sent by `executeAsync` below, after its fields are set.
                GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject object, GraphResponse response) {
                        if (object != null) {
                            try {
                                // `JSONObject.get` throws `JSONException` when a key is missing,
                                // which skips both the name and picture updates and is logged by
                                // the catch below.
                                String userID = (String) object.get("id");
                                final String fullName = (String) object.get("name");

                                /* Tracking */
                                Timber.d("onCompleted(): userId = [%s]", userID);
                                Timber.d("onCompleted(): fullName = [%s]", fullName);

                                // Updating name
                                Handlers.getMainHandler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Posted to the main handler so the `EditText` is changed
                                        // on the main thread; the name text watcher then re-runs
                                        // `onFullNameEntered`, which may enable Done.
                                        mName.setText(fullName);
                                    }
                                });

                                // Updating profile picture
                                final String profilePictureUrl =
                                        String.format("http://graph.facebook.com/%s/picture?height=250&width=250", userID);
                                // Downloads the 250x250 picture and hands the local file to
                                // updateProfilePicture. This runs alongside loadProfilePicture
                                // below, so the shown image does not wait for it.
                                GifUtils.loadImageFile(activity, profilePictureUrl)
                                        .continueWithTask(DialogHelper.<File>dismissOnComplete(
                                                activity,
                                                2131230806
                                        ))
                                        .onSuccessTask(new Continuation() {
                                            @Override
                                            public Object then(Task task) throws Exception {
                                                Timber.d("downloadImage() called with: task = [" + task.getResult() + "]");
                                                // Reached only when the download succeeded, because
                                                // `onSuccessTask` passes a faulted task straight
                                                // through without calling this.
                                                File result = (File) task.getResult();
                                                String absolutePath = result.getAbsolutePath();
                                                // updateProfilePicture receives the downloaded
                                                // file's path here, as it does with the picked
                                                // image in onChangeProfileImageClicked.
                                                return signupManager.updateProfilePicture(absolutePath);
                                            }
                                        })
                                        .continueWith(new Continuation() {
                                            @Override
                                            public Object then(Task task) throws Exception {
                                                // A failure in either the download or
                                                // `updateProfilePicture` ends up here and is only
                                                // logged; the picture shown by `loadProfilePicture`
                                                // is not rolled back.
                                                boolean success = !task.isFaulted();
                                                Timber.d("downloadImage() & updateProfilePicture(): success = [%s]", success);
                                                if (!success)
                                                    Timber.e(task.getError(), "downloadImage() & updateProfilePicture() error: ");
                                                return null;
                                            }
                                        });
                                // Shows the remote image at once through Glide, independent of the
                                // download-and-upload chain started above.
                                loadProfilePicture(profilePictureUrl);
                            } catch (JSONException e) {
                                Timber.e(e, "onCompleted(): Something went wrong!");
                            }
                        } else {
                            // A null object means the request failed; the raw response and error
                            // are reported as a `RuntimeException` and the fields are left
                            // unchanged.
                            String format = String.format("Unable to complete FB request. RawResponse: %s / Error: %s",
                                    response.getRawResponse(), response.getError());
                            Analytics.logError(new RuntimeException(format));
                        }
                    }
                });

                Bundle parameters = new Bundle();
                // Four fields are requested, but only `id` and `name` are read in the callback.
                parameters.putString("fields", "id,name,first_name,last_name");
                request.setParameters(parameters);
                request.executeAsync();
            }

            @Override
            public void onCancel() {
                // Cancel and error are only logged, leaving the form as the user left it.
                Timber.d("onCancel() called");
            }

            @Override
            public void onError(FacebookException error) {
                Timber.d("onError() called with: error = [" + error + "]");
            }
        });

        // Replaces any filters already on the username field with a single `AlphanumericFilter`.
        mUsername.setFilters(new InputFilter[]{new AlphanumericFilter()});
    }

    // True when a required permission is missing or the debug flag forces the permission screen
    private boolean needsToRequestPermissions() {
        boolean missingLocation = !PermissionUtils.hasPermission(getActivity(),
                "android.permission.ACCESS_FINE_LOCATION");
        boolean missingContacts = !PermissionUtils.hasPermission(getActivity(),
                "android.permission.READ_CONTACTS");
        // Reads a config flag that defaults to false when absent; when true, the permission screen
        // is shown even with both permissions granted.
        boolean debugPermissions = ConfigRegistry.getBoolean("onboarding_permission_debug", false);
        Timber.d("needsToRequestPermissions(): debugPermissions = [%s]", debugPermissions);
        return debugPermissions || missingContacts || missingLocation;
    }

    @Override
    public void onResume() {
        super.onResume();

        LocalUser user = session.user;
        // Without a session user the fields stay as the layout left them and no picture is loaded;
        // the event is only reported to analytics.
        if (user == null) {
            // This is something strange. How we have this situation?
            // Can we show some error maybe or something?
            Analytics.logError(new RuntimeException("CURRENT USER IS NULL"));
            return;
        }

        showProfilePicture(user);

        // Null user values become empty strings so the `isEmpty` checks below handle both cases
        // alike.
        String name = user.name != null ? user.name : "";
        String username = user.username != null ? user.username : "";

        // Pending text wins over the stored value. For example, typing "bob2", pausing, and
        // resuming with a stored username "bob" shows "bob2". Each `setText` fires the field's
        // watcher, so validation re-runs on resume.
        if (!TextUtils.isEmpty(pendingName)) {
            mName.setText(pendingName);
        } else if (!TextUtils.isEmpty(name)) {
            mName.setText(name);
        }

        if (!TextUtils.isEmpty(pendingUsername)) {
            mUsername.setText(pendingUsername);
        } else if (!TextUtils.isEmpty(username)) {
            mUsername.setText(username);
        }

        InboxBaseActivity.recordLocation("onb_profile_picture_update");
    }

    @Override
    public void onPause() {
        // Registration on `eventBus` is not done in this class; this call runs on every pause.
        eventBus.unregister(this);

        // Captured before `super.onPause()` so the typed text is kept even if the session user
        // never had these values.
        pendingName = mName.getText().toString();
        pendingUsername = mUsername.getText().toString();

        super.onPause();
    }

    @OnTextChanged(value = R.id.name, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onFullNameEntered(Editable s) {
        // Done needs both a non-blank name and a valid username. For example, a name of three
        // spaces trims to empty and disables Done even when the username check has passed.
        if (!isNameEmpty() && usernameValid)
            mDoneBtn.setEnabled(true);
        else
            mDoneBtn.setEnabled(false);
    }

    final boolean isNameEmpty() {
        // Trimming makes whitespace-only names count as empty.
        return TextUtils.isEmpty(mName.getText().toString().trim());
    }

    final void loadProfilePicture(final String pictureUrl) {
        // Get the dimensions for the image
        final int size = getResources().getDimensionPixelSize(R.dimen.onboarding_profile_avatar_size);

        // Load the image now
        Glide.with(this)
                .load(pictureUrl)
                .placeholder(R.drawable.ic_profile_picture_grey)
                .override(size, size)
                .bitmapTransform(
                        new AvatarTransformation(
                                Glide.get(getActivity()).getBitmapPool())
                )
                .into(new GlideDrawableImageViewTarget(mProfilePicture) {
                    @Override
                    public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        // Both overrides defer to `GlideDrawableImageViewTarget`, which sets the
                        // drawable or placeholder on `mProfilePicture`.
                        super.onResourceReady(drawable, glideAnimation);
                    }

                    @Override
                    public void onLoadFailed(Exception exception, Drawable placeHolder) {
                        new StringBuilder("Error ").append(pictureUrl);
                        Log.getStackTraceString(exception);

                        super.onLoadFailed(exception, placeHolder);
                    }
                });
    }

    private void showProfilePicture(LocalUser user) {
        // A user with no stored picture keeps whatever the view already shows; a stored value is
        // first passed through `DateFormatter.resolveUrl` to get the URL handed to Glide.
        if (!TextUtils.isEmpty(user.profilePicture)) {
            String url = DateFormatter.resolveUrl(user.profilePicture);
            loadProfilePicture(url);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Timber.d("onActivityResult() called with: requestCode = [" + requestCode + "], resultCode = ["
                + resultCode + "], data = [" + data + "]");

        // Send results to Facebook manager
        facebookAuthManager.onActivityResult(requestCode, resultCode, data);
    }

    @OnTextChanged(
            value = R.id.username,
            callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED
    )
    void validateUsername(final Editable s) {
        // Any edit first marks the username invalid unless empty, so Done stays off until a check
        // finishes; an empty field clears the right-hand icon and leaves Done to
        // `onFullNameEntered`.
        final String text = s.toString();
        // An empty username needs no check; any other waits for its check to pass.
        usernameValid = TextUtils.isEmpty(text);
        if (TextUtils.isEmpty(text)) {
            mUsername.setRightDrawable(0);
        } else {
            String currentUsername = null;
            if (session.user != null) {
                currentUsername = session.user.username;
            }

            // Comparison ignores case. For example, with a current username of "Alice", typing
            // "alice" gives equal strings, so no server check runs and the name counts as valid at
            // once.
            String new_username = text.toLowerCase();
            String old_username = (!TextUtils.isEmpty(currentUsername)) ? currentUsername.toLowerCase() : "";

            mUsername.setRightDrawable(0);

            if (!TextUtils.equals(new_username, old_username)) {
                // The check waits for the socket. If `whenConnected` fails, `onSuccessTask` skips
                // the check, and the field keeps no icon with `usernameValid` false.
                socketClient.whenConnected()
                        .onSuccessTask(new Continuation() {
                            @Override
                            public Object then(Task task) throws Exception {
                                // The result handler runs on the UI thread through
                                // `Task.UI_THREAD_EXECUTOR`, since it changes views.
                                return UserProfileHelper.validateUsername(usernameValidator, getResources(), text)
                                        .continueWith(new Continuation() {
                                            @Override
                                            public Object then(Task task) throws Exception {
                                                // Drops results for stale text. For example, a check
                                                // for "ali" finishing after the user has typed
                                                // "alic" changes nothing, leaving the later check to
                                                // decide.
                                                if (!TextUtils.equals(text, mUsername.getText().toString())) {
                                                    return null;
                                                }
                                                if (task.isFaulted()) {
                                                    Timber.d("validateUsername(): Validating username failed: %s", task.getError());
                                                    // The fault is cast to `InboxError` for its message;
                                                    // `usernameValid` stays false from the start of the
                                                    // method, and the warning icon marks the field.
                                                    InboxError error = (InboxError) task.getError();
                                                    mError.setText(error.getMessage());
                                                    mError.setVisibility(View.VISIBLE);
                                                    mDoneBtn.setEnabled(false);
                                                    mUsername.setRightDrawable(R.drawable.ic_warning_red_24_px);
                                                } else {
                                                    Timber.d("validateUsername(): Username valid, huzzsah");
                                                    // Done is enabled only if the name is also
                                                    // non-blank, matching the rule in
                                                    // `onFullNameEntered`.
                                                    usernameValid = true;
                                                    mError.setVisibility(View.GONE);
                                                    boolean enableDone = !isNameEmpty();
                                                    Timber.d("then(): enableDone = [%s]", enableDone);

                                                    mDoneBtn.setEnabled(enableDone);

                                                    mUsername.setRightDrawable(R.drawable.ic_checked_blue_md);
                                                }

                                                return null;
                                            }
                                        }, Task.UI_THREAD_EXECUTOR);
                            }
                        });
            } else {
                // Keeping the current username needs no server check, so the state is set valid
                // directly.
                usernameValid = true;
                mError.setVisibility(View.GONE);
                mDoneBtn.setEnabled(!isNameEmpty());
            }
        }
    }

    @OnClick(R.id.change_profile_picture)
    void onChangeProfileImageClicked() {
        Analytics.logEvent("Onboarding_ProfilePicture_CameraIcon_Tapped");
        // Order is storage permission, then camera permission, then picking, then upload, then
        // display. Each refusal shows its own rationale and returns Task.cancelled() in place of the normal
        // result.
        PermissionUtils.requestPermission(getActivity(), "android.permission.READ_EXTERNAL_STORAGE")
                .continueWithTask(new Continuation() {
                    @Override
                    public Object then(Task task) throws Exception {
                        // A refused permission becomes a cancelled task. Each following
                        // `onSuccessTask` and `onSuccess` step is then skipped, so nothing is
                        // picked or uploaded.
                        if (task.isFaulted()) {
                            PermissionUtils.showPermissionSnackbar(R.string.permission_rational_photos, getView());
                            return Task.cancelled();
                        }
                        return Task.forResult((Object) null);
                    }
                })
                .onSuccessTask(new Continuation() {
                    @Override
                    public Object then(Task task) throws Exception {
                        // Runs only after storage permission is granted, using the same refusal
                        // pattern with the camera rationale.
                        return PermissionUtils.requestPermission(getActivity(), "android.permission.CAMERA")
                                .continueWithTask(new Continuation() {
                                    @Override
                                    public Object then(Task task) throws Exception {
                                        if (task.isFaulted()) {
                                            PermissionUtils.showPermissionSnackbar(R.string.permission_rational_camera, getView());
                                            return Task.cancelled();
                                        }
                                        return Task.forResult((Object) null);
                                    }
                                });
                    }
                })
                .onSuccessTask(new Continuation() {

                    @Override
                    public Object then(Task task) throws Exception {
                        // The picker's result is read as a file path string by the next step.
                        return imagePicker.pickImage(false, true, null);
                    }
                })
                .onSuccessTask(new Continuation() {

                    @Override
                    public Object then(Task task) throws Exception {
                        // The picked image's path goes to updateProfilePicture, and its LocalUser
                        // result feeds the picture refresh below.
                        return signupManager.updateProfilePicture((String) task.getResult())
                                .continueWithTask(DialogHelper.<LocalUser>dismissOnComplete(getActivity(), R.string.working));
                    }
                })
                .onSuccess(new Continuation() {

                    @Override
                    public Object then(Task task) throws Exception {
                        // The `LocalUser` from `updateProfilePicture` already carries the new
                        // picture value, so the view shows the uploaded image rather than the
                        // local file.
                        LocalUser user = (LocalUser) task.getResult();

                        showProfilePicture(user);

                        return null;
                    }
                }, Task.UI_THREAD_EXECUTOR)
                .continueWith(DialogHelper.handleTaskError(getActivity()));
    }

    @OnClick(R.id.privacy_link)
    void onPrivacyClicked() {
        Analytics.logEvent("Onboarding_ProfilePrivacyPoilcy_Tapped");
        // The URL comes from a string resource and is sent as an event on `eventBus`; this
        // fragment does not open it itself.
        eventBus.post(new WebPageScreen.UrlClickEvent(getResources().getString(R.string.privacyURL)));
    }

    @OnClick(R.id.terms_link)
    void onTermsOfUseClicked() {
        Analytics.logEvent("Onboarding_ProfileTermsOfUse_Tapped");
        eventBus.post(new WebPageScreen.UrlClickEvent(getResources().getString(R.string.termsURL)));
    }

    @OnClick(R.id.facebook)
    void onFacebookClicked() {
        List<String> scopes = Arrays.asList(
                "public_profile",
                "user_friends",
                "email");
        // Passing the fragment as host makes the login result return through this fragment's
        // `onActivityResult`, which hands it to `facebookAuthManager`.
        LoginManager.getInstance().logInWithReadPermissions(this, scopes);
    }

    @OnClick(R.id.done)
    void onDoneClicked() {
        Analytics.logEvent("Onboarding_ProfileDone_Tapped");

        // The trimmed name is what gets tracked and sent to `signUp`.
        final String name = mName.getText().toString().trim();
        // `codePointCount` counts a character outside the basic plane as one. `HasNonAlpha` is
        // true for any character other than a letter or space: "Ann-Marie" gives true, "Ann Marie"
        // gives false.
        Analytics.trackEventWithArgs(
                "Onboarding_ProfileFullName_Entered",
                "Length", name.codePointCount(0, name.length()),
                "HasNonAlpha", name.matches(".*[^\\p{L} ].*")
        );

        final String username = mUsername.getText().toString().trim();

        // Locks the form and shows a non-cancellable progress dialog so the request cannot be
        // resent or its input changed while it runs.
        mDoneBtn.setEnabled(false);
        mName.setEnabled(false);
        mUsername.setEnabled(false);

        final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                .content(R.string.onboarding_profile_signing_up_wait)
                .progress(true, 0)
                .cancelable(false)
                .show();

        socketClient.whenConnected()
                .onSuccess(new Continuation() {
                    @Override
                    public Object then(Task task) throws Exception {
                        // Only name, username and `referralCode` are given; the remaining
                        // arguments are null. `OnboardingFlagUpdater` runs only after a successful
                        // sign-up.
                        signupManager.userSession.signUp(name, username, null, null, referralCode, null)
                                .onSuccess(new OnboardingFlagUpdater(signupManager))
                                .onSuccess(new Continuation() {
                                    @Override
                                    public Object then(Task task) throws Exception {
                                        // Read after `signUp`, so it reflects the user returned by
                                        // the server; it drives analytics and the What's New
                                        // marking below.
                                        final boolean isNewUser = signupManager.userSession.user.isNew;

                                        Analytics.trackEventWithArgs(
                                                "Onboarding_Signup_Completed",
                                                "Existing_User", !isNewUser
                                        );

                                        // Event posting on both managers is switched off before
                                        // `restoreUser` reloads the session.
                                        chatManager.setPostingEventsEnabled(false);
                                        deltaEventManager.setPostingEventsEnabled(false);

                                        session.restoreUser();

                                        if (isNewUser) {
                                            whatsNewManager.markCurrentVersionAsSeen();
                                        }

                                        // Dismissed before navigating so the dialog is gone when
                                        // the next screen starts or the activity finishes.
                                        dialog.dismiss();

                                        // With a permission missing or forced, an event goes out
                                        // on `eventBus` and this activity stays open; otherwise
                                        // `BounceActivity` starts and this activity finishes.
                                        boolean needPermissions = needsToRequestPermissions();
                                        if (needPermissions) {
                                            eventBus.post(new OnboardingPermissionFragment.EmptyEvent());
                                        } else {
                                            startActivity(new Intent(getActivity(), BounceActivity.class));
                                            getActivity().finish();
                                        }

                                        return null;
                                    }
                                }, Task.UI_THREAD_EXECUTOR)
                                .continueWithTask(new Continuation() {
                                    @Override
                                    public Object then(Task task) throws Exception {
                                        // Runs after success as well as failure; `isAdded` skips
                                        // the view work once the fragment has left its activity,
                                        // for example after `finish` above.
                                        if (isAdded()) {
                                            mDoneBtn.setEnabled(true);
                                            dialog.dismiss();
                                            mName.setEnabled(true);
                                            mUsername.setEnabled(true);
                                        }

                                        if (task.isFaulted()) {
                                            new StringBuilder("Task failed! Darn! ").append(task.getError());

                                            InboxError error = (InboxError) task.getError();

                                            Analytics.trackEventWithArgs("Onboarding_Signup_Failed", "Signup_Error_Code", error.errorCode);

                                            if (isAdded()) {
                                                // Integer division groups error codes by all but
                                                // their last digit. For example, 10134 / 10 gives
                                                // 1013, so that error is shown on the name field's
                                                // `TextInputLayout`.
                                                switch (error.errorCode / 10) {
                                                    case 1013:
                                                        TextInputLayout textInputLayout = (TextInputLayout) mName.getParent();
                                                        String localizedMessage = error.getLocalizedMessage();
                                                        textInputLayout.setError(localizedMessage);
                                                        // Returning null in place of the faulted task means
                                                        // this name error is not passed on to
                                                        // `handleTaskError` as a failure, so only the inline
                                                        // message appears.
                                                        task = null;
                                                        break;
                                                }
                                            }
                                        }

                                        return task;
                                    }
                                }, Task.UI_THREAD_EXECUTOR)
                                .continueWithTask(DialogHelper.handleTaskError(getActivity()), Task.UI_THREAD_EXECUTOR);
                        // The sign-up chain is started but not returned, so this outer step
                        // completes without waiting for it; its own error handling lives in the
                        // inner chain.
                        return null;
                    }
                })
                .continueWith(new Continuation() {
                    @Override
                    public Object then(Task task) throws Exception {
                        // Reached faulted only when `whenConnected` fails or the block above
                        // throws, so the form is unlocked and the dialog closed here.
                        if (task.isFaulted()) {
                            mDoneBtn.setEnabled(true);
                            mName.setEnabled(true);
                            mUsername.setEnabled(true);
                            dialog.dismiss();
                        }
                        return null;
                    }
                }, Task.UI_THREAD_EXECUTOR);
    }
}
