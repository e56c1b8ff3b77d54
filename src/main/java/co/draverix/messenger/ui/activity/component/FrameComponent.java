/*
 * Declares the injection points for FrameActivity and the content it can host. These include
 * profile, settings, collection, gallery, invite, blocked-user, background and image-search
 * fragments, plus one view, SharedMediaDetailPagerView. An implementation fills each target's
 * fields from its object graph, so a caller passes in an already-created object, and the target
 * should not use those fields until the matching method has run.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.dagger.AbstractActivityComponent;
import co.draverix.messenger.ui.activity.FrameActivity;
import co.draverix.messenger.ui.contacts.addedme.AddedMeFragment;
import co.draverix.messenger.ui.fragment.BlockedUserFragment;
import co.draverix.messenger.ui.fragment.ChatBackgroundFragment;
import co.draverix.messenger.ui.fragment.GroupProfileFragment;
import co.draverix.messenger.ui.fragment.ImageWebSearchFragment;
import co.draverix.messenger.ui.fragment.InviteFragment;
import co.draverix.messenger.ui.fragment.SharedMediaGalleryFragment;
import co.draverix.messenger.ui.profileFragment.ProfileFragment;
import co.draverix.messenger.ui.settings.CurrentUserProfileFragment;
import co.draverix.messenger.ui.settings.SettingsFragment;
import co.draverix.messenger.ui.spm.CollectionFragment;
import co.draverix.messenger.ui.spm.CollectionListFragment;
import co.draverix.messenger.ui.spm.InspirationFragment;
import co.draverix.messenger.ui.view.SharedMediaDetailPagerView;

/**
 * Because one component serves all these targets, objects the implementation shares within the
 * component are shared across every fragment and view injected through the same instance.
 */
public interface FrameComponent extends AbstractActivityComponent {
  void injectFrameActivity(FrameActivity frameActivity);

  void injectAddedMeFragment(AddedMeFragment addedMeFragment);

  void injectBlockedUserFragment(BlockedUserFragment blockedUserFragment);

  void injectChatBackgroundFragment(ChatBackgroundFragment chatBackgroundFragment);

  void injectGroupProfileFragment(GroupProfileFragment groupProfileFragment);

  void injectImageWebSearchFragment(ImageWebSearchFragment imageWebSearchFragment);

  void injectInviteFragment(InviteFragment inviteFragment);

  void injectSharedMediaGalleryFragment(SharedMediaGalleryFragment sharedMediaGalleryFragment);

  void injectProfileFragment(ProfileFragment profileFragment);

  void injectCurrentUserProfileFragment(CurrentUserProfileFragment currentUserProfileFragment);

  void injectSettingsFragment(SettingsFragment settingsFragment);

  void injectCollectionFragment(CollectionFragment collectionFragment);

  void injectCollectionListFragment(CollectionListFragment collectionListFragment);

  void injectInspirationFragment(InspirationFragment inspirationFragment);

  /**
   * The only target here that is a view rather than a fragment or activity. It is injected through
   * the same component, so it sees the same shared objects as its host.
   */
  void injectSharedMediaDetailPagerView(SharedMediaDetailPagerView sharedMediaDetailPagerView);
}
