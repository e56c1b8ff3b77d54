/*
 * Continuation run after the first, from-bottom page request. It drops a trailing READ_LINE_LOCAL
 * event, appends the page to the presenter's adapter, refreshes the block/spam banner and scrolls
 * to the top. On every path it then clears the retrieving flag and the adapter's loading state.
 */
package co.draverix.messenger.ui.view.screen.presenter;

import android.util.Log;

import bolts.Continuation;
import bolts.Task;

import co.draverix.messenger.data.entity.ChatEvent;
import co.draverix.messenger.data.entity.EventType;
import co.draverix.messenger.ui.view.screen.ChatScreenView;

import java.util.List;

class ChatScreenPresenter$2 implements Continuation {
    final ChatScreenPresenter presenter;

    @Override
    public Object then(Task task) throws Exception {
        return onEventsRetrieved(task);
    }

    ChatScreenPresenter$2(ChatScreenPresenter chatscreenpresenter) {
        presenter = chatscreenpresenter;
    }

    public Void onEventsRetrieved(Task<List<ChatEvent>> task)
            throws Exception {
        if (task.e()) {
            Log.d("ChatScreenPresenter", (new StringBuilder()).append("could not retrieve events ").append(Log.getStackTraceString(task.g())).toString());
        } else {
            List<ChatEvent> list = task.f();
            // drop a trailing local read line
            if (list.size() > 0) {
                // This is the last element: for a page of 3 events it reads index 2. The returned
                // list itself is changed before it reaches the adapter.
                ChatEvent chatevent = (ChatEvent) list.get(-1 + list.size());
                if (chatevent.type == EventType.READ_LINE_LOCAL) {
                    list.remove(chatevent);
                }
            }
            presenter.adapter.addEvents(list);
            presenter.updateBlockSpamView();
            ((ChatScreenView) presenter.getView()).scrollToTop(true);
        }
        Log.d("ChatScreenPresenter", "response");
        // Reset on both branches so the guard in retrieveEvents lets the next page request
        // through.
        presenter.retrieving = false;
        presenter.adapter.setLoading(false);
        return null;
    }
}
