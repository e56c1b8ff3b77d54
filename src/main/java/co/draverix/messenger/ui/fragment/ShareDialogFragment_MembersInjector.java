/*
 * Fills the messaging service field of a ShareDialogFragment from a Dagger provider. The
 * constructor, or the static create factory that just calls it, stores an injector for
 * android.app.DialogFragment and the provider. injectMembers runs the base injector on the
 * instance first and then assigns the field from the provider's get().
 */
package co.draverix.messenger.ui.fragment;

import android.app.DialogFragment;

import co.draverix.messenger.messaging.MessagingService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareDialogFragment_MembersInjector implements MembersInjector<ShareDialogFragment> {
  private final MembersInjector<DialogFragment> superMembersInjector;
  private final Provider<MessagingService> messagingServiceProvider;

  public ShareDialogFragment_MembersInjector(MembersInjector<DialogFragment> superMembersInjector,
      Provider<MessagingService> messagingServiceProvider) {
    // Asserts only run with assertions enabled; a null argument otherwise fails later inside
    // injectMembers.
    assert superMembersInjector != null;
    this.superMembersInjector = superMembersInjector;
    assert messagingServiceProvider != null;
    this.messagingServiceProvider = messagingServiceProvider;
  }

  @Override
  public void injectMembers(ShareDialogFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // If the base injector throws, messagingService is left unassigned.
    superMembersInjector.injectMembers(instance);
    instance.messagingService = messagingServiceProvider.get();
  }

  /**
   * Same result as calling the constructor with the arguments in the same order.
   */
  public static MembersInjector<ShareDialogFragment> create(MembersInjector<DialogFragment> superMembersInjector, Provider<MessagingService> messagingServiceProvider) {  
      return new ShareDialogFragment_MembersInjector(superMembersInjector, messagingServiceProvider);
  }
}
