/*
 * Binds the four text fields, the switch row and its inner switch of a ServerConfigDebugModule to
 * views in the inflated layout, failing if any is missing. reset nulls all six fields.
 */
package co.draverix.messenger.debug;

import android.view.View;

import butterknife.ButterKnife;

public class ServerConfigDebugModule$$ViewInjector<T extends ServerConfigDebugModule> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755356, "field 'mClientId'");
    target.mClientId = finder.castView(view, 2131755356, "field 'mClientId'");
    view = finder.findRequiredView(source, 2131755357, "field 'mApi'");
    target.mApi = finder.castView(view, 2131755357, "field 'mApi'");
    view = finder.findRequiredView(source, 2131755358, "field 'mWebsocket'");
    target.mWebsocket = finder.castView(view, 2131755358, "field 'mWebsocket'");
    view = finder.findRequiredView(source, 2131755359, "field 'mUpload'");
    target.mUpload = finder.castView(view, 2131755359, "field 'mUpload'");
    view = finder.findRequiredView(source, 2131755360, "field 'mSwitchView'");
    target.mSwitchView = finder.castView(view, 2131755360, "field 'mSwitchView'");
    // The inner switch is looked up by the same id that DebugSwitchView$$ViewInjector uses for its
    // own mSwitch.
    view = finder.findRequiredView(source, 2131755363, "field 'mSwitch'");
    target.mSwitch = finder.castView(view, 2131755363, "field 'mSwitch'");
  }

  /**
   * Only the references are cleared; the views themselves are left untouched.
   */
  @Override public void reset(T target) {
    target.mClientId = null;
    target.mApi = null;
    target.mWebsocket = null;
    target.mUpload = null;
    target.mSwitchView = null;
    target.mSwitch = null;
  }
}
