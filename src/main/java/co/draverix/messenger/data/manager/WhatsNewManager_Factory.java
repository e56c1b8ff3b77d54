/*
 * Dagger factory that constructs WhatsNewManager from five providers, one per constructor
 * parameter. Each get asks every provider once and passes the results to the constructor in the
 * order context, event bus, key-value store, social media manager, location manager. No members
 * injector is involved, since WhatsNewManager receives everything through its constructor.
 */
package co.draverix.messenger.data.manager;

import android.content.Context;

import co.draverix.messenger.data.KeyValueStore;

import javax.inject.Provider;

import dagger.internal.Factory;

import de.greenrobot.event.EventBus;

public final class WhatsNewManager_Factory implements Factory<WhatsNewManager> {
  private final Provider<Context> contextProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<KeyValueStore> kVStoreProvider;

  private final Provider<SocialMediaManager> socialMediaManagerProvider;

  private final Provider<InboxLocationManager> locationManagerProvider;

  public WhatsNewManager_Factory(
      Provider<Context> contextProvider,
      Provider<EventBus> eventBusProvider,
      Provider<KeyValueStore> kVStoreProvider,
      Provider<SocialMediaManager> socialMediaManagerProvider,
      Provider<InboxLocationManager> locationManagerProvider) {
    // These asserts take effect only when the JVM runs with assertions enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert kVStoreProvider != null;
    this.kVStoreProvider = kVStoreProvider;
    assert socialMediaManagerProvider != null;
    this.socialMediaManagerProvider = socialMediaManagerProvider;
    assert locationManagerProvider != null;
    this.locationManagerProvider = locationManagerProvider;
  }

  @Override
  public WhatsNewManager get() {
    // Builds a new manager on every call, so the three WhatsNewOptions entries are created again
    // each time.
    return new WhatsNewManager(
        contextProvider.get(),
        eventBusProvider.get(),
        kVStoreProvider.get(),
        socialMediaManagerProvider.get(),
        locationManagerProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, returning the factory under its Factory
   * interface.
   */
  public static Factory<WhatsNewManager> create(
      Provider<Context> contextProvider,
      Provider<EventBus> eventBusProvider,
      Provider<KeyValueStore> kVStoreProvider,
      Provider<SocialMediaManager> socialMediaManagerProvider,
      Provider<InboxLocationManager> locationManagerProvider) {
    return new WhatsNewManager_Factory(
        contextProvider,
        eventBusProvider,
        kVStoreProvider,
        socialMediaManagerProvider,
        locationManagerProvider);
  }
}
