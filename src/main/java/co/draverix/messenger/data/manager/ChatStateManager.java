/*
 * Keeps chat state in memory: the id of the chat currently open, set directly or from
 * StringValueEvent posts on the event bus, and a set of chat ids flagged as deleted until their
 * flag is cleared.
 */
package co.draverix.messenger.data.manager;

import co.draverix.messenger.ui.chat.BaseChatScreenView;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

import de.greenrobot.event.EventBus;

public class ChatStateManager {

    private String mActiveChatId;
    /**
     * Set semantics make marking an id twice, or clearing an unmarked id, harmless.
     */
    private Set<String> mDeletedChats;

    @Inject
    public ChatStateManager(EventBus eventBus) {
        eventBus.register(this);
        mDeletedChats = new HashSet<>();
    }

    public void setActiveChatId(String activeChatId) {
        mActiveChatId = activeChatId;
    }

    public String getActiveChatId() {
        return mActiveChatId;
    }

    /**
     * The bus calls this on a background thread, and it overwrites any id set directly.
     */
    public void onEventBackgroundThread(BaseChatScreenView.StringValueEvent event) {
        setActiveChatId(event.get());
    }

    public void markChatDeleted(String chatId) {
        mDeletedChats.add(chatId);
    }

    public void clearDeleteFlag(String chatId) {
        mDeletedChats.remove(chatId);
    }

    public boolean wasChatDeleted(String chatId) {
        return mDeletedChats.contains(chatId);
    }
}
