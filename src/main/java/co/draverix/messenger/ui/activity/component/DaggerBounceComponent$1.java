/*
 * Supplies PeopleManager by calling the parent InboxComponent held in the builder on each get.
 * This component therefore shares the parent's instance with ChatCreator, the presenter and all
 * three fragments.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.data.manager.PeopleManager;

import dagger.internal.Factory;

class DaggerBounceComponent$1 implements Factory<PeopleManager> {
    final DaggerBounceComponent component;
    final DaggerBounceComponent.Builder builder;

    DaggerBounceComponent$1(DaggerBounceComponent component, DaggerBounceComponent.Builder builder) {
        this.component = component;
        this.builder = builder;
    }

    @Override
    public PeopleManager get() {
        PeopleManager provided = builder.inboxComponent.getPeopleManager();
        // A null from the parent stops injection here with an exception rather than leaving a null
        // field behind.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
    }
}
