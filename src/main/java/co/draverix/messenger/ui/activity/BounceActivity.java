package co.draverix.messenger.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import co.draverix.messenger.InboxApp;
import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.ui.activity.base.InboxBaseActivity;
import co.draverix.messenger.utils.UrlRouter;

import javax.inject.Inject;

import unnamed.ActivityModule;
import unnamed.BounceComponent;
import unnamed.BounceComponent2;
import unnamed.DeltaEngine;
import unnamed.FragmentComponent;
import unnamed.ProfileDependencies;
import unnamed.SocketClient;

/**
 * The launcher. Sends the user to the screen that fits the account's login state and finishes:
 * no user goes to sign-up, a verified phone without a profile goes to the profile step, and a
 * signed-in user goes to the screen of the incoming link (the chat list when there is none).
 * Screens that end or reset the session start this activity again.
 */
public class BounceActivity extends InboxBaseActivity {
    @Inject
    public ProfileDependencies accountManager;
    @Inject
    public KeyValueStore keyValueStore;
    @Inject
    public DeltaEngine deltaEngine;
    @Inject
    public SocketClient inboxService;
    private BounceComponent component;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent;
        switch (accountManager.getLoginState()) {
            case 0:
                intent = new Intent(this, AuthActivity.class);
                break;
            case 2:
                intent = new Intent(this, OnboardingProfileUpdateActivity.class);
                break;
            default:
                // Signed in: make sure the socket is up, then open the linked screen.
                if (!inboxService.isConnected()) {
                    inboxService.connect();
                }
                intent = UrlRouter.intentForUrl(this, getIntent().getData());
                break;
        }
        startActivity(intent);
        finish();
    }

    @Override
    public final void injectDependencies() {
        getComponent().injectBounceActivity(this);
    }

    @Override
    public FragmentComponent getNavigationConfig() {
        return getComponent();
    }

    public final BounceComponent getComponent() {
        if (component == null) {
            BounceComponent2.BounceComponentBuilder builder = BounceComponent2.newBuilder();
            builder.appModule = new ActivityModule(this);
            builder.managerModule = InboxApp.getAppComponent();
            component = new BounceComponent2(builder, (byte) 0);
        }
        return component;
    }

    /**
     * Posted to send the current screen back through this activity.
     */
    public static final class BounceEvent {
    }
}
