package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatroomListPresenterFactory implements cvj<ChatroomListPresenter> {
  private final MembersInjector<ChatroomListPresenter> membersInjector;
  private final Provider<SocialDependencies> repositoryProvider;

  @Override
  public ChatroomListPresenter get() {
    // Every call builds a new presenter and calls repositoryProvider again. Nothing is cached
    // here.
    return Injections.injectMembers(membersInjector, new ChatroomListPresenter(repositoryProvider.get()));
  }

  private ChatroomListPresenterFactory(
      MembersInjector<ChatroomListPresenter> membersInjector,
      Provider<SocialDependencies> repositoryProvider) {  
    // Both arguments are checked only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static cvj<ChatroomListPresenter> create(
      MembersInjector<ChatroomListPresenter> membersInjector,
      Provider<SocialDependencies> repositoryProvider) {
    return new ChatroomListPresenterFactory(membersInjector, repositoryProvider);
  }
}
