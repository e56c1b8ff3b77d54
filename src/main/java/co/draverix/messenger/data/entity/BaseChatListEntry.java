/*
 * Abstract contract for chat-list rows: a stable id plus content comparison.
 */
package co.draverix.messenger.data.entity;

public abstract class BaseChatListEntry {
    public abstract String getId();
    public abstract boolean isContentTheSameAs(BaseChatListEntry otherEntry);
}
