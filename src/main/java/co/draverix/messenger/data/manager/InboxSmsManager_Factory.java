/*
 * Dagger factory that creates a new InboxSmsManager on each get() call, passing the launcher that
 * its Provider supplies at that moment.
 */
package co.draverix.messenger.data.manager;

import javax.inject.Provider;

import unnamed.ActivityResultLauncher;
import dagger.internal.Factory;

public final class InboxSmsManager_Factory implements Factory<InboxSmsManager> {
  private final Provider<ActivityResultLauncher> intentLauncherProvider;

  public InboxSmsManager_Factory(Provider<ActivityResultLauncher> intentLauncherProvider) {  
    assert intentLauncherProvider != null;
    this.intentLauncherProvider = intentLauncherProvider;
  }

  @Override
  public final InboxSmsManager get() {
    // Each call yields a separate manager; the launcher comes from the provider on every call.
    return new InboxSmsManager(intentLauncherProvider.get());
  }

  public static Factory<InboxSmsManager> create(Provider<ActivityResultLauncher> intentLauncherProvider) {  
    return new InboxSmsManager_Factory(intentLauncherProvider);
  }
}
