/*
 * Sends chat changes to the server as socket events and applies the confirmed results locally
 * through the chat manager and the incoming event processor. The changes covered are group
 * creation, adding users, leaving, muting and group updates. Each operation returns a Bolts Task
 * built from chained continuations: an optional picture upload, then the socket request, then
 * local updates and analytics. The dependencies are package-private fields that the members
 * injector sets after construction. The ack handler classes at the bottom turn socket callbacks
 * into a completion source's result or error.
 */
package co.draverix.messenger.app.manager;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import bolts.Capture;
import bolts.Continuation;
import bolts.Task;

import co.draverix.inbox_config.Config;
import co.draverix.messenger.InboxError;
import co.draverix.messenger.analytics.InboxAnalytics;
import co.draverix.messenger.data.dao.ChatDao;
import co.draverix.messenger.data.dao.PeopleDao;
import co.draverix.messenger.data.entity.Chat;
import co.draverix.messenger.data.entity.ChatEvent;
import co.draverix.messenger.data.entity.Event;
import co.draverix.messenger.data.entity.EventRequest;
import co.draverix.messenger.data.entity.EventType;
import co.draverix.messenger.data.entity.FullChat;
import co.draverix.messenger.data.manager.ChatManager;
import co.draverix.messenger.data.manager.EventManager;
import co.draverix.messenger.data.manager.FileManager;
import co.draverix.messenger.data.manager.InboxLocationManager;
import co.draverix.messenger.data.manager.PeopleManager;
import co.draverix.messenger.messaging.IncomingEventProcessor;
import co.draverix.messenger.network.socketIO.AckHandler;
import co.draverix.messenger.network.socketIO.SocketIOService;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

public class RequestManager {

       /**
        * These fields are package-private and not final so RequestManager_MembersInjector can
        * assign them after the no-argument constructor runs. They stay null until that happens.
        */
       Context context;
       EventBus eventBus;
       Handler handler;
       FileManager fileManager;
        SessionManager sessionManager;
        SocketIOService socketService;
        EventManager eventManager;
        ChatManager chatManager;
        PeopleDao peopleDao;
        PeopleManager peopleManager;
        ChatDao chatDao;
        InboxLocationManager locationManager;
        IncomingEventProcessor eventProcessor;


    /**
     * The thread count is read from the config key maxConcurrentRequests, with 1 passed as the
     * default value.
     */
    private ExecutorService executor = Executors.newFixedThreadPool(Config.getInt("maxConcurrentRequests", 1));


    /**
     * Uploads the group picture under a fixed name and sends a CHAT_CREATE event with the member
     * ids and the group data. It then builds a FullChat from the echoed event, stores it, passes
     * the raw event JSON to the event processor, logs analytics and returns the event's chat_id.
     */
    public Task<String> createGroupChat(final List<String> members, final String groupName, final String groupPicture) {
        // Carries the echoed event JSON from the second step to the third and last steps, which no
        // longer have it in their own task.
        final Capture<JSONObject> capture = new Capture<>();

        return fileManager.uploadProfilePicture(groupPicture, "zaquiri").d(new Continuation<String, Task<Object[]>>() {
            @Override
            public Task<Object[]> then(Task<String> t) throws Exception {
                Map<String, Object> map = new HashMap<>();
                map.put("users", new JSONArray(members));

                Map<String, Object> data = new HashMap<>();
                // chat_name is left out when groupName is null, and group_picture is left out when
                // the upload step produced no value. The request therefore holds only the fields
                // that were set.
                if (groupName != null)
                    data.put("chat_name", groupName);
                if (t.f() != null)
                    data.put("group_picture", t.f());
                data.put("group", true);
                map.put("data", new JSONObject(data));

                EventRequest eventRequest = new EventRequest(EventType.CHAT_CREATE, map);
                return socketService.emitForResult("event", eventRequest.encode());
            }
        }).d(new Continuation<Object[], Task<FullChat>>() {
            @Override
            public Task<FullChat> then(Task<Object[]> t) throws Exception {
                // The first acknowledgement argument is treated as the created-chat event. Any
                // other type there throws ClassCastException inside the continuation.
                JSONObject event = (JSONObject) t.f()[0];
                capture.a(event);
                return FullChat.from(Event.from(event), peopleManager);
            }
        }).d(new Continuation<FullChat, Task<ChatEvent>>() {
            @Override
            public Task<ChatEvent> then(Task<FullChat> t) throws Exception {
                chatManager.updateChat(t.f());
                // This runs after updateChat, so the chat is already stored when the event
                // processor handles the same event JSON.
                return eventProcessor.processJsonEvent(capture.a());
            }
        }).c(new Continuation<ChatEvent, String>() {
            @Override
            public String then(Task<ChatEvent> t) throws Exception {
                // For example, three members, the name "Team" and no picture log Number_Members 3,
                // Group_Name true, Name_Length 4 and Group_Picture false.
                InboxAnalytics.trackEvent("NewGroupProfile_Create", "Number_Members", members.size(),
                        "Group_Name", !TextUtils.isEmpty(groupName), "Name_Length", TextUtils.isEmpty(groupName) ? 0 : groupName.length(),
                        "Group_Picture", !TextUtils.isEmpty(groupPicture));
                // optString gives an empty string rather than null when chat_id is absent.
                return capture.a().optString("chat_id");
            }
        });
    }

