/*
 * Shows one chat's shared media as a swipeable pager of item fragments, with a toolbar titled by
 * the current item's date and a page indicator below. newInstance stores the chat and event ids as
 * arguments, onCreateView reads them, and onStart loads the chat's media events asynchronously and
 * selects the page holding eventId. Page changes update the title and currentEvent, which is saved
 * so a recreated fragment reopens on the same item. The toolbar menu forwards, shares or deletes
 * the event on the current page. Item fragments post bus messages that slide the toolbar and
 * indicator out or back. The events list is shared by the adapter, the listeners and deletion, and
 * it stays null until the first load succeeds.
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
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import bolts.Continuation;
import bolts.Task;

import butterknife.ButterKnife;

import co.draverix.inbox_utils.ColorUtils;
import co.draverix.inbox_utils.R;
import co.draverix.messenger.data.entity.ChatEvent;
import co.draverix.messenger.data.entity.EventType;
import co.draverix.messenger.data.manager.EventManager;
import co.draverix.messenger.data.manager.FileManager;
import co.draverix.messenger.data.manager.SharedMediaManager;
import co.draverix.messenger.messaging.MessagingService;
import co.draverix.messenger.ui.StringUtils;
import co.draverix.messenger.ui.activity.base.InboxBaseActivity;
import co.draverix.messenger.ui.fragment.base.InboxFragment;
import co.draverix.messenger.ui.imagepreview.ImagePreviewActivity;
import co.draverix.messenger.utils.DateHeaderManager;

import com.viewpagerindicator.PageIndicator;

import de.greenrobot.event.EventBus;

import java.util.List;

public class SharedMediaDetailFragment extends InboxFragment {
    /**
     * Filled through the image preview component in setupFragment.
     */
    SharedMediaManager sharedMediaManager;
    EventBus eventBus;
    EventManager eventManager;
    FileManager fileManager;
    MessagingService messagingService;
    DateHeaderManager dateHeaderManager;

    /**
     * Bound from the layout by ButterKnife.inject in onCreateView.
     */
    ViewPager pager;
    Toolbar toolbar;
    TextView title;
    PageIndicator indicator;
    View indicatorContainer;

    private String chatId;
    /**
     * Id of the event to select when loading finishes. It comes from the arguments, and after
     * recreation onActivityCreated replaces it with the saved one, because that step runs after
     * onCreateView.
     */
    String eventId;
    private boolean paused;
    /**
     * Null until the first successful load, so the adapter reports zero pages and menu clicks are
     * ignored until then.
     */
    List<ChatEvent> events;
    Adapter adapter;

    private ChatEvent currentEvent;

    boolean animating;

    public static SharedMediaDetailFragment newInstance(String chatId, String eventId) {
        SharedMediaDetailFragment fragment = new SharedMediaDetailFragment();

        Bundle args = new Bundle();
        args.putString("inbox_chat_id", chatId);
        args.putString("inbox_event_id", eventId);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * The host must be an ImagePreviewActivity; any other activity makes this cast throw.
     */
    @Override
    public void setupFragment() {
        ((ImagePreviewActivity) getActivity()).getImagePreviewComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The container supplies layout parameters only; attachToRoot is false because the
        // fragment manager adds the view itself.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_shared_media_detail, container, false);

        ButterKnife.inject(this, view);

        // Assumes the fragment was built with newInstance; otherwise there are no arguments and
        // this read fails.
        Bundle args = getArguments();
        chatId = args.getString("inbox_chat_id");
        eventId = args.getString("inbox_event_id");

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The back arrow posts BackArrowClicked on the bus rather than closing anything itself.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eventBus.post(new InboxBaseActivity.BackArrowClicked());
            }
        });
        toolbar.inflateMenu(R.menu.menu_shared_media);
        ColorUtils.tintMenuItem(toolbar.getMenu(), R.id.action_forward, Color.WHITE);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (events == null) {
                    return false;
                }
                // The pager position indexes events directly, so the two must stay in step
                // whenever events changes.
                ChatEvent event = events.get(pager.getCurrentItem());
                switch (item.getItemId()) {
                    case R.id.action_forward:
                        eventBus.post(new ForwardFragment.Show(event.id, 2, false, false));
                        break;
                    case R.id.action_share:
                        shareEvent(event);
                        break;
                    case R.id.action_delete:
                        deleteEvent(event);
                        break;
                }
                return false;
            }
        });

        // A child fragment manager makes the item fragments belong to this fragment rather than to
        // the activity.
        adapter = new Adapter(getChildFragmentManager());
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Each swipe retitles the toolbar, records the event for saving state, and brings
                // back hidden chrome.
                ChatEvent event = events.get(position);
                showEvent(event);
                showChrome();
            }
        });

        indicator.setViewPager(pager);
    }

    /**
     * Formats event.time as a date header for the title and records the event so
     * onSaveInstanceState can store its id.
     */
    final void showEvent(ChatEvent event) {
        this.title.setText(StringUtils.formatDateHeader(getContext(), event.time));
        this.currentEvent = event;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the list is reloaded and eventId reselected each time the
        // fragment becomes visible again.
        loadMediaEvents();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.paused = false;
        // Bus events are handled only between onResume and onPause, so chrome toggles while paused
        // are dropped.
        eventBus.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        this.paused = true;
        eventBus.unregister(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // currentEvent is null when no load has shown an item; nothing is saved then, and eventId
        // keeps its argument value.
        if (currentEvent != null) {
            outState.putString("inbox_event_id", currentEvent.id);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.containsKey("inbox_event_id")) {
            eventId = savedInstanceState.getString("inbox_event_id");
        }
    }

    private void loadMediaEvents() {
        // The continuation runs on the UI thread executor, so it can touch the adapter and pager
        // directly.
        sharedMediaManager.getMediaEventsForChatAsync(chatId, -1).c(new Continuation<List<ChatEvent>, Object>() {

            @Override
            public Object then(Task<List<ChatEvent>> task) throws Exception {
                // A failed, cancelled or empty-handed load leaves events and the pager as they
                // were.
                if (task.isFaulted() || task.isCancelled() || task.getResult() == null) {
                    return null;
                }
                events = task.getResult();

                // Set the items into the adapter
                adapter.notifyDataSetChanged();

                // A linear search by id. For ids [a, b, c] and eventId b the pager moves to page
                // 1; if no id matches, it stays on its current page.
                for (int i = 0; i < events.size(); i++) {
                    if (events.get(i).id.equals(eventId)) {
                        pager.setCurrentItem(i);
                        break;
                    }
                }

                // Selecting the page already shown fires no page change, so show it here.
                if (!events.isEmpty()) {
                    showEvent(events.get(pager.getCurrentItem()));
                }

                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Builds a share intent through FileManager, then opens a system chooser whose title depends
     * on the event type.
     */
    final void shareEvent(final ChatEvent event) {
        final Context context = getContext();
        fileManager.shareContent((Activity) context, event, false).c(new Continuation<Intent, Object>() {

            @Override
            public Object then(Task<Intent> task) throws Exception {
                String chooserTitle;
                // Picture, both drawing types and GIF share the image title; types not listed fall
                // back to the generic share title.
                if (event.type.equals(EventType.MESSAGE_TEXT)) {
                    chooserTitle = getResources().getString(R.string.share_text);
                } else if (event.type.equals(EventType.MESSAGE_PICTURE) || event.type.equals(EventType.MESSAGE_DRAWING_LEGACY)
                        || event.type.equals(EventType.MESSAGE_DRAWING) || event.type.equals(EventType.MESSAGE_GIF)) {
                    chooserTitle = getResources().getString(R.string.chat_share_image);
                } else if (event.type.equals(EventType.MESSAGE_VIDEO)) {
                    chooserTitle = getResources().getString(R.string.share_video);
                } else if (event.type == EventType.MESSAGE_AUDIO) {
                    chooserTitle = getResources().getString(R.string.share_audio);
                } else {
                    chooserTitle = getResources().getString(R.string.share);
                }

                // The context captured before the async call starts the chooser; it must be an
                // Activity because of the cast above.
                context.startActivity(Intent.createChooser(task.getResult(), chooserTitle));
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    final void deleteEvent(ChatEvent event) {
        // Events with status 4 are left untouched: nothing is removed and the list stays the same.
        if (event.status != 4) {
            messagingService.removeMessage(event.id, true);

            // Remove the event from the list
            final int position = this.events.indexOf(event);
            this.events.remove(position);
            this.adapter.notifyDataSetChanged();

            // Show the next media event
            if (this.events.size() > position) {
                showEvent(this.events.get(position));
            }

            // Close if there are no more media events
            if (this.events.size() == 0) {
                eventBus.post(new InboxBaseActivity.BackArrowClicked());
            }
        }
    }

    /**
     * Slides the toolbar up by its own height and the indicator container down by its height over
     * 500 ms, moving both off the edges.
     */
    private void hideChrome() {
        ViewCompat.animate(toolbar)
                .translationY(-toolbar.getHeight())
                .setDuration(500)
                .withStartAction(new Runnable() {
                    @Override
                    public void run() {
                        animating = false;
                    }
                });
        ViewCompat.animate(indicatorContainer)
                .translationY(indicatorContainer.getHeight())
                .setDuration(500);
    }

    /**
     * Returns both views to translation 0 over 500 ms, undoing hideChrome.
     */
    final void showChrome() {
        ViewCompat.animate(toolbar)
                .translationY(0)
                .setDuration(500)
                .withStartAction(new Runnable() {
                    @Override
                    public void run() {
                        animating = true;
                    }
                });
        ViewCompat.animate(indicatorContainer)
                .translationY(0)
                .setDuration(500);
    }

    public void onEventMainThread(SharedMediaDetailItemFragment.ItemClicked event) {
        // A zero toolbar offset counts as shown. Any other offset, even partway through an
        // animation, counts as hidden, so a tap during a hide brings the chrome back.
        if (toolbar.getTranslationY() == 0) {
            hideChrome();
        } else {
            showChrome();
        }
    }

    public void onEventMainThread(SharedMediaDetailItemFragment.VideoStarted event) {
        hideChrome();
    }

    public void onEventMainThread(SharedMediaDetailItemFragment.VideoEnded event) {
        showChrome();
    }

    /**
     * Immutable message holding the chat and event ids, the same pair newInstance takes.
     */
    public static class Show {
        private final String chatId;
        private final String eventId;

        public Show(String chatId, String eventId) {
            this.chatId = chatId;
            this.eventId = eventId;
        }

        public String getEventId() {
            return eventId;
        }

        public String getChatId() {
            return chatId;
        }
    }

    /**
     * Reads the fragment's events field on each call, so a change takes effect after
     * notifyDataSetChanged. FragmentStatePagerAdapter keeps only saved state for off-screen pages.
     */
    class Adapter extends FragmentStatePagerAdapter {

        public Adapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes every notifyDataSetChanged rebuild all pages; without it, pages
            // after a deletion would keep showing their old events.
            return POSITION_NONE;
        }

        @Override
        public Fragment getItem(int position) {
            // Builds a fresh item fragment from the event at that position whenever the pager
            // needs that page.
            return SharedMediaDetailItemFragment.newInstance(events.get(position));
        }

        @Override
        public int getCount() {
            return events == null ? 0 : events.size();
        }
    }
}
