/*
 * Binds GifChatEventView's fields and touch handlers from its inflated layout, after the parent
 * injector binds the fields shared by chat event views. Every lookup is required, so a layout
 * missing any of these ids fails during inject instead of leaving a null field. The container and
 * the image share one click handler and one long-click handler, while the forward button gets only
 * a click handler. reset nulls the fields again but leaves the listeners on the views.
 */
package co.draverix.messenger.ui.view.event;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import co.draverix.messenger.R;

public class GifChatEventView$$ViewInjector<T extends GifChatEventView> extends ChatEventView$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // The parent runs first so the shared ChatEventView fields are bound before this view's own.
    super.inject(finder, target, source);

    View view;
    // The description string only feeds the error message ButterKnife raises when the id is
    // absent.
    view = finder.findRequiredView(source, R.id.bg, "field 'mPlaceholderBG'");
    target.mPlaceholderBG = view;
    view = finder.findRequiredView(source, R.id.container, "field 'mVideoContainer', method 'onPictureClicked', and method 'reportPictureLongClicked'");
    target.mVideoContainer = finder.castView(view, R.id.container, "field 'mVideoContainer'");
    // ButterKnife's DebouncingOnClickListener suppresses rapid repeat taps, so a quick double tap
    // reaches onPictureClicked once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onPictureClicked();
        }
      });
    view.setOnLongClickListener(
      new View.OnLongClickListener() {
        @Override public boolean onLongClick(View p0) {
          // The handler's boolean decides whether the long press is consumed;
          // reportPictureLongClicked returns true.
          return target.reportPictureLongClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.video, "field 'mVideo'");
    target.mVideo = finder.castView(view, R.id.video, "field 'mVideo'");
    view = finder.findRequiredView(source, R.id.image, "field 'mImage', method 'onPictureClicked', and method 'reportPictureLongClicked'");
    target.mImage = finder.castView(view, R.id.image, "field 'mImage'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onPictureClicked();
        }
      });
    view.setOnLongClickListener(
      new View.OnLongClickListener() {
        @Override public boolean onLongClick(View p0) {
          return target.reportPictureLongClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.play_image, "field 'mDownload'");
    target.mDownload = finder.castView(view, R.id.play_image, "field 'mDownload'");
    view = finder.findRequiredView(source, R.id.size, "field 'mSize'");
    target.mSize = finder.castView(view, R.id.size, "field 'mSize'");
    view = finder.findRequiredView(source, R.id.progress, "field 'mProgress'");
    target.mProgress = finder.castView(view, R.id.progress, "field 'mProgress'");
    // The forward button is bound to a method and has no field, so reset has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.forward, "method 'onCopyClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onCopyClicked();
        }
      });
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.mPlaceholderBG = null;
    target.mVideoContainer = null;
    target.mVideo = null;
    target.mImage = null;
    target.mDownload = null;
    target.mSize = null;
    target.mProgress = null;
  }
}
