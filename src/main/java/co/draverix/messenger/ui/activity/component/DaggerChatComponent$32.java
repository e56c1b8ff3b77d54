/*
 * Exposes the parent's ActivityBookManager to DaggerChatComponent for ChatScreenView's injector.
 * get() reaches builder.inboxComponent on each call, holds no copy, and throws
 * NullPointerException when getActivityBookManager() yields null.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.activityBook.ActivityBookManager;

import dagger.internal.Factory;

class DaggerChatComponent$32 implements Factory<ActivityBookManager> {
    final DaggerChatComponent component;

    DaggerChatComponent$32(DaggerChatComponent component, DaggerChatComponent.Builder builder) {
        this.component = component;
        this.builder = builder;
    }

    @Override
    public ActivityBookManager get() {
        ActivityBookManager provided = builder.inboxComponent.getActivityBookManager();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
    }

    final DaggerChatComponent.Builder builder;
}
