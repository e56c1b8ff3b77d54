/*
 * Adds gaps between RecyclerView items along one axis, with separate gaps before the first item
 * and after the last. Values given to the constructors and to setStartSpacing go through
 * UiUtils.dpToPx and are truncated to int. getItemOffsets reads the stored pixel values on every
 * layout pass, so a setter change applies from the next layout.
 */
package co.draverix.inbox_utils.recyclerDecorations;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import co.draverix.inbox_utils.UiUtils;

public class SpacerDecoration extends RecyclerView.ItemDecoration {

	private int startSpacing;
	private int endSpacing;
	private int spacing;
	private boolean vertical;

	/**
	 * horizontal
	 */
	public SpacerDecoration(int startSpacing, int endSpacing, int spacing) {
		this(startSpacing, endSpacing, spacing, false);
	}

	public SpacerDecoration(int startSpacing, int endSpacing, int spacing, boolean vertical) {
		this.startSpacing = (int) UiUtils.dpToPx(startSpacing);
		this.endSpacing = (int) UiUtils.dpToPx(endSpacing);
		this.spacing = (int) UiUtils.dpToPx(spacing);
		this.vertical = vertical;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		int pos = parent.getChildAdapterPosition(view);
		// Inner items get spacing on both sides, so neighbours end up 2*spacing apart: spacing 4
		// px gives 8 px between items. A single item gets both startSpacing and endSpacing.
		int start = pos == 0 ? startSpacing : spacing;
		int end = pos == parent.getAdapter().getItemCount() - 1 ? endSpacing : spacing;
		if (vertical) {
			outRect.set(0, start, 0, end);
		} else {
			outRect.set(start, 0, end, 0);
		}
	}

	public void setStartSpacing(int startSpacing) {
		this.startSpacing = (int) UiUtils.dpToPx(startSpacing);
	}

	/**
	 * Stored as given and truncated, without dpToPx, unlike the constructor values and
	 * setStartSpacing.
	 */
	public void setSpacing(float spacing) {
		this.spacing = (int) spacing;
	}
}
