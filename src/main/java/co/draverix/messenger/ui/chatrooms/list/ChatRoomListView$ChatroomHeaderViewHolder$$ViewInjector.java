/*
 * Binds the header holder's single required view, the one with id text, into its text field, and
 * reset nulls it; a missing view makes the lookup fail, naming the field.
 */
package co.draverix.messenger.ui.chatrooms.list;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import co.draverix.inbox_views.R;

public class ChatRoomListView$ChatroomHeaderViewHolder$$ViewInjector<T extends ChatRoomListView.ChatroomHeaderViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text, "field 'text'");
    target.text = finder.castView(view, R.id.text, "field 'text'");
  }

  @Override public void reset(T target) {
    target.text = null;
  }
}
