/*
 * Binds the views of a ChatroomListFragment. The swipe-refresh layout and the chatroom list are
 * looked up and cast to their field types. The empty-state view is stored as a plain View, so it
 * needs no cast. Two more required views get debounced click listeners: one forwards to
 * onCreateChatroomClick together with the clicked view, and the other forwards to onInviteClicked.
 * reset nulls the three view fields so the fragment drops its view references.
 */
package co.draverix.messenger.ui.live;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import co.draverix.inbox_views.R;

public class ChatroomListFragment$$ViewInjector<T extends ChatroomListFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755288, "field 'mSwipeRefreshLayout'");
    // castView throws if the view found is not of the field's declared type.
    target.mSwipeRefreshLayout = finder.castView(view, 2131755288, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, 2131755290, "field 'chatroomListView'");
    target.chatroomListView = finder.castView(view, 2131755290, "field 'chatroomListView'");
    view = finder.findRequiredView(source, R.id.empty, "field 'mEmptyState'");
    target.mEmptyState = view;
    view = finder.findRequiredView(source, 2131755289, "method 'onCreateChatroomClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View view
        ) {
          target.onCreateChatroomClick(view
          );
        }
      });
    view = finder.findRequiredView(source, 2131755941, "method 'onInviteClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View view
        ) {
          target.onInviteClicked();
        }
      });
  }

  @Override public void reset(T target) {
    target.mSwipeRefreshLayout = null;
    target.chatroomListView = null;
    target.mEmptyState = null;
  }
}
