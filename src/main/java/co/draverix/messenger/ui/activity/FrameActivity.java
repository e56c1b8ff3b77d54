/*
 * Hosts one fragment chosen by the intent's "location" extra, and turns fragment events into new
 * activities or into a result for its caller. onCreate maps the location string to a fragment and
 * a toolbar setup before calling super.onCreate, then adds the fragment with the location as its
 * tag. onBackPressed later finds the fragment again by that same tag. Several event handlers start
 * another FrameActivity with a new location, so each string they send must match a case in
 * onCreate's switch. A lazily built MainComponent serves both dependency injection and the
 * navigation config.
 */
package co.draverix.messenger.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;

import co.draverix.inbox_views.R;
import co.draverix.messenger.InboxApp;
import co.draverix.messenger.ui.activityBook.ActivityBookActivity;
import co.draverix.messenger.ui.chatrooms.archive.ArchivedChatroomFragment;
import co.draverix.messenger.ui.chatrooms.create.CreateChatroomFragment;
import co.draverix.messenger.ui.chatrooms.find.FindChatroomFragment;
import co.draverix.messenger.ui.chatrooms.info.ChatroomInfoFragment;
import co.draverix.messenger.ui.chatrooms.invite.ChatroomInviteUsersFragment;
import co.draverix.messenger.ui.contacts.contactList.ContactFragment;
import co.draverix.messenger.ui.fragment.BlockedUserFragment;
import co.draverix.messenger.ui.fragment.ChatBackgroundFragment;
import co.draverix.messenger.ui.fragment.ConfirmCreateGroupFragment;
import co.draverix.messenger.ui.fragment.CreateGroupChatFragment;
import co.draverix.messenger.ui.fragment.ForwardFragment;
import co.draverix.messenger.ui.fragment.GroupProfileFragment;
import co.draverix.messenger.ui.fragment.ImageWebSearchFragment;
import co.draverix.messenger.ui.fragment.InviteFragment;
import co.draverix.messenger.ui.fragment.SharedMediaGalleryFragment;
import co.draverix.messenger.ui.fragment.WebAppFragment;
import co.draverix.messenger.ui.imagepreview.DeltaImagePreviewActivity;
import co.draverix.messenger.ui.profileFragment.ProfileFragment;
import co.draverix.messenger.ui.settings.CurrentUserProfileFragment;
import co.draverix.messenger.ui.settings.SettingsFragment;
import co.draverix.messenger.ui.spm.CollectionFragment;
import co.draverix.messenger.ui.spm.CollectionListFragment;
import co.draverix.messenger.ui.spm.InspirationFragment;
import co.draverix.messenger.ui.view.SharedMediaGalleryView;

import unnamed.AddedMeFragment;
import unnamed.Analytics;
import unnamed.AppComponent;
import unnamed.BaseFragment;
import dagger.internal.Preconditions;
import unnamed.ChatComponent2;
import unnamed.CreateSingleChatView;
import unnamed.FragmentComponent;
import unnamed.ActivityModule;
import unnamed.MainComponent;
import unnamed.SharedMediaDetailFragment;

public class FrameActivity extends InboxToolbarActivity {

    /**
     * Built on the first getComponent call and reused for the rest of this activity instance.
     */
    private MainComponent component;
    /**
     * Set in onCreate and applied to waveView in onStart; zero means there is nothing to apply.
     */
    private int backgroundColor = 0;

    @Override
    public final FragmentComponent getNavigationConfig() {
        // Returns the same cached instance that injectDependencies uses, so both see one component
        // graph.
        return getComponent();
    }

    @Override
    public final void injectDependencies() {
        getComponent().inject(this);
    }

