package co.draverix.messenger.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Binds mToolbar and mCustomTitle. findRequiredView throws when a view is absent, so every layout
 * from getLayoutId must contain both.
 */
public class BaseChatActivity$$ViewInjector<T extends BaseChatActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755255, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, 2131755255, "field 'mToolbar'");
    view = finder.findRequiredView(source, 2131755257, "field 'mCustomTitle'");
    target.mCustomTitle = finder.castView(view, 2131755257, "field 'mCustomTitle'");
  }

  @Override public void reset(T target) {
    // Nulls both views when unbinding so they are no longer referenced.
    target.mToolbar = null;
    target.mCustomTitle = null;
  }
}
