/*
 * Binds the toolbar and settings list fields of a SettingsFragment to required views looked up by
 * resource id in inject, which fails if either view is absent, and reset sets both fields back to
 * null.
 */
package co.draverix.messenger.ui.settings;

import butterknife.ButterKnife;

public class SettingsFragment$$ViewInjector<T extends SettingsFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    target.mToolbar = finder.castView(finder.findRequiredView(source, 2131755220, "field 'mToolbar'"), 2131755220, "field 'mToolbar'");
    target.mSettingsList = finder.castView(finder.findRequiredView(source, 2131755822, "field 'mSettingsList'"), 2131755822, "field 'mSettingsList'");
  }

  @Override public void reset(T target) {
    target.mToolbar = null;
    target.mSettingsList = null;
  }
}
