/*
 * Shows a horizontal row of color swatches and tracks which one is selected. setColors supplies
 * the array the adapter binds; the swatch at selectedPosition is drawn full size and raised, the
 * others at 70% scale. A tap animates the old and new swatches, stores the new position, posts a
 * SelectedColorEvent on the event bus and rebinds every item when the animation ends.
 * onSizeChanged adjusts the spacing of the decoration added in onFinishInflate so whole cells fill
 * the width.
 */
package co.draverix.inbox_drawings;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.ImageView;

import co.draverix.messenger.R;
import unnamed.LinearSpacingDecoration;
import unnamed.UiUtils;
import de.greenrobot.event.EventBus;

/** A horizontal recyclerview for displaying drawing color options. */
public class ColorSelectionView extends RecyclerView {

    /**
     * Must be set through setEventBus before any swatch is tapped, because the click handler posts
     * to it.
     */
    EventBus eventBus;

    /**
     * Index into colors; starts at the first color and changes only when a swatch is tapped.
     */
    int selectedPosition = 0;

    private final ColorAdapter adapter = new ColorAdapter();

    /** SpacingDecoration for setting item padding. */
    private LinearSpacingDecoration spacingDecoration;

    /** Colors displayed for selection. */
    private int[] colors;

    /** Creates a new instance of {@link ColorSelectionView} */
    public ColorSelectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The adapter reads colors when it binds, reporting zero items until setColors supplies an
        // array.
        setAdapter(adapter);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

        if (isInEditMode()) {
            // preview colors in the layout editor
            setColors(new int[]{
                    0xFF000000,
                    0xFF445533
            });
        }
    }

    /** {@inheritDoc} */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        new StringBuilder("ColorSelect: ").append(getMeasuredWidth());
        // onSizeChanged writes this decoration's spacing, so it relies on this having run first.
        spacingDecoration = new LinearSpacingDecoration(12, 12, 0);
        addItemDecoration(spacingDecoration);
    }

    /** {@inheritDoc} */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // spread the width left over by whole cells evenly as item spacing
        float idealCell = UiUtils.dpToPx(48) + UiUtils.dpToPx(0) * 2;

        // Example, if dpToPx gives 144 px for 48, 36 for 12 and 0 for 0, with w = 1080: dx = 1080
        // - 36 - 72 = 972, count = 6, leftover 972 - 864 = 108, and each side of a cell gets 108 /
        // 6 / 2 = 9 px.
        float dx = w - UiUtils.dpToPx(12) - idealCell / 2f;
        int count = (int) (dx / idealCell);
        float totalRemaining = dx - (idealCell * count);
        float left = totalRemaining / count / 2;
        spacingDecoration.spacing = (int) (left + UiUtils.dpToPx(0));
    }

    /** Sets the event bus to post events on. */
    public void setEventBus(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    /** Sets the colors for selection. */
    public void setColors(int[] colors) {
        this.colors = colors;
        // A full rebind also re-reads the stable ids, which are the color values themselves.
        adapter.notifyDataSetChanged();
    }

    public int getCurrentColor() {
        // Requires setColors to have been called with an array longer than selectedPosition.
        return colors[selectedPosition];
    }

    /**
     * RecyclerView adapter for displaying colors.
     */
    final class ColorAdapter extends Adapter {
        private ColorAdapter() {
            // Ids come from getItemId, which returns the color value, so two equal colors in the
            // array would share an id.
            setHasStableIds(true);
        }

        @Override
        public final void onBindViewHolder(ViewHolder holder, final int position) {
            final ColorViewHolder colorHolder = (ColorViewHolder) holder;
            final int color = colors[position];
            // The background is tinted with the color first; only the transparent color below
            // overrides it.
            DrawableCompat.setTint(colorHolder.swatchBackground, color);
            if (color == 0xFFFFFFFF) {
                // A color of 0xFFFFFFFF gets an outline image on top of its swatch.
                colorHolder.swatchView.setImageResource(R.drawable.drawing_color_outline);
            } else if (color == 0x00000000) {
                // A color of 0x00000000 shows a gray erase icon on a white background instead of a
                // transparent swatch.
                Drawable erase = DrawableCompat.wrap(getResources().getDrawable(R.drawable.ic_erase));
                DrawableCompat.setTint(erase, getResources().getColor(R.color.messaging_gray));
                colorHolder.swatchView.setImageDrawable(erase);
                DrawableCompat.setTint(colorHolder.swatchBackground, 0xFFFFFFFF);
            } else {
                colorHolder.swatchView.setImageDrawable(null);
            }

            // Scale and elevation are set from the selection on every bind, which the rebind after
            // a tap relies on.
            colorHolder.swatchView.setScaleX(position == selectedPosition ? 1 : 0.7f);
            colorHolder.swatchView.setScaleY(position == selectedPosition ? 1 : 0.7f);
            ViewCompat.setTranslationZ(colorHolder.swatchView, UiUtils.dpToPx(position == selectedPosition ? 1 : 0));

            colorHolder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Null when the old selection is scrolled off screen; its scale is then reset
                    // by the rebind at the end of the animation.
                    ColorViewHolder previouslySelected =
                            (ColorViewHolder) findViewHolderForAdapterPosition(selectedPosition);

                    AnticipateOvershootInterpolator interpolator = new AnticipateOvershootInterpolator(2);

                    if (previouslySelected != null) {
                        ViewCompat.animate(previouslySelected.swatchView)
                                .scaleX(0.7f)
                                .scaleY(0.7f)
                                .translationZ(0)
                                .setInterpolator(interpolator)
                                .setDuration(300);
                    }

                    ViewCompat.animate(colorHolder.swatchView)
                            .scaleX(1)
                            .scaleY(1)
                            .translationZ(UiUtils.dpToPx(1))
                            .setInterpolator(interpolator)
                            .setDuration(300)
                            .withEndAction(new Runnable() {
                                @Override
                                public final void run() {
                                    // Rebinding after the animation sets every swatch to match the
                                    // new selectedPosition.
                                    notifyDataSetChanged();
                                }
                            });

                    // position is the one captured when this item was bound.
                    selectedPosition = position;
                    eventBus.post(new SelectedColorEvent(color));
                }
            });
        }

        @Override
        public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_drawing_color, parent, false);
            return new ColorViewHolder(view);
        }

        @Override
        public final long getItemId(int position) {
            // The int color is widened to the long id.
            return colors[position];
        }

        @Override
        public final int getItemCount() {
            return colors == null ? 0 : colors.length;
        }
    }

    /**
     * {@link ViewHolder} for color swatches.
     */
    static final class ColorViewHolder extends RecyclerView.ViewHolder {

        ImageView swatchView;
        Drawable swatchBackground;

        public ColorViewHolder(View itemView) {
            super(itemView);
            // The item layout must have a ViewGroup root whose first child is the ImageView
            // carrying a background drawable.
            swatchView = (ImageView) ((ViewGroup) itemView).getChildAt(0);
            // Wrapped for tinting with DrawableCompat.setTint in onBindViewHolder.
            swatchBackground = DrawableCompat.wrap(swatchView.getBackground());
        }
    }

    /**
     * Posted on each tap, carrying the chosen color value.
     */
    public static final class SelectedColorEvent {
        int color;

        public SelectedColorEvent(int color) {
            this.color = color;
        }
    }
}
