/*
 * Binds the views of a CreateSingleChatFragment. inject looks up each required view in source by
 * id and fills the three fields, casting the scroller and list to their field types. It also
 * attaches click listeners that call the fragment's group-creation and invite handlers. reset
 * clears the three fields. findRequiredView fails with the given description when an id is missing
 * from the layout.
 */
package co.draverix.messenger.ui.createChat;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import co.draverix.inbox_views.R;

import com.futuremind.recyclerviewfastscroll.FastScroller;

public class CreateSingleChatFragment$$ViewInjector<T extends CreateSingleChatFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.contacts_view, "field 'mFastScroll'");
    target.mFastScroll = finder.castView(view, R.id.contacts_view, "field 'mFastScroll'");
    view = finder.findRequiredView(source, R.id.chat_list, "field 'mContactList'");
    target.mContactList = finder.castView(view, R.id.chat_list, "field 'mContactList'");
    view = finder.findRequiredView(source, R.id.empty, "field 'mEmptyView'");
    target.mEmptyView = view;
    view = finder.findRequiredView(source, R.id.create_group, "method 'onCreateGroupClicked'");
    // DebouncingOnClickListener drops repeat taps that arrive in quick succession, so one tap
    // reaches onCreateGroupClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clicked
      ) {
        target.onCreateGroupClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.invite, "method 'onInviteFriendsClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clicked
      ) {
        target.onInviteFriendsClicked();
      }
    });
  }

  /**
   * Only the fields are nulled; the click listeners stay attached to their views.
   */
  @Override public void reset(T target) {
    target.mFastScroll = null;
    target.mContactList = null;
    target.mEmptyView = null;
  }
}
