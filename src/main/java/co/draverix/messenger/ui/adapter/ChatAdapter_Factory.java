/*
 * Creates ChatAdapter instances: each get call asks the two providers for a Context and an
 * EventBus, passes them to the constructor, then runs the members injector on the new adapter
 * before returning it.
 */
package co.draverix.messenger.ui.adapter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class ChatAdapter_Factory implements Factory<ChatAdapter> {
  private final MembersInjector<ChatAdapter> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<EventBus> eventBusProvider;

  public ChatAdapter_Factory(MembersInjector<ChatAdapter> membersInjector,
      Provider<Context> contextProvider, Provider<EventBus> eventBusProvider) {
    // These asserts check only when Java assertions are enabled; otherwise a null provider is
    // stored and fails later in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public ChatAdapter get() {
    ChatAdapter instance =
        new ChatAdapter(contextProvider.get(), eventBusProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ChatAdapter> create(MembersInjector<ChatAdapter> membersInjector,
      Provider<Context> contextProvider, Provider<EventBus> eventBusProvider) {
    return new ChatAdapter_Factory(membersInjector, contextProvider, eventBusProvider);
  }
}
