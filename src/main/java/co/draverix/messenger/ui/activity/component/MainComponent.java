/*
 * Declares the injection points for ChatListActivity and ShareContentActivity and the fragments
 * they use: chat list, live, share content, add-contact and feedback dialogs.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.dagger.AbstractActivityComponent;
import co.draverix.messenger.ui.activity.ChatListActivity;
import co.draverix.messenger.ui.activity.ShareContentActivity;
import co.draverix.messenger.ui.chatList.ChatListFragment;
import co.draverix.messenger.ui.contacts.add.AddContactDialogFragment;
import co.draverix.messenger.ui.fragment.FeedbackDialogFragment;
import co.draverix.messenger.ui.fragment.ShareContentFragment;
import co.draverix.messenger.ui.live.LiveFragment;

/**
 * Both activities and all five fragments are served by one interface, so a single component
 * instance can inject an activity and the fragments it hosts.
 */
public interface MainComponent extends AbstractActivityComponent {
  void injectChatListActivity(ChatListActivity chatListActivity);

  void injectShareContentActivity(ShareContentActivity shareContentActivity);

  void injectChatListFragment(ChatListFragment chatListFragment);

  void injectAddContactDialogFragment(AddContactDialogFragment addContactDialogFragment);

  void injectFeedbackDialogFragment(FeedbackDialogFragment feedbackDialogFragment);

  void injectShareContentFragment(ShareContentFragment shareContentFragment);

  void injectLiveFragment(LiveFragment liveFragment);
}
