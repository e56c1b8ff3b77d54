/*
 * Injects the share dialog's message queue field; create() is the public way to build the
 * injector.
 */
package unnamed;

import co.draverix.messenger.ui.fragment.ShareDialogFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets ShareDialogFragment.messageQueue from a DeltaChatMessageQueue provider. A value is fetched on
 * every injectMembers call.
 */
public final class ShareDialogFragmentMembersInjector implements MembersInjector<ShareDialogFragment> {
  private final Provider<DeltaChatMessageQueue> messageQueueProvider;

  @Override
  public final void injectMembers(ShareDialogFragment instance) {
    // A null fragment ends in NullPointerException before the provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.messageQueue = messageQueueProvider.get();
  }

  private ShareDialogFragmentMembersInjector(
      Provider<DeltaChatMessageQueue> messageQueueProvider) {
    // This is only an assert; with assertions off a null provider is kept and fails at get() on
    // the first injection.
    assert messageQueueProvider != null;
    this.messageQueueProvider = messageQueueProvider;
  }

  public static MembersInjector<ShareDialogFragment> create(
      Provider<DeltaChatMessageQueue> messageQueueProvider) {
    return new ShareDialogFragmentMembersInjector(messageQueueProvider);
  }
}
