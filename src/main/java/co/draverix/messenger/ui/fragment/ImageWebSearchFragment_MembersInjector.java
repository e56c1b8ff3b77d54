/*
 * Injects an ImageWebSearchFragment by first running the InboxFragment supertype injector and then
 * setting four fields of the fragment from their providers. The constructor and the static create
 * method store the five collaborators in final fields, after which the injector can serve any
 * number of fragments.
 */
package co.draverix.messenger.ui.fragment;

import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.data.manager.TrendingSearchManager;
import co.draverix.messenger.network.rest.service.WebImageSearchService;
import co.draverix.messenger.ui.fragment.base.InboxFragment;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class ImageWebSearchFragment_MembersInjector implements MembersInjector<ImageWebSearchFragment> {
  private final MembersInjector<InboxFragment> supertypeInjector;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<WebImageSearchService> webImageSearchServiceProvider;
  private final Provider<TrendingSearchManager> trendingSearchManagerProvider;
  private final Provider<KeyValueStore> keyValueStoreProvider;

  /**
   * Asserts guard the arguments only when assertions are enabled; a null left unchecked is kept
   * and fails at the first get() in injectMembers.
   */
  public ImageWebSearchFragment_MembersInjector(MembersInjector<InboxFragment> supertypeInjector, Provider<EventBus> eventBusProvider, Provider<WebImageSearchService> webImageSearchServiceProvider, Provider<TrendingSearchManager> trendingSearchManagerProvider, Provider<KeyValueStore> keyValueStoreProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert webImageSearchServiceProvider != null;
    this.webImageSearchServiceProvider = webImageSearchServiceProvider;
    assert trendingSearchManagerProvider != null;
    this.trendingSearchManagerProvider = trendingSearchManagerProvider;
    assert keyValueStoreProvider != null;
    this.keyValueStoreProvider = keyValueStoreProvider;
  }

  @Override
  public void injectMembers(ImageWebSearchFragment instance) {  
    // Null is rejected before anything is injected, so the supertype injector never receives it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled first, before the four subclass assignments.
    supertypeInjector.injectMembers(instance);
    // Each provider is asked again on every injection, so the fragment gets the object its binding
    // yields at that time.
    instance.eventBus = eventBusProvider.get();
    instance.webImageSearchService = webImageSearchServiceProvider.get();
    instance.trendingSearchManager = trendingSearchManagerProvider.get();
    instance.keyValueStore = keyValueStoreProvider.get();
  }

  public static MembersInjector<ImageWebSearchFragment> create(MembersInjector<InboxFragment> supertypeInjector, Provider<EventBus> eventBusProvider, Provider<WebImageSearchService> webImageSearchServiceProvider, Provider<TrendingSearchManager> trendingSearchManagerProvider, Provider<KeyValueStore> keyValueStoreProvider) {  
      return new ImageWebSearchFragment_MembersInjector(supertypeInjector, eventBusProvider, webImageSearchServiceProvider, trendingSearchManagerProvider, keyValueStoreProvider);
  }
}
