/*
 * Runnable that, when the presenter's view still has an activity, hands ChatListView.Show to the
 * presenter's eventBus and shows a chat-deleted toast; onChatLoaded queues it after a null chat
 * arrives.
 */
package co.draverix.messenger.ui.view.screen.presenter;

import android.widget.Toast;

import co.draverix.inbox_utils.R;
import co.draverix.messenger.ui.activity.ChatActivity;
import co.draverix.messenger.ui.chatList.ChatListView;

class ChatScreenPresenter$1 implements Runnable {
    final ChatScreenPresenter presenter;

    ChatScreenPresenter$1(ChatScreenPresenter chatscreenpresenter) {
        presenter = chatscreenpresenter;
    }

    @Override
    public void run() {
        ChatActivity chatactivity = presenter.getView().getActivity();
        // Skipped when the view has no activity, since the toast needs a Context.
        if (chatactivity != null) {
            presenter.eventBus.e(new ChatListView.Show());
            Toast.makeText(chatactivity, R.string.chat_has_been_deleted, Toast.LENGTH_SHORT).show();
        }
    }
}
