/*
 * Injects an AudioChatEventView by first delegating to the ChatEventView injector it was built
 * with, then setting its fileManager field from the stored provider; create is a plain factory
 * over the constructor.
 */
package co.draverix.messenger.ui.view.event;

import co.draverix.messenger.data.manager.FileManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AudioChatEventView_MembersInjector implements MembersInjector<AudioChatEventView> {
  private final MembersInjector<ChatEventView> superInjector;
  private final Provider<FileManager> fileManagerProvider;

  public AudioChatEventView_MembersInjector(MembersInjector<ChatEventView> superInjector,
      Provider<FileManager> fileManagerProvider) {
    assert superInjector != null;
    this.superInjector = superInjector;
    assert fileManagerProvider != null;
    this.fileManagerProvider = fileManagerProvider;
  }

  @Override
  public void injectMembers(AudioChatEventView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype step goes first so ChatEventView members are ready, and the view itself gets
    // only one field, from a single get() per call.
    superInjector.injectMembers(instance);
    instance.fileManager = fileManagerProvider.get();
  }

  public static MembersInjector<AudioChatEventView> create(
      MembersInjector<ChatEventView> superInjector, Provider<FileManager> fileManagerProvider) {
    return new AudioChatEventView_MembersInjector(superInjector, fileManagerProvider);
  }
}
