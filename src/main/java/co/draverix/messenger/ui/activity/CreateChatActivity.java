/*
 * Hosts the create-chat flow in a single container, picking the first fragment from the location
 * extra and replacing fragments as bus events arrive. It builds a CreateChatComponent once and
 * uses it both for injection and as the fragment navigation component. Back pops the fragment back
 * stack first and finishes the activity when the stack is empty. Once a chat screen bundle
 * arrives, it starts ChatActivity and closes itself.
 */
package co.draverix.messenger.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.MenuItem;

import co.draverix.inbox_views.R;
import co.draverix.messenger.InboxApp;
import co.draverix.messenger.ui.chat.ChatScreenView;
import co.draverix.messenger.ui.createChat.CreateSingleChatFragment;
import co.draverix.messenger.ui.fragment.ConfirmCreateGroupFragment;
import co.draverix.messenger.ui.fragment.CreateGroupChatFragment;

import dagger.internal.Preconditions;

import unnamed.ActivityModule;
import unnamed.Analytics;
import unnamed.AppComponent;
import unnamed.CreateChatComponent2;
import unnamed.CreateSingleChatView;
import unnamed.CreateChatComponent;
import unnamed.FragmentComponent;

public class CreateChatActivity extends InboxToolbarActivity {
    /**
     * Built on the first call to getCreateChatComponent, then reused for the life of this
     * instance.
     */
    private CreateChatComponent2 component;

    @Override
    public final FragmentComponent getNavigationConfig() {
        return getCreateChatComponent();
    }

    @Override
    public final void injectDependencies() {
        getCreateChatComponent().inject(this);
    }

    public final CreateChatComponent2 getCreateChatComponent() {
        if (component == null) {
            CreateChatComponent.Builder builder = CreateChatComponent.builder();
            // checkNotNull throws a NullPointerException when the app component is null, so
            // building stops at this point.
            builder.appComponent = Preconditions.checkNotNull(InboxApp.getAppComponent());
            builder.activityModule = Preconditions.checkNotNull(new ActivityModule(this));
            if (builder.activityModule == null) {
                throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
            }
            if (builder.appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            component = new CreateChatComponent(builder, (byte) 0);
        }
        return component;
    }

    @Override
    public final int getKeyboardWatchViewId() {
        return R.id.container;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs only on first creation; after recreation the FragmentManager restores the
        // fragments. A missing location falls back to single chat, and an unrecognised name adds
        // no fragment.
        if (savedInstanceState == null) {
            String fragmentName = getIntent().getStringExtra("location");
            if (fragmentName == null) {
                fragmentName = "CreateSingleChatFragment";
            }

            switch (fragmentName) {
                case "CreateSingleChatFragment":
                    onEventMainThread(new CreateSingleChatView.Marker());
                    break;
                case "CreateGroupChatFragment": {
                    // The chat id extra may be absent, in which case null is passed on.
                    onEventMainThread(new CreateGroupChatFragment.ChatIdEvent(getIntent().getStringExtra("inbox_chat_id")));
                    break;
                }
                case "ConfirmCreateGroup": {
                    onEventMainThread(new ConfirmCreateGroupFragment.ConfirmGroupArgs(getIntent().getStringExtra("inbox_chat_id")));
                    break;
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        int id = item.getItemId();
        boolean result;
        switch (id) {
            case android.R.id.home:
                onBackPressed();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    @Override
    public void onBackPressed() {
        final FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
            // Pops the back stack at once, so Back returns to the fragment below.
            fm.popBackStackImmediate();
        } else {
            finish();
            // isCancel is true when there is no location extra or the location is
            // CreateSingleChatFragment, e.g. ConfirmCreateGroup gives false and no event is
            // logged.
            final boolean isCancel = !(getIntent().hasExtra("location") && !"CreateSingleChatFragment".equals(getIntent().getStringExtra("location")));
            if (isCancel) {
                Analytics.logEvent("NewChat_Cancel_Tapped");
            }
        }
    }

    public void onEventMainThread(final CreateSingleChatView.Marker event) {
        // Replaced without a back stack entry, so this fragment is the root and Back from it
        // finishes the activity.
        CreateSingleChatFragment f = CreateSingleChatFragment.newInstance();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, f, "CreateSingleChatFragment")
                .commit();
    }

    public void onEventMainThread(final CreateGroupChatFragment.ChatIdEvent event) {
        new StringBuilder("HANDLING EVENT: ").append(event.get());
        boolean addedToBackStack = false;
        // A back stack entry is added only when the single-chat fragment exists, so Back returns
        // to it; when started directly here, the group fragment is the root.
        if (getSupportFragmentManager().findFragmentByTag("CreateSingleChatFragment") != null) {
            addedToBackStack = true;
        }

        CreateGroupChatFragment f = CreateGroupChatFragment.filterContacts(event.get());

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, f, "CreateGroupChatFragment");
        if (addedToBackStack) {
            ft.addToBackStack(null);
        }
        ft.commit();
    }

    public void onEventMainThread(final ConfirmCreateGroupFragment.ConfirmGroupArgs event) {
        ConfirmCreateGroupFragment f = ConfirmCreateGroupFragment.newInstance(event);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, f, "ConfirmCreateGroup");
        // A new group (null chatId) is pushed so that Back returns to member selection; with an
        // existing chat id, the fragment replaces the current one.
        if (event.chatId == null) {
            ft.addToBackStack(null);
        }
        ft.commit();
    }

    @Override
    public void onEventMainThread(final ChatScreenView.ChatScreenViewBuilder event) {
        final Bundle viewBundle = event.get();
        // A null bundle is ignored; otherwise finish drops this flow, so Back from the chat does
        // not return to it.
        if (viewBundle != null) {
            Intent intent = new Intent(this, ChatActivity.class);
            intent.putExtras(viewBundle);
            startActivity(intent);
            finish();
        }
    }
}
