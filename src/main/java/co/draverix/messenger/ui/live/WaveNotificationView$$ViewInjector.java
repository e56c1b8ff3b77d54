/*
 * Binds the wave notification's views and click handlers. inject finds each required view by id,
 * stores mContent, mAvatar, mMessage and mProgress on the target, and routes taps on the content,
 * avatar and send-message views to the target's handler methods. reset clears the four fields.
 */
package co.draverix.messenger.ui.live;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import co.draverix.inbox_views.CircularProgressView;
import co.draverix.messenger.ui.view.AvatarView;

public class WaveNotificationView$$ViewInjector<T extends co.draverix.messenger.ui.live.WaveNotificationView> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755715, "field 'mContent' and method 'onContentClicked'");
    // mContent is declared as a plain View, so it is stored without a cast.
    target.mContent = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap calls the handler once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onContentClicked();
        }
      });
    view = finder.findRequiredView(source, 2131755717, "field 'mAvatar' and method 'onAvatarClicked'");
    target.mAvatar = finder.castView(view, 2131755717, "field 'mAvatar'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onAvatarClicked();
        }
      });
    view = finder.findRequiredView(source, 2131755718, "field 'mMessage'");
    target.mMessage = finder.castView(view, 2131755718, "field 'mMessage'");
    view = finder.findRequiredView(source, 2131755716, "field 'mProgress'");
    target.mProgress = finder.castView(view, 2131755716, "field 'mProgress'");
    // The send-message view gets only a click handler and is not kept in a field.
    view = finder.findRequiredView(source, 2131755719, "method 'onSendMessageClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onSendMessageClicked();
        }
      });
  }

  /**
   * The click listeners stay on the views; only the field references are dropped.
   */
  @Override public void reset(T target) {
    target.mContent = null;
    target.mAvatar = null;
    target.mMessage = null;
    target.mProgress = null;
  }
}
