/*
 * Loads the list from PeopleManager.getUsersWhoAddedMe and reports it to the view. loadUsers shows
 * loading and fetches the stored list. When that list is null or empty and the "addedme:requested"
 * flag in the KeyValueStore is still false, it reconciles with PeopleManager and fetches again.
 * The last continuation then shows either an error or the data.
 */
package co.draverix.messenger.ui.contacts.addedme;

import android.os.Handler;
import android.util.Log;

import bolts.Continuation;
import bolts.Task;

import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.data.entity.User;
import co.draverix.messenger.data.manager.PeopleManager;

import com.hannesdorfmann.mosby.mvp.MvpNullObjectBasePresenter;

import de.greenrobot.event.EventBus;

import java.util.List;

public class AddedMeListPresenter extends MvpNullObjectBasePresenter<AddedMeListView> {
    PeopleManager peopleManager;
    final KeyValueStore store;
    /**
     * Set when a reconcile starts and never reset, so every later load on this presenter that
     * reaches the data branch writes the flag again.
     */
    boolean loadAttempted;

    public AddedMeListPresenter(PeopleManager peopleManager, KeyValueStore store, Handler mainHandler, EventBus eventBus) {
        this.peopleManager = peopleManager;
        this.store = store;
    }

    @Override
    public void attachView(AddedMeListView view) {
        super.attachView(view);
    }

    public void loadUsers(final boolean pullToRefresh) {
        // getView comes from Mosby's null-object presenter base, which supplies a do-nothing view
        // when none is attached.
        getView().showLoading(pullToRefresh);

        peopleManager.getUsersWhoAddedMe().d(new Continuation<List<User>, Task<List<User>>>() {
            @Override
            public Task<List<User>> then(Task<List<User>> task) throws Exception {
                final List<User> users = task.f();
                Task<List<User>> continuation;
                // An empty list with the flag false triggers one reconcile. An empty list with the
                // flag true, or any non-empty list, passes the users through unchanged.
                if ((users == null || users.size() == 0) && !store.getBoolean("addedme:requested", false)) {
                    Log.d("AddedMeListPresenter", "Attempting to load users who added me...");
                    loadAttempted = true;
                    continuation = peopleManager.reconcileUsersWhoAddedMe().d(new Continuation<Void, Task<List<User>>>() {
                        @Override
                        public Task<List<User>> then(Task<Void> task) throws Exception {
                            return peopleManager.getUsersWhoAddedMe();
                        }
                    });
                } else {
                    continuation = Task.a(users);
                }
                return continuation;
            }
        }).a(new Continuation<List<User>, Void>() {
            @Override
            public Void then(Task<List<User>> task) throws Exception {
                // When e() holds, g() goes to showError and the flag is not written here, so a
                // later load can try the reconcile again.
                if (task.e()) {
                    getView().showError(task.g(), pullToRefresh);
                    return null;
                }
                if (loadAttempted) {
                    store.putBoolean("addedme:requested", true);
                }

                final List<User> users = task.f();
                getView().setData(users);
                getView().showContent();
                return null;
            }
        }, Task.b);
    }
}
