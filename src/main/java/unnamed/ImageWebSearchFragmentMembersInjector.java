/*
 * Fills an ImageWebSearchFragment's event bus, trending-search manager and key-value store from
 * Dagger providers. create builds the injector through the private constructor, and injectMembers
 * reads each provider once per call and sets the matching field.
 */
package unnamed;

import de.greenrobot.event.EventBus;

import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.data.manager.TrendingSearchManager;
import co.draverix.messenger.ui.fragment.ImageWebSearchFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImageWebSearchFragmentMembersInjector implements MembersInjector<ImageWebSearchFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<TrendingSearchManager> trendingSearchManagerProvider;

  private final Provider<KeyValueStore> keyValueStoreProvider;

  /**
   * The asserts check for null providers only when assertions are enabled; otherwise a null
   * provider is stored and fails when injectMembers calls get().
   */
  private ImageWebSearchFragmentMembersInjector(Provider<EventBus> eventBusProvider, Provider<TrendingSearchManager> trendingSearchManagerProvider, Provider<KeyValueStore> keyValueStoreProvider) {
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert trendingSearchManagerProvider != null;
    this.trendingSearchManagerProvider = trendingSearchManagerProvider;
    assert keyValueStoreProvider != null;
    this.keyValueStoreProvider = keyValueStoreProvider;
  }

  @Override
  public void injectMembers(ImageWebSearchFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in order, so if trendingSearchManagerProvider throws, eventBus is already
    // assigned while trendingSearchManager and keyValueStore stay unset.
    instance.eventBus = eventBusProvider.get();
    instance.trendingSearchManager = trendingSearchManagerProvider.get();
    instance.keyValueStore = keyValueStoreProvider.get();
  }

  public static MembersInjector<ImageWebSearchFragment> create(Provider<EventBus> eventBusProvider, Provider<TrendingSearchManager> trendingSearchManagerProvider, Provider<KeyValueStore> keyValueStoreProvider) {
      return new ImageWebSearchFragmentMembersInjector(eventBusProvider, trendingSearchManagerProvider, keyValueStoreProvider);
  }
}
