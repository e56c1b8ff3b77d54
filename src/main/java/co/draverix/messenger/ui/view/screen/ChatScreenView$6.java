/*
 * Click listener that captures a list of items and a text string when it is created, and passes
 * both unchanged to readyToPost on the chat screen when clicked.
 */
package co.draverix.messenger.ui.view.screen;

import android.view.View;

import java.util.List;

class ChatScreenView$6 implements View.OnClickListener {
    final ChatScreenView chatView;
    final List items;
    final String text;

    ChatScreenView$6(ChatScreenView chatView, List items, String text) {
        this.chatView = chatView;
        this.items = items;
        this.text = text;
    }

    @Override
    public void onClick(View view) {
        chatView.readyToPost(items, text);
    }
}
