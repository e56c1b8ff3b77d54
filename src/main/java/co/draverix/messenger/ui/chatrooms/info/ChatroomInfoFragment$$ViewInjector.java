/*
 * Fills the chatroom info fragment's toolbar, title text and list fields from the source view on
 * inject, and sets them back to null on reset.
 */
package co.draverix.messenger.ui.chatrooms.info;

import butterknife.ButterKnife;

public  class ChatroomInfoFragment$$ViewInjector<T extends co.draverix.messenger.ui.chatrooms.info.ChatroomInfoFragment> implements ButterKnife.Injector<T> {
  /**
   * Each lookup uses findRequiredView, so a layout missing any of the three ids makes injection
   * fail instead of leaving a field null.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.mToolbar = ((android.support.v7.widget.Toolbar) finder.castView(finder.findRequiredView(source, 2131755284, "field 'mToolbar'"), 2131755284, "field 'mToolbar'"));
    target.mTitle = ((android.widget.TextView) finder.castView(finder.findRequiredView(source, 2131755285, "field 'mTitle'"), 2131755285, "field 'mTitle'"));
    target.mRecyclerView = ((android.support.v7.widget.RecyclerView) finder.castView(finder.findRequiredView(source, 2131755286, "field 'mRecyclerView'"), 2131755286, "field 'mRecyclerView'"));
  }

  /**
   * Nulling the fields keeps the target from holding views after its view hierarchy is gone.
   */
  @Override public void reset(T target) {
    target.mToolbar = null;
    target.mTitle = null;
    target.mRecyclerView = null;
  }
}
