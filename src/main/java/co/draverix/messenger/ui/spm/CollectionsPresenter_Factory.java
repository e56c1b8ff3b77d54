/*
 * Creates a new CollectionsPresenter on every get(). It passes a CollectionManager from the
 * provider into the constructor, then runs the members injector on the result before handing it
 * back.
 */
package co.draverix.messenger.ui.spm;

import co.draverix.messenger.collections.CollectionManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollectionsPresenter_Factory implements Factory<CollectionsPresenter> {
  private final MembersInjector<CollectionsPresenter> membersInjector;
  private final Provider<CollectionManager> collectionManagerProvider;

  public CollectionsPresenter_Factory(MembersInjector<CollectionsPresenter> membersInjector, Provider<CollectionManager> collectionManagerProvider) {  
    // These asserts act only with assertions enabled; otherwise a null is stored and fails on the
    // first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert collectionManagerProvider != null;
    this.collectionManagerProvider = collectionManagerProvider;
  }

  @Override
  public CollectionsPresenter get() {
    CollectionsPresenter instance = new CollectionsPresenter(collectionManagerProvider.get());
    // Injection follows construction because it needs the built instance.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CollectionsPresenter> create(MembersInjector<CollectionsPresenter> membersInjector, Provider<CollectionManager> collectionManagerProvider) {  
      return new CollectionsPresenter_Factory(membersInjector, collectionManagerProvider);
  }
}