    /**
     * Sends USER_ADDED with chat_id at the top level and the new user ids under data.new_users. It
     * hands the acknowledged event JSON to the event processor, then records how many members were
     * added.
     */
    public Task<Void> addUsersToChat(final String chatId, final List<String> members) {

        Map<String, Object> map = new HashMap<>();
        map.put("chat_id", chatId);

        Map<String, Object> data = new HashMap<>();
        data.put("new_users", new JSONArray(members));
        map.put("data", new JSONObject(data));

        EventRequest request = new EventRequest(EventType.USER_ADDED, map);

        return socketService.emitForResult("event", request.encode()).d(new Continuation<Object[], Task<ChatEvent>>() {
            @Override
            public Task<ChatEvent> then(Task<Object[]> t) throws Exception {
                JSONObject event = (JSONObject) t.f()[0];
                return eventProcessor.processJsonEvent(event);
            }
        }).c(new Continuation<ChatEvent, Void>() {
            @Override
            public Void then(Task<ChatEvent> t) throws Exception {
                InboxAnalytics.trackEvent("GroupProfile_AddMembers_Added", "Members_Added", members.size());
                return null;
            }
        });
    }

    public Task<Void> leaveChat(final String chatId) {
        // The chat is read before the request is sent so that its isGroup flag is still available
        // after chatManager.delete removes it.
        final FullChat chat = chatDao.getChat(chatId, false);

        Map<String, Object> map = new HashMap<>();
        map.put("chat_id", chatId);
        EventRequest request = new EventRequest(EventType.CHAT_LEAVE, map);

        return socketService.emitForResult("event", request.encode()).c(new Continuation<Object[], Void>() {
            @Override
            public Void then(Task<Object[]> t) throws Exception {
                chatManager.delete(chatId);
                // Only one-to-one chats log the deletion event; leaving a group logs nothing.
                if (!chat.isGroup)
                    InboxAnalytics.logEvent("ChatList_Chat_Deleted");
                return null;
            }
        });

    }

    /**
     * Returns the raw acknowledgement arguments and changes nothing locally. updatedConfirmState
     * is sent as the mute flag.
     */
    public Task<Object[]> muteChat(String chatId, boolean updatedConfirmState) {

        Map<String, Object> map = new HashMap<>();
        map.put("chat_id", chatId);
        map.put("mute", updatedConfirmState);

        EventRequest eventRequest = new EventRequest(EventType.MUTE_CHAT, map);

        return socketService.emitForResult("event", eventRequest.encode());

    }

    /**
     * Unlike the other methods, this uses emit with an EventAckHandler and a completion source
     * instead of emitForResult, so a reply carrying a problem key becomes a task error. On success
     * it writes a partial Chat and returns the FullChat read back from chatManager.
     */
    public Task<FullChat> updateGroupChat(final String chatId, final String groupPicture, final String chatName) {
        return fileManager.uploadProfilePicture(groupPicture, chatId).d(new Continuation<String, Task<FullChat>>() {
            @Override
            public Task<FullChat> then(Task<String> t) throws Exception {
                final Task.TaskCompletionSource completionSource = Task.b();
                Map<String, Object> data = new HashMap<>();
                if (t.f() != null)
                    data.put("group_picture", t.f());
                if (chatName != null)
                    data.put("chat_name", chatName);

                Map<String, Object> map = new HashMap<>();
                map.put("chat_id", chatId);
                map.put("data", new JSONObject(data));
                EventRequest eventRequest = new EventRequest(EventType.CHAT_GROUP_UPDATED, map);

                socketService.emit("event", eventRequest, new EventAckHandler(completionSource) {
                    @Override
                    public void handleEvent(Event event) {
                        Chat chat = new Chat();
                        chat.id = chatId;
                        // optString turns fields missing from the reply into empty strings, not
                        // null.
                        chat.groupPictureUri = event.getData().optString("group_picture");
                        chat.status = event.getData().optString("status");
                        chat.name = event.getData().optString("chat_name");
                        chat.isGroup = true;
                        chatManager.updateChat(chat);
                        completionSource.b(chatManager.getChat(chat.id, false));
                    }}
                );
                // The completion source's raw task is cast through Task to Task<FullChat>, which
                // matches the FullChat that handleEvent passes to it.
                return (Task<FullChat>) (Task) completionSource.a();
            }
        });
    }

    /**
     * Base acknowledgement handler tied to one completion source, which it gives any InboxError
     * the socket layer reports. Its private constructor means only the nested subclasses can
     * create one.
     */
    static abstract class TaskAckHandler implements AckHandler {
        private Task.TaskCompletionSource completionSource;

        private TaskAckHandler(Task.TaskCompletionSource completionSource) {
            this.completionSource = completionSource;
        }

        @Override
        public void onError(InboxError error) {
            completionSource.b(error);
        }
    }

    /**
     * Splits acknowledgements: a first argument with a problem key becomes an InboxError sent to
     * onError, and anything else is parsed into an Event for handleEvent.
     */
    static abstract class EventAckHandler extends TaskAckHandler {
        EventAckHandler(Task.TaskCompletionSource completionSource) {
            super(completionSource);
        }

        @Override
        public void onAck(Object[] os) {
            // Any exception is wrapped as InboxError code 0 and reported through onError. That
            // includes a cast failure, a missing first argument, a JSON parse error or an
            // exception thrown inside handleEvent.
            try {
                JSONObject jsonObject = (JSONObject)os[0];
                if(jsonObject.has("problem")) {
                    InboxError error = InboxError.fromJson(jsonObject);
                    Log.e("ConcreteRequestManager", "EVENT-ACK > " + jsonObject.getString("problem"));
                    onError(error);
                } else {
                    handleEvent(Event.from((JSONObject)os[0]));
                }
            } catch (Exception e) {
                onError(new InboxError(0, e));
            }

        }

        public abstract void handleEvent(Event event);
    }
}
