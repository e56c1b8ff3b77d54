/*
 * Shows a pager of feature-announcement pages that fades in over the chat list and removes itself
 * when the user finishes. Pages arrive only through newInstance. onCreateView binds the pager and
 * attaches an adapter that builds each page from one WhatsNewOptions entry. setupPresenter fills
 * in the manager and event bus from the host's component, which the page click handlers depend on.
 * Closing marks the current version as seen, fades the root view out and removes the fragment when
 * the fade ends. Tapping a page, or the call-to-action on the last page, closes the screen.
 * CloseEvent is posted at once rather than after the fade.
 */
package co.draverix.messenger.ui.whatsnew;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import co.draverix.inbox_views.R;
import co.draverix.messenger.data.manager.WhatsNewManager;
import co.draverix.messenger.ui.activity.ChatListActivity;

import java.util.List;

import javax.inject.Inject;

import de.greenrobot.event.EventBus;

import timber.log.Timber;

import unnamed.BaseFragment;
import unnamed.UiUtils;
import unnamed.WhatsNewOptions;

public class WhatsNewFragment extends BaseFragment {
    @Inject
    public WhatsNewManager whatsNewManager;

    @Inject
    public EventBus eventBus;

    @InjectView(R.id.pager)
    ViewPager mPager;

    private View rootView;

    private List<WhatsNewOptions> pages;

    /**
     * Pages are kept in a plain field, not in fragment arguments. When the field is null, the
     * adapter reports zero pages.
     */
    public static WhatsNewFragment newInstance(List<WhatsNewOptions> pages) {
        WhatsNewFragment fragment = new WhatsNewFragment();
        fragment.pages = pages;
        return fragment;
    }

    /**
     * Posted on the event bus as soon as closing starts. It carries no data.
     */
    public static final class CloseEvent {};

    public static final class PagesEvent {
        public List<WhatsNewOptions> pages;

        public PagesEvent(List<WhatsNewOptions> pages) {
            this.pages = pages;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is kept in a field because the close animations in the adapter fade this
        // whole view, not a single page.
        rootView = inflater.inflate(R.layout.fragment_whats_new, container, false);
        ButterKnife.inject(this, rootView);

        mPager.setAdapter(new WhatsNewPagerAdapter());
        // Starting fully transparent lets the following animation fade the overlay in.
        rootView.setAlpha(0.0f);
        ViewCompat.animate(rootView).alpha(1.0f);
        return rootView;
    }

    /**
     * The host is cast to ChatListActivity, so attaching this fragment to any other activity
     * throws ClassCastException. Injection fills whatsNewManager and eventBus.
     */
    @Override
    public final void setupPresenter() {
        ChatListActivity activity = (ChatListActivity) getActivity();
        activity.getComponent().inject(this);
    }

    /**
     * Each page's own view is the key object returned from instantiateItem. That is why
     * isViewFromObject compares by equality and destroyItem removes the object directly.
     */
    final class WhatsNewPagerAdapter extends PagerAdapter {

        @Override
        public final int getCount() {
            return pages != null ? pages.size() : 0;
        }

        @Override
        public final boolean isViewFromObject(View view, Object object) {
            return view.equals(object);
        }

