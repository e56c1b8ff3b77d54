/*
 * Builds a CollectionListPresenter on each get(). It constructs the presenter with a
 * CollectionManager from the provider, then runs the members injector on the new instance before
 * returning it, so every call yields a new presenter.
 */
package co.draverix.messenger.ui.spm;

import co.draverix.messenger.collections.CollectionManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollectionListPresenter_Factory implements Factory<CollectionListPresenter> {
  private final MembersInjector<CollectionListPresenter> membersInjector;
  private final Provider<CollectionManager> collectionManagerProvider;

  public CollectionListPresenter_Factory(MembersInjector<CollectionListPresenter> membersInjector, Provider<CollectionManager> collectionManagerProvider) {  
    // Asserts only check when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert collectionManagerProvider != null;
    this.collectionManagerProvider = collectionManagerProvider;
  }

  @Override
  public CollectionListPresenter get() {
    // Each get() also asks the provider for a CollectionManager.
    CollectionListPresenter instance = new CollectionListPresenter(collectionManagerProvider.get());
    // Must follow construction, because the injector needs the instance to exist.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CollectionListPresenter> create(MembersInjector<CollectionListPresenter> membersInjector, Provider<CollectionManager> collectionManagerProvider) {  
      return new CollectionListPresenter_Factory(membersInjector, collectionManagerProvider);
  }
}
