/*
 * Binds the play button, time text, size text, seek bar and loading spinner of AudioChatEventView
 * after the parent class's bindings, and wires the click and long-click handlers. findRequiredView
 * fails when an id is absent from the layout. reset nulls the fields but leaves the listeners
 * attached.
 */
package co.draverix.messenger.ui.view.event;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import co.draverix.inbox_views.R;

public class AudioChatEventView$$ViewInjector<T extends AudioChatEventView> extends ChatEventView$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, 2131755944, "field 'mPlay' and method 'onPlayClicked'");
    target.mPlay = finder.castView(view, 2131755944, "field 'mPlay'");
    // ButterKnife's debouncing listener ignores further clicks until it re-enables itself on a
    // posted callback, so a double tap does not toggle playback twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onPlayClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.time, "field 'mTextProgress'");
    target.mTextProgress = finder.castView(view, R.id.time, "field 'mTextProgress'");
    view = finder.findRequiredView(source, 2131755945, "field 'mSize'");
    target.mSize = finder.castView(view, 2131755945, "field 'mSize'");
    view = finder.findRequiredView(source, 2131755422, "field 'mProgress'");
    target.mProgress = finder.castView(view, 2131755422, "field 'mProgress'");
    view = finder.findRequiredView(source, 2131755946, "field 'mLoading'");
    target.mLoading = finder.castView(view, 2131755946, "field 'mLoading'");
    view = finder.findRequiredView(source, R.id.message_content, "method 'onPlayLongClicked'");
    // A long press anywhere on the message content, not only on the play button, goes to
    // onPlayLongClicked; its true return consumes the gesture.
    view.setOnLongClickListener(new android.view.View.OnLongClickListener() {
      @Override public boolean onLongClick(View v) {
        return target.onPlayLongClicked();
      }
    });
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.mPlay = null;
    target.mTextProgress = null;
    target.mSize = null;
    target.mProgress = null;
    target.mLoading = null;
  }
}
