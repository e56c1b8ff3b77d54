/*
 * Broadcasts chat events by turning each one into a pending message for each target chat and
 * applying it as a mutation on the app's delta engine. Every mutation is started before any is
 * awaited. A synthetic HTTP Response is built only after all of them succeed.
 */
package co.draverix.messenger.data.manager;

import co.draverix.messenger.data.entity.ChatEvent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit.client.Header;
import retrofit.client.Response;
import retrofit.mime.TypedByteArray;

import bolts.Continuation;
import bolts.Task;
import co.draverix.messenger.InboxApp;
import unnamed.ChatEventMapper2;
import unnamed.DataArray;
import unnamed.DeltaException;
import unnamed.JsonObject;

public class BroadcastManager {

    private static final String TAG = "BroadcastManager";

    @Inject
    public BroadcastManager() { }

    /**
     * Sends every event into every chat as a new message of the current user, through the delta
     * engine, and answers as the broadcast endpoint does, on the main thread: a body
     * {"events":[...]}.
     */
    public Task<Response> broadcast(List<ChatEvent> events, List<String> userIds) {
        List<Task<JsonObject>> sends = new ArrayList<>();
        try {
            // Each id in userIds is used directly as the chat id of a pending event. Example: 2
            // ids and 3 events start 6 mutations.
            for (String chatId : userIds) {
                for (ChatEvent event : events) {
                    // Only type, data, size and dimensions are copied from the source event; all
                    // other fields come from createPendingEvent. updateAttachments runs after the
                    // copy.
                    ChatEvent message = ChatEventMapper2.createPendingEvent(chatId);
                    message.type = event.type;
                    message.data = event.data;
                    message.size = event.size;
                    message.width = event.width;
                    message.height = event.height;
                    message.updateAttachments();
                    sends.add(InboxApp.getAppComponent().deltaEngine().applyMutation(ChatEventMapper2.eventToMutation(message)));
                }
            }
        } catch (DeltaException e) {
            // A DeltaException while building any mutation fails the whole call, but mutations
            // already started are not cancelled.
            return Task.forError(e);
        }
        // If any send faults, onSuccess skips this continuation and the returned task carries that
        // error. On success the body is always an empty events array.
        return Task.whenAll(sends).onSuccess(new Continuation<Void, Response>() {
            @Override
            public Response then(Task<Void> task) throws Exception {
                return new Response("broadcast", 200, "OK", new ArrayList<Header>(),
                        new TypedByteArray("application/json", "{\"events\":[]}".getBytes("UTF-8")));
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    public void processJsonEvents(DataArray dataArray) {

    }

}
