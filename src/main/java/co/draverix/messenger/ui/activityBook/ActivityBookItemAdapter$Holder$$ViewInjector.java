/*
 * Binds a grid cell holder's thumbnail image and error view through a ButterKnife finder. Both
 * lookups are optional, so a layout lacking either view leaves that field null. reset clears both
 * fields.
 */
package co.draverix.messenger.ui.activityBook;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

public class ActivityBookItemAdapter$Holder$$ViewInjector<T extends ActivityBookItemAdapter.Holder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, 2131755231, null);
    target.thumbnail = finder.castView(view, 2131755231, "field 'thumbnail'");
    view = finder.findOptionalView(source, 2131755233, null);
    target.error = view;
  }

  @Override public void reset(T target) {
    target.thumbnail = null;
    target.error = null;
  }
}
