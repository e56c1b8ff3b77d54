/*
 * Click listener that takes the first element of the captured list, casts it to String and opens
 * drawing on that picture. The list must hold at least one String.
 */
package co.draverix.messenger.ui.view.screen;

import android.view.View;

import java.util.List;

class ChatScreenView$7 implements View.OnClickListener {
    final ChatScreenView chatView;
    final List items;

    ChatScreenView$7(ChatScreenView chatView, List items) {
        this.chatView = chatView;
        this.items = items;
    }

    @Override
    public void onClick(View view) {
        String item = (String)items.get(0);
        chatView.drawOnPicture(item);
    }
}
