/*
 * Supplies the InboxComponent's TrendingSearchManager to ImageWebSearchFragment's injector in
 * DaggerFrameComponent.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.data.manager.TrendingSearchManager;

import dagger.internal.Factory;

final class DaggerFrameComponent$23 implements Factory<TrendingSearchManager> {
  DaggerFrameComponent$23(DaggerFrameComponent frameComponent, DaggerFrameComponent.Builder builder) {
    this.component = frameComponent;
    this.builder = builder;
  }

  @Override public TrendingSearchManager get() {  
    return provideTrendingSearchManager();
  }

  public TrendingSearchManager provideTrendingSearchManager() {
    // No caching: whether callers get one shared TrendingSearchManager is decided by the
    // InboxComponent, not here; a null return from it is turned into a NullPointerException with a
    // fixed message.
    TrendingSearchManager provided = builder.inboxComponent.getTrendingSearchManager();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }

  private final DaggerFrameComponent component;
  private final DaggerFrameComponent.Builder builder;
}
