/*
 * Injects a WaveBroadcastReceiver by first running the BroadcastReceiver injector and then setting
 * liveManager from its provider.
 */
package co.draverix.messenger.activity.live;

import android.content.BroadcastReceiver;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WaveBroadcastReceiver_MembersInjector implements MembersInjector<WaveBroadcastReceiver> {
  private final MembersInjector<BroadcastReceiver> superInjector;
  private final Provider<LiveManager> liveManagerProvider;

  public WaveBroadcastReceiver_MembersInjector(
      MembersInjector<BroadcastReceiver> superInjector,
      Provider<LiveManager> liveManagerProvider) {  
    assert superInjector != null;
    this.superInjector = superInjector;
    assert liveManagerProvider != null;
    this.liveManagerProvider = liveManagerProvider;
  }

  @Override
  public void injectMembers(WaveBroadcastReceiver instance) {  
    if (instance == null) {
      // A null instance fails loudly instead of being skipped.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    superInjector.injectMembers(instance);
    // The provider is asked again on each injection, so every receiver instance gets whatever it
    // supplies at that moment.
    instance.liveManager = liveManagerProvider.get();
  }

  public static MembersInjector<WaveBroadcastReceiver> create(
      MembersInjector<BroadcastReceiver> superInjector,
      Provider<LiveManager> liveManagerProvider) {  
    return new WaveBroadcastReceiver_MembersInjector(superInjector, liveManagerProvider);
  }
}
