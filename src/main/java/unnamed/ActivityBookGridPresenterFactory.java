/*
 * Builds ActivityBookGridPresenter instances for Dagger. get constructs one from a fresh session
 * and data source, then runs the members injector over it before returning it. create is the
 * public entry point, and the private constructor stores the injector and both providers.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ActivityBookGridPresenterFactory implements Factory<ActivityBookGridPresenter> {
  private final MembersInjector<ActivityBookGridPresenter> membersInjector;

  private final Provider<ChatSyncDependencies> sessionProvider;

  private final Provider<ChatStateStore> dataSourceProvider;

  @Override
  public ActivityBookGridPresenter get() {
    // Construction comes first; MembersInjectors.injectMembers then applies the members injector
    // to the new presenter and returns it.
    return MembersInjectors.injectMembers(membersInjector, new ActivityBookGridPresenter(sessionProvider.get(), dataSourceProvider.get()));
  }

  private ActivityBookGridPresenterFactory(
      MembersInjector<ActivityBookGridPresenter> membersInjector,
      Provider<ChatSyncDependencies> sessionProvider,
      Provider<ChatStateStore> dataSourceProvider) {
    // Only enforced when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
  }

  public static Factory<ActivityBookGridPresenter> create(
      MembersInjector<ActivityBookGridPresenter> membersInjector,
      Provider<ChatSyncDependencies> sessionProvider,
      Provider<ChatStateStore> dataSourceProvider) {
    return new ActivityBookGridPresenterFactory(membersInjector, sessionProvider, dataSourceProvider);
  }
}
