package co.draverix.messenger.data.manager;

import co.draverix.messenger.data.entity.ChatEvent;

import java.util.List;

import javax.inject.Inject;

import retrofit.client.Response;

import bolts.Task;
import unnamed.DataArray;
import unnamed.InboxError;

public class BroadcastManager {

    private static final String TAG = "BroadcastManager";

    @Inject
    public BroadcastManager() { }

    /**
     * The returned task has already failed with InboxError.create(-4003, null); neither events
     * nor userIds are read.
     */
    public Task<Response> broadcast(List<ChatEvent> events, List<String> userIds) {
        return Task.forError(InboxError.create(-4003, null));
    }

    public void processJsonEvents(DataArray dataArray) {

    }

}
