/*
 * Shows all media events of one chat as swipeable pages, with a toolbar above that carries a date
 * title and forward, share and delete actions, and a dot indicator below. onCreateView reads the
 * chat id, starting event id and menu flag from the arguments, and onActivityCreated lets a saved
 * event id replace the starting one. onStart then loads the chat's media events, fills the pager
 * and moves to the page of eventId. updateTitle keeps eventId and currentEvent on the page shown.
 * While resumed, the fragment listens on the event bus for taps and playback in its pages to slide
 * the bars in and out.
 */
package co.draverix.messenger.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import co.draverix.inbox_views.R;
import co.draverix.messenger.data.entity.ChatEvent;
import co.draverix.messenger.data.entity.EventType;
import co.draverix.messenger.data.manager.BaseEventManager;
import co.draverix.messenger.data.manager.FileManager;
import co.draverix.messenger.data.manager.SharedMediaManager;
import co.draverix.messenger.ui.activity.base.InboxBaseActivity;

import java.util.List;

import javax.inject.Inject;

import unnamed.BaseFragment;
import unnamed.BaseMessageQueue;
import bolts.Continuation;
import unnamed.DateFormatter;
import unnamed.DateHeaderProvider;
import de.greenrobot.event.EventBus;
import unnamed.MenuIcons;
import me.relex.circleindicator.CircleIndicator;
import bolts.Task;
import unnamed.UiUtils;

public abstract class BaseSharedMediaDetailFragment<T extends BaseEventManager, TT extends BaseMessageQueue> extends BaseFragment {

    private String chatId;
    List<ChatEvent> events;
    String eventId;
    private boolean paused;
    BaseSharedMediaDetailFragment<T, TT>.SharedMediaPagerAdapter pagerAdapter;
    private ChatEvent currentEvent;
    private boolean toolbarVisible;

    @InjectView(R.id.pager) ViewPager mPager;

    @InjectView(R.id.toolbar) Toolbar mToolbar;
    @InjectView(R.id.toolbar_title) TextView mTitle;

    @InjectView(R.id.bottom_indicator) CircleIndicator mIndicator;
    @InjectView(R.id.bottom_container) View mIndicatorContainer;

    @Inject public EventBus eventBus;
    @Inject public DateHeaderProvider dateHeaderProvider;

    @Inject public SharedMediaManager sharedMediaManager;
    @Inject public T eventManager;
    @Inject public FileManager fileManager;
    @Inject public TT eventStore;

    private boolean menuDisabled;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = LayoutInflater.from(getActivity()).inflate(2130903194, container, false);

        ButterKnife.inject(this, fragmentView);

        // getArguments() must be set before the fragment is shown; a missing key leaves chatId or
        // eventId null.
        chatId = getArguments().getString("inbox_chat_id");
        eventId = getArguments().getString("inbox_event_id");

        // A missing flag reads as false, so the menu is shown unless the caller turns it off.
        menuDisabled = getArguments().getBoolean("inbox_disable_menu");


