/*
 * Bridges the InboxComponent's WebImageSearchService into DaggerFrameComponent, where
 * ImageWebSearchFragment's injector, alongside TrendingSearchManager, is the one consumer.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.network.rest.service.WebImageSearchService;

import dagger.internal.Factory;

final class DaggerFrameComponent$22 implements Factory<WebImageSearchService> {
  DaggerFrameComponent$22(DaggerFrameComponent frameComponent, DaggerFrameComponent.Builder builder) {
    this.component = frameComponent;
    this.builder = builder;
  }

  @Override public WebImageSearchService get() {  
    return provideWebImageSearchService();
  }

  public WebImageSearchService provideWebImageSearchService() {
    // Read through builder.inboxComponent on each call; build() has already checked that the
    // component is set, so only the service itself can be null here, and that case throws
    // NullPointerException.
    WebImageSearchService provided = builder.inboxComponent.getWebImageSearchService();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }

  private final DaggerFrameComponent component;
  private final DaggerFrameComponent.Builder builder;
}
