/*
 * Gives DaggerChatComponent the parent InboxComponent's DrawingManager, which ChatScreenView
 * receives. Every get() asks the parent through the stored Builder and throws NullPointerException
 * if getDrawingManager() returns null.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.drawing.DrawingManager;

import dagger.internal.Factory;

class DaggerChatComponent$31 implements Factory<DrawingManager> {
    final DaggerChatComponent component;

    DaggerChatComponent$31(DaggerChatComponent component, DaggerChatComponent.Builder builder) {
        this.component = component;
        this.builder = builder;
    }

    @Override
    public DrawingManager get() {
        DrawingManager provided = builder.inboxComponent.getDrawingManager();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
    }

    final DaggerChatComponent.Builder builder;
}
