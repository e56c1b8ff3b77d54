/*
 * Fills a ChatBackgroundFragment's event bus and activity helper from two Dagger providers; create
 * builds the injector and injectMembers applies it.
 */
package unnamed;

import de.greenrobot.event.EventBus;

import co.draverix.messenger.ui.fragment.ChatBackgroundFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatBackgroundFragmentMembersInjector implements MembersInjector<ChatBackgroundFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<ActivityResultLauncher> activityResultLauncherProvider;

  private ChatBackgroundFragmentMembersInjector(Provider<EventBus> eventBusProvider, Provider<ActivityResultLauncher> activityResultLauncherProvider) {
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert activityResultLauncherProvider != null;
    this.activityResultLauncherProvider = activityResultLauncherProvider;
  }

  @Override
  public void injectMembers(ChatBackgroundFragment instance) {
    // A null fragment throws before either provider is asked, so a failed call leaves nothing
    // half-filled.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
    // The ActivityResultLauncher goes into the field named activityHelper; the provider's type,
    // not the field name, decides what lands there.
    instance.activityHelper = activityResultLauncherProvider.get();
  }

  public static MembersInjector<ChatBackgroundFragment> create(Provider<EventBus> eventBusProvider, Provider<ActivityResultLauncher> activityResultLauncherProvider) {
      return new ChatBackgroundFragmentMembersInjector(eventBusProvider, activityResultLauncherProvider);
  }
}
