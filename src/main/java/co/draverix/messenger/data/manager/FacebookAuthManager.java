package co.draverix.messenger.data.manager;

import android.content.Intent;

import javax.inject.Inject;

import unnamed.AccountManager;
import unnamed.CurrentUser;
import unnamed.DeltaEngine;
import unnamed.ard;
import unnamed.arh;
import unnamed.ari;
import unnamed.ark;
import unnamed.arm;
import unnamed.atg;
import unnamed.auj;
import unnamed.auz;
import unnamed.auz$1;
import unnamed.avb;
import unnamed.cvp;
import unnamed.dti;

public class FacebookAuthManager {

    private cvp mEventBus;
    /**
     * onActivityResult forwards to this same instance, so doLogin's registration must go into it.
     */
    private ari mCallbackManager = new atg();
    private CurrentUser mCurrentUser;
    private DeltaEngine mDeltaEngine;

    private arh mAccessTokenTracker;

    @Inject
    public FacebookAuthManager(cvp eventBus, CurrentUser currentUser, DeltaEngine deltaEngine) {
        mCurrentUser = currentUser;
        mEventBus = eventBus;
        mDeltaEngine = deltaEngine;
        mEventBus.a(this, false);
    }

    public void doLogin(final ark<avb> callback) {
        auz loginManager = auz.b();
        ari manager = mCallbackManager;
        ark<avb> loginCallback = new ark<avb>() {
            @Override
            public void onSuccess(avb result) {
                ard token = result.a;
                updateTokenOnServer(token);
                callback.onSuccess(result);
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }

            @Override
            public void onError(arm error) {
                callback.onError(error);
            }
        };
        // mCallbackManager is always created as an atg here, so this throw fires only if the field
        // is replaced.
        if (!(manager instanceof atg)) {
            throw new arm("Unexpected CallbackManager, " +
                    "please use the provided Factory.");
        }
        atg runner = (atg) manager;
        int requestCode = atg.b.Login.a();
        auz$1 loginRegistration = new auz$1(loginManager, loginCallback);
        auj.a(loginRegistration, "callback");
        // The login callback is stored under the login request code, and onActivityResult with
        // that code reaches it.
        runner.a.put(requestCode, loginRegistration);
    }

    private void updateTokenOnServer(final ard accessToken) {
        // Null tokens are skipped, so nothing is written under "userData/<userId>/facebook/token".
        if (accessToken != null) {
            dti.a("updateTokenOnServer() called", new Object[0]);
            mDeltaEngine.mergeValue(false, accessToken.d, "userData", mCurrentUser.getUserId(), "facebook", "token");
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        mCallbackManager.a(requestCode, resultCode, data);
    }

    public void onEventBackgroundThread(AccountManager.UserLoadedEvent event) {
        // The null check keeps repeated UserLoadedEvents from creating more than one tracker per
        // instance.
        if (mAccessTokenTracker == null) {
            mAccessTokenTracker = new arh() {
                @Override
                protected void onCurrentAccessTokenChanged(
                        ard oldAccessToken,
                        ard currentAccessToken) {
                    dti.a("onCurrentAccessTokenChanged() called", new Object[0]);
                    updateTokenOnServer(currentAccessToken);
                }
            };
        }
    }
}
