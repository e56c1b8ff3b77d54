/*
 * Binds the archived-chatroom fragment's toolbar, list and progress bar from a view source into
 * its fields; reset nulls the same three fields, dropping the target's references to those views.
 */
package co.draverix.messenger.ui.chatrooms.archive;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class ArchivedChatroomFragment$$ViewInjector<T extends ArchivedChatroomFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Lookup and cast share one number and one field description, which names the field in the
    // finder's error when the view is missing or has the wrong type.
    view = finder.findRequiredView(source, 2131755258, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, 2131755258, "field 'mToolbar'");
    view = finder.findRequiredView(source, 2131755259, "field 'mArchivedChatrooms'");
    target.mArchivedChatrooms = finder.castView(view, 2131755259, "field 'mArchivedChatrooms'");
    view = finder.findRequiredView(source, 2131755260, "field 'mProgress'");
    target.mProgress = finder.castView(view, 2131755260, "field 'mProgress'");
  }

  @Override public void reset(T target) {
    target.mToolbar = null;
    target.mArchivedChatrooms = null;
    target.mProgress = null;
  }
}
