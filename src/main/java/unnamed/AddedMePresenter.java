/*
 * Holds the PeopleManager and KeyValueStore that AddedMeFragment.loadData reads directly.
 */
package unnamed;

import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.data.manager.PeopleManager;

import javax.inject.Inject;

public final class AddedMePresenter extends BasePresenter<AddedMeView> {
    final KeyValueStore keyValueStore;
    PeopleManager peopleManager;

    /**
     * Set by loadData once a server reconcile starts, and checked when the load finishes.
     */
    boolean reconciling;

    @Inject
    public AddedMePresenter(PeopleManager peopleManager, KeyValueStore keyValueStore) {
        this.peopleManager = peopleManager;
        this.keyValueStore = keyValueStore;
    }
}
