/*
 * Fills LiveFragment's injectable fields from Dagger providers. create builds the injector, and
 * injectMembers delegates to injectFragment. injectFragment rejects null, lets the
 * MvpInboxFragment super-injector fill inherited members first, and then takes one value from each
 * provider for the presenter, bus, chat creator and current user.
 */
package co.draverix.messenger.ui.live;

import co.draverix.messenger.app.CurrentUser;
import co.draverix.messenger.ui.ChatCreator;
import co.draverix.messenger.ui.fragment.base.MvpInboxFragment;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class LiveFragment_MembersInjector
  implements MembersInjector<LiveFragment>
{
  private final Provider<ChatCreator> chatCreatorProvider;
  private final Provider<CurrentUser> currentUserProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<LivePresenter> presenterProvider;
  private final MembersInjector<MvpInboxFragment<LiveView, LivePresenter>> superInjector;

  public LiveFragment_MembersInjector(MembersInjector<MvpInboxFragment<LiveView, LivePresenter>> superInjector, Provider<LivePresenter> presenterProvider, Provider<EventBus> eventBusProvider, Provider<ChatCreator> chatCreatorProvider, Provider<CurrentUser> currentUserProvider)
  {
    // These asserts fire only when Java assertions are enabled. Otherwise a null provider is
    // stored here and fails later, at get(), with NullPointerException.
    assert (superInjector != null);
    this.superInjector = superInjector;
    assert (presenterProvider != null);
    this.presenterProvider = presenterProvider;
    assert (eventBusProvider != null);
    this.eventBusProvider = eventBusProvider;
    assert (chatCreatorProvider != null);
    this.chatCreatorProvider = chatCreatorProvider;
    assert (currentUserProvider != null);
    this.currentUserProvider = currentUserProvider;
  }

  public static MembersInjector<LiveFragment> create(MembersInjector<MvpInboxFragment<LiveView, LivePresenter>> superInjector, Provider<LivePresenter> presenterProvider, Provider<EventBus> eventBusProvider, Provider<ChatCreator> chatCreatorProvider, Provider<CurrentUser> currentUserProvider)
  {
    return new LiveFragment_MembersInjector(superInjector, presenterProvider, eventBusProvider, chatCreatorProvider, currentUserProvider);
  }

  public void injectFragment(LiveFragment fragment)
  {
    // Rejecting null before any work means no provider is called for a missing fragment.
    if (fragment == null)
      throw new NullPointerException("Cannot inject members into a null reference");
    // Inherited members are injected before this class's own fields are assigned.
    this.superInjector.injectMembers(fragment);
    // get() is called on every injection, so each fragment receives whatever the provider yields
    // at that moment.
    fragment.mPresenter = this.presenterProvider.get();
    fragment.mBus = this.eventBusProvider.get();
    fragment.mChatCreator = this.chatCreatorProvider.get();
    fragment.mCurrentUser = this.currentUserProvider.get();
  }

  @Override
  public void injectMembers(LiveFragment fragment)
  {
    injectFragment(fragment);
  }
}