        @Override
        public final Object instantiateItem(ViewGroup container, final int position) {
            // The layout is inflated without attaching to the container, because it is added
            // explicitly just before it is returned.
            final View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.item_whats_new, container, false);
            // A tap anywhere on a page closes the whole screen from any position, with the same
            // steps as the last-page call-to-action.
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    whatsNewManager.markCurrentVersionAsSeen();
                    // WhatsNewFragment.this.rootView is the fragment's root, not the local page
                    // view that shadows the name. The end action runs after the fade, when the
                    // activity may be gone, hence the check and the catch around commit.
                    ViewCompat.animate(WhatsNewFragment.this.rootView).alpha(0.0f).withEndAction(new Runnable() {
                        @Override
                        public final void run() {
                            FragmentActivity act = getActivity();
                            if (!UiUtils.isActivityGone(act)) {
                                try {
                                    act.getSupportFragmentManager().beginTransaction().remove(WhatsNewFragment.this).commit();
                                } catch (Exception e) {
                                    Timber.e(e, "closeWhatsNew(): ");
                                }
                            }
                        }
                    });
                    // Posted immediately, while the fade is still running and before the fragment
                    // is removed.
                    eventBus.post(new CloseEvent());
                }
            });
            // The pager only requests positions below getCount, so this is reached only when pages
            // is non-null.
            WhatsNewOptions options = pages.get(position);
            ImageView feature = (ImageView) rootView.findViewById(R.id.feature);
            feature.setImageResource(options.imageRes);
            View background = rootView.findViewById(R.id.background);
            // A backgroundRes of 0 means "none set". A mutated copy of a shared drawable is then
            // tinted with backgroundColor instead.
            if (options.backgroundRes != 0) {
                background.setBackgroundResource(options.backgroundRes);
            } else {
                Drawable drawable = getContext().getResources().getDrawable(R.drawable.bg_whats_new_webapp).mutate();
                DrawableCompat.setTint(drawable, getContext().getResources().getColor(options.backgroundColor));
                background.setBackground(drawable);
            }

            // Only show the page numbers if there is more than one page and the option is set to display the counter.
            int pageNumber = position + 1;
            int totalPages = getCount();
            final TextView pageCount = (TextView) rootView.findViewById(R.id.page);
            if (totalPages > 1 && options.showPageCounter) {
                pageCount.setVisibility(View.VISIBLE);
                // For example, position 1 of three pages shows "2 / 3".
                pageCount.setText(String.format("%d / %d", pageNumber, totalPages));
            } else {
                pageCount.setVisibility(View.GONE);
            }

            TextView title = (TextView) rootView.findViewById(R.id.title);
            title.setText(options.title);

            TextView description = (TextView) rootView.findViewById(R.id.description);
            description.setText(options.description);

            // True only for the final position, for example position 3 when there are 4 pages.
            final boolean isLast = position == getCount()
                    -1;

            // Label choice: an explicit callToActionText wins on any page. Otherwise the last page
            // shows close and the other pages show next.
            int resId = R.string.next;

            if (options.callToActionText != 0) {
                resId = options.callToActionText;
            } else if (isLast) {
                resId = R.string.close;
            }

            TextView callToAction = (TextView) rootView.findViewById(R.id.call_to_action);
            callToAction.setText(resId);
            rootView.findViewById(R.id.call_to_action).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // On the last page this closes the screen. On any other page it scrolls
                    // smoothly to the next page.
                    if (position == getCount() - 1) {
                        whatsNewManager.markCurrentVersionAsSeen();
                        ViewCompat.animate(WhatsNewFragment.this.rootView).alpha(0.0f).withEndAction(new Runnable() {
                            @Override
                            public final void run() {
                                FragmentActivity act = getActivity();
                                if (!UiUtils.isActivityGone(act)) {
                                    try {
                                        act.getSupportFragmentManager().beginTransaction().remove(WhatsNewFragment.this).commit();
                                    } catch (Exception e) {
                                        Timber.e(e, "closeWhatsNew(): ");
                                    }
                                }
                            }
                        });
                        eventBus.post(new CloseEvent());
                    } else {
                        mPager.setCurrentItem(position + 1, true);
                    }
                }
            });

            TextView actionButton = (TextView) rootView.findViewById(R.id.action_button);
            if (options.actionClickListener != null) {
                // The button is shown when there is no condition or when the condition allows it.
                // INVISIBLE rather than GONE keeps its space in the layout.
                boolean hasValidTestFlightSession = ((options.actionButtonCondition == null || options.actionButtonCondition.shouldActionButtonBeDisplayed()) ? true : false);

                if (hasValidTestFlightSession) {
                    actionButton.setVisibility(View.VISIBLE);
                    actionButton.setText(options.actionButtonText);

                    // The button's existing background drawable is tinted with actionButtonColor,
                    // which is resolved as a color resource id.
                    Drawable backgroundBtn = actionButton.getBackground();
                    DrawableCompat.setTint(backgroundBtn, getContext().getResources().getColor(options.actionButtonColor));
                    actionButton.setBackground(backgroundBtn);

                    actionButton.setOnClickListener(options.actionClickListener);
                } else {
                    actionButton.setVisibility(View.INVISIBLE);
                }
            } else {
                actionButton.setVisibility(View.INVISIBLE);
            }

            container.addView(rootView);
            return rootView;
        }

        @Override
        public final void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
