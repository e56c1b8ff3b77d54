/*
 * Fills a FeedbackDialogFragment's two dependencies from Dagger providers; create builds the
 * injector and injectMembers assigns them.
 */
package unnamed;

import co.draverix.messenger.ui.fragment.FeedbackDialogFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackDialogFragmentMembersInjector implements MembersInjector<FeedbackDialogFragment> {
  private final Provider<DeltaEngine> deltaEngineProvider;

  private final Provider<ChatSyncDependencies> currentUserProvider;

  private FeedbackDialogFragmentMembersInjector(Provider<DeltaEngine> deltaEngineProvider, Provider<ChatSyncDependencies> currentUserProvider) {
    assert deltaEngineProvider != null;
    this.deltaEngineProvider = deltaEngineProvider;
    assert currentUserProvider != null;
    this.currentUserProvider = currentUserProvider;
  }

  @Override
  public void injectMembers(FeedbackDialogFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A DeltaEngine is written into the field named apiClient; the provider's type, not the name,
    // decides the pairing.
    instance.apiClient = deltaEngineProvider.get();
    // currentUser receives ChatSyncDependencies, as in the other injectors here.
    instance.currentUser = currentUserProvider.get();
  }

  public static MembersInjector<FeedbackDialogFragment> create(Provider<DeltaEngine> deltaEngineProvider, Provider<ChatSyncDependencies> currentUserProvider) {
      return new FeedbackDialogFragmentMembersInjector(deltaEngineProvider, currentUserProvider);
  }
}
