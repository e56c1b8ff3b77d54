/*
 * Optionally binds the presence view, the more-users label and the progress bar of a
 * ChatRoomListView.Holder; each lookup leaves its field null when the layout lacks the id, and
 * reset clears all three.
 */
package co.draverix.messenger.ui.chatrooms.list;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import co.draverix.inbox_views.R;
import co.draverix.messenger.ui.view.UserPresenceView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class ChatRoomListView$Holder$$ViewInjector<T extends ChatRoomListView.Holder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.presence, null);
    target.presence = finder.castView(view, R.id.presence, "field 'presence'");
    view = finder.findOptionalView(source, R.id.moreUsers, null);
    target.moreUsers = finder.castView(view, R.id.moreUsers, "field 'moreUsers'");
    // The view is cast to MaterialProgressBar, so a layout with another widget type under this id
    // fails the cast, naming the field.
    view = finder.findOptionalView(source, R.id.progressBar, null);
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
  }

  @Override public void reset(T target) {
    target.presence = null;
    target.moreUsers = null;
    target.progressBar = null;
  }
}
