/*
 * Builds DirectMessageChatAdapter objects. It calls the constructor with a Context and an EventBus
 * from two providers, then runs the members injector over the new adapter before returning it.
 */
package unnamed;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class DirectMessageChatAdapterFactory implements Factory<DirectMessageChatAdapter> {
  private final MembersInjector<DirectMessageChatAdapter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<EventBus> busProvider;

  @Override
  public DirectMessageChatAdapter get() {
    // Each call reads the context provider before the bus provider and creates a new adapter;
    // injection runs after construction.
    return MembersInjectors.injectMembers(membersInjector, new DirectMessageChatAdapter(contextProvider.get(), busProvider.get()));
  }

  private DirectMessageChatAdapterFactory(
      MembersInjector<DirectMessageChatAdapter> membersInjector,
      Provider<Context> contextProvider,
      Provider<EventBus> busProvider) {
    // These checks only run with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  /**
   * The public way to obtain this factory, since the constructor is private.
   */
  public static Factory<DirectMessageChatAdapter> create(
      MembersInjector<DirectMessageChatAdapter> membersInjector,
      Provider<Context> contextProvider,
      Provider<EventBus> busProvider) {
    return new DirectMessageChatAdapterFactory(membersInjector, contextProvider, busProvider);
  }
}
