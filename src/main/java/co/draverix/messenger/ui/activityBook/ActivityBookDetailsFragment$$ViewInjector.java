package co.draverix.messenger.ui.activityBook;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import co.draverix.messenger.R;

public class ActivityBookDetailsFragment$$ViewInjector<T extends ActivityBookDetailsFragment>
    implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing, and the quoted description names the field in
    // that error; castView converts the view to the field's type.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.subtitle, "field 'mToolbarSubtitle'");
    target.mToolbarSubtitle = finder.castView(view, R.id.subtitle, "field 'mToolbarSubtitle'");
    view = finder.findRequiredView(source, R.id.toolbar_bottom, "field 'mToolbarBottom'");
    target.mToolbarBottom = finder.castView(view, R.id.toolbar_bottom, "field 'mToolbarBottom'");
    // The drawing view gets both a field binding and a click listener, so the description names
    // both.
    view = finder.findRequiredView(source, R.id.drawing, "field 'mDrawing' and method 'drawingClicked'");
    target.mDrawing = finder.castView(view, R.id.drawing, "field 'mDrawing'");
    // The debouncing listener drops a second click that arrives in quick succession, so a double
    // tap toggles playback only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.drawingClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.image, "field 'mImage'");
    target.mImage = finder.castView(view, R.id.image, "field 'mImage'");
    view = finder.findRequiredView(source, R.id.video, "field 'mVideo'");
    target.mVideo = finder.castView(view, R.id.video, "field 'mVideo'");
    view = finder.findRequiredView(source, R.id.container, "field 'mContainer'");
    // The container and error views are stored as plain View, so no cast is needed.
    target.mContainer = view;
    view = finder.findRequiredView(source, R.id.error, "field 'mError'");
    target.mError = view;
    // The edit view only gets a listener; no field keeps it.
    view = finder.findRequiredView(source, R.id.edit, "method 'editInSpm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.editInSpm();
      }
    });
  }

  @Override
  public void reset(T target) {
    // The click listeners stay on the views; only the fragment's references are cleared.
    target.mToolbar = null;
    target.mToolbarTitle = null;
    target.mToolbarSubtitle = null;
    target.mToolbarBottom = null;
    target.mDrawing = null;
    target.mImage = null;
    target.mVideo = null;
    target.mContainer = null;
    target.mError = null;
  }
}
