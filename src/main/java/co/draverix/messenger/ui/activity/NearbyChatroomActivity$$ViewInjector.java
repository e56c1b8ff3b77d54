/*
 * Butter Knife binding for NearbyChatroomActivity. inject first runs the BaseChatActivity
 * bindings, then finds and casts the presence view into mNearbyPresenceView. reset nulls that
 * field after the superclass reset.
 */
package co.draverix.messenger.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import co.draverix.inbox_views.NearbyPresenceView;
import co.draverix.inbox_views.R;

// Generated code from Butter Knife. Do not modify!
public class NearbyChatroomActivity$$ViewInjector<T extends NearbyChatroomActivity> extends BaseChatActivity$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // This view is required, so binding fails if the layout lacks it.
    view = finder.findRequiredView(source, R.id.inbox_nearby_presence, "field 'mNearbyPresenceView'");
    target.mNearbyPresenceView = (NearbyPresenceView) finder.castView(view, R.id.inbox_nearby_presence, "field 'mNearbyPresenceView'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.mNearbyPresenceView = null;
  }
}
