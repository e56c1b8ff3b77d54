package co.draverix.messenger.notification;

import dagger.MembersInjector;

import javax.inject.Provider;

import unnamed.WaveManager;

/**
 * Dagger members injector for WaveBroadcastReceiver's single mWaveManager field.
 */
public final class WaveBroadcastReceiver_MembersInjector implements MembersInjector<WaveBroadcastReceiver> {
  private final Provider<WaveManager> mWaveManagerProvider;

  public WaveBroadcastReceiver_MembersInjector(Provider<WaveManager> mWaveManagerProvider) {  
    // With assertions disabled, a null provider is stored and fails later at get().
    assert mWaveManagerProvider != null;
    this.mWaveManagerProvider = mWaveManagerProvider;  
  }

  public static MembersInjector<WaveBroadcastReceiver> create(Provider<WaveManager> mWaveManagerProvider) {  
    return new WaveBroadcastReceiver_MembersInjector(mWaveManagerProvider);
  }

  @Override
  public final void injectMembers(WaveBroadcastReceiver instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call fetches from the provider again.
    instance.mWaveManager = mWaveManagerProvider.get();
  }

  /**
   * The static form does not check instance for null.
   */
  public static void injectMWaveManager(WaveBroadcastReceiver instance, Provider<WaveManager> mWaveManagerProvider) {
    instance.mWaveManager = mWaveManagerProvider.get();
  }
}
