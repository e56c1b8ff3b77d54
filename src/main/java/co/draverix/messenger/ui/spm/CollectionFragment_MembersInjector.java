/*
 * Injects a CollectionFragment. The instance first goes through the injector for its
 * MvpLceInboxFragment base, typed on RecyclerView, Collection, CollectionView and
 * CollectionsPresenter, then receives four fields of its own, each from one get() on its provider.
 */
package co.draverix.messenger.ui.spm;

import android.support.v7.widget.RecyclerView;

import co.draverix.messenger.collections.Collection;
import co.draverix.messenger.collections.CollectionManager;
import co.draverix.messenger.data.manager.FileManager;
import co.draverix.messenger.ui.fragment.base.MvpLceInboxFragment;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class CollectionFragment_MembersInjector implements MembersInjector<CollectionFragment> {
  /**
   * Its type must match the fragment's parent class exactly, generic arguments included, or
   * passing the fragment to it would not compile.
   */
  private final MembersInjector<MvpLceInboxFragment<RecyclerView,Collection,CollectionView,CollectionsPresenter>> superInjector;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<FileManager> fileManagerProvider;
  private final Provider<CollectionsPresenter> collectionsPresenterProvider;
  private final Provider<CollectionManager> collectionManagerProvider;

  public CollectionFragment_MembersInjector(MembersInjector<MvpLceInboxFragment<RecyclerView,Collection,CollectionView,CollectionsPresenter>> superInjector, Provider<EventBus> eventBusProvider, Provider<FileManager> fileManagerProvider, Provider<CollectionsPresenter> collectionsPresenterProvider, Provider<CollectionManager> collectionManagerProvider) {  
    // Assert checks only act with assertions enabled; otherwise a null slips through to the first
    // injectMembers.
    assert superInjector != null;
    this.superInjector = superInjector;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert fileManagerProvider != null;
    this.fileManagerProvider = fileManagerProvider;
    assert collectionsPresenterProvider != null;
    this.collectionsPresenterProvider = collectionsPresenterProvider;
    assert collectionManagerProvider != null;
    this.collectionManagerProvider = collectionManagerProvider;
  }

  @Override
  public void injectMembers(CollectionFragment instance) {
    // Throws before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are populated before the four assignments below.
    superInjector.injectMembers(instance);
    instance.eventBus = eventBusProvider.get();
    instance.fileManager = fileManagerProvider.get();
    // The presenter is field-injected here, after the base injector has run; each injection asks
    // the provider again.
    instance.collectionsPresenter = collectionsPresenterProvider.get();
    instance.collectionManager = collectionManagerProvider.get();
  }

  /**
   * Static equivalent of the constructor, with the same argument order.
   */
  public static MembersInjector<CollectionFragment> create(MembersInjector<MvpLceInboxFragment<RecyclerView,Collection,CollectionView,CollectionsPresenter>> baseInjector, Provider<EventBus> eventBusProvider, Provider<FileManager> fileManagerProvider, Provider<CollectionsPresenter> collectionsPresenterProvider, Provider<CollectionManager> collectionManagerProvider) {  
      return new CollectionFragment_MembersInjector(baseInjector, eventBusProvider, fileManagerProvider, collectionsPresenterProvider, collectionManagerProvider);
  }
}
