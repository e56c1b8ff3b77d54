/*
 * Fills the injectable fields of a SearchFragment from Dagger providers. The constructor, or the
 * static create factory that just calls it, stores an injector for the InboxFragment base class
 * and one provider each for the people manager, event bus, chat creator and handler. injectMembers
 * runs the base-class injector on the instance first and then assigns the four fields from their
 * providers' get().
 */
package co.draverix.messenger.ui.fragment;

import android.os.Handler;

import co.draverix.messenger.data.manager.PeopleManager;
import co.draverix.messenger.ui.ChatCreator;
import co.draverix.messenger.ui.fragment.base.InboxFragment;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  private final MembersInjector<InboxFragment> superMembersInjector;
  private final Provider<PeopleManager> peopleManagerProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<ChatCreator> chatCreatorProvider;
  private final Provider<Handler> handlerProvider;

  public SearchFragment_MembersInjector(MembersInjector<InboxFragment> superMembersInjector,
      Provider<PeopleManager> peopleManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ChatCreator> chatCreatorProvider,
      Provider<Handler> handlerProvider) {
    // Asserts only run with assertions enabled; otherwise a null argument is stored and fails
    // later inside injectMembers.
    assert superMembersInjector != null;
    this.superMembersInjector = superMembersInjector;
    assert peopleManagerProvider != null;
    this.peopleManagerProvider = peopleManagerProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert chatCreatorProvider != null;
    this.chatCreatorProvider = chatCreatorProvider;
    assert handlerProvider != null;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public void injectMembers(SearchFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are injected first; if that throws, none of the four fields below are set.
    superMembersInjector.injectMembers(instance);
    instance.peopleManager = peopleManagerProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.chatCreator = chatCreatorProvider.get();
    // Each call asks the provider again, so each injected fragment gets whatever Handler the
    // provider returns at that time.
    instance.handler = handlerProvider.get();
  }

  /**
   * Same result as calling the constructor with the arguments in the same order.
   */
  public static MembersInjector<SearchFragment> create(MembersInjector<InboxFragment> superMembersInjector, Provider<PeopleManager> peopleManagerProvider, Provider<EventBus> eventBusProvider, Provider<ChatCreator> chatCreatorProvider, Provider<Handler> handlerProvider) {  
      return new SearchFragment_MembersInjector(superMembersInjector, peopleManagerProvider, eventBusProvider, chatCreatorProvider, handlerProvider);
  }
}