        return fragmentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mToolbar.setBackgroundColor(UiUtils.getColorResource(R.color.gallery_black_transparent));
        // Back navigation is posted on the event bus rather than handled here, leaving it to
        // whoever listens for BackPressEvent.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eventBus.post(new InboxBaseActivity.BackPressEvent());
            }
        });

        if (!menuDisabled) {
            mToolbar.inflateMenu(2131820570);
            MenuIcons.tintMenuItem(mToolbar.getMenu(), R.id.action_forward, Color.WHITE);
            mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {

                    // events stays null until the load started in onStart finishes, so a tap
                    // before that does nothing.
                    if (events == null) {
                        return false;
                    }
                    final ChatEvent event = events.get(mPager.getCurrentItem());
                    switch (item.getItemId()) {
                        case R.id.action_forward:
                            eventBus.post(new ForwardFragment.ForwardEvent(event.id));
                            break;
                        case R.id.action_share:
                            final Context context = getContext();
                            // The chooser opens only if shareContent's task succeeds, and on the
                            // UI thread since it starts an activity. The label follows the event
                            // type, so a GIF gets chat_share_image and an unlisted type gets the
                            // plain share label.
                            fileManager.shareContent((Activity)context, event, null, false).onSuccess(new Continuation<Intent, Object>() {
                                @Override
                                public Object then(Task<Intent> task) throws Exception {
                                    final String shareLabel;
                                        if (event.type.equals(EventType.MESSAGE_TEXT)) {
                                            shareLabel = getResources().getString(R.string.share_text);
                                        } else if (event.type.equals(EventType.MESSAGE_PICTURE) ||
                                                event.type.equals(EventType.MESSAGE_DRAWING_LEGACY) ||
                                                event.type.equals(EventType.MESSAGE_DRAWING) ||
                                                event.type.equals(EventType.MESSAGE_GIF)) {
                                            shareLabel = getResources().getString(R.string.chat_share_image);
                                        } else if (event.type.equals(EventType.MESSAGE_VIDEO)) {
                                            shareLabel = getResources().getString(R.string.share_video);
                                        } else if (event.type == EventType.MESSAGE_AUDIO) {
                                            shareLabel = getResources().getString(R.string.share_audio);
                                        } else {
                                            shareLabel = getResources().getString(R.string.share);
                                        }

                                        context.startActivity(Intent.createChooser(task.getResult(), shareLabel));

                                        return null;
                                }
                            }, Task.UI_THREAD_EXECUTOR);
                            break;
                        case R.id.action_delete:
                            // Events with status 4 are left as they are, and the tap does nothing.
                            if (event.status != 4) {
                                eventStore.hideLocalMessage(event.chatId, event.id);
                                // The event is hidden in the store, then taken out of the list by
                                // its index. Example: with three events, deleting position 0
                                // leaves two and the title moves to the event now at 0; deleting
                                // position 2 leaves two, 2 > 2 fails, and the title is not changed
                                // here.
                                int position = events.indexOf(event);
                                events.remove(position);
                                pagerAdapter.notifyDataSetChanged();
                                if (events.size() > position) {
                                    updateTitle(events.get(position));
                                }

                                // Deleting the last event leaves nothing to show, so the screen
                                // posts a back press.
                                if (events.size() == 0) {
                                    eventBus.post(new InboxBaseActivity.BackPressEvent());
                                }
                            }
                            break;
                    }
                    return false;
                }
            });
        }

        // Pages are fragments nested in this one, so they use the child fragment manager.
        pagerAdapter = new SharedMediaPagerAdapter(getChildFragmentManager());
        mPager.setAdapter(pagerAdapter);
        // Each page change retitles the toolbar, which also moves eventId and currentEvent to that
        // page, and brings the bars back if they were hidden.
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                final ChatEvent event = events.get(position);
                updateTitle(event);
                showBars();
            }
        });

        mIndicator.setViewPager(mPager);
    }

    /**
     * Keeps the title and the remembered position in step with one event; eventId is what onStart
     * looks for after the list is reloaded.
     */
    private void updateTitle(ChatEvent event) {
        mTitle.setText(DateFormatter.formatDateHeader(getContext(), event.time));

        // currentEvent is only set here, so until the first page is chosen, nothing is saved.
        currentEvent = event;
        eventId = event.id;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs on each start, so the list is loaded again when the screen comes back. Example:
        // events with ids a, b and c, and eventId b, move the pager to page 1; if no id matches,
        // the pager stays on its current page.
        sharedMediaManager.getMediaEventsForChatAsync(chatId, -1).onSuccess(new Continuation<List<ChatEvent>, Object>() {
            @Override
            public Object then(Task<List<ChatEvent>> task) throws Exception {
                events = task.getResult();
                // The adapter learns of the new list before setCurrentItem, so the pager already
                // counts the new pages when asked to move.
                pagerAdapter.notifyDataSetChanged();

                for (int i = 0; i < events.size(); i++) {
                    if (events.get(i).id.equals(eventId)) {
                        mPager.setCurrentItem(i);
                        break;
                    }
                }
                // The page shown may be selected already, which fires no page change.
                if (!events.isEmpty()) {
                    updateTitle(events.get(mPager.getCurrentItem()));
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The bus is registered only between onResume and onPause, so bar events from the pages
        // are handled only in the foreground. The two calls must stay paired, as greenrobot
        // EventBus rejects registering the same subscriber twice.
        paused = false;
        eventBus.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
        eventBus.unregister(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The id saved here is read back in onActivityCreated.
        super.onSaveInstanceState(outState);
        if (currentEvent != null) {
            outState.putString("inbox_event_id", currentEvent.id);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // onActivityCreated runs after onCreateView has read the arguments and before onStart, so
        // a saved id replaces the starting eventId before the pager looks for it.
        super.onActivityCreated(savedInstanceState);

        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("inbox_event_id")) {
                eventId = savedInstanceState.getString("inbox_event_id");
            }
        }
    }

    /**
     * Slides the toolbar up by its own height and the indicator container down by its own height
     * over 500 ms. toolbarVisible turns false when the toolbar animation starts.
     */
    private void hideBars() {
        ViewCompat.animate(mToolbar).translationY(-mToolbar.getHeight())
                .setDuration(500l).withStartAction(new Runnable() {
            @Override
            public void run() {
                toolbarVisible = false;
            }
        });

        ViewCompat.animate(mIndicatorContainer).translationY(mIndicatorContainer.getHeight()).setDuration(500l);
    }

    /**
     * Returns both bars to their laid-out position over 500 ms, setting toolbarVisible as the
     * animation starts.
     */
    private void showBars() {
        ViewCompat.animate(mToolbar).translationY(0).setDuration(500l).withStartAction(new Runnable() {
            @Override
            public void run() {
                toolbarVisible = true;
            }
        });

        ViewCompat.animate(mIndicatorContainer).translationY(0).setDuration(500l);
    }

    /**
     * A tap on the content toggles the bars: a toolbar at offset 0 is hidden, and any other
     * offset, including one partway through an animation, brings it back.
     */
    public void onEventMainThread(SharedMediaDetailItemFragment.ContentClickEvent contentClickEvent) {
        if (mToolbar.getTranslationY() == 0) {
            hideBars();
        } else {
            showBars();
        }
    }

    /**
     * Playback in a page hides the bars, and pausing it shows them again.
     */
    public void onEventMainThread(SharedMediaDetailItemFragment.PlayEvent ignore) {
        hideBars();
    }
    public void onEventMainThread(SharedMediaDetailItemFragment.PauseEvent ignore) {
        showBars();
    }

    /**
     * Builds one page per event from the events list, and reports no pages while that list is
     * null.
     */
    final class SharedMediaPagerAdapter extends FragmentStatePagerAdapter {
        public SharedMediaPagerAdapter(FragmentManager fm) {
            super(fm);
        }


        /**
         * Reporting POSITION_NONE for every page makes notifyDataSetChanged rebuild all pages,
         * which a delete needs since the events after it shift down by one.
         */
        @Override
        public final int getItemPosition(Object object) {
            return PagerAdapter.POSITION_NONE;
        }

        @Override
        public final Fragment getItem(int position) {
            return SharedMediaDetailItemFragment.newInstance(events.get(position), fileManager, eventBus);
        }

        @Override
        public final int getCount() {
            return events == null ? 0 : events.size();
        }
    }

    /**
     * Holds a chat id and an event id together; both are fixed at construction.
     */
    public static final class ChatEventIdPair {
        public final String chatId;
        public final String eventId;

        public ChatEventIdPair(String chatId, String eventId) {
            this.chatId = chatId;
            this.eventId = eventId;
        }
    }
}
