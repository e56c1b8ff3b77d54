/*
 * Supplies the InboxComponent's CollectionManager to DaggerFrameComponent, which hands it to
 * CollectionsPresenter, CollectionListPresenter, InspirationPresenter and CollectionFragment.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.collections.CollectionManager;

import dagger.internal.Factory;

final class DaggerFrameComponent$27 implements Factory<CollectionManager> {
  DaggerFrameComponent$27(DaggerFrameComponent frameComponent, DaggerFrameComponent.Builder builder) {
    this.component = frameComponent;
    this.builder = builder;
  }

  @Override public CollectionManager get() {  
    return provideCollectionManager();
  }

  public CollectionManager provideCollectionManager() {
    // Every get() reaches the InboxComponent through the Builder captured at construction; a null
    // CollectionManager raises NullPointerException here.
    CollectionManager provided = builder.inboxComponent.getCollectionManager();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }

  private final DaggerFrameComponent component;
  private final DaggerFrameComponent.Builder builder;
}
