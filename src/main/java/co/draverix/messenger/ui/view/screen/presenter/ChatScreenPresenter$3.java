/*
 * Continuation run after an older-page request from retrieveEvents. On the non-failure branch it
 * appends any returned events to the adapter and refreshes the block/spam banner. On every path it
 * clears the retrieving flag and the loading state.
 */
package co.draverix.messenger.ui.view.screen.presenter;

import android.util.Log;

import bolts.Continuation;
import bolts.Task;

import co.draverix.messenger.data.entity.ChatEvent;

import java.util.List;

class ChatScreenPresenter$3 implements Continuation {
    final ChatScreenPresenter presenter;

    @Override
    public Object then(Task task)
            throws Exception {
        return onEventPageRetrieved(task);
    }

    ChatScreenPresenter$3(ChatScreenPresenter chatscreenpresenter) {
        presenter = chatscreenpresenter;
    }

    public Void onEventPageRetrieved(Task<List<ChatEvent>> task)
            throws Exception {
        if (task.e()) {
            Log.d("ChatScreenPresenter", (new StringBuilder()).append("could not retrieve page ").append(Log.getStackTraceString(task.g())).toString());
        } else {
            Log.d("ChatScreenPresenter", (new StringBuilder()).append("event page returned > events: ").append(task.f().size()).toString());
            List<ChatEvent> list = task.f();
            // An empty page adds nothing, though the banner is still refreshed.
            if (!list.isEmpty()) {
                presenter.adapter.addEvents(list);
            }
            presenter.updateBlockSpamView();
        }
        Log.d("ChatScreenPresenter", "response");
        // Cleared even after a failure; otherwise every later loadNextPage call would be refused.
        presenter.retrieving = false;
        presenter.adapter.setLoading(false);
        return null;
    }
}
