/*
 * Declares the injection entry points for two activities and six fragments and dialogs. Each is
 * filled from AppComponent and ActivityModule, on top of the overloads FragmentComponent brings
 * in.
 */
package unnamed;

import co.draverix.messenger.ui.activity.ChatListActivity;
import co.draverix.messenger.ui.activity.ShareContentActivity;
import co.draverix.messenger.ui.chatList.ChatListFragment;
import co.draverix.messenger.ui.fragment.FeedbackDialogFragment;
import co.draverix.messenger.ui.fragment.ShareContentFragment;
import co.draverix.messenger.ui.live.ChatroomListFragment;
import co.draverix.messenger.ui.whatsnew.WhatsNewFragment;

import dagger.Component;

/**
 * The chat list dispatch component.
 */
@Component(
    dependencies = AppComponent.class,
    modules = ActivityModule.class)
public interface ChatListComponent extends FragmentComponent {
    /**
     * The overload used is picked at compile time from the argument's declared type, not from its
     * run-time class.
     */
    void inject(final ChatListActivity activity);
    void inject(final ShareContentActivity activity);
    void inject(final ChatListFragment fragment);
    void inject(final FeedbackDialogFragment fragment);
    void inject(final ShareContentFragment fragment);
    void inject(final ChatroomListFragment fragment);
    void inject(final WhatsNewFragment fragment);
    void inject(final AddContactDialog fragment);
}
