/*
 * Binds the seven view fields of FindChatroomFragment to views looked up by id in the given
 * source, and clears them again. inject needs the fragment's layout to exist already, because
 * every lookup is required. reset nulls each field so the fragment no longer references its views.
 */
package co.draverix.messenger.ui.chatrooms.find;

import butterknife.ButterKnife;

import co.draverix.inbox_views.R;

public class FindChatroomFragment$$ViewInjector<T extends co.draverix.messenger.ui.chatrooms.find.FindChatroomFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup fails, naming the quoted field, when the id is absent; castView then converts
    // the found view to the field's declared type.
    target.mToolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
    target.mFoundChatrooms = finder.castView(finder.findRequiredView(source, R.id.found_chatrooms, "field 'mFoundChatrooms'"), R.id.found_chatrooms, "field 'mFoundChatrooms'");
    target.mChatroomTopic = finder.castView(finder.findRequiredView(source, R.id.chatroom_topic, "field 'mChatroomTopic'"), R.id.chatroom_topic, "field 'mChatroomTopic'");
    target.mChatroomFooter = finder.castView(finder.findRequiredView(source, R.id.footer, "field 'mChatroomFooter'"), R.id.footer, "field 'mChatroomFooter'");
    target.mChatroomNameError = finder.castView(finder.findRequiredView(source, R.id.chatroom_name_error, "field 'mChatroomNameError'"), R.id.chatroom_name_error, "field 'mChatroomNameError'");
    // No cast is applied here because mResultWrapper is declared as a plain View.
    target.mResultWrapper = finder.findRequiredView(source, R.id.result_wrapper, "field 'mResultWrapper'");
    target.mNoResults = finder.castView(finder.findRequiredView(source, R.id.no_results, "field 'mNoResults'"), R.id.no_results, "field 'mNoResults'");
  }

  @Override public void reset(T target) {
    target.mToolbar = null;
    target.mFoundChatrooms = null;
    target.mChatroomTopic = null;
    target.mChatroomFooter = null;
    target.mChatroomNameError = null;
    target.mResultWrapper = null;
    target.mNoResults = null;
  }
}
