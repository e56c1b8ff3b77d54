/*
 * A chatroom screen view for the nearby flow that reuses the base chatroom view. Outside the
 * layout editor, it receives its NearbyManager from the hosting activity's component while it is
 * being built. NearbyScreenArgs wraps a Bundle as an event payload.
 */
package co.draverix.messenger.ui.nearby;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;

import co.draverix.messenger.data.manager.NearbyManager;
import co.draverix.messenger.ui.activity.NearbyChatroomActivity;
import co.draverix.messenger.ui.chatrooms.chat.BaseChatroomScreenView;

import javax.inject.Inject;

import unnamed.SimpleEvent;

public class NearbyScreenView extends BaseChatroomScreenView {
  @Inject public NearbyManager nearbyManager;

  public static final class NearbyScreenArgs extends SimpleEvent<Bundle> {
    public NearbyScreenArgs(Bundle bundle) {
      super(bundle);
    }
  }

  public NearbyScreenView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public NearbyScreenView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // getActivity casts the context to NearbyChatroomActivity, so injection works only when this
    // activity hosts the view. In edit mode the injection is skipped and nearbyManager stays null.
    if (!isInEditMode()) {
      getActivity().getComponent().inject(this);
    }
  }

  @Override
  public NearbyChatroomActivity getActivity() {
    return (NearbyChatroomActivity) getContext();
  }
}
