/*
 * Produces ActivityBookPresenter objects. Each get call pulls a repository, a session and a data
 * source from their providers and passes them to the constructor in that order. It then runs the
 * members injector on the result. Instances come only through create, because the constructor is
 * private.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ActivityBookPresenterFactory implements Factory<ActivityBookPresenter> {
  private final MembersInjector<ActivityBookPresenter> membersInjector;

  private final Provider<DeltaEngine> repositoryProvider;

  private final Provider<ChatSyncDependencies> sessionProvider;

  private final Provider<ChatStateStore> dataSourceProvider;

  @Override
  public ActivityBookPresenter get() {
    // A new presenter object is created on every call; whether its dependencies are shared depends
    // on what the providers return.
    return MembersInjectors.injectMembers(membersInjector, new ActivityBookPresenter(repositoryProvider.get(), sessionProvider.get(), dataSourceProvider.get()));
  }

  private ActivityBookPresenterFactory(
      MembersInjector<ActivityBookPresenter> membersInjector,
      Provider<DeltaEngine> repositoryProvider,
      Provider<ChatSyncDependencies> sessionProvider,
      Provider<ChatStateStore> dataSourceProvider) {
    // These checks run only with assertions enabled; without them, a null provider fails later
    // inside get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
  }

  public static Factory<ActivityBookPresenter> create(
      MembersInjector<ActivityBookPresenter> membersInjector,
      Provider<DeltaEngine> repositoryProvider,
      Provider<ChatSyncDependencies> sessionProvider,
      Provider<ChatStateStore> dataSourceProvider) {
    // The four parameters have distinct types, so reordering them is a compile error.
    return new ActivityBookPresenterFactory(membersInjector, repositoryProvider, sessionProvider, dataSourceProvider);
  }
}
