/*
 * Binds the preview dialog's views into the fragment's fields and wires its two tap handlers.
 * inject looks up each required view in source by id, casts it to the field's declared type and
 * assigns it. The drawing view is both stored and given a debouncing click listener that calls
 * onDrawingClicked. A further view with no field only gets a listener that calls onFabClicked.
 * reset nulls the five fields; the listeners stay on the views.
 */
package co.draverix.messenger.ui.activityBook;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import co.draverix.inbox_drawings.DrawingPlaybackView;

import com.sprylab.android.widget.TextureVideoView;

import pl.droidsonroids.gif.GifImageView;

public class ActivityBookPreviewDialogFragment$$ViewInjector<T extends ActivityBookPreviewDialogFragment>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // The view is kept in a local because one lookup serves both the field and the click
        // listener, and the description names both uses so a missing view reports each of them.
        final View view1 = (View) finder.findRequiredView(source, 2131755223, "field \'mDrawing\' and method \'onDrawingClicked\'");
        target.mDrawing = (DrawingPlaybackView) finder.castView(view1, 2131755223, "field \'mDrawing\'");
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.onDrawingClicked();
            }
        });
        // findRequiredView fails when the id is absent from source, and castView fails with the
        // given description when the view is not of the field's type.
        target.mImage = (GifImageView) finder.castView((View) finder.findRequiredView(source, 2131755224, "field \'mImage\'"), 2131755224, "field \'mImage\'");
        target.mVideo = (TextureVideoView) finder.castView((View) finder.findRequiredView(source, 2131755225, "field \'mVideo\'"), 2131755225, "field \'mVideo\'");
        target.mProgress = (FrameLayout) finder.castView((View) finder.findRequiredView(source, 2131755222, "field \'mProgress\'"), 2131755222, "field \'mProgress\'");
        // mError is declared as a plain View, so it needs no castView step.
        target.mError = (View) finder.findRequiredView(source, 2131755226, "field \'mError\'");
        ((View) finder.findRequiredView(source, 2131755227, "method \'onFabClicked\'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.onFabClicked();
            }
        });
    }

    @Override
    public void reset(T target) {
        target.mDrawing = null;
        target.mImage = null;
        target.mVideo = null;
        target.mProgress = null;
        target.mError = null;
    }
}
