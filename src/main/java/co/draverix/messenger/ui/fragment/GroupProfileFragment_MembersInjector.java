/*
 * Gives a GroupProfileFragment its dependencies in two stages: the InboxFragment supertype
 * injector fills the inherited fields, then seven fields of the fragment are assigned, each from
 * its own provider. The constructor keeps the eight collaborators in final fields, and create is a
 * static shortcut to that constructor, so one injector instance can be reused for any number of
 * fragments.
 */
package co.draverix.messenger.ui.fragment;

import co.draverix.messenger.app.CurrentUser;
import co.draverix.messenger.app.manager.RequestManager;
import co.draverix.messenger.data.loader.SingleChatLoader;
import co.draverix.messenger.data.manager.FileManager;
import co.draverix.messenger.data.manager.SharedMediaManager;
import co.draverix.messenger.ui.GroupActionManager;
import co.draverix.messenger.ui.fragment.base.InboxFragment;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class GroupProfileFragment_MembersInjector implements MembersInjector<GroupProfileFragment> {
  /**
   * Handles only the fields declared on InboxFragment; injectMembers calls it before assigning the
   * subclass fields.
   */
  private final MembersInjector<InboxFragment> supertypeInjector;
  private final Provider<RequestManager> requestManagerProvider;
  private final Provider<SingleChatLoader> singleChatLoaderProvider;
  private final Provider<GroupActionManager> groupActionManagerProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<CurrentUser> currentUserProvider;
  private final Provider<SharedMediaManager> sharedMediaManagerProvider;
  private final Provider<FileManager> fileManagerProvider;

  public GroupProfileFragment_MembersInjector(MembersInjector<InboxFragment> supertypeInjector, Provider<RequestManager> requestManagerProvider, Provider<SingleChatLoader> singleChatLoaderProvider, Provider<GroupActionManager> groupActionManagerProvider, Provider<EventBus> eventBusProvider, Provider<CurrentUser> currentUserProvider, Provider<SharedMediaManager> sharedMediaManagerProvider, Provider<FileManager> fileManagerProvider) {  
    // Each assert checks one argument, but only when assertions are enabled; otherwise a null
    // provider is stored and surfaces as a NullPointerException from the first injectMembers call.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert requestManagerProvider != null;
    this.requestManagerProvider = requestManagerProvider;
    assert singleChatLoaderProvider != null;
    this.singleChatLoaderProvider = singleChatLoaderProvider;
    assert groupActionManagerProvider != null;
    this.groupActionManagerProvider = groupActionManagerProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert currentUserProvider != null;
    this.currentUserProvider = currentUserProvider;
    assert sharedMediaManagerProvider != null;
    this.sharedMediaManagerProvider = sharedMediaManagerProvider;
    assert fileManagerProvider != null;
    this.fileManagerProvider = fileManagerProvider;
  }

  @Override
  public void injectMembers(GroupProfileFragment instance) {  
    // A null fragment is refused up front, before the supertype injector or any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Running the supertype step first means the base part of the fragment is already injected
    // when the subclass fields are set.
    supertypeInjector.injectMembers(instance);
    // Every injection calls get() on each provider again, so a fragment receives a shared object
    // only when its binding returns the same one each time.
    instance.requestManager = requestManagerProvider.get();
    instance.singleChatLoader = singleChatLoaderProvider.get();
    instance.groupActionManager = groupActionManagerProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.currentUser = currentUserProvider.get();
    instance.sharedMediaManager = sharedMediaManagerProvider.get();
    instance.fileManager = fileManagerProvider.get();
  }

  public static MembersInjector<GroupProfileFragment> create(MembersInjector<InboxFragment> supertypeInjector, Provider<RequestManager> requestManagerProvider, Provider<SingleChatLoader> singleChatLoaderProvider, Provider<GroupActionManager> groupActionManagerProvider, Provider<EventBus> eventBusProvider, Provider<CurrentUser> currentUserProvider, Provider<SharedMediaManager> sharedMediaManagerProvider, Provider<FileManager> fileManagerProvider) {  
      return new GroupProfileFragment_MembersInjector(supertypeInjector, requestManagerProvider, singleChatLoaderProvider, groupActionManagerProvider, eventBusProvider, currentUserProvider, sharedMediaManagerProvider, fileManagerProvider);
  }
}
