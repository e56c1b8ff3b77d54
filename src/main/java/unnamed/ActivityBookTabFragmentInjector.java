/*
 * Injects two fields into an ActivityBookTabFragment: the event bus, and a ChatStateStore that
 * goes into its repository field. Both providers are fixed by create and queried again on every
 * injectMembers call.
 */
package unnamed;

import de.greenrobot.event.EventBus;

import co.draverix.messenger.ui.activityBook.ActivityBookTabFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityBookTabFragmentInjector implements MembersInjector<ActivityBookTabFragment> {
  private final Provider<EventBus> busProvider;

  private final Provider<ChatStateStore> dataSourceProvider;

  @Override
  public void injectMembers(final ActivityBookTabFragment instance) {
    // A null fragment is refused before either provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = busProvider.get();
    // The data source provider feeds the field named repository.
    instance.repository = dataSourceProvider.get();
  }

  private ActivityBookTabFragmentInjector(
      Provider<EventBus> busProvider,
      Provider<ChatStateStore> dataSourceProvider) {
    // These asserts are active only when the JVM enables assertions.
    assert busProvider != null;
    this.busProvider = busProvider;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
  }

  public static MembersInjector<ActivityBookTabFragment> create(
      Provider<EventBus> busProvider,
      Provider<ChatStateStore> dataSourceProvider) {
    return new ActivityBookTabFragmentInjector(busProvider, dataSourceProvider);
  }
}
