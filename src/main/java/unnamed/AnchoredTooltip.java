package unnamed;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import co.draverix.inbox_views.R;

/**
 * Tooltip which is anchored exactly between 2 views which
 * are not next to each other
 */
public final class AnchoredTooltip extends Tooltip {

    /**
     * Both views are created by createArrow and createContent; getOffset and the animations
     * dereference them, so those must run first.
     */
    protected View anchorView;
    protected View contentView;

    @Override
    public View createArrow() {
        anchorView = new View(host.getContext());

        // Create background insets for vertical or horizontal tip
        // in order to correctly position
        int insetHTop = host.isVertical()? 0: host.getContext().getResources().getDimensionPixelSize(R.dimen.tooltip_arrow_inset_h);
        // A horizontal host insets top and bottom; a vertical host insets left and right. All four
        // use the same tooltip_arrow_inset_h size.
        int insetHBot = host.isVertical()? 0: host.getContext().getResources().getDimensionPixelSize(R.dimen.tooltip_arrow_inset_h);

        int insetVLeft = !host.isVertical()? 0: host.getContext().getResources().getDimensionPixelSize(R.dimen.tooltip_arrow_inset_h);
        int insetVRight = !host.isVertical()? 0: host.getContext().getResources().getDimensionPixelSize(R.dimen.tooltip_arrow_inset_h);

        // get the arrow resource and create a new drawable with
        // given orientation and specific insets depending on that
        Drawable arrow = ContextCompat.getDrawable(host.getContext(), R.drawable.tooltip_arrow_clean);
        // InsetDrawable takes insets in left, top, right, bottom order.
        InsetDrawable drawable = new InsetDrawable(arrow, insetVLeft, insetHTop, insetVRight, insetHBot);
        ViewUtils.setBackground(anchorView, drawable);

        // Calculate correct width and height depending on
        // vertical or horizontal orientation
        int width = host.getContext().getResources().getDimensionPixelSize(
                        host.isVertical()? R.dimen.tooltip_arrow_width : R.dimen.tooltip_arrow_height);
        // Width and height swap with orientation. A vertical host uses tooltip_arrow_width as
        // width; a horizontal host uses it as height.
        int height = host.getContext().getResources().getDimensionPixelSize(
                        !host.isVertical()? R.dimen.tooltip_arrow_width : R.dimen.tooltip_arrow_height);

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, height);
        anchorView.setLayoutParams(params);

        // Hidden by default
        anchorView.setVisibility(View.INVISIBLE);
        return anchorView;
    }

    @Override
    public View createContent(ViewGroup parent) {
        // attachToRoot is false, so the parent's layout params apply but the caller adds the view.
        contentView = LayoutInflater.from(host.getContext()).inflate(R.layout.layout_tooltip_content, parent, false);
        return contentView;
    }

    @Override
    public TextView getContent() {
        // The layout root must be a TextView, or this cast throws.
        return (TextView)contentView;
    }

    /**
     * Needs measured views; before layout both sizes are 0 and the offset is 0. Example: an arrow
     * height of 20 and a content height of 100 give 10 - 100 = -90.
     */
    @Override
    public int getOffset() {
        // depending on the host orientation, calculate an offset which is the
        // half size of the arrow minus the size of the content view.
        return (int)(host.isVertical()? ((anchorView.getHeight()/2f) - contentView.getHeight()) :
                                         ((anchorView.getWidth() /2f) - contentView.getWidth()));
    }

    @Override
    protected AnimationController createArrowAnimation() {
        // The arrow only fades via alpha, while the content translates and scales.
        Animator builder = new Animator.Builder(anchorView)
                .withAlpha().build();
        return new TooltipVisibility(builder);
    }

    @Override
    protected AnimationController createContentAnimation() {
        Animator builder = new Animator.Builder(contentView)
                .withTranslation().withScale().build();

        return new ContentVisibility(builder);
    }

    /**
     * hidden is set by pin(), so endPreview leaves a pinned arrow shown. preview and endPreview
     * only toggle it while unpinned.
     */
    final class TooltipVisibility implements AnimationController {

        private final Animator animation;
        private boolean hidden;

        public TooltipVisibility(Animator animation) {
            this.animation = animation;
        }

        @Override
        public void pin() { hidden = true; animation.start(); }

        @Override
        public void unpin() { hidden = false; animation.reverse(); }

        @Override
        public void preview() { animation.start(); }

        @Override
        public void endPreview() { if (!hidden) animation.reverse(); }
    }
}
