/*
 * Header that shrinks as an AppBarLayout collapses. Each offset is turned into a progress from 0
 * (expanded) to 1 (collapsed), eased by an accelerate curve, and mapped onto a height from 88dp to
 * 56dp and a left padding from 16dp to 72dp. Subclasses override setProgress to resize their own
 * children and then call up. Nothing happens until setAppBarLayout registers the listener.
 */
package co.draverix.messenger.ui.view;

import android.animation.IntEvaluator;
import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

public class InboxBaseToolbarHeaderView extends RelativeLayout implements AppBarLayout.OnOffsetChangedListener {
    IntEvaluator intEvaluator = new IntEvaluator();
    Interpolator interpolator = new AccelerateInterpolator();

    protected final int maxHeight, minHeight, expandedHeight;

    protected int minPadding, maxPadding;

    public InboxBaseToolbarHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        minPadding = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, metrics);
        maxPadding = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 72, metrics);
        maxHeight = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 88, metrics);
        minHeight = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56, metrics);
        expandedHeight = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 202, metrics);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.inject(this);
    }

    public void setAppBarLayout(AppBarLayout appBarLayout) {
        appBarLayout.addOnOffsetChangedListener(this);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        int range = appBarLayout.getTotalScrollRange();
        // The offset runs from 0 to -range, so range 200 and offset -50 give 0.25; a range of 0
        // gives 0 instead of dividing by zero.
        float progress = range == 0 ? 0f : (float) -offset / range;
        // Mirrors the app bar's elevation so the header casts the same shadow.
        ViewCompat.setElevation(this, ViewCompat.getElevation(appBarLayout));
        setProgress(progress);
    }

    protected void setProgress(float progress) {
        // The default AccelerateInterpolator squares its input: 0.25 becomes 0.0625.
        float interPolate = interpolator.getInterpolation(progress);
        int height = this.getLayoutParams().height;
        // IntEvaluator gives start + fraction * (end - start): at density 1, 88 + 0.0625 * (56 -
        // 88) = 86px.
        this.getLayoutParams().height = intEvaluator.evaluate(interPolate, maxHeight, minHeight);
        // Only the left padding changes; the other three are kept.
        setPadding(intEvaluator.evaluate(interPolate, minPadding, maxPadding), getPaddingTop(), getPaddingRight(), getPaddingBottom());
        // The height is changed in place on the params, which takes effect only after a new
        // layout; the app bar calls this from every layout, so only a new height asks for one.
        if (height != this.getLayoutParams().height) {
            requestLayout();
        }
    }
}
