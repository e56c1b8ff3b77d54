/*
 * Shows a dismissible overlay of swipeable onboarding pages, each with a title and two body texts
 * from string arrays plus either a drawable or an inflated card. onCreateView loads the arrays,
 * wires the pager, indicator and background tap, saves and then darkens the status bar, and fades
 * the root in. onDestroyView restores the color and stops the pulse animator, which exists only
 * once the middle page's card is built. That animator loops through its own end listener while
 * currentPage, kept by onPageSelected, is 1.
 */
package co.draverix.messenger.ui.live;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import co.draverix.inbox_views.R;

import me.relex.circleindicator.CircleIndicator;

import unnamed.BaseFragment;
import unnamed.DialogHelper;

public class LiveOnboardingFragment extends BaseFragment {

    @InjectView(R.id.pager) ViewPager mPager;
    @InjectView(R.id.indicator) CircleIndicator mIndicator;
    /**
     * Pulse on the card's avatar. It is null until page 1's card is inflated and is replaced each
     * time that card is inflated again.
     */
    Animator avatarAnimator;
    private String[] titles;
    private String[] bodies1;
    private String[] bodies2;
    /**
     * Parallel to emojiDrawables: the shortcode at index i is drawn with the drawable at the same
     * index, so both arrays need the same order and length.
     */
    private static final String[] emojiShortcodes = {":art:", ":dancers:", ":loveletter:", ":point_up:", ":wave:", ":speak_no_evil:"};
    private static final int[] emojiDrawables = {R.drawable.ic_spm_firsttime_popup_art,
            R.drawable.ic_liveonboarding_emoji_dancers, R.drawable.ic_liveonboarding_emoji_loveletter,
            R.drawable.ic_liveonboarding_emoji_pointup, R.drawable.ic_liveonboarding_emoji_wave,
            R.drawable.ic_liveonboarding_emoji_nospeak};
    /**
     * For each page, a nonzero entry shows that drawable, and a zero entry builds the card from
     * cardLayoutIds at the same index. Pages 0 and 2 get icons, and page 1 gets
     * live_onboarding_card.
     */
    private int[] cardIcons;
    private int[] cardLayoutIds;
    int currentPage;
    private int savedStatusBarColor;
    /**
     * Set in onDetach and cleared in onAttach, so the delayed dismiss action can tell the fragment
     * has left its activity.
     */
    private boolean detached;

    @Override public final void setupPresenter() {
    }

    final class OnboardingPagerAdapter extends PagerAdapter {

        /**
         * The page count follows titles, but each position also indexes bodies1, bodies2,
         * cardIcons and cardLayoutIds, so every one of them needs an entry per page.
         */
        @Override public int getCount() {
            return titles.length;
        }

        /**
         * instantiateItem returns the page view itself as its key, so a view matches only its own
         * page.
         */
        @Override public boolean isViewFromObject(View view, Object object) {
            return view.equals(object);
        }

        @Override public Object instantiateItem(ViewGroup container, int position) {
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            View v = inflater.inflate(R.layout.item_viewpager_live_onboarding, container, false);
            TextView vTitle = (TextView)v.findViewById(R.id.titleText);
            vTitle.setText(titles[position]);

            TextView vBody1 = (TextView)v.findViewById(R.id.bodyText1);
            vBody1.setText(createEmojiText(bodies1[position]));

            TextView vBody2 = (TextView)v.findViewById(R.id.bodyText2);
            vBody2.setText(createEmojiText(bodies2[position]));

            ImageView imageView = (ImageView)v.findViewById(R.id.onboardingImage);
            LinearLayout cardFrame = (LinearLayout)v.findViewById(R.id.cardFrame);
            // Example: at position 1 cardIcons holds 0, so the image is hidden and
            // live_onboarding_card is built into the card frame, which also creates
            // avatarAnimator.
            if (cardIcons[position] != 0) {
                cardFrame.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(cardIcons[position]);
            } else {
                imageView.setVisibility(View.GONE);
                View card = createCardView(inflater, cardLayoutIds[position]);
                cardFrame.setVisibility(View.VISIBLE);
                cardFrame.addView(card);
            }

            v.findViewById(R.id.dismissButton).setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View view) {
                    // Fades out the tapped button, then pops the back stack through the entry
                    // named OnboardingFragment. The end action runs later, and getFragmentManager
                    // returns null once the fragment is detached, hence the detached check.
                    ViewCompat.animate(view)
                        .alpha(0)
                        .withEndAction(new Runnable() {
                            @Override public void run() {
                                if(!detached)
                                    getFragmentManager().popBackStackImmediate("OnboardingFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                            }
                        });
                }
            });

