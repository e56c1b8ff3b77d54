/*
 * Backs the queue's LocalMessageStore with DeltaEngine paths of the form
 * chatMessages/chatId/eventId. Hiding does not delete anything: it builds a DeltaMutation that
 * merges "hidden" into each child of the message's attachments node and applies it locally.
 * Deleting removes the whole message path instead.
 */
package unnamed;

import timber.log.Timber;

import java.util.List;

import javax.inject.Inject;

public final class DatabaseLocalMessageStore implements BaseMessageQueue.LocalMessageStore {

    private DeltaEngine database;

    @Inject
    public DatabaseLocalMessageStore(DeltaEngine database) {
        this.database = database;
    }

    @Override
    public final boolean hideLocalMessage(String chatId, String eventId) {
        Timber.d("hideLocalMessage() called with: chatId = [" + chatId +
                "], eventId = [" + eventId + "]");
        // Returns false only when reading the node or applying the mutation throws DeltaException;
        // deleteLocalMessage, in contrast, reports its outcome only in the log.
        try {
            DeltaMutation mutation = buildAttachmentMutation(chatId, eventId);
            database.applyLocally(mutation);
        } catch (DeltaException e) {
            Timber.e(e, "hideLocalMessage(): ");
            return false;
        }

        return true;
    }

    @Override
    public final void deleteLocalMessage(String chatId, String eventId) {
        Timber.d("deleteLocalMessage() called with: chatId = [" + chatId +
                "], eventId = [" + eventId + "]");
        boolean success = database.deletePath(true, new String[]{
                "chatMessages",
                chatId,
                eventId
        });

        if (success) {
            Timber.d("deleteLocalMessage(): SUCCESS");
        } else {
            Timber.d("deleteLocalMessage(): FAILED");
        }
    }

    /**
     * Returns null when the attachments node is missing or has no child list; otherwise it returns
     * one merge per attachment child, keyed by that child's name.
     */
    private DeltaMutation buildAttachmentMutation(String chatId, String messageId) throws
            DeltaException {
        SettingsNode node = database.getNode(new String[]{
                "chatMessages",
                chatId,
                messageId,
                "attachments"
        });

        if (node.exists()) {
            List<SettingsNode> children = node.getChildren();
            if (children != null) {
                DeltaMutation mutation = new DeltaMutation("chatMessages", chatId, messageId,
                        "attachments");
                for (SettingsNode n : children) {
                    mutation.merge(true, n.getName(), "hidden");
                }

                return mutation;
            }
        }

        return null;
    }
}
