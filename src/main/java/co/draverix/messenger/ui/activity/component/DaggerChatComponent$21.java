/*
 * Passes the parent's FileManager to DaggerChatComponent, where several event views use it. Every
 * get() calls getFileManager() on builder.inboxComponent and throws NullPointerException on null.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.data.manager.FileManager;

import dagger.internal.Factory;

class DaggerChatComponent$21 implements Factory<FileManager> {
    final DaggerChatComponent component;

    DaggerChatComponent$21(DaggerChatComponent component, DaggerChatComponent.Builder builder) {
        this.component = component;
        this.builder = builder;
    }

    @Override
    public FileManager get() {
        FileManager provided = builder.inboxComponent.getFileManager();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
    }

    final DaggerChatComponent.Builder builder;
}
