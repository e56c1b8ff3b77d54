/*
 * Shows a card as the middle of three ViewPager pages, fading it in and out by animating alpha.
 * display jumps to the middle page, fades in and schedules a fade-out after a given time, 5000 ms
 * by default. Scrolling fully onto either side page stops the scheduled fade-out and ends the hide
 * animation at once. Pages are the existing children of the inflated layout, and the adapter never
 * creates or removes views.
 */
package co.draverix.inbox_views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class NearbyCardView extends ViewPager {
	private final int ANIMATION_DURATION = 500;
	private final int DEFAULT_DISPLAY_DURATION = 5000;

	private View                  mActualCard;
	private final ObjectAnimator mShowAnimator;
	private final ObjectAnimator mHideAnimator;
	private Runnable              mFadeOutRunnable = new Runnable() {
		@Override
		public void run() {
			fadeOut();
		}
	};

	public NearbyCardView(Context context, AttributeSet attrs) {
		super(context, attrs);

		LayoutInflater.from(context).inflate(R.layout.view_nearby_box, this, true);
		// A limit of 2 keeps all three pages attached around the middle one.
		setOffscreenPageLimit(2);
		setAdapter(new Adapter());
		// Page 1 is the card, with page 0 on one side and page 2 on the other.
		setCurrentItem(1, false);
		addOnPageChangeListener(new SimpleOnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				if ((position == 0 && positionOffsetPixels == 0) || position == 2) {
					mHideAnimator.end();
					removeCallbacks(mFadeOutRunnable);
				}
			}
		});

		// Create the animations
		mShowAnimator = ObjectAnimator.ofFloat(this, "alpha", 0, 1)
				.setDuration(ANIMATION_DURATION);
		mShowAnimator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationStart(Animator animation) {
				setVisibility(VISIBLE);
			}
		});

		mHideAnimator = ObjectAnimator.ofFloat(this, "alpha", 1, 0)
				.setDuration(ANIMATION_DURATION);
		mHideAnimator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				setVisibility(View.GONE);
			}
		});
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// setOnClickListener depends on this lookup, so it must not be called before inflation
		// finishes.
		mActualCard = findViewById(R.id.nearby_card);
	}

	@Override
	public void setOnClickListener(OnClickListener l) {
		// Clicks go to the card itself, not to the pager.
		mActualCard.setOnClickListener(l);
	}

	public void display() {
		display(DEFAULT_DISPLAY_DURATION);
	}

	public void display(int duration) {
		// Rescheduling the fade-out means a repeated display restarts the countdown instead of
		// ending early.
		setCurrentItem(1, false);
		fadeIn();
		removeCallbacks(mFadeOutRunnable);
		postDelayed(mFadeOutRunnable, duration);
	}

	public void fadeIn() {
		// Cancelling a running hide fires its end listener and sets GONE. The show's start
		// listener runs afterwards and restores VISIBLE.
		mHideAnimator.cancel();
		mShowAnimator.start();
	}

	public void fadeOut() {
		// Always animates alpha from 1 down to 0, whatever the current alpha is.
		mHideAnimator.start();
	}

	class Adapter extends PagerAdapter {

		private Adapter() {
		}

		@Override
		public int getCount() {
			return 3;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view.equals(object);
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// The page for each position is the container's child at that index, so the layout
			// must supply the three pages in order.
			return container.getChildAt(position);
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
		}
	}
}
