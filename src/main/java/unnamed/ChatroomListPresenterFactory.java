/*
 * Creates a new ChatroomListPresenter on each get call. It builds the presenter with a WaveManager
 * taken from the provider, then passes it through the members injector before returning it. create
 * forwards both arguments to the private constructor, which stores them.
 */
package unnamed;

import dagger.internal.MembersInjectors;
import dagger.internal.Factory;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatroomListPresenterFactory implements Factory<ChatroomListPresenter> {
  private final MembersInjector<ChatroomListPresenter> membersInjector;
  private final Provider<WaveManager> repositoryProvider;

  @Override
  public ChatroomListPresenter get() {
    // Constructor injection runs first and field injection second, so any injected members are set
    // only on a fully constructed presenter.
    return MembersInjectors.injectMembers(membersInjector, new ChatroomListPresenter(repositoryProvider.get()));
  }

  private ChatroomListPresenterFactory(
      MembersInjector<ChatroomListPresenter> membersInjector,
      Provider<WaveManager> repositoryProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static Factory<ChatroomListPresenter> create(
      MembersInjector<ChatroomListPresenter> membersInjector,
      Provider<WaveManager> repositoryProvider) {
    return new ChatroomListPresenterFactory(membersInjector, repositoryProvider);
  }
}
