/*
 * Factory for DebugPreferences. Each get() takes a Context, DeltaEngine, ProfileDependencies and
 * SocketClient from their providers and passes them to the constructor in that order. It then runs
 * the members injector on the result before returning it. Nothing is cached, so each call builds a
 * new section.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DebugPreferencesFactory implements Factory<DebugPreferences> {
  private final MembersInjector<DebugPreferences> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<DeltaEngine> dataStoreProvider;

  private final Provider<ProfileDependencies> profileDependenciesProvider;

  private final Provider<SocketClient> webSocketProvider;

  private DebugPreferencesFactory(
      MembersInjector<DebugPreferences> membersInjector,
      Provider<Context> contextProvider,
      Provider<DeltaEngine> dataStoreProvider,
      Provider<ProfileDependencies> profileDependenciesProvider,
      Provider<SocketClient> webSocketProvider) {
    // These asserts check the providers only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert dataStoreProvider != null;
    this.dataStoreProvider = dataStoreProvider;
    assert profileDependenciesProvider != null;
    this.profileDependenciesProvider = profileDependenciesProvider;
    assert webSocketProvider != null;
    this.webSocketProvider = webSocketProvider;
  }

  @Override
  public DebugPreferences get() {
    // injectMembers runs after construction and returns the same object it was handed.
    return MembersInjectors.injectMembers(
        membersInjector,
        new DebugPreferences(
            contextProvider.get(),
            dataStoreProvider.get(),
            profileDependenciesProvider.get(),
            webSocketProvider.get()));
  }

  public static Factory<DebugPreferences> create(
      MembersInjector<DebugPreferences> membersInjector,
      Provider<Context> contextProvider,
      Provider<DeltaEngine> dataStoreProvider,
      Provider<ProfileDependencies> profileDependenciesProvider,
      Provider<SocketClient> webSocketProvider) {
    return new DebugPreferencesFactory(
        membersInjector,
        contextProvider,
        dataStoreProvider,
        profileDependenciesProvider,
        webSocketProvider);
  }
}
