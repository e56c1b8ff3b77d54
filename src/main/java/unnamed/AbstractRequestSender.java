package unnamed;

import co.draverix.messenger.data.entity.ChatEvent;
import co.draverix.messenger.data.entity.FileUpload;
import co.draverix.messenger.data.manager.DeltaEventManager;
import co.draverix.messenger.data.manager.FileManager;

import bolts.Task;
import de.greenrobot.event.EventBus;

/**
 * The message queue's sender: subclasses send the requests over client C; media uploads and
 * status marks of local events are done here.
 */
public abstract class AbstractRequestSender<C> implements BaseMessageQueue.MessageSender {

    protected final FileManager fileManager;
    protected final EventBus eventBus;
    protected final DeltaEventManager eventManager;
    protected final C client;
    protected final ChatSyncDependencies session;

    protected AbstractRequestSender(FileManager fileManager, EventBus eventBus,
                                    DeltaEventManager eventManager, C client,
                                    ChatSyncDependencies session) {
        this.fileManager = fileManager;
        this.eventBus = eventBus;
        this.eventManager = eventManager;
        this.client = client;
        this.session = session;
    }

    /**
     * Sets the status of the local event; an event that is gone is left alone.
     */
    @Override
    public void markMessageStatus(String chatId, String messageId, int status) {
        ChatEvent event = eventManager.getEvent(chatId, messageId);
        if (event != null) {
            event.status = status;
            eventManager.update(event, chatId);
        }
    }

    /**
     * Uploads the file of attachment id and gives its media key.
     */
    @Override
    public Task<String> uploadFile(String chatId, String eventId, String id, FileUpload upload) {
        return fileManager.uploadMedia(chatId, eventId, id, upload);
    }
}
