/*
 * Shows a slide-down banner for one user. It is a three-page ViewPager whose pages are the
 * children inflated from its own layout. show fills in the avatar and message, slides the banner
 * in, runs a ten-second progress countdown and schedules hide. hide slides it out and then posts
 * DismissedEvent. Swiping to a side page, or tapping the content, avatar or send-message view,
 * also hides it. setEventBus must be called before any tap is handled or any hide finishes.
 */
package co.draverix.messenger.ui.live;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import co.draverix.inbox_views.CircularProgressView;
import co.draverix.inbox_views.R;
import co.draverix.messenger.data.entity.User;
import co.draverix.messenger.ui.chat.ChatScreenView;
import co.draverix.messenger.ui.view.AvatarView;

import unnamed.Analytics;
import unnamed.ContactDetailView;
import de.greenrobot.event.EventBus;
import unnamed.EventLabels;
import unnamed.UiUtils;
import unnamed.WaveContentClicked;

public class WaveNotificationView extends ViewPager {

    @InjectView(R.id.content) View mContent;
    @InjectView(R.id.avatar) AvatarView mAvatar;
    @InjectView(R.id.message) TextView mMessage;
    @InjectView(R.id.progress) CircularProgressView mProgress;
    private final int backgroundColor;
    private EventBus eventBus;
    public boolean visible;
    private Runnable hideRunnable = new Runnable() {
        @Override public void run() {
            hide();
        }
    };
    private User user;

    public WaveNotificationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.item_wave_list, this, true);

        // Starts shifted 120 dp up until show animates translationY to 0.
        setTranslationY(-UiUtils.dpToPx(120));
        // A limit of 2 keeps all three pages attached, and starting on page 1 leaves a page on
        // each side to swipe to.
        setOffscreenPageLimit(2);
        setAdapter(new WavePagerAdapter());
        setCurrentItem(1, false);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override public void onPageScrolled(int position, float positionOffset,
                    int positionOffsetPixels) {
                // Hides once page 0 has fully settled (offset 0) or as soon as position 2 is
                // reported, so swiping away in either direction dismisses it.
                if ((position == 0 && positionOffsetPixels == 0)|| position==2) {
                    hide();
                }
            }
        });
        final TypedArray typedArray =
                getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.WaveNotifiationView, 0, 0);

        try {
            // Reads the styleable's first attribute and falls back to green. The array is recycled
            // even if reading fails.
            backgroundColor = typedArray.getColor(0, getResources().getColor(R.color.green));
        } finally {
            typedArray.recycle();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.inject(this);
        // Applied here rather than in the constructor, because the override below paints mContent,
        // which is set only by inject.
        setBackgroundColor(backgroundColor);
    }

    public void setEventBus(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    public final void show(final User user, String text) {
        // Returns to the middle page without animation, since an earlier swipe-away left the pager
        // on a side page.
        setCurrentItem(1, false);
        visible = true;
        this.user = user;
        mAvatar.setUser(user);

        if (text == null)
            text = getContext().getString(R.string.live_notification_title, user.getFirstName());
        mMessage.setText(text);

        // Passing null clears an end action left by an earlier hide on the shared animator, so
        // finishing the slide-in neither marks the banner hidden nor posts DismissedEvent.
        ViewCompat.animate(this)
                .translationY(0)
                .withEndAction(null);

        // Progress animation
        ObjectAnimator animator =
                ObjectAnimator.ofFloat(mProgress, "progress", 1, 0).setDuration(10000);
        // The progress falls from 1 to 0 over the same 10000 ms as the auto-hide delay, so it
        // empties as the banner leaves. From API 18, auto-cancel stops an earlier countdown on the
        // same view when a new one starts.
        animator.setInterpolator(new LinearInterpolator());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            animator.setAutoCancel(true);
        }
        animator.start();
        // A repeated show() replaces the pending copy; hide() removes it.
        removeCallbacks(hideRunnable);
        postDelayed(hideRunnable, 10000);
    }

    public final void hide() {
        // Cancelling the pending auto-hide keeps a tap or swipe hide from running a second time
        // later.
        removeCallbacks(hideRunnable);
        ViewCompat.animate(this)
                .translationY(-getHeight())
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        visible = false;
                        eventBus.post(new DismissedEvent());
                    }
                });
    }

    @OnClick(R.id.avatar) void onAvatarClicked() {
        // Taps before the first show, while user is still null, do nothing.
        if (user != null) {
            eventBus.post(new ContactDetailView.StringArg(user.userId));
            hide();
        }
    }

    @OnClick(R.id.send_message) void onSendMessageClicked() {
        if (user != null) {
            eventBus.post(ChatScreenView.ChatScreenViewBuilder.forUserId(user.userId));
            hide();
        }
    }

    @OnClick(R.id.content) void onContentClicked() {
        if (user != null) {
            Analytics.trackEventWithArgs("NotificationAction_Wave_Tapped", "Internal", EventLabels.toTrueFalse(true));
            eventBus.post(new WaveContentClicked(user.userId));
            hide();
        }
    }

    @Override public void setBackgroundColor(int color) {
        mContent.setBackgroundColor(color);
    }

    final class WavePagerAdapter extends PagerAdapter {

        @Override public int getCount() {
            return 3;
        }

        @Override public boolean isViewFromObject(View view, Object object) {
            return view.equals(object);
        }

        @Override public Object instantiateItem(ViewGroup container, int position) {
            // Returns an existing child instead of creating one, and destroyItem leaves it in
            // place, so the same three views are reused. The inflated layout therefore has to
            // supply a child for each of the three positions.
            return container.getChildAt(position);
        }

        @Override public void destroyItem(ViewGroup container, int position, Object object) {
            // We don't destroy ViewPager children
        }
    }

    public static final class DismissedEvent { }
}
