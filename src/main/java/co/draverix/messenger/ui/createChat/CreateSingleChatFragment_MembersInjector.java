/*
 * Fills a CreateSingleChatFragment's injected fields in two stages: the supertype injector handles
 * the fields of its MvpLceInboxFragment base, then eventBus and presenter are set from their
 * providers. The constructor, reached directly or through create, only stores the three
 * collaborators, so one injector can serve any number of fragments.
 */
package co.draverix.messenger.ui.createChat;

import android.widget.RelativeLayout;

import co.draverix.messenger.data.entity.User;
import co.draverix.messenger.ui.fragment.base.MvpLceInboxFragment;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import java.util.List;

import javax.inject.Provider;

public final class CreateSingleChatFragment_MembersInjector implements MembersInjector<CreateSingleChatFragment> {
  private final MembersInjector<MvpLceInboxFragment<RelativeLayout, List<User>, CreateSingleChatView, CreateSingleChatPresenter>> supertypeInjector;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<CreateSingleChatPresenter> presenterProvider;

  public CreateSingleChatFragment_MembersInjector(MembersInjector<MvpLceInboxFragment<RelativeLayout, List<User>, CreateSingleChatView, CreateSingleChatPresenter>> supertypeInjector, Provider<EventBus> eventBusProvider, Provider<CreateSingleChatPresenter> presenterProvider) {  
    // These asserts check only when Java assertions are enabled; otherwise a null argument is
    // stored and throws once injectMembers calls get() on it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(CreateSingleChatFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields go first, so eventBus and presenter are assigned onto a fragment whose inherited
    // part is already filled.
    supertypeInjector.injectMembers(instance);
    instance.eventBus = eventBusProvider.get();
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<CreateSingleChatFragment> create(MembersInjector<MvpLceInboxFragment<RelativeLayout, List<User>, CreateSingleChatView, CreateSingleChatPresenter>> supertypeInjector, Provider<EventBus> eventBusProvider, Provider<CreateSingleChatPresenter> presenterProvider) {  
      return new CreateSingleChatFragment_MembersInjector(supertypeInjector, eventBusProvider, presenterProvider);
  }
}
