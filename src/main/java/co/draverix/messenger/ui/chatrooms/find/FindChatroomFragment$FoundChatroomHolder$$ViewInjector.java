/*
 * Binds the found-chatroom row holder's name text field to the chatroom_name view inside the given
 * row source, and nulls that field again on reset.
 */
package co.draverix.messenger.ui.chatrooms.find;

import butterknife.ButterKnife;

import co.draverix.inbox_views.R;

public class FindChatroomFragment$FoundChatroomHolder$$ViewInjector<T extends co.draverix.messenger.ui.chatrooms.find.FindChatroomFragment.FoundChatroomHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    target.mName = finder.castView(finder.findRequiredView(source, R.id.chatroom_name, "field 'mName'"), R.id.chatroom_name, "field 'mName'");
  }

  @Override public void reset(T target) {
    target.mName = null;
  }
}
