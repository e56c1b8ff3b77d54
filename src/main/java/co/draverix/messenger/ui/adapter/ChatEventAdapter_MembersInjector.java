/*
 * Fills the five injected fields of a ChatEventAdapter after it is constructed. The
 * RecyclerView.Adapter-level injector runs first, then currentUser, requestManager,
 * dateHeaderManager, peopleManager and blockSpamHelper are each set from their own provider, in
 * that order. Each field gets one provider call per injection, so whether instances are shared
 * depends on how each provider is bound.
 */
package co.draverix.messenger.ui.adapter;

import android.support.v7.widget.RecyclerView;

import co.draverix.messenger.app.CurrentUser;
import co.draverix.messenger.app.manager.RequestManager;
import co.draverix.messenger.data.manager.BlockSpamHelper;
import co.draverix.messenger.data.manager.PeopleManager;
import co.draverix.messenger.utils.DateHeaderManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatEventAdapter_MembersInjector implements MembersInjector<ChatEventAdapter> {
  /**
   * Handles members declared at the RecyclerView.Adapter level, typed with the ChatEventHolder
   * view holder.
   */
  private final MembersInjector<RecyclerView.Adapter<ChatEventAdapter.ChatEventHolder>> adapterMembersInjector;
  private final Provider<CurrentUser> currentUserProvider;
  private final Provider<RequestManager> requestManagerProvider;
  private final Provider<DateHeaderManager> dateHeaderManagerProvider;
  private final Provider<PeopleManager> peopleManagerProvider;
  private final Provider<BlockSpamHelper> blockSpamHelperProvider;

  public ChatEventAdapter_MembersInjector(
      MembersInjector<RecyclerView.Adapter<ChatEventAdapter.ChatEventHolder>> adapterMembersInjector, Provider<CurrentUser> currentUserProvider, Provider<RequestManager> requestManagerProvider, Provider<DateHeaderManager> dateHeaderManagerProvider, Provider<PeopleManager> peopleManagerProvider, Provider<BlockSpamHelper> blockSpamHelperProvider) {
    // Each assert checks only when Java assertions are enabled; without them a null provider is
    // kept and throws NullPointerException when injectMembers calls it.
    assert adapterMembersInjector != null;
    this.adapterMembersInjector = adapterMembersInjector;
    assert currentUserProvider != null;
    this.currentUserProvider = currentUserProvider;
    assert requestManagerProvider != null;
    this.requestManagerProvider = requestManagerProvider;
    assert dateHeaderManagerProvider != null;
    this.dateHeaderManagerProvider = dateHeaderManagerProvider;
    assert peopleManagerProvider != null;
    this.peopleManagerProvider = peopleManagerProvider;
    assert blockSpamHelperProvider != null;
    this.blockSpamHelperProvider = blockSpamHelperProvider;
  }

  @Override
  public void injectMembers(ChatEventAdapter instance) {
    // A null adapter is refused before any provider is called, so a failed injection triggers no
    // provider side effects.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    adapterMembersInjector.injectMembers(instance);
    // If any provider throws, fields set before it stay assigned and later ones stay unset.
    instance.currentUser = currentUserProvider.get();
    instance.requestManager = requestManagerProvider.get();
    instance.dateHeaderManager = dateHeaderManagerProvider.get();
    instance.peopleManager = peopleManagerProvider.get();
    instance.blockSpamHelper = blockSpamHelperProvider.get();
  }

  /**
   * Static shortcut equal to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<ChatEventAdapter> create(
      MembersInjector<RecyclerView.Adapter<ChatEventAdapter.ChatEventHolder>> adapterMembersInjector, Provider<CurrentUser> currentUserProvider, Provider<RequestManager> requestManagerProvider, Provider<DateHeaderManager> dateHeaderManagerProvider, Provider<PeopleManager> peopleManagerProvider, Provider<BlockSpamHelper> blockSpamHelperProvider) {
    return new ChatEventAdapter_MembersInjector(adapterMembersInjector, currentUserProvider, requestManagerProvider, dateHeaderManagerProvider, peopleManagerProvider, blockSpamHelperProvider);
  }
}
