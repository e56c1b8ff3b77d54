/*
 * Supplies PeopleManager to DaggerChatComponent by asking the parent InboxComponent, reached
 * through the stored Builder, on every get(). A null from getPeopleManager() is turned into a
 * NullPointerException here, so this get() never returns null.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.data.manager.PeopleManager;

import dagger.internal.Factory;

class DaggerChatComponent$1 implements Factory<PeopleManager> {
    final DaggerChatComponent component;

    DaggerChatComponent$1(DaggerChatComponent component, DaggerChatComponent.Builder builder) {
        this.component = component;
        this.builder = builder;
    }

    @Override
    public PeopleManager get() {
        PeopleManager provided = builder.inboxComponent.getPeopleManager();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
    }

    final DaggerChatComponent.Builder builder;
}
