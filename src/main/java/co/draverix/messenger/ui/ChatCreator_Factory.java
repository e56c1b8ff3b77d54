/*
 * Builds ChatCreator instances for Dagger from a Context provider and a PeopleManager provider.
 * The providers are stored at construction. Each get() asks both of them for a value and
 * constructs a fresh ChatCreator, so any sharing of the underlying objects is decided by the
 * providers.
 */
package co.draverix.messenger.ui;

import android.content.Context;

import co.draverix.messenger.data.manager.PeopleManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatCreator_Factory implements Factory<ChatCreator> {
  private final Provider<Context> contextProvider;
  private final Provider<PeopleManager> peopleManagerProvider;

  public ChatCreator_Factory(Provider<Context> contextProvider, Provider<PeopleManager> peopleManagerProvider) {  
    // These asserts check only when Java assertions are enabled; otherwise a null provider is
    // stored and fails at the first get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert peopleManagerProvider != null;
    this.peopleManagerProvider = peopleManagerProvider;
  }

  @Override
  public ChatCreator get() {  
    return new ChatCreator(contextProvider.get(), peopleManagerProvider.get());
  }

  public static Factory<ChatCreator> create(Provider<Context> contextProvider, Provider<PeopleManager> peopleManagerProvider) {
    return new ChatCreator_Factory(contextProvider, peopleManagerProvider);
  }
}
