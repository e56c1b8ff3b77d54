/*
 * Sets a ChatBackgroundFragment's eventBus and intentLauncher from their providers after the
 * InboxFragment supertype injector has filled the base-class fields. Construction through create
 * or the constructor only stores the three collaborators for later injectMembers calls.
 */
package co.draverix.messenger.ui.fragment;

import co.draverix.messenger.ui.fragment.base.InboxFragment;
import co.draverix.messenger.utils.IntentLauncher;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class ChatBackgroundFragment_MembersInjector implements MembersInjector<ChatBackgroundFragment> {
  private final MembersInjector<InboxFragment> supertypeInjector;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<IntentLauncher> intentLauncherProvider;

  public ChatBackgroundFragment_MembersInjector(MembersInjector<InboxFragment> supertypeInjector, Provider<EventBus> eventBusProvider, Provider<IntentLauncher> intentLauncherProvider) {  
    // Null checks here run only with assertions enabled; otherwise a null provider is kept and
    // fails when injectMembers calls get() on it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert intentLauncherProvider != null;
    this.intentLauncherProvider = intentLauncherProvider;
  }

  @Override
  public void injectMembers(ChatBackgroundFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype step runs first, so base fields are already set when eventBus and
    // intentLauncher are assigned.
    supertypeInjector.injectMembers(instance);
    instance.eventBus = eventBusProvider.get();
    instance.intentLauncher = intentLauncherProvider.get();
  }

  public static MembersInjector<ChatBackgroundFragment> create(MembersInjector<InboxFragment> supertypeInjector, Provider<EventBus> eventBusProvider, Provider<IntentLauncher> intentLauncherProvider) {  
      return new ChatBackgroundFragment_MembersInjector(supertypeInjector, eventBusProvider, intentLauncherProvider);
  }
}
