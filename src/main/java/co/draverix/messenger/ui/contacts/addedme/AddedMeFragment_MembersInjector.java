/*
 * Dagger members injector for AddedMeFragment. injectMembers first runs the injector for the
 * MvpLceInboxFragment base, then sets eventBus, peopleManager and presenter from their providers.
 * create is a static shorthand for the constructor.
 */
package co.draverix.messenger.ui.contacts.addedme;

import android.support.v7.widget.RecyclerView;

import co.draverix.messenger.data.entity.User;
import co.draverix.messenger.data.manager.PeopleManager;
import co.draverix.messenger.ui.fragment.base.MvpLceInboxFragment;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import java.util.List;

import javax.inject.Provider;

public final class AddedMeFragment_MembersInjector implements MembersInjector<AddedMeFragment> {
  private final MembersInjector<
          MvpLceInboxFragment<
              RecyclerView, List<User>, AddedMeListView, AddedMeListPresenter>>
      parentInjector;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<PeopleManager> peopleManagerProvider;
  private final Provider<AddedMeListPresenter> presenterProvider;

  public AddedMeFragment_MembersInjector(
      MembersInjector<MvpLceInboxFragment<
              RecyclerView, List<User>, AddedMeListView, AddedMeListPresenter>>
          parentInjector,
      Provider<EventBus> eventBusProvider,
      Provider<PeopleManager> peopleManagerProvider,
      Provider<AddedMeListPresenter> presenterProvider) {
    // These asserts run only when Java assertions are enabled, so by default a null argument is
    // stored and fails later, at injection time.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert peopleManagerProvider != null;
    this.peopleManagerProvider = peopleManagerProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(AddedMeFragment instance) {
    // A null fragment is rejected with NullPointerException before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members go first, so the fragment's own fields are set on an object whose
    // inherited fields are already injected.
    parentInjector.injectMembers(instance);
    // Each injection asks every provider again; whether that yields a new object depends on how
    // the component scopes it.
    instance.eventBus = eventBusProvider.get();
    instance.peopleManager = peopleManagerProvider.get();
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<AddedMeFragment> create(
      MembersInjector<MvpLceInboxFragment<
              RecyclerView, List<User>, AddedMeListView, AddedMeListPresenter>>
          parentInjector,
      Provider<EventBus> eventBusProvider,
      Provider<PeopleManager> peopleManagerProvider,
      Provider<AddedMeListPresenter> presenterProvider) {
    return new AddedMeFragment_MembersInjector(
        parentInjector, eventBusProvider, peopleManagerProvider, presenterProvider);
  }
}
