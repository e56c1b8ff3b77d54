/*
 * Binds a ChatRoomListView's two required children, the chat room RecyclerView and the
 * new-chatrooms LinearLayout, by looking each up in the source and casting it into the target
 * field; reset nulls both again.
 */
package co.draverix.messenger.ui.chatrooms.list;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import co.draverix.inbox_views.R;

public class ChatRoomListView$$ViewInjector<T extends ChatRoomListView> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup: a missing id makes the finder fail with the quoted field description
    // instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.chatroomList, "field 'mChatRoomList'");
    target.mChatRoomList = finder.castView(view, R.id.chatroomList, "field 'mChatRoomList'");
    view = finder.findRequiredView(source, R.id.newChatroomsAvailable, "field 'mNewChatroomsAvailable'");
    target.mNewChatroomsAvailable = finder.castView(view, R.id.newChatroomsAvailable, "field 'mNewChatroomsAvailable'");
  }

  @Override public void reset(T target) {
    target.mChatRoomList = null;
    target.mNewChatroomsAvailable = null;
  }
}
