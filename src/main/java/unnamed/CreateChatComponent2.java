/*
 * Declares the Dagger component that fills the fields of CreateChatActivity and three fragments,
 * drawing bindings from AppComponent and ActivityModule; it must also implement the
 * FragmentComponent methods it inherits.
 */
package unnamed;

import co.draverix.messenger.ui.activity.CreateChatActivity;
import co.draverix.messenger.ui.createChat.CreateSingleChatFragment;
import co.draverix.messenger.ui.fragment.ConfirmCreateGroupFragment;
import co.draverix.messenger.ui.fragment.CreateGroupChatFragment;

import dagger.Component;

/**
 * Component of CreateChatActivity and the three screens it hosts; CreateChatComponent is its
 * implementation.
 */
@Component(
    dependencies = AppComponent.class,
    modules = ActivityModule.class)
public interface CreateChatComponent2 extends FragmentComponent {
    void inject(CreateChatActivity activity);
    void inject(CreateSingleChatFragment fragment);
    void inject(CreateGroupChatFragment fragment);
    void inject(ConfirmCreateGroupFragment fragment);
}
