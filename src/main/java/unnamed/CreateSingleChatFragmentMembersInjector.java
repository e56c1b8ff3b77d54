/*
 * Fills a CreateSingleChatFragment's event bus and presenter from two Dagger providers; create
 * builds the injector and injectMembers assigns both fields on each call.
 */
package unnamed;

import de.greenrobot.event.EventBus;

import co.draverix.messenger.ui.createChat.CreateSingleChatFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateSingleChatFragmentMembersInjector implements MembersInjector<CreateSingleChatFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<CreateSingleChatPresenter> presenterProvider;

  private CreateSingleChatFragmentMembersInjector(Provider<EventBus> eventBusProvider, Provider<CreateSingleChatPresenter> presenterProvider) {
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(CreateSingleChatFragment instance) {
    // Rejects null before either provider runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
    // If presenterProvider is a CreateSingleChatPresenter_Factory, every injection constructs a
    // new presenter, because that factory's get calls the constructor each time.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<CreateSingleChatFragment> create(Provider<EventBus> eventBusProvider, Provider<CreateSingleChatPresenter> presenterProvider) {
      return new CreateSingleChatFragmentMembersInjector(eventBusProvider, presenterProvider);
  }
}
