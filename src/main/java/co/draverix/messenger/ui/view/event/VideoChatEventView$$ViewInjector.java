/*
 * Binds the layout views of a VideoChatEventView to its fields and wires the video container's
 * click and long-click to the view's play handlers, then clears those fields on reset. inject runs
 * the parent injector first, so inherited fields are bound before these, and reset follows the
 * same order. Every lookup is required, so a layout lacking one of these ids fails at inject time,
 * with the quoted field text naming the missing view.
 */
package co.draverix.messenger.ui.view.event;

import android.view.View;

import butterknife.ButterKnife;

public class VideoChatEventView$$ViewInjector<T extends co.draverix.messenger.ui.view.event.VideoChatEventView> extends co.draverix.messenger.ui.view.event.ChatEventView$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // mPlay is declared as a plain View, so it is assigned without castView; the other fields go
    // through castView to their declared widget types.
    view = finder.findRequiredView(source, 2131755944, "field 'mPlay'");
    target.mPlay = view;
    view = finder.findRequiredView(source, 2131755945, "field 'mSize'");
    target.mSize = finder.castView(view, 2131755945, "field 'mSize'");
    view = finder.findRequiredView(source, 2131755972, "field 'mPlayIcon'");
    target.mPlayIcon = finder.castView(view, 2131755972, "field 'mPlayIcon'");
    view = finder.findRequiredView(source, 2131755422, "field 'mProgress'");
    target.mProgress = finder.castView(view, 2131755422, "field 'mProgress'");
    view = finder.findRequiredView(source, 2131755952, "field 'mDownload'");
    target.mDownload = finder.castView(view, 2131755952, "field 'mDownload'");
    view = finder.findRequiredView(source, 2131755970, "field 'mVideoView'");
    target.mVideoView = finder.castView(view, 2131755970, "field 'mVideoView'");
    view = finder.findRequiredView(source, 2131755971, "field 'mThumbnail'");
    target.mThumbnail = finder.castView(view, 2131755971, "field 'mThumbnail'");
    // One lookup serves the field and both listeners, so its description names all three for the
    // error message.
    view = finder.findRequiredView(source, 2131755609, "field 'mVideoContainer', method 'onPlayClicked', and method 'onPlayLongClicked'");
    target.mVideoContainer = finder.castView(view, 2131755609, "field 'mVideoContainer'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap does not run
    // onPlayClicked twice.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onPlayClicked();
        }
      });
    view.setOnLongClickListener(
      new android.view.View.OnLongClickListener() {
        @Override public boolean onLongClick(
          android.view.View p0
        ) {
          // The handler's result is passed straight back; onPlayLongClicked returns true, which
          // marks the long press as consumed.
          return target.onPlayLongClicked();
        }
      });
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.mPlay = null;
    target.mSize = null;
    target.mPlayIcon = null;
    target.mProgress = null;
    target.mDownload = null;
    target.mVideoView = null;
    target.mThumbnail = null;
    target.mVideoContainer = null;
  }
}
