/*
 * Fills the ten view fields of a ChatRoomHolder from the source, each through an optional lookup,
 * so a layout lacking one of these ids leaves that field null rather than failing; reset clears
 * all ten.
 */
package co.draverix.messenger.ui.chatrooms.list;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import co.draverix.inbox_views.R;

public class ChatRoomListView$ChatRoomHolder$$ViewInjector<T extends ChatRoomListView.ChatRoomHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The optional lookup gets no description; castView still receives the field name, which it
    // uses if the found view has the wrong type.
    view = finder.findOptionalView(source, R.id.privateIndicator, null);
    target.mPrivateIndicator = finder.castView(view, R.id.privateIndicator, "field 'mPrivateIndicator'");
    view = finder.findOptionalView(source, R.id.hashtagIndicator, null);
    target.mHashtagIndicator = finder.castView(view, R.id.hashtagIndicator, "field 'mHashtagIndicator'");
    view = finder.findOptionalView(source, R.id.publicIndicator, null);
    target.mPublicIndicator = finder.castView(view, R.id.publicIndicator, "field 'mPublicIndicator'");
    view = finder.findOptionalView(source, R.id.chatName, null);
    target.mName = finder.castView(view, R.id.chatName, "field 'mName'");
    // Id and field names differ here: ignored feeds mSnoozed, chatUnreadCount feeds
    // mAdditionalInfo and userList feeds mAvatars, so renaming one side needs the other kept in
    // step.
    view = finder.findOptionalView(source, R.id.ignored, null);
    target.mSnoozed = finder.castView(view, R.id.ignored, "field 'mSnoozed'");
    view = finder.findOptionalView(source, R.id.chatUnreadCount, null);
    target.mAdditionalInfo = finder.castView(view, R.id.chatUnreadCount, "field 'mAdditionalInfo'");
    view = finder.findOptionalView(source, R.id.userList, null);
    target.mAvatars = finder.castView(view, R.id.userList, "field 'mAvatars'");
    view = finder.findOptionalView(source, R.id.live, null);
    target.mLiveBubble = finder.castView(view, R.id.live, "field 'mLiveBubble'");
    view = finder.findOptionalView(source, R.id.new_, null);
    target.mNewBubble = finder.castView(view, R.id.new_, "field 'mNewBubble'");
    view = finder.findOptionalView(source, R.id.invited, null);
    target.mInvitedBubble = finder.castView(view, R.id.invited, "field 'mInvitedBubble'");
  }

  /**
   * After reset the holder keeps no view references and every field reads null.
   */
  @Override public void reset(T target) {
    target.mPrivateIndicator = null;
    target.mHashtagIndicator = null;
    target.mPublicIndicator = null;
    target.mName = null;
    target.mSnoozed = null;
    target.mAdditionalInfo = null;
    target.mAvatars = null;
    target.mLiveBubble = null;
    target.mNewBubble = null;
    target.mInvitedBubble = null;
  }
}
