/*
 * Sets the eventBus field of a ChatEventView after passing the instance to a RelativeLayout-level
 * injector. Its type matches the MembersInjector<ChatEventView> that the audio, drawing, GIF,
 * picture and video chat view injectors take as their superInjector, so it can run beneath each of
 * them.
 */
package co.draverix.messenger.ui.view.event;

import android.widget.RelativeLayout;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class ChatEventView_MembersInjector implements MembersInjector<ChatEventView> {
  private final MembersInjector<RelativeLayout> superInjector;
  private final Provider<EventBus> eventBusProvider;

  public ChatEventView_MembersInjector(MembersInjector<RelativeLayout> superInjector,
      Provider<EventBus> eventBusProvider) {
    assert superInjector != null;
    this.superInjector = superInjector;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public void injectMembers(ChatEventView instance) {
    // Throws even when assertions are disabled, so a null view never reaches the supertype
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    superInjector.injectMembers(instance);
    instance.eventBus = eventBusProvider.get();
  }

  public static MembersInjector<ChatEventView> create(
      MembersInjector<RelativeLayout> superInjector, Provider<EventBus> eventBusProvider) {
    return new ChatEventView_MembersInjector(superInjector, eventBusProvider);
  }
}
