/*
 * Binds ProfileFragment's views from a source by id and attaches its click handlers. Each id is
 * looked up with findRequiredView, so a missing view stops binding with a message naming the field
 * or method. Fields typed as plain View are assigned directly; the rest go through castView. reset
 * clears every bound field so the fragment keeps no views after they are released.
 */
package co.draverix.messenger.ui.profileFragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

public class ProfileFragment$$ViewInjector<T extends ProfileFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755220, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, 2131755220, "field 'mToolbar'");
    view = finder.findRequiredView(source, 2131755802, "field 'mContactUi'");
    // mContactUi, mUserUi and mUserInfo are declared as View, so the found view is stored without
    // castView.
    target.mContactUi = view;
    view = finder.findRequiredView(source, 2131755808, "field 'mUserUi'");
    target.mUserUi = view;
    // The FAB lookup feeds both the mFab field and its click handler. The listener is set on this
    // same view.
    view = finder.findRequiredView(source, 2131755801, "field 'mFab' and method 'onFabClicked'");
    target.mFab = finder.castView(view, 2131755801, "field 'mFab'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onFabClicked();
        }
      });
    view = finder.findRequiredView(source, 2131755800, "field 'mUserInfo'");
    target.mUserInfo = view;
    view = finder.findRequiredView(source, 2131755804, "field 'mPhone'");
    target.mPhone = finder.castView(view, 2131755804, "field 'mPhone'");
    view = finder.findRequiredView(source, 2131755306, "field 'mName'");
    target.mName = finder.castView(view, 2131755306, "field 'mName'");
    view = finder.findRequiredView(source, 2131755499, "field 'mUsername'");
    target.mUsername = finder.castView(view, 2131755499, "field 'mUsername'");
    view = finder.findRequiredView(source, 2131755304, "field 'mAvatar'");
    target.mAvatar = finder.castView(view, 2131755304, "field 'mAvatar'");
    view = finder.findRequiredView(source, 2131755682, "field 'mCity'");
    target.mCity = finder.castView(view, 2131755682, "field 'mCity'");
    // This view and the next four are bound only for clicks and are never stored in a field.
    view = finder.findRequiredView(source, 2131755809, "method 'startChatWithUser'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.startChatWithUser();
        }
      });
    view = finder.findRequiredView(source, 2131755807, "method 'onDeleteClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onDeleteClicked();
        }
      });
    // Two different ids both call onBlockUserClicked, matching the two block labels kept in
    // mBlockUserTexts.
    view = finder.findRequiredView(source, 2131755805, "method 'onBlockUserClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onBlockUserClicked();
        }
      });
    view = finder.findRequiredView(source, 2131755810, "method 'onBlockUserClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onBlockUserClicked();
        }
      });
    view = finder.findRequiredView(source, 2131755803, "method 'callUser'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.callUser();
        }
      });
    // Both TextViews must be present. They are wrapped into one list, in this order, so setData
    // can label them in one loop.
    target.mBlockUserTexts = Finder.listOf(
        finder.<android.widget.TextView>findRequiredView(source, 2131755806, "field 'mBlockUserTexts'"),
        finder.<android.widget.TextView>findRequiredView(source, 2131755811, "field 'mBlockUserTexts'")
    );
  }

  /**
   * mBlockUserTexts is cleared along with every single-view field.
   */
  @Override public void reset(T target) {
    target.mToolbar = null;
    target.mContactUi = null;
    target.mUserUi = null;
    target.mFab = null;
    target.mUserInfo = null;
    target.mPhone = null;
    target.mName = null;
    target.mUsername = null;
    target.mAvatar = null;
    target.mCity = null;
    target.mBlockUserTexts = null;
  }
}
