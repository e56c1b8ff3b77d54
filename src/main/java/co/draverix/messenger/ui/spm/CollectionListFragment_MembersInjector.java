/*
 * Injects a CollectionListFragment. It delegates to the injector of its MvpInboxFragment base,
 * typed on CollectionListView and CollectionListPresenter, then sets eight fields from seven
 * providers. Each get() happens at injection time in the order written, so any provider with side
 * effects is called in that order too.
 */
package co.draverix.messenger.ui.spm;

import co.draverix.messenger.activityBook.ActivityBookManager;
import co.draverix.messenger.app.CurrentUser;
import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.data.manager.FileManager;
import co.draverix.messenger.ui.fragment.base.MvpInboxFragment;
import co.draverix.messenger.utils.IntentLauncher;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class CollectionListFragment_MembersInjector implements MembersInjector<CollectionListFragment> {
  private final MembersInjector<MvpInboxFragment<CollectionListView,CollectionListPresenter>> superInjector;
  private final Provider<EventBus> eventBusProvider;
  /**
   * Serves two fields, keyValueStore and keyValueStore2, through two separate get() calls.
   */
  private final Provider<KeyValueStore> keyValueStoreProvider;
  private final Provider<ActivityBookManager> activityBookManagerProvider;
  private final Provider<FileManager> fileManagerProvider;
  private final Provider<CurrentUser> currentUserProvider;
  private final Provider<CollectionListPresenter> collectionListPresenterProvider;
  private final Provider<IntentLauncher> intentLauncherProvider;

  /**
   * The argument order here and in create() is eventBus, keyValueStore, activityBookManager,
   * fileManager, currentUser, presenter, intentLauncher; the asserts apply only when assertions
   * are enabled.
   */
  public CollectionListFragment_MembersInjector(MembersInjector<MvpInboxFragment<CollectionListView,CollectionListPresenter>> superInjector, Provider<EventBus> eventBusProvider, Provider<KeyValueStore> keyValueStoreProvider, Provider<ActivityBookManager> activityBookManagerProvider, Provider<FileManager> fileManagerProvider, Provider<CurrentUser> currentUserProvider, Provider<CollectionListPresenter> collectionListPresenterProvider, Provider<IntentLauncher> intentLauncherProvider) {  
    assert superInjector != null;
    this.superInjector = superInjector;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert keyValueStoreProvider != null;
    this.keyValueStoreProvider = keyValueStoreProvider;
    assert activityBookManagerProvider != null;
    this.activityBookManagerProvider = activityBookManagerProvider;
    assert fileManagerProvider != null;
    this.fileManagerProvider = fileManagerProvider;
    assert currentUserProvider != null;
    this.currentUserProvider = currentUserProvider;
    assert collectionListPresenterProvider != null;
    this.collectionListPresenterProvider = collectionListPresenterProvider;
    assert intentLauncherProvider != null;
    this.intentLauncherProvider = intentLauncherProvider;
  }

  @Override
  public void injectMembers(CollectionListFragment instance) {
    // Guards the super call and the eight assignments against a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Runs the base injector first so MvpInboxFragment fields are set before the subclass fields.
    superInjector.injectMembers(instance);
    instance.eventBus = eventBusProvider.get();
    instance.keyValueStore = keyValueStoreProvider.get();
    instance.activityBookManager = activityBookManagerProvider.get();
    instance.fileManager = fileManagerProvider.get();
    instance.currentUser = currentUserProvider.get();
    // The presenter reaches the fragment as a field here, after the base injector has run.
    instance.collectionListPresenter = collectionListPresenterProvider.get();
    // This is a second get() on the same provider as keyValueStore; whether both fields hold one
    // object depends on that provider.
    instance.keyValueStore2 = keyValueStoreProvider.get();
    instance.intentLauncher = intentLauncherProvider.get();
  }

  /**
   * Static wrapper around the constructor; baseInjector is stored as superInjector.
   */
  public static MembersInjector<CollectionListFragment> create(MembersInjector<MvpInboxFragment<CollectionListView,CollectionListPresenter>> baseInjector, Provider<EventBus> eventBusProvider, Provider<KeyValueStore> keyValueStoreProvider, Provider<ActivityBookManager> activityBookManagerProvider, Provider<FileManager> fileManagerProvider, Provider<CurrentUser> currentUserProvider, Provider<CollectionListPresenter> collectionListPresenterProvider, Provider<IntentLauncher> intentLauncherProvider) {  
      return new CollectionListFragment_MembersInjector(baseInjector, eventBusProvider, keyValueStoreProvider, activityBookManagerProvider, fileManagerProvider, currentUserProvider, collectionListPresenterProvider, intentLauncherProvider);
  }
}