            v.findViewById(R.id.enableButton).setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View view) {
                }
            });

            container.addView(v);
            return v;
        }

        @Override public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View)object);
        }
    }
    @Override
    public void onAttach(Activity activity) {
        detached = false;
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        detached = true;
        super.onDetach();
    }

    public static LiveOnboardingFragment newInstance() {
        return new LiveOnboardingFragment();
    }

    @Override public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_live_onboarding, container, false);
        ButterKnife.inject(this, v);
        titles = getResources().getStringArray(R.array.live_onboarding_titles);
        bodies1 = getResources().getStringArray(R.array.live_onboarding_body_1);
        bodies2 = getResources().getStringArray(R.array.live_onboarding_body_2);

        cardIcons = new int[] {R.drawable.ic_onboarding_card_icon_live, 0, R.drawable.ic_onboarding_card_icon_wave};
        cardLayoutIds = new int[] {0, R.layout.live_onboarding_card, 0};

        mPager.setAdapter(new OnboardingPagerAdapter());
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override public void onPageSelected(int position) {
                // currentPage changes before end() so the end listener sees the new page. Leaving
                // page 1 therefore stops the loop, and arriving on page 1 starts it again.
                currentPage = position;
                if (avatarAnimator != null) {
                    avatarAnimator.end();
                    if (position == 1) {
                        avatarAnimator.start();
                    }
                }
            }

            @Override public void onPageScrollStateChanged(int state) {

            }
        });
        mIndicator.setViewPager(mPager);

        v.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                // Tapping the background removes this fragment
                getActivity().getSupportFragmentManager().beginTransaction().remove(LiveOnboardingFragment.this).commit();
            }
        });

        // Darken status bar
        final Window window = getActivity().getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Below API 21 this stays 0, but setStatusBarColor does nothing there either.
            savedStatusBarColor = window.getStatusBarColor();
            setStatusBarColor(getResources().getColor(R.color.black_80));
        }


        // Fade in
        v.setAlpha(0);
        ViewCompat.animate(v)
                .alpha(1)
                ;

        return v;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Restores the color saved in onCreateView; below API 21 the helper does nothing.
        setStatusBarColor(savedStatusBarColor);
        if (avatarAnimator != null) {
            // Listeners go first because cancel also ends the animation, and the end listener
            // would otherwise restart it while currentPage is 1.
            avatarAnimator.removeAllListeners();
            avatarAnimator.cancel();
            avatarAnimator = null;
        }
    }

    private void setStatusBarColor(int color) {
        // Window.setStatusBarColor exists only from API 21, so older versions skip the call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getActivity().getWindow().setStatusBarColor(color);
        }
    }

    private View createCardView(LayoutInflater inflater ,int resId){
        View v = null;
        // Only the live_onboarding_card id is built, and any other id returns null. The view is
        // inflated without a parent because instantiateItem adds it to the card frame.
        if (resId == R.layout.live_onboarding_card) {
            v = inflater.inflate(resId, null);
            avatarAnimator = AnimatorInflater.loadAnimator(getContext(), R.animator.pulse_on_avatar);
            View pulseReceiver = v.findViewById(R.id.avatar_image_one);
            // On each end the pulse restarts if page 1 is still current, so it loops only while
            // that page is shown.
            avatarAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (currentPage == 1) {
                        avatarAnimator.start();
                    }
                }
            });
            avatarAnimator.setTarget(pulseReceiver);
        }
        return v;
    }

    // Shows the first known emoji shortcode in the text as its drawable
    private static Spannable createEmojiText(String source) {
        // Shortcodes are tried in array order, not text order, and only the first match goes to
        // createImageSpan at size 16. Example: text holding both :wave: and :art: gets the art
        // drawable, because :art: is index 0. With no match the text comes back as a plain
        // SpannableString.
        for (int i = 0; i < emojiShortcodes.length; i++) {
            String shortcode = emojiShortcodes[i];
            if (DialogHelper.indexOfSafe(source, shortcode)>=0) {
                int imageResource = emojiDrawables[i];
                Drawable icon = DialogHelper.resources.getDrawable(imageResource);
                return DialogHelper.createImageSpan(source, shortcode, 16, icon);
            }
        }
        return new SpannableString(source);


    }

    public static final class OnboardingEvent { }

}
