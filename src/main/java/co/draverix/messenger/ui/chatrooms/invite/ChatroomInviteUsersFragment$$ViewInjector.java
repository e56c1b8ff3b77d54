/*
 * Binds the invite fragment's toolbar, header title and invite header views after the base
 * selection fragment's own bindings, and clears them again on reset.
 */
package co.draverix.messenger.ui.chatrooms.invite;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import co.draverix.messenger.ui.fragment.BaseMultiContactSelectionFragment$$ViewInjector;

public class ChatroomInviteUsersFragment$$ViewInjector<T extends ChatroomInviteUsersFragment> extends BaseMultiContactSelectionFragment$$ViewInjector<T> {
  /**
   * The base class binds its views first. Each lookup here is required, so a layout without one of
   * these ids makes inject fail instead of leaving the field null.
   */
  @Override public void inject(ButterKnife.Finder inj, final T target, Object source) {
    super.inject(inj, target, source);
    target.mToolbar = inj.castView(inj.findRequiredView(source, 2131755439, "field 'mToolbar'"), 2131755439, "field 'mToolbar'");
    target.mTitle = inj.castView(inj.findRequiredView(source, 2131755440, "field 'mTitle'"), 2131755440, "field 'mTitle'");
    target.mInviteHeader = inj.castView(inj.findRequiredView(source, 2131755598, "field 'mInviteHeader'"), 2131755598, "field 'mInviteHeader'");
  }

  /**
   * Clears the base bindings and then these three fields, in the same order as inject, so the
   * fragment drops its references to the views.
   */
  @Override public void reset(T target) {
    super.reset(target);
    target.mToolbar = null;
    target.mTitle = null;
    target.mInviteHeader = null;
  }
}
