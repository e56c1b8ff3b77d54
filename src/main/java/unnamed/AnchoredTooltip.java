/*
 * Supplies the fast scroller with a tooltip made of two views: a small arrow view that serves as
 * the handle and an inflated content view that serves as the bubble. provideHandleView and
 * provideBubbleView create those views and store them in anchorView and contentView. Every later
 * method reads those fields, so both methods must run before the behaviors, the text view or the
 * offset are requested. The arrow's size and insets swap with the scroller's orientation, and
 * getBubbleOffset places the bubble so its far edge meets the arrow's midpoint.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.futuremind.recyclerviewfastscroll.Utils;
import com.futuremind.recyclerviewfastscroll.viewprovider.DefaultBubbleBehavior;
import com.futuremind.recyclerviewfastscroll.viewprovider.ScrollerViewProvider;
import com.futuremind.recyclerviewfastscroll.viewprovider.ViewBehavior;
import com.futuremind.recyclerviewfastscroll.viewprovider.VisibilityAnimationManager;

import co.draverix.inbox_views.R;

/**
 * Tooltip which is anchored exactly between 2 views which
 * are not next to each other
 */
public final class AnchoredTooltip extends ScrollerViewProvider {

    /**
     * Arrow view returned as the handle; its size feeds getBubbleOffset and TooltipVisibility
     * animates its visibility.
     */
    protected View anchorView;
    /**
     * Inflated bubble root; provideBubbleTextView casts it to TextView, so the layout's root must
     * be a TextView.
     */
    protected View contentView;

    @Override
    public View provideHandleView(ViewGroup container) {
        anchorView = new View(getScroller().getContext());

        // Create background insets for vertical or horizontal tip
        // in order to correctly position
        int insetHTop = getScroller().isVertical()? 0: getScroller().getContext().getResources().getDimensionPixelSize(R.dimen.tooltip_arrow_inset_h);
        int insetHBot = getScroller().isVertical()? 0: getScroller().getContext().getResources().getDimensionPixelSize(R.dimen.tooltip_arrow_inset_h);

        // A vertical scroller gets left and right insets with zero top and bottom, a horizontal
        // one gets the reverse, and all four use the same dimension.
        int insetVLeft = !getScroller().isVertical()? 0: getScroller().getContext().getResources().getDimensionPixelSize(R.dimen.tooltip_arrow_inset_h);
        int insetVRight = !getScroller().isVertical()? 0: getScroller().getContext().getResources().getDimensionPixelSize(R.dimen.tooltip_arrow_inset_h);

        // get the arrow resource and create a new drawable with
        // given orientation and specific insets depending on that
        Drawable arrow = ContextCompat.getDrawable(getScroller().getContext(), R.drawable.tooltip_arrow_clean);
        InsetDrawable drawable = new InsetDrawable(arrow, insetVLeft, insetHTop, insetVRight, insetHBot);
        Utils.setBackground(anchorView, drawable);

        // Calculate correct width and height depending on
        // vertical or horizontal orientation
        int width = getScroller().getContext().getResources().getDimensionPixelSize(
                        getScroller().isVertical()? R.dimen.tooltip_arrow_width : R.dimen.tooltip_arrow_height);
        // Vertical orientation sizes the arrow as arrow_width by arrow_height, and horizontal
        // orientation as arrow_height by arrow_width.
        int height = getScroller().getContext().getResources().getDimensionPixelSize(
                        !getScroller().isVertical()? R.dimen.tooltip_arrow_width : R.dimen.tooltip_arrow_height);

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, height);
        anchorView.setLayoutParams(params);

        // Hidden by default
        anchorView.setVisibility(View.INVISIBLE);
        return anchorView;
    }

    @Override
    public View provideBubbleView(ViewGroup parent) {
        // Inflating with attachToRoot false gives the view layout params from parent without
        // adding it to parent.
        contentView = LayoutInflater.from(getScroller().getContext()).inflate(R.layout.layout_tooltip_content, parent, false);
        return contentView;
    }

    @Override
    public TextView provideBubbleTextView() {
        return (TextView)contentView;
    }

    /**
     * Vertical example: anchor height 21 and content height 50 give 10.5 - 50 = -39.5, which the
     * cast truncates toward zero to -39. Before layout both sizes are 0, so the offset is 0.
     */
    @Override
    public int getBubbleOffset() {
        // depending on the host orientation, calculate an offset which is the
        // half size of the arrow minus the size of the content view.
        return (int)(getScroller().isVertical()? ((anchorView.getHeight()/2f) - contentView.getHeight()) :
                                         ((anchorView.getWidth() /2f) - contentView.getWidth()));
    }

    @Override
    protected ViewBehavior provideHandleBehavior() {
        VisibilityAnimationManager visibilityManager = new VisibilityAnimationManager.Builder(anchorView).build();
        return new TooltipVisibility(visibilityManager);
    }

    @Override
    protected ViewBehavior provideBubbleBehavior() {
        VisibilityAnimationManager visibilityManager = new VisibilityAnimationManager.Builder(contentView).build();

        return new DefaultBubbleBehavior(visibilityManager);
    }

    /**
     * Handle behavior: scrolling shows the arrow and finishing a scroll hides it, except while the
     * handle is held; in that case the arrow stays visible until the release hides it.
     */
    final class TooltipVisibility implements ViewBehavior {

        private final VisibilityAnimationManager animation;
        /**
         * Set from grab until release; while it is true, onScrollFinished leaves the arrow
         * visible.
         */
        private boolean hidden;

        public TooltipVisibility(VisibilityAnimationManager animation) {
            this.animation = animation;
        }

        @Override
        public void onHandleGrabbed() { hidden = true; animation.show(); }

        @Override
        public void onHandleReleased() { hidden = false; animation.hide(); }

        @Override
        public void onScrollStarted() { animation.show(); }

        @Override
        public void onScrollFinished() { if (!hidden) animation.hide(); }
    }
}
