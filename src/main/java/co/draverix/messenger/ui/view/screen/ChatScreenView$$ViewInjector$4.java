/*
 * Debounced click listener that holds the chat screen view and, for each click its butterknife
 * base class lets through to doClick, calls that view's onHostStopped. The injector attaches this
 * one to the camera view.
 */
package co.draverix.messenger.ui.view.screen;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChatScreenView$$ViewInjector$4 extends DebouncingOnClickListener {
    final ChatScreenView$$ViewInjector injector;
    final ChatScreenView view;

    ChatScreenView$$ViewInjector$4(final ChatScreenView$$ViewInjector injector, final ChatScreenView view) {
        this.injector = injector;
        this.view = view;
    }

    // Consumes the click so touches don't reach the chat screen underneath
    @Override
    public void doClick(final View clicked) {
        this.view.onHostStopped();
    }
}
