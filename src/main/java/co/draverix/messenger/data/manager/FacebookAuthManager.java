package co.draverix.messenger.data.manager;

import de.greenrobot.event.EventBus;
import timber.log.Timber;

import android.content.Intent;

import javax.inject.Inject;

import unnamed.ProfileDependencies;
import unnamed.ChatSyncDependencies;
import unnamed.DeltaEngine;
import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

public class FacebookAuthManager {

    private EventBus mEventBus;
    /**
     * onActivityResult forwards to this same instance, so doLogin's registration must go into it.
     */
    private CallbackManager mCallbackManager = new CallbackManagerImpl();
    private ChatSyncDependencies mCurrentUser;
    private DeltaEngine mDeltaEngine;

    private AccessTokenTracker mAccessTokenTracker;

    @Inject
    public FacebookAuthManager(EventBus eventBus, ChatSyncDependencies currentUser, DeltaEngine deltaEngine) {
        mCurrentUser = currentUser;
        mEventBus = eventBus;
        mDeltaEngine = deltaEngine;
        mEventBus.register(this);
    }

    public void doLogin(final FacebookCallback<LoginResult> callback) {
        LoginManager loginManager = LoginManager.getInstance();
        CallbackManager manager = mCallbackManager;
        FacebookCallback<LoginResult> loginCallback = new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult result) {
                AccessToken token = result.getAccessToken();
                updateTokenOnServer(token);
                callback.onSuccess(result);
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }

            @Override
            public void onError(FacebookException error) {
                callback.onError(error);
            }
        };
        // mCallbackManager is always created as a CallbackManagerImpl here, so this throw fires only if the field
        // is replaced.
        if (!(manager instanceof CallbackManagerImpl)) {
            throw new FacebookException("Unexpected CallbackManager, " +
                    "please use the provided Factory.");
        }
        // The login callback is stored under the login request code, and onActivityResult with
        // that code reaches it.
        loginManager.registerCallback(manager, loginCallback);
    }

    private void updateTokenOnServer(final AccessToken accessToken) {
        // Null tokens are skipped, so nothing is written under "userData/<userId>/facebook/token".
        if (accessToken != null) {
            Timber.d("updateTokenOnServer() called", new Object[0]);
            mDeltaEngine.mergeValue(false, accessToken.getToken(), "userData", mCurrentUser.getUserId(), "facebook", "token");
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        mCallbackManager.onActivityResult(requestCode, resultCode, data);
    }

    public void onEventBackgroundThread(ProfileDependencies.UserLoadedEvent event) {
        // The null check keeps repeated UserLoadedEvents from creating more than one tracker per
        // instance.
        if (mAccessTokenTracker == null) {
            mAccessTokenTracker = new AccessTokenTracker() {
                @Override
                protected void onCurrentAccessTokenChanged(
                        AccessToken oldAccessToken,
                        AccessToken currentAccessToken) {
                    Timber.d("onCurrentAccessTokenChanged() called", new Object[0]);
                    updateTokenOnServer(currentAccessToken);
                }
            };
        }
    }
}
