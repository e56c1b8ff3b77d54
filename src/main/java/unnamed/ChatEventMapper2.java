/*
 * Converts between the chat delta tree and ChatEvent objects in both directions. Reading goes
 * through toChatEvents and toChatEvent, which split the node key into chat and event ids, derive
 * status from read or delivered children or the chatMessageMeta node, and build attachments and
 * display text with the private helpers. Writing goes through toMutation, eventToMutation and the
 * meta variants, which emit DeltaMutation merges under chatMessages and chatMessageMeta paths. All
 * state is static: deltaEngine, peopleManager, context and userSession start null and must be set
 * through the setters before any method that reads them is called.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import co.draverix.inbox_views.R;
import co.draverix.messenger.data.entity.ChatEvent;
import co.draverix.messenger.data.entity.EventType;
import co.draverix.messenger.data.entity.User;
import co.draverix.messenger.data.entity.UserMention;
import co.draverix.messenger.data.manager.PeopleManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import timber.log.Timber;

public final class ChatEventMapper2 {
    /**
     * Read only by toChatEvent, for messages that have neither read nor delivered entries.
     */
    private static DeltaEngine deltaEngine;
    /**
     * Resolves senders and user names; toChatEvent, createWelcomeEvent and extractUserNames
     * dereference it without a null check.
     */
    private static PeopleManager peopleManager;
    /**
     * Supplies localized strings for invite, add and leave text and for the fallback sender name.
     */
    private static Context context;
    /**
     * Supplies the current user as sender in createPendingEvent.
     */
    private static ChatSyncDependencies userSession;

    static {
        deltaEngine = null;
        peopleManager = null;
        context = null;
        userSession = null;
    }

    /**
     * Maps each node through toChatEvent and keeps only non-null results, so invalid nodes are
     * dropped; a null input list yields an empty list, never null.
     */
    public static List<ChatEvent> toChatEvents(List<SettingsNode> deltaResult) {
        ChatEvent chatEvent;
        List<ChatEvent> chatEvents = new ArrayList<ChatEvent>();
        if (deltaResult != null)
            for (SettingsNode deltaObject : deltaResult) {
                chatEvent = toChatEvent(deltaObject);
                if (chatEvent != null)
                    chatEvents.add(chatEvent);
            }
        return chatEvents;
    }

    public static ChatEvent toChatEvent(SettingsNode chatMessage) {
        if (chatMessage == null) {
            return null;
        } else {
            ChatEvent chatEvent = new ChatEvent();
            // The key needs at least three dot-separated segments: segment 1 is the chat id and
            // segment 2 the event id, so a key 'chatMessages.c1.e9' gives chatId 'c1' and id 'e9'.
            // A key with fewer segments throws ArrayIndexOutOfBoundsException.
            String[] segments = chatMessage.getKey().split(Pattern.quote("."));
            chatEvent.chatId = segments[1];
            chatEvent.id = segments[2];
            chatEvent.setSenderId(chatMessage.getStringAt("sender"));
            // A missing created value defaults to 0; count keeps the raw milliseconds and time is
            // the Date built from them.
            chatEvent.count = chatMessage.getLong(0, "created");
            chatEvent.time = new Date(chatEvent.count);

            // Only a positive received timestamp counts; a missing one defaults to 0 and reads as
            // not received.
            boolean hasReceived = chatMessage.getLong(0, "received") > 0;
            SettingsNode deliveredField = chatMessage.getChild("delivered");
            SettingsNode readField = chatMessage.getChild("read");
            // Status precedence: any read entry wins, then any delivered entry, then the stored
            // meta status, then the received flag.
            if (readField.getChildCount() > 0) {
                chatEvent.status = ChatEvent.STATUS_READ;
            } else if(deliveredField.getChildCount() > 0) {
                chatEvent.status = ChatEvent.STATUS_DELIVERED;
            } else {
                // See if the chat event has a metadata node
                SettingsNode metaNode = deltaEngine.getNode("chatMessageMeta", chatEvent.chatId, chatEvent.id);
                if (metaNode != null) {
                    // When the meta node holds no status, the default argument 1 is used.
                    chatEvent.status = (int) metaNode.getLong(1, "status");
                } else {
                    // No metadata: sent once received, otherwise still sending
                    chatEvent.status = (!hasReceived) ? ChatEvent.STATUS_SENDING : ChatEvent.STATUS_UNREAD;
                }
            }

            SettingsNode attachmentsNode = chatMessage.getChild("attachments");
            List<SettingsNode> nodes = attachmentsNode.getChildren();
            // A null children list skips all attachment handling, leaving the type, the data and
            // the sender unset on the event.
            if (nodes != null) {
                boolean addedData = false;

                for (SettingsNode node : nodes) {
                    String attachmentMimeType;
                    ChatMessageAttachment attachment = new ChatMessageAttachment();
                    attachment.id = node.getName();
                    attachmentMimeType = node.getStringAt("mime");
                    attachment.mimeType = attachmentMimeType;
                    attachment.hidden = node.getBoolean("hidden");

                    // The first attachment sets the event type
                    if (chatEvent.type == null) {
                        chatEvent.type = toEventType(attachmentMimeType);
                    }


                    SettingsNode dataNode = node.getChild("data");
                    // Every attachment gets its own field map, while only the first one feeds the
                    // event-level fields set below.
                    attachment.data = buildAttachmentMap(attachmentMimeType, dataNode);

                    // The event data is taken from the first attachment
                    if (!addedData) {

                        // The sender is resolved once per event, inside the first-attachment
                        // branch, so an event without attachments carries no resolved sender.
                        User sender = peopleManager.getUser(chatEvent.getSenderId());
                        chatEvent.setSender(sender);
                        // For a sender who is not a contact, the list of connecting users is
                        // fetched and stored on the user object.
                        if (sender != null && !peopleManager.isUserContact(sender.userId))
                            sender.setConnectingUsers(peopleManager.getConnections(sender.userId));

                        chatEvent.data = extractAttachmentData(attachmentMimeType, dataNode, sender);
                        // Size defaults to 0 and width and height to -1 when missing, whereas
                        // buildAttachmentMap defaults width and height to 0.
                        chatEvent.size = dataNode.getLong(0, "size");
                        chatEvent.width = (int) dataNode.getLong(-1, "width");
                        chatEvent.height = (int) dataNode.getLong(-1, "height");
                        addedData = true;
                    }


                    chatEvent.addAttachment(attachment);
                }
            }

            // Drop events that fail validation
            if (!ChatIds.hasType(chatEvent)) {
                Timber.v("deltaObjectToChatEvent(): event %s is invalid");
                return null;
            }

            return chatEvent;
        }
    }

    /**
     * Builds a synthetic welcome event with the fixed id 'welcome_message'; count is 0 while time
     * comes from timestampMs, and the text is passed through DateFormatter.hashtag.
     */
    public static ChatEvent createWelcomeEvent(String welcomeMsg, String chatId, long timestampMs,
            String senderId) {
        ChatEvent currentEvent = new ChatEvent();
        currentEvent.setSenderId(senderId);
        currentEvent.setSender(peopleManager.getUser(senderId));
        currentEvent.data = DateFormatter.hashtag(welcomeMsg);
        currentEvent.count = 0;
        currentEvent.time = new Date(timestampMs);
        currentEvent.id = "welcome_message";
        currentEvent.chatId = chatId;
        currentEvent.type = EventType.CHATROOM_WELCOME_MESSAGE;
        return currentEvent;
    }

    /**
     * Produces the event-level display string from the first attachment: raw text or a media
     * reference for content types, localized sentences for invite, add and leave, the name field
     * for welcome text, and null for unknown mime types or missing inputs.
     */
    private static String extractAttachmentData(String mimeType, SettingsNode dataNode, User sender) {
        if (mimeType == null || dataNode == null) {
            return null;
        }
        String dataString = null;
        String senderName;
        // The sender name is used only by the invite and add strings; a null sender falls back to
        // the localized 'someone' string.
        if (sender != null) {
            senderName = sender.getName();
        } else {
            senderName = context.getResources().getString(R.string.someone);
        }

        switch (mimeType) {
            case "welcome/text":
                return dataNode.getStringAt("name");
            case "text/plain":
                dataString = dataNode.getStringAt("text");
                break;
            case "image/jpg":
            case "image/jpeg":
            case "image/png":
            case "video/mp4":
            case "image/gif":
            case "draw/txt":
            case "audio/m4a":
                // A stored URL takes priority; media_key is the fallback when no URL is present.
                dataString = dataNode.getStringAt("url");
                if (dataString == null) {
                    Timber.v("extractDataFromAttachment(): Url wasn't set, trying media key");
                    dataString = dataNode.getStringAt("media_key");
                }
                break;
            case "invite":
                SettingsNode usersNode = dataNode.getChild("users");
                SettingsNode phonebookNode = dataNode.getChild("phonebook");

                // Invites without users or phonebook nodes use the old format
                boolean oldInviteMechanism = (!usersNode.exists() && !phonebookNode.exists());
                // Stays null for old invites and for new ones without a phonebook node, so only
                // resolved user names are listed then.
                List<SettingsNode> phonebookRefs = null;

                if (oldInviteMechanism) {
                    Timber.v("extractDataFromAttachment(): OLD invites");

                    // Old invites keep the user refs directly under the data node
                    usersNode = dataNode;
                } else {
                    Timber.v("extractDataFromAttachment(): NEW invites");

                    // Map the phone book refs
                    if (phonebookNode.exists()) {
                        phonebookRefs = phonebookNode.getChildren();
                    }
                }

                // For old invites this reads the user refs straight from the data node's children.
                List<String> userNames = extractUserNames(usersNode);

                // Add the phone book names
                if (phonebookRefs != null) {
                    // Each phonebook child's name is a phone number, and the display name is read
                    // from the phonebook node under that same key.
                    for (SettingsNode phonebookRef : phonebookRefs) {
                        String phoneNumber = phonebookRef.getName();
                        String name = phonebookNode.getStringAt(phoneNumber);
                        userNames.add(name);
                    }
                }

                // Two names become 'X, Y', which fills the second argument of the invite string
                // after the sender name.
                String names = TextUtils.join(", ", userNames);
                dataString = context.getResources()
                                          .getString(R.string.chatroom_user_invite,
                                              senderName,
                                              names);
                break;
            case "add":
                userNames = extractUserNames(dataNode.getChild("users"));
                names = TextUtils.join(", ", userNames);
                dataString = context.getResources()
                                          .getString(R.string.chat_event_user_added,
                                              senderName,
                                              names);
                break;
            case "leave":
                userNames = extractUserNames(dataNode.getChild("users"));
                names = TextUtils.join(", ", userNames);
                // The leave text takes only the names list, not the sender name.
                dataString = context.getResources()
                                          .getString(R.string.chat_event_user_left,
                                              names);
                break;
        }

        return dataString;
    }

    /**
     * Resolves each child's name as a user id through peopleManager and collects display names;
     * unknown ids are skipped, and a missing children list gives an empty list that callers can
     * still append to, as the invite branch does.
     */
    private static List<String> extractUserNames(SettingsNode usersNode) {
        List<SettingsNode> users = usersNode.getChildren();
        List<String> userNames = new ArrayList<String>();

        if (users != null) {
            for (SettingsNode userRef : users) {
                User user = peopleManager.getUser(userRef.getName());
                if (user != null) {
                    userNames.add(user.getName());
                }
            }
        }
        return userNames;
    }

    /**
     * Builds the per-attachment data map that eventToMutation writes back as the data node;
     * unknown mime types or null inputs give an empty map.
     */
    private static Map<String, Object> buildAttachmentMap(String mimeType, SettingsNode dataNode) {

        Map<String, Object> map = new HashMap<String, Object>();
        if (mimeType == null || dataNode == null) {
            return map;
        }

        switch (mimeType) {
            case "image/jpg":
            case "image/jpeg":
            case "image/png":
            case "video/mp4":
            case "image/gif":
            case "draw/txt":
                // Visual media record size, width and height, each defaulting to 0, then fall
                // through so the url is stored as well; audio stores only the url.
                map.put("size", dataNode.getLong(0, "size"));
                map.put("width", dataNode.getLong(0, "width"));
                map.put("height", dataNode.getLong(0, "height"));
                // no break
            case "audio/m4a":
                map.put("url", dataNode.getStringAt("url"));
                break;
            case "text/plain":
                map.put("text", dataNode.getStringAt("text"));
                SettingsNode mentionField = dataNode.getChild("mentions");
                List<UserMention> mentions = new ArrayList<UserMention>();
                List<SettingsNode> mentionNodes = mentionField.getChildren();

                // mentionsUI is set only when the mentions node has a children list; each mention
                // keeps its target and range, with -1 for a missing location or length.
                if (mentionNodes != null) {
                    for (SettingsNode mentionNode : mentionNodes) {
                        String target = mentionNode.getStringAt("target");
                        long rangeLocation = mentionNode.getLong(-1, "range", "location");
                        long rangeLength = mentionNode.getLong(-1, "range", "length");
                        mentions.add(new UserMention(target, rangeLocation, rangeLength));
                    }
                    map.put("mentionsUI", mentions);
                }
                break;

            case "link":
                map.put("site", dataNode.getStringAt("site"));
                map.put("description", dataNode.getStringAt("description"));
                map.put("title", dataNode.getStringAt("title"));
                map.put("url", dataNode.getStringAt("url"));
                map.put("image", dataNode.getStringAt("image"));
                break;
            case "welcome/text":
                map.put("name", dataNode.getStringAt("name"));
                break;
            case "invite":
            case "add":
            case "leave":
                // User ids become keys mapped to 1, so the map works as a set of the users
                // involved.
                List<SettingsNode> userNodes = dataNode.getChild("users").getChildren();
                if (userNodes != null) {
                    for (SettingsNode userNode : userNodes) {
                        map.put(userNode.getName(), 1);
                    }
                }

                break;
        }
        return map;
    }

    /**
     * Null or unlisted mime types map to MESSAGE_UNKNOWN; 'link' has no case here, so link
     * attachments map to MESSAGE_UNKNOWN even though buildAttachmentMap reads their fields.
     */
    public static EventType toEventType(String attachmentMimeType) {
        if (attachmentMimeType != null) {
            switch (attachmentMimeType) {
                case "invite":
                    return EventType.USER_INVITE;
                case "text/plain":
                    return EventType.MESSAGE_TEXT;
                case "image/jpg":
                case "image/jpeg":
                case "image/png":
                    return EventType.MESSAGE_PICTURE;
                case "video/mp4":
                    return EventType.MESSAGE_VIDEO;
                case "audio/m4a":
                    return EventType.MESSAGE_AUDIO;
                case "add":
                    return EventType.USER_ADDED;
                case "leave":
                    return EventType.CHAT_LEAVE;
                case "image/gif":
                    return EventType.MESSAGE_GIF;
                case "draw/txt":
                    return EventType.MESSAGE_DRAWING;
                case "welcome/text":
                    return EventType.CHATROOM_WELCOME_MESSAGE;
            }

        }
        return EventType.MESSAGE_UNKNOWN;

    }


    /**
     * Builds the mutation for an outgoing message. The node chatMessages/chatId/eventId gets key,
     * sender and created; then for each attachment id the base path moves to that attachment and
     * key, mime and a data object are merged. Every attachment takes the request's single
     * mimeType.
     */
    public static DeltaMutation toMutation(MessageRequest messageRequest, String senderId)
            throws DeltaException {

        DeltaMutation mutation = new DeltaMutation("chatMessages", messageRequest.chatId,
                messageRequest.eventId);
        mutation.merge(messageRequest.eventId, "key");
        mutation.merge(senderId, "sender");
        mutation.merge(messageRequest.timestamp, "created");

        for (String attachmentId : messageRequest.attachments.keySet()) {

            mutation.setBasePath("chatMessages", messageRequest.chatId, messageRequest.eventId,
                    "attachments", attachmentId);

            mutation.merge(attachmentId, "key");
            mutation.merge(messageRequest.mimeType, "mime");

            JsonObject object = new JsonObject();
            for (Map.Entry<String, Object> entry : messageRequest.attachments.get(attachmentId)
                                                           .entrySet()) {
                try {
                    // media_key, media_height and media_width are renamed to url, height and
                    // width, the names toChatEvent reads back; nested maps are converted with
                    // MapConverter and other values are copied as they are.
                    if ("media_key".equals(entry.getKey())) {
                        object.put("url", entry.getValue());
                    } else if ("media_height".equals(entry.getKey())) {
                        object.put("height", entry.getValue());
                    } else if ("media_width".equals(entry.getKey())) {
                        object.put("width", entry.getValue());
                    } else {
                        Object value = entry.getValue();

                        if (value instanceof Map) {
                            object.put(entry.getKey(), MapConverter.convertMap((Map) value));
                        } else {
                            object.put(entry.getKey(), entry.getValue());
                        }
                    }
                } catch (JsonException e) {
                    // Entries the object rejects are skipped
                }
            }

            mutation.merge(object, "data");
        }
        return mutation;
    }

    /**
     * Creates a local event for a message that is still being sent, with a generated id and the
     * session user as sender; nothing is written to the tree here. count is the current time plus
     * Counter.count, and time is built from that sum.
     */
    public static ChatEvent createPendingEvent(String chatId) {
        String chatMessageId = IdGenerator.generateId();

        ChatEvent currentEvent = new ChatEvent();
        currentEvent.chatId = chatId;
        currentEvent.sender = userSession.user;
        currentEvent.count = System.currentTimeMillis() + Counter.count;
        currentEvent.time = new Date(currentEvent.count);
        currentEvent.id = chatMessageId;
        currentEvent.status = ChatEvent.STATUS_SENDING;

        return currentEvent;
    }

    public static String newEventId() {
        // Uses IdGenerator.generateKey, whereas createPendingEvent uses generateId.
        return IdGenerator.generateKey();
    }

    /**
     * Writes an event back in the layout toChatEvent reads: the base fields first, then one node
     * per attachment holding key, mime, hidden and the attachment's map as data.
     */
    public static DeltaMutation eventToMutation(ChatEvent chatEvent)
            throws DeltaException {
        Timber.v(
                "chatEventToMutation() called with: " + "chatEvent = [" + chatEvent + "]");

        DeltaMutation mutation = new DeltaMutation("chatMessages", chatEvent.chatId, chatEvent.id);

        mutation.merge(chatEvent.id, "key");
        mutation.merge(chatEvent.getSenderId(), "sender");
        mutation.merge(chatEvent.count, "created");
        for (ChatMessageAttachment attachment : chatEvent.getAttachments()) {
            mutation.setBasePath("chatMessages", chatEvent.chatId, chatEvent.id, "attachments",
                    attachment.id);

            mutation.merge(attachment.id, "key");
            mutation.merge(attachment.mimeType, "mime");
            // hidden is merged only when true, so a false flag produces no hidden merge.
            if (attachment.hidden)
                mutation.merge(attachment.hidden, "hidden");
            mutation.merge(new JsonObject(attachment.data),
                    "data");
        }

        return mutation;
    }

    /**
     * The same mutation carries both the message fields and the status; setMetaFields moves the
     * base path only after the message fields are merged.
     */
    public static DeltaMutation eventToMutationWithMeta(ChatEvent chatEvent) throws DeltaException {
        DeltaMutation mutation = eventToMutation(chatEvent);

        setMetaFields(chatEvent, mutation);

        return mutation;
    }

    /**
     * Status-only update that leaves the message node untouched.
     */
    public static DeltaMutation metaToMutation(ChatEvent chatEvent) throws DeltaException {
        DeltaMutation mutation = new DeltaMutation();

        setMetaFields(chatEvent, mutation);

        return mutation;
    }

    private static void setMetaFields(ChatEvent chatEvent, DeltaMutation mutation)
            throws DeltaException {
        // This is the node toChatEvent consults when a message has no read or delivered entries.
        mutation.setBasePath("chatMessageMeta", chatEvent.chatId, chatEvent.id);
        mutation.merge(chatEvent.status, "status");
    }

    public static void setDeltaEngine(DeltaEngine deltaEngine) {
        Timber.v(
                "setDeltaEngine() called with: " + "deltaEngine = [" + deltaEngine + "]");
        ChatEventMapper2.deltaEngine = deltaEngine;
    }

    public static void setPeopleManager(PeopleManager peopleManager) {
        Timber.v(
                "setPeopleManager() called with: " + "peopleManager = [" + peopleManager + "]");
        ChatEventMapper2.peopleManager = peopleManager;
    }

    public static void setContext(Context context) {
        ChatEventMapper2.context = context;
    }

    public static void setUserSession(ChatSyncDependencies userSession) {
        ChatEventMapper2.userSession = userSession;
    }

    /**
     * Ids compare lexicographically as strings, so 'b' is before 'c' but '10' is before '9'; a
     * null lastId makes every id count as before.
     */
    public static boolean isBefore(String chatEventId, String lastId) {
        return (lastId == null) || (chatEventId.compareTo(lastId) < 0);
    }

    /**
     * Same ordering as isBefore, but equal ids also return true.
     */
    public static boolean isBeforeOrEqual(String chatEventId, String lastId) {
        return (lastId == null) || (chatEventId.compareTo(lastId) <= 0);
    }
}
