/*
 * Declares the Dagger component for starting a chat. It covers the create chat activity and the
 * fragments for a single chat, a group chat and confirming a new group.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.dagger.AbstractActivityComponent;
import co.draverix.messenger.ui.activity.CreateChatActivity;
import co.draverix.messenger.ui.createChat.CreateSingleChatFragment;
import co.draverix.messenger.ui.fragment.ConfirmCreateGroupFragment;
import co.draverix.messenger.ui.fragment.CreateGroupChatFragment;

public interface CreateChatComponent extends AbstractActivityComponent {
    void inject(CreateChatActivity activity);

    /**
     * Separate methods per fragment let each one receive its own injected fields.
     */
    void inject(CreateSingleChatFragment fragment);

    void inject(CreateGroupChatFragment fragment);

    void inject(ConfirmCreateGroupFragment fragment);
}
