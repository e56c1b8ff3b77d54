/*
 * Extends the base binder for DrawingChatEventView. It first binds the base's optional views, then
 * the drawing row's required views, and attaches the click, long-press and copy handlers. A
 * required lookup fails if the layout lacks that view, unlike the base's optional lookups.
 */
package co.draverix.messenger.ui.view.event;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import co.draverix.inbox_drawings.DrawingPlaybackView;

public class DrawingChatEventView$$ViewInjector<T extends DrawingChatEventView> extends ChatEventView$$ViewInjector<T>
{
    @Override
    public void inject(final ButterKnife.Finder finder, final T t, final Object o) {
        super.inject(finder, t, o);
        t.mProgress = (ProgressBar)finder.castView((View)finder.findRequiredView(o, 2131755422, "field 'mProgress'"), 2131755422, "field 'mProgress'");
        t.mSize = (TextView)finder.castView((View)finder.findRequiredView(o, 2131755945, "field 'mSize'"), 2131755945, "field 'mSize'");
        t.mBackground = (ImageView)finder.castView((View)finder.findRequiredView(o, 2131755550, "field 'mBackground'"), 2131755550, "field 'mBackground'");
        t.mDownload = (View)finder.findRequiredView(o, 2131755952, "field 'mDownload'");
        // One lookup serves the playback field and both its listeners. The description string
        // names all three so that a missing view reports every binding that depends on it.
        final View view = (View)finder.findRequiredView(o, 2131755551, "field 'mDrawingPlaybackView', method 'onDrawingClicked', and method 'onDrawingLongClick'");
        t.mDrawingPlaybackView = (DrawingPlaybackView)finder.castView(view, 2131755551, "field 'mDrawingPlaybackView'");
        // ButterKnife's debouncing listener collapses rapid repeat taps into a single doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(final View view) {
                t.onDrawingClicked();
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public final boolean onLongClick(final View view) {
                // Returns the view's result, so onDrawingLongClick returning true consumes the
                // long press.
                return t.onDrawingLongClick();
            }
        });
        ((View)finder.findRequiredView(o, 2131755954, "method 'onCopyClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(final View view) {
                t.onCopyClicked();
            }
        });
    }
    
    @Override
    public void reset(final T t) {
        super.reset(t);
        // Only the fields are nulled. The listeners set in inject stay on their views.
        t.mProgress = null;
        t.mSize = null;
        t.mBackground = null;
        t.mDownload = null;
        t.mDrawingPlaybackView = null;
    }
}
