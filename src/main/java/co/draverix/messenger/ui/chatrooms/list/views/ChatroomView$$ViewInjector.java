/*
 * Binds the ten child views of a ChatroomView row into its fields: three indicator icons, the
 * name, a snoozed icon, extra info text, an avatar list and three badges. Each lookup uses
 * findRequiredView, so a row layout missing any of these ids fails at bind time with a message
 * quoting the field. castView then converts each view to the field's declared type, e.g.
 * R.id.avatars to RecyclerView. reset returns all ten fields to null.
 */
package co.draverix.messenger.ui.chatrooms.list.views;

import android.view.View;

import butterknife.ButterKnife;

import co.draverix.inbox_views.R;

public class ChatroomView$$ViewInjector<T extends ChatroomView> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is independent of the others, so their order does not change the result.
    view = finder.findRequiredView(source, R.id.ic_private, "field 'mPrivateIndicator'");
    target.mPrivateIndicator = finder.castView(view, R.id.ic_private, "field 'mPrivateIndicator'");
    view = finder.findRequiredView(source, R.id.ic_open_chatroom, "field 'mOpenIndicator'");
    target.mOpenIndicator = finder.castView(view, R.id.ic_open_chatroom, "field 'mOpenIndicator'");
    view = finder.findRequiredView(source, R.id.ic_public, "field 'mPublicIndicator'");
    target.mPublicIndicator = finder.castView(view, R.id.ic_public, "field 'mPublicIndicator'");
    view = finder.findRequiredView(source, R.id.name, "field 'mName'");
    target.mName = finder.castView(view, R.id.name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.snoozed, "field 'mSnoozed'");
    target.mSnoozed = finder.castView(view, R.id.snoozed, "field 'mSnoozed'");
    view = finder.findRequiredView(source, R.id.additional_info, "field 'mAdditionalInfo'");
    target.mAdditionalInfo = finder.castView(view, R.id.additional_info, "field 'mAdditionalInfo'");
    view = finder.findRequiredView(source, R.id.avatars, "field 'mAvatars'");
    target.mAvatars = finder.castView(view, R.id.avatars, "field 'mAvatars'");
    // The three badge ids must each resolve to a ChatroomInfoBadge in the row layout, or castView
    // fails.
    view = finder.findRequiredView(source, R.id.mentioned_badge, "field 'mMentionedBadge'");
    target.mMentionedBadge = finder.castView(view, R.id.mentioned_badge, "field 'mMentionedBadge'");
    view = finder.findRequiredView(source, R.id.new_badge, "field 'mNewBadge'");
    target.mNewBadge = finder.castView(view, R.id.new_badge, "field 'mNewBadge'");
    view = finder.findRequiredView(source, R.id.invited_badge, "field 'mInvitedBadge'");
    target.mInvitedBadge = finder.castView(view, R.id.invited_badge, "field 'mInvitedBadge'");
  }

  /**
   * After reset every field is null, so code reading the view's fields must not run until inject
   * has bound them again.
   */
  @Override public void reset(T target) {
    target.mPrivateIndicator = null;
    target.mOpenIndicator = null;
    target.mPublicIndicator = null;
    target.mName = null;
    target.mSnoozed = null;
    target.mAdditionalInfo = null;
    target.mAvatars = null;
    target.mMentionedBadge = null;
    target.mNewBadge = null;
    target.mInvitedBadge = null;
  }
}
