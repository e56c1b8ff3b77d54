/*
 * Declares inject overloads for one FrameActivity, nineteen fragments and one view. Each is
 * resolved against AppComponent and ActivityModule and sits alongside the overloads from
 * FragmentComponent. Overloads are matched at compile time by the argument's declared type.
 */
package unnamed;

import co.draverix.messenger.ui.activity.FrameActivity;
import co.draverix.messenger.ui.chatrooms.archive.ArchivedChatroomFragment;
import co.draverix.messenger.ui.chatrooms.create.CreateChatroomFragment;
import co.draverix.messenger.ui.chatrooms.find.FindChatroomFragment;
import co.draverix.messenger.ui.chatrooms.info.ChatroomInfoFragment;
import co.draverix.messenger.ui.chatrooms.invite.ChatroomInviteUsersFragment;
import co.draverix.messenger.ui.fragment.BlockedUserFragment;
import co.draverix.messenger.ui.fragment.ChatBackgroundFragment;
import co.draverix.messenger.ui.fragment.GroupProfileFragment;
import co.draverix.messenger.ui.fragment.ImageWebSearchFragment;
import co.draverix.messenger.ui.fragment.InviteFragment;
import co.draverix.messenger.ui.fragment.SharedMediaGalleryFragment;
import co.draverix.messenger.ui.fragment.WebAppFragment;
import co.draverix.messenger.ui.profileFragment.ProfileFragment;
import co.draverix.messenger.ui.settings.CurrentUserProfileFragment;
import co.draverix.messenger.ui.settings.SettingsFragment;
import co.draverix.messenger.ui.spm.CollectionFragment;
import co.draverix.messenger.ui.spm.CollectionListFragment;
import co.draverix.messenger.ui.spm.InspirationFragment;
import co.draverix.messenger.ui.view.SharedMediaDetailPagerView;

import dagger.Component;

/**
 * The main dispatch component.
 */
@Component(
    dependencies = AppComponent.class,
    modules = ActivityModule.class)
public interface MainComponent extends FragmentComponent {
    void inject(final FrameActivity activity);
    /**
     * Passing a subclass through one of these overloads injects only the members visible to the
     * declared parameter type, not those added by the subclass.
     */
    void inject(final ArchivedChatroomFragment fragment);
    void inject(final CreateChatroomFragment fragment);
    void inject(final FindChatroomFragment fragment);
    void inject(final ChatroomInfoFragment fragment);
    void inject(final ChatroomInviteUsersFragment fragment);
    void inject(final BlockedUserFragment fragment);
    void inject(final ChatBackgroundFragment fragment);
    void inject(final GroupProfileFragment fragment);
    void inject(final ImageWebSearchFragment fragment);
    void inject(final InviteFragment fragment);
    void inject(final SharedMediaGalleryFragment fragment);
    void inject(final WebAppFragment fragment);
    void inject(final ProfileFragment fragment);
    void inject(final CurrentUserProfileFragment fragment);
    void inject(final SettingsFragment fragment);
    void inject(final CollectionFragment fragment);
    void inject(final CollectionListFragment fragment);
    void inject(final InspirationFragment fragment);
    /**
     * The one View entry. Any object type with an overload here can be injected the same way as
     * the fragments.
     */
    void inject(final SharedMediaDetailPagerView view);
    /**
     * AddedMeFragment has no import, so it resolves to the unnamed package this interface is
     * declared in.
     */
    void inject(final AddedMeFragment fragment);
}