    public final MainComponent getComponent() {
        // Lazy build: the first caller creates the component from the application component and an
        // ActivityModule bound to this activity, and later calls return the cached one.
        // checkNotNull throws NullPointerException if InboxApp returns no application component.
        if (this.component == null) {
            ChatComponent2.Builder builder = ChatComponent2.newBuilder();
            builder.componentModule = Preconditions.checkNotNull(InboxApp.getAppComponent());
            builder.appModule = Preconditions.checkNotNull(new ActivityModule(this));
            if(builder.appModule == null) {
                throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
            }

            if(builder.componentModule == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }

            this.component = new ChatComponent2(builder, (byte)0);
        }

        return this.component;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Defaults are a shown toolbar and no title; -1 marks "no title" and is checked after
        // super.onCreate.
        boolean showToolbar = true;
        int titleRes = -1;
        Fragment fragment;
        // Read here but only applied in onStart.
        backgroundColor = getResources().getColor(R.color.blueee);
        // The location extra must be present, because switching on a null String throws
        // NullPointerException before any view exists.
        String location = this.getIntent().getStringExtra("location");
        // Each case builds the fragment and decides the toolbar and the title. Only
        // ContactFragment, InviteFragment, BlockedUserFragment and AddedMeFragment keep the
        // toolbar, and only ContactFragment sets a title. For example, "ContactFragment" gives a
        // visible toolbar titled R.string.contacts, while "SettingsFragment" gives a GONE toolbar
        // and no title.
        switch(location) {
            case "SettingsFragment":
                fragment = SettingsFragment.newInstance();
                titleRes = -1;
                showToolbar = false;
                break;
            case "ProfileFragment":
                fragment = ProfileFragment.newInstance(this.getIntent().getStringExtra("inbox_user_id"));
                titleRes = -1;
                showToolbar = false;
                break;
            case "GroupProfileFragment":
                fragment = GroupProfileFragment.newInstance(this.getIntent().getStringExtra("inbox_chat_id"));
                titleRes = -1;
                showToolbar = false;
                break;
            case "ContactFragment":
                titleRes = R.string.contacts;
                fragment = ContactFragment.newInstance();
                break;
            case "InviteFragment":
                fragment = InviteFragment.newInstance();
                titleRes = -1;
                break;
            case "ChatBackgroundFragment":
                fragment = ChatBackgroundFragment.newInstance();
                // The extra is passed through as a fragment argument under the same key; it is
                // null if the sender did not set it.
                String locationExtra = this.getIntent().getStringExtra("location_extra");
                Bundle backgroundArgs = new Bundle();
                backgroundArgs.putString("location_extra", locationExtra);
                fragment.setArguments(backgroundArgs);
                titleRes = -1;
                showToolbar = false;
                break;
            case "WebAppFragment":
                fragment = WebAppFragment.newInstance();
                titleRes = -1;
                showToolbar = false;
                break;
            case "ImageWebSearchFragment":
                fragment = ImageWebSearchFragment.newInstance(this.getIntent().getIntExtra("iwsf_confirmation_type", 0));
                // Search arguments are attached only when the sender put allow_empty_state;
                // search_term travels with it and may be null.
                if(this.getIntent().hasExtra("allow_empty_state")) {
                    Bundle searchArgs = new Bundle();
                    searchArgs.putBoolean("allow_empty_state", this.getIntent().getBooleanExtra("allow_empty_state", true));
                    searchArgs.putString("search_term", this.getIntent().getStringExtra("search_term"));
                    fragment.setArguments(searchArgs);
                    titleRes = -1;
                    showToolbar = false;
                } else {
                    titleRes = -1;
                    showToolbar = false;
                }
                break;
            case "BlockedUserFragment":
                fragment = BlockedUserFragment.newInstance();
                titleRes = -1;
                break;
            case "AddedMeFragment":
                fragment = AddedMeFragment.newInstance();
                titleRes = -1;
                break;
            case "SMediaGalleryFragment":
                fragment = SharedMediaGalleryFragment.newInstance(this.getIntent().getStringExtra("inbox_chat_id"));
                titleRes = -1;
                showToolbar = false;
                break;
            case "DeltaSHMediaFgmnt":
                fragment = SharedMediaDetailFragment.newInstance(this.getIntent().getStringExtra("inbox_chat_id"), this.getIntent().getStringExtra("inbox_event_id"));
                titleRes = -1;
                showToolbar = false;
                break;
            case "CurrentUserProfileFgmt":
                fragment = CurrentUserProfileFragment.newInstance();
                titleRes = -1;
                showToolbar = false;
                break;
            case "InspirationFragment":
                fragment = InspirationFragment.newInstance();
                titleRes = -1;
                showToolbar = false;
                break;
            case "CollectionListFragment":
                fragment = CollectionListFragment.newInstance();
                titleRes = -1;
                showToolbar = false;
                break;
            case "CollectionsFragment":
                fragment = CollectionFragment.newInstance(this.getIntent().getStringExtra("inbox:collection_id"));
                titleRes = -1;
                showToolbar = false;
                break;
            case "CreateChatroomFragment":
                fragment = CreateChatroomFragment.newInstance();
                titleRes = -1;
                showToolbar = false;
                break;
            case "ChatroomInviteUsers":
                // Both extras are written by the SelectableLabel handler below; the arrow flag
                // defaults to false.
                fragment = ChatroomInviteUsersFragment.newInstance(this.getIntent().getStringExtra("inbox_chatroom_id"), this.getIntent().getBooleanExtra("inbox_chatroom_invite_show_arrow", false));
                titleRes = -1;
                showToolbar = false;
                break;
            case "FindChatroomFragment":
                fragment = FindChatroomFragment.newInstance();
                titleRes = -1;
                showToolbar = false;
                break;
            case "ArchivedChatroomFragment":
                fragment = ArchivedChatroomFragment.newInstance();
                titleRes = -1;
                showToolbar = false;
                break;
            case "ChatroomInfoFragment":
                fragment = ChatroomInfoFragment.newInstance(this.getIntent().getStringExtra("inbox_chatroom_id"));
                titleRes = -1;
                showToolbar = false;
                break;
            default:
                // Any location not listed ends here, and the message includes the unmatched value.
                throw new RuntimeException("Unsupported location: " + location);
        }

        // This must run before the toolbar is touched, because InboxToolbarActivity.onCreate sets
        // the content view and assigns this.toolbar.
        super.onCreate(savedInstanceState);
        Toolbar toolbarView = this.toolbar;
        int visibility;
        if(showToolbar) {
            // A hidden toolbar is View.GONE, so it takes no layout space.
            visibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
        }

        toolbarView.setVisibility(visibility);
        // Only the ContactFragment case gets past this check, since every other case leaves -1.
        if(titleRes != -1) {
            this.setActionBarTitle(titleRes);
        }

        // On recreation the fragment manager restores the fragment under the same tag, so adding
        // it again would put a second copy in the container. In that case the fragment built above
        // is left unused.
        if (savedInstanceState == null) {
            // The location doubles as the fragment tag that onBackPressed looks up.
            this.getSupportFragmentManager().beginTransaction().add(R.id.activity_frame_container, fragment, location).commit();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // waveView comes from a superclass and may be null; the colour is applied on every start,
        // not only the first one.
        if(this.waveView != null && backgroundColor != 0) {
            this.waveView.setBackgroundColor(backgroundColor);
        }

    }

    @Override
    public void onBackPressed() {
        boolean consumed = false;
        String location = this.getIntent().getStringExtra("location");
        // Reads the same location extra that onCreate used, so findFragmentByTag returns the
        // hosted fragment.
        if(location != null) {
            Fragment fragment = this.getSupportFragmentManager().findFragmentByTag(location);
            // A BaseFragment whose allowsDismissal() returns true swallows the press: the method
            // returns without navigating or logging.
            if(fragment instanceof BaseFragment && ((BaseFragment)fragment).allowsDismissal()) {
                consumed = true;
            }
        }

        if (consumed) {
            return;
        }
        // As task root, a plain back would close the last screen in the task; instead
        // ChatListActivity is opened and this activity is finished.
        if(this.isTaskRoot()) {
            this.startActivity(new Intent(this, ChatListActivity.class));
            this.finish();
        } else {
            super.onBackPressed();
        }

        // Logging runs after navigation, because finish() and super.onBackPressed do not end this
        // method. Only three locations log anything.
        if(location != null) {
            switch(location) {
                case "GroupProfileFragment":
                    Analytics.logEvent("GroupProfile_Back_Tapped");
                    break;
                case "ImageWebSearchFragment":
                    // The Origin value is read through
                    // co.draverix.analytics.Analytics.getProperty, not from this intent.
                    Analytics.trackEventWithParams("WebImageSearch_Back_Tapped", new Object[]{"Origin", co.draverix.analytics.Analytics.getProperty("WebSearchOrigin")});
                    break;
                case "FindChatroomFragment":
                    Analytics.trackEventWithParams("FindPublicChatroom_Back_Tapped", new Object[]{"Searched", co.draverix.analytics.Analytics.getProperty("ChatroomSearched")});
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Opens the single-chat flow and finishes this activity, so back from there does not return
     * here. The group handlers below keep this activity on the stack.
     */
    public void onEventMainThread(CreateSingleChatView.Marker event) {
        Intent intent = new Intent(this, CreateChatActivity.class);
        intent.putExtra("location", "CreateSingleChatFragment");
        this.startActivity(intent);
        this.finish();
    }

    /**
     * The chat id comes from the event and is passed on under inbox_chat_id.
     */
    public void onEventMainThread(CreateGroupChatFragment.ChatIdEvent event) {
        Intent intent = new Intent(this, CreateChatActivity.class);
        intent.putExtra("location", "CreateGroupChatFragment");
        intent.putExtra("inbox_chat_id", event.get());
        this.startActivity(intent);
    }

    public void onEventMainThread(ConfirmCreateGroupFragment.ConfirmGroupArgs event) {
        Intent intent = new Intent(this, CreateChatActivity.class);
        intent.putExtra("location", "ConfirmCreateGroup");
        intent.putExtra("inbox_chat_id", event.chatId);
        this.startActivity(intent);
    }

    /**
     * The result code is RESULT_OK. This result has no "iwsf_action" extra, which tells the caller it
     * was a plain acceptance rather than send or draw.
     */
    public void onEventMainThread(ImageWebSearchFragment.ImageAcceptedEvent event) {
        Intent intent = new Intent();
        intent.putExtra("iwsf_picture_uri", event.get());
        this.setResult(RESULT_OK, intent);
        this.finish();
    }

    /**
     * Gives the same RESULT_OK and picture URI as an accepted image, plus iwsf_action set to send
     * so the caller can tell the cases apart.
     */
    public void onEventMainThread(ImageWebSearchFragment.SendImageEvent event) {
        Intent intent = new Intent();
        intent.putExtra("iwsf_action", "iwsf_action_send");
        intent.putExtra("iwsf_picture_uri", event.get());
        this.setResult(RESULT_OK, intent);
        this.finish();
    }

    /**
     * Like the send case, but with the draw action value.
     */
    public void onEventMainThread(ImageWebSearchFragment.DrawImageEvent event) {
        Intent intent = new Intent();
        intent.putExtra("iwsf_action", "iwsf_action_draw");
        intent.putExtra("iwsf_picture_uri", event.get());
        this.setResult(RESULT_OK, intent);
        this.finish();
    }

    /**
     * Stacks a new FrameActivity on top of this one; the location string must match its case in
     * onCreate.
     */
    public void onEventMainThread(BlockedUserFragment.BlockedUsersMarker event) {
        Intent intent = new Intent(this, FrameActivity.class);
        intent.putExtra("location", "BlockedUserFragment");
        this.startActivity(intent);
    }

    /**
     * The short location "SMediaGalleryFragment" is the switch label, not the class name; any
     * other spelling would reach the default case and throw.
     */
    public void onEventMainThread(SharedMediaGalleryFragment.SharedMediaRequestEvent event) {
        Intent intent = new Intent(this, FrameActivity.class);
        intent.putExtra("location", "SMediaGalleryFragment");
        intent.putExtra("inbox_chat_id", event.get());
        this.startActivity(intent);
    }

    /**
     * Goes to DeltaImagePreviewActivity rather than to this activity's DeltaSHMediaFgmnt case,
     * although both use the same two id extras.
     */
    public void onEventMainThread(SharedMediaGalleryView.ChatEventKey event) {
        Intent intent = new Intent(this, DeltaImagePreviewActivity.class);
        intent.putExtra("inbox_chat_id", event.chatId);
        intent.putExtra("inbox_event_id", event.eventId);
        this.startActivity(intent);
    }

    public void onEventMainThread(ForwardFragment.ForwardEvent event) {
        Intent intent = new Intent(this, ForwardActivity.class);
        intent.putExtra("inbox_event_id", event.get());
        // The chat id comes from this activity's own intent, not from the event, so it is null
        // when this FrameActivity was opened without inbox_chat_id.
        intent.putExtra("inbox_chat_id", getIntent().getStringExtra("inbox_chat_id"));
        // The three event fields map one-to-one onto the extras named in each call.
        intent.putExtra("save_to_activity_book", event.mode);
        intent.putExtra("show_share_icon", event.sticky);
        intent.putExtra("hide_transparent_bg", event.persistent);
        this.startActivity(intent);
    }

    /**
     * Reopens FrameActivity at the invite screen. The label becomes the chatroom id and selected
     * becomes the arrow flag, under the keys the ChatroomInviteUsers case reads.
     */
    public void onEventMainThread(ChatroomInviteUsersFragment.SelectableLabel event) {
        Intent intent = new Intent(this, FrameActivity.class);
        intent.putExtra("location", "ChatroomInviteUsers");
        intent.putExtra("inbox_chatroom_id", event.label);
        intent.putExtra("inbox_chatroom_invite_show_arrow", event.selected);
        this.startActivity(intent);
    }

    /**
     * The key "inbox:collection_id" must match the one read in the CollectionsFragment case.
     */
    public void onEventMainThread(CollectionFragment.CollectionSelected event) {
        Intent intent = new Intent(this, FrameActivity.class);
        intent.putExtra("location", "CollectionsFragment");
        intent.putExtra("inbox:collection_id", event.collectionId);
        this.startActivity(intent);
    }

    /**
     * drawingId is passed as the element path for ActivityBookActivity, and this activity stays
     * open.
     */
    public void onEventMainThread(CollectionFragment.DrawingSelected event) {
        Intent intent = new Intent(this, ActivityBookActivity.class);
        intent.putExtra("inbox:aba:element_path", event.drawingId);
        this.startActivity(intent);
    }
}
