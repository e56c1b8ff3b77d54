/*
 * Chat list scroll listener that acts only when the scroll state becomes 1, the value RecyclerView
 * uses for a user drag.
 */
package co.draverix.messenger.ui.view.screen;

import android.support.v7.widget.RecyclerView;

import co.draverix.messenger.ui.UiUtils;

class ChatScreenView$1 extends RecyclerView.OnScrollListener {
    final ChatScreenView view;

    ChatScreenView$1(final ChatScreenView view) {
        this.view = view;
    }
    
    @Override
    public void onScrollStateChanged(final RecyclerView recyclerView, final int n) {
        // Settling, idle and any other state change do nothing here.
        if (n == 1) {
            if (this.view.getActivity().isKeyboardShown()) {
                UiUtils.prepareActivity(this.view.getActivity());
            }
            // The emoji panel is collapsed only when its manager reports state 1; other states are
            // left as they are.
            if (this.view.emojiManager.getState() == 1) {
                this.view.emojiManager.collapse(true);
            }
        }
    }
}
