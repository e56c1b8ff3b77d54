/*
 * Debug section with two switches wired to chat-room tools. One reloads chat rooms from the
 * network and shows a toast once that succeeds. The other deletes the two nearby paths from the
 * DeltaEngine store and then posts NearbyLocationChanged on the EventBus. Neither listener reads
 * isChecked, so each action runs on every toggle, on or off.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import bolts.Task;
import bolts.Continuation;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.Toast;

import co.draverix.messenger.data.events.NearbyEvents;
import co.draverix.messenger.data.manager.ChatroomManager;

import java.util.List;

import javax.inject.Inject;

public final class ChatroomDebugPreferences extends DebugSection {
    Context context;
    ChatroomManager chatroomManager;
    DeltaEngine dataStore;
    EventBus eventBus;

    @Inject
    public ChatroomDebugPreferences(Context context, EventBus eventBus, ChatroomManager chatroomManager,
                                    DeltaEngine dataStore) {
        this.context = context;
        this.chatroomManager = chatroomManager;
        this.dataStore = dataStore;
        this.eventBus = eventBus;
    }

    @Override
    protected String buildContent(LayoutInflater inflater) {

        addSwitch(inflater, "chatroom_download", "Download Chatroom Data", false, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // UI_THREAD_EXECUTOR makes the toast run on the main thread. If the reload fails,
                // onSuccess skips the continuation and no toast appears.
                chatroomManager.reloadChatroomsFromNetwork().onSuccess(new Continuation<List<String>, Object>() {
                    @Override
                    public Object then(Task<List<String>> task) throws Exception {
                        Toast.makeText(context, "Chat room data downloaded", Toast.LENGTH_SHORT).show();
                        return null;
                    }
                }, Task.UI_THREAD_EXECUTOR);
            }
        });

        addSwitch(inflater, "nearby_reset", "Reset nearby data", false, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                dataStore.deletePath(true, "user:chats:nearby");
                dataStore.deletePath(true, "chat:users:nearby");
                // Posted only after both deletePath calls have returned, so subscribers are
                // notified after the deletes were issued.
                eventBus.post(new NearbyEvents.NearbyLocationChanged());
            }
        });

        return "Chat rooms";
    }
}
