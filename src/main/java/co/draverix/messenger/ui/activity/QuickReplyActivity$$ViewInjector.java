/*
 * Binds QuickReplyActivity's views and handlers. inject finds each required view in source and
 * fills the toolbar, message input, reply-to label and send button fields. It also attaches
 * editor-action, after-text-changed and click listeners that call the activity's handlers. reset
 * clears only the four view fields and leaves the listeners on their views. inject needs the
 * layout already set, because findRequiredView fails when a view is absent.
 */
package co.draverix.messenger.ui.activity;

import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

// Generated code from Butter Knife. Do not modify!
public class QuickReplyActivity$$ViewInjector<T extends QuickReplyActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755241, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, 2131755241, "field 'mToolbar'");
    // One lookup serves the field and both message listeners, so the view is cast to TextView
    // before each listener is attached.
    view = finder.findRequiredView(source, 2131755243, "field 'mMessage', method 'onEditorAction', and method 'afterMessageTextChanged'");
    target.mMessage = finder.castView(view, 2131755243, "field 'mMessage'");
    ((TextView) view).setOnEditorActionListener(
      new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
          // The handler's boolean is returned as-is, so the activity decides whether the action
          // counts as consumed.
          return target.onEditorAction(p0, p1, p2);
        }
      });
    ((TextView) view).addTextChangedListener(
      new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        }
        @Override
        public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
        }
        @Override
        public void afterTextChanged(Editable p0) {
          // Only afterTextChanged forwards; the other two TextWatcher callbacks are required by
          // the interface and do nothing here.
          target.afterMessageTextChanged(p0);
        }
      });
    view = finder.findRequiredView(source, 2131755242, "field 'mReplyTo'");
    target.mReplyTo = finder.castView(view, 2131755242, "field 'mReplyTo'");
    view = finder.findRequiredView(source, 2131755245, "field 'mSend' and method 'sendMessage'");
    // mSend is declared as a plain View, so it is assigned without castView.
    target.mSend = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a double tap cannot send the same
    // message twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.sendMessage();
        }
      });
    // This view is used only for its click handler and is not stored in any field.
    view = finder.findRequiredView(source, 2131755244, "method 'handleShowDrawingClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.handleShowDrawingClicked();
        }
      });
    view = finder.findRequiredView(source, 2131755246, "method 'handleOpenMessenger'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.handleOpenMessenger();
        }
      });
  }

  /**
   * The draw and header views have no fields, so they are not cleared here.
   */
  @Override public void reset(T target) {
    target.mToolbar = null;
    target.mMessage = null;
    target.mReplyTo = null;
    target.mSend = null;
  }
}
