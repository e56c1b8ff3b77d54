/*
 * Shows the inbox chat room list: a RecyclerView whose Epoxy adapter rebuilds its rows from chat
 * rooms grouped into unread, subscribed, available and public sections, plus a nearby row, ad
 * rows, a footer and an optional Taboola row. Setters supply the managers, activity and event bus;
 * setChatroomManager starts the first reload, and bus handlers later trigger reloads, row
 * refreshes or rebuilds. reloadChatrooms groups the rooms on the calling thread and posts them to
 * the adapter, whose updateModels records the available header's index as the scroll target. A
 * new-chatrooms button scrolls there and hides once that row has been fully visible.
 */
package co.draverix.messenger.ui.chatrooms.list;

import android.app.Activity;
import android.content.Context;
import android.graphics.PointF;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import co.draverix.inbox_views.R;
import co.draverix.messenger.data.entity.ChatroomListData;
import co.draverix.messenger.data.entity.NearbyChatroom;
import co.draverix.messenger.data.entity.StructuredChatroomListData;
import co.draverix.messenger.data.events.NearbyEvents;
import co.draverix.messenger.data.manager.ChatSyncManager;
import co.draverix.messenger.data.manager.ChatroomManager;
import co.draverix.messenger.data.manager.InboxLocationManager;
import co.draverix.messenger.data.manager.NearbyManager;
import co.draverix.messenger.ui.activity.ChatListActivity;
import co.draverix.messenger.ui.view.UserPresenceView;

import com.google.android.gms.ads.NativeExpressAdView;
import com.taboola.android.TaboolaWidget;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import unnamed.AdManager;
import unnamed.ActivityTracker;
import unnamed.CallToActionRow;
import unnamed.ChatroomEvents;
import unnamed.ChatroomHeaderSectionItem;
import unnamed.ChatroomListItem;
import unnamed.ConfigRegistry;
import unnamed.ChatSyncDependencies;
import unnamed.ChatroomTabEvents;
import com.afollestad.materialdialogs.MaterialDialog;
import unnamed.EventBusRowItem;
import com.airbnb.epoxy.EpoxyModel;
import timber.log.Timber;
import de.greenrobot.event.EventBus;
import com.airbnb.epoxy.EpoxyAdapter;
import unnamed.NativeAdRow;
import unnamed.NearbyChatroomItem;
import unnamed.NearbyNoPermissionItem;
import unnamed.NearbyOptInItem;
import unnamed.PlaceholderItem;
import co.draverix.messenger.ui.adapter.DividerDecoration;
import unnamed.SettingsStore;
import unnamed.SimpleEvent;
import unnamed.SpacerItem;
import unnamed.TaboolaWidgetItem;

/**
 * Its only constructor takes an AttributeSet and inflates the children itself, so it is built from
 * XML and binds those children in onFinishInflate.
 */
public class ChatRoomListView extends RelativeLayout
{
    @InjectView(R.id.chatroomList)
    RecyclerView mChatRoomList;

    @InjectView(R.id.newChatroomsAvailable)
    LinearLayout mNewChatroomsAvailable;

    /**
     * Becomes true once the pending scroll target has been fully on screen. The constructor sets
     * it false, and so does every reload that shows the button again. It stops later hiding and
     * clicks, and allows the marker clearing in the BooleanValue handler.
     */
    private boolean pendingItemVisible;

    /**
     * Index of the last fully visible row, refreshed on every scroll event and 0 before the first
     * one; the reload scan for new rows starts here, so rows above it never show the button. It
     * becomes -1 when no row is fully visible.
     */
    int lastVisiblePosition;

    /**
     * Adapter index of the available chatrooms header, written by updateModels, or -1 while no
     * data has been grouped. The scroll listener and the click handler both act only when it is 0
     * or more.
     */
    private int pendingScrollPosition;

    /**
     * Room type passed to the manager and copied into the adapter on each reload; set from
     * settings on inflate and afterwards only to 1, 2 or 3 by selection events.
     */
    private int displayType;

    /**
     * Index of the first fully visible row, paired with lastVisiblePosition to test whether the
     * scroll target is on screen.
     */
    private int firstVisiblePosition;

    private LinearLayoutManager layoutManager;

    /**
     * One scroller is reused for every click; its target is set again before each start.
     */
    private RecyclerView.SmoothScroller smoothScroller;

    ChatRoomAdapter adapter;

    private ChatroomManager chatroomManager;

    private NearbyManager nearbyManager;

    private InboxLocationManager locationManager;

    private Activity parentActivity;

    /**
     * Handed to each nearby chatroom row that updateModels builds.
     */
    private ChatSyncDependencies currentUser;

    private EventBus eventBus;

    /**
     * Ad unit id whose hash code is added to an ad's slot index to form that ad row's id.
     */
    private String adKey;

    /**
     * Created by the adapter constructor only when Taboola is enabled, and asked to fetch content
     * again on each resume event.
     */
    private TaboolaWidget taboolaWidget;

    private final LayoutInflater inflater;

    private List<ChatroomListData> chatrooms;

    public ChatRoomListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // No scroll target until the adapter has grouped data.
        pendingScrollPosition = -1;
        pendingItemVisible = false;
        inflater = LayoutInflater.from(context);
        // Inflates the layout with this view as parent, so the children exist before
        // onFinishInflate binds them.
        inflater.inflate(2130903211, this);
    }

    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();
        // Binding must come first: every line below uses mChatRoomList or mNewChatroomsAvailable.
        ButterKnife.inject(this);

        adKey = AdManager.getAdUnitId(getContext());
        int type = SettingsStore.getInt("initial_chatroom_display_type");
        displayType = type;

        // The adapter is an inner class built here, after inflation; its constructor needs this
        // view's context and may create the Taboola widget, and setEventBus relies on the adapter
        // already existing.
        adapter = new ChatRoomAdapter(type);
        mChatRoomList.setAdapter(adapter);

        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        // The scroller shares the list's layout manager, which supplies its scroll direction.
        smoothScroller = new ChatroomSmoothScroller(getContext(), layoutManager);
        mChatRoomList.setLayoutManager(layoutManager);
        // The decoration receives the adapter so it can ask shouldDrawDivider for each row.
        mChatRoomList.addItemDecoration(new DividerDecoration(getContext(), R.color.divider_background, 16, 16, adapter));
        mChatRoomList.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy)
            {
                super.onScrolled(recyclerView, dx, dy);

                // Only completely visible rows count; both values become -1 when no row is fully
                // shown.
                firstVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                lastVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition();

                // Check whether the first new item is already visible; hide the button if needed
                if ( pendingScrollPosition >= 0 && !pendingItemVisible )
                {
                    // Example: target 5 with rows 2 to 9 fully shown sets the flag and starts the
                    // hide, while target 12 leaves it false. Once true, this block is skipped
                    // until a reload that shows the button clears it.
                    pendingItemVisible = pendingScrollPosition >= firstVisiblePosition && pendingScrollPosition <= lastVisiblePosition;
                    if ( pendingItemVisible )
                    {
                        // Hide "New chatrooms" button
                        ViewCompat.animate(mNewChatroomsAvailable).scaleX(0).scaleY(0).setDuration(300).withEndAction(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                // The view goes GONE only after the shrink ends; its scale stays 0
                                // until a reload that shows it restores 1.
                                mNewChatroomsAvailable.setVisibility(GONE);
                            }
                        });
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState)
            {
                super.onScrollStateChanged(recyclerView, newState);

                // Only logs the state; no behavior depends on it.
                switch ( newState )
                {
                    case RecyclerView.SCROLL_STATE_IDLE :
                        // Currently system is idle
                        Timber.d("onScrollStateChanged(): SCROLL_STATE_IDLE");
                        break;

                    case RecyclerView.SCROLL_STATE_DRAGGING :
                        // System is in a dragging mode
                        Timber.d("onScrollStateChanged(): SCROLL_STATE_DRAGGING");
                        break;

                    case RecyclerView.SCROLL_STATE_SETTLING :
                        // System is in a settling mode
                        Timber.d("onScrollStateChanged(): SCROLL_STATE_SETTLING");
                        break;
                }

            }
        });

        mNewChatroomsAvailable.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Acts only while a target exists and has not yet been fully visible; the scroll
                // then brings it on screen, and onScrolled sets pendingItemVisible.
                if ( !pendingItemVisible && pendingScrollPosition >= 0 )
                {
                    // The scroller snaps to start, so the available header lands at the top of the
                    // list.
                    smoothScroller.setTargetPosition(pendingScrollPosition);
                    layoutManager.startSmoothScroll(smoothScroller);

                    // Hide "New chatrooms" button
                    ViewCompat.animate(mNewChatroomsAvailable).scaleX(0).scaleY(0).setDuration(300).withEndAction(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            mNewChatroomsAvailable.setVisibility(GONE);
                        }
                    });

                }
            }
        });

    }

    /**
     * Does nothing until a chatroom manager is set. Groups the rooms for displayType on the
     * calling thread, either a bus background thread or the setter's, then posts the adapter
     * hand-off and button check to the UI thread.
     */
    private void reloadChatrooms()
    {
        if ( chatroomManager != null )
        {
            Timber.d("Reloading chatrooms");
            chatrooms = chatroomManager.getChatroomsForType(displayType);

            final StructuredChatroomListData structured = new StructuredChatroomListData();

            for ( ChatroomListData chatroom : chatrooms )
            {
                // Defaults for every room on each pass: no avatars and allowed badges 0; the
                // branches below raise them.
                chatroom.setShowingAvatars(false);
                chatroom.setAllowedBadges(0);

                // The first matching check decides the section. Example: a subscribed room with
                // unread messages goes to unread with allowed badges 6, never to subscribed, and a
                // subscribed room whose id starts with pub goes to subscribed, not public.
                if ( chatroomManager.hasUnreadMessages(chatroom.getId()) || chatroom.isMentioned() || chatroom.isInvited() )
                {
                    structured.addUnreadChatroom(chatroom);
                    chatroom.setAllowedBadges(6);
                    continue;
                }

                String id = chatroom.getId();

                if ( chatroomManager.isSubscribed(id) )
                {
                    structured.addSubscribedChatroom(chatroom);
                    continue;
                }

                if ( chatroom.getId().startsWith("pub") )
                {
                    structured.addPublicChatroom(chatroom);
                    continue;
                }

                // Only rooms failing every check above reach available, the sole section with
                // avatars shown and allowed badges 1.
                chatroom.setShowingAvatars(true);
                chatroom.setAllowedBadges(1);
                structured.addAvailableChatroom(chatroom);
            }

            // Move the following logic to the display thread
            post(new Runnable()
            {
                @Override
                public void run()
                {
                    // The fields are swapped together on the UI thread, so updateModels and the
                    // button scan below see the same grouped data.
                    adapter.displayType = displayType;
                    adapter.structuredData = structured;
                    adapter.updateModels();

                    // Show the "Unviewed chatrooms" button if needed
                    boolean enabled = false;
                    // Scans from the last fully visible row to the end for a chat room row that is
                    // new and allows badge 1; headers, ads and other rows are skipped. Example:
                    // lastVisiblePosition 7 with 20 rows checks rows 7 to 19. A start of -1 is
                    // passed over by the bounds check.
                    int count = adapter.getItemCount();
                    int i = lastVisiblePosition;
                    for ( ; i < count; i++ )
                    {
                        ChatRoomAdapter adapter = ChatRoomListView.this.adapter;
                        EpoxyModel item = null;
                        if ( i >= 0 && i < adapter.getItemCount() )
                        {
                            item = adapter.models.get(i);
                        }

                        if ( item instanceof ChatroomListItem )
                        {
                            ChatroomListData chatroom = ((ChatroomListItem) item).chatroom;
                            if ( !chatroom.isNew() || !chatroom.isBadgeAllowed(1) )
                            {
                                continue;
                            }
                        }
                        else
                        {
                            continue;
                        }

                        enabled = true;
                        break;
                    }

                    // Shown at full size only when such a row exists. Showing it again stops a
                    // running hide and clears pendingItemVisible, so a later scroll or click can
                    // hide it once more.
                    if ( enabled )
                    {
                        pendingItemVisible = false;
                        ViewCompat.animate(mNewChatroomsAvailable).cancel();
                        mNewChatroomsAvailable.setScaleX(1);
                        mNewChatroomsAvailable.setScaleY(1);
                    }
                    // With no qualifying row the button is hidden at once, without the animation.
                    mNewChatroomsAvailable.setVisibility(enabled ? View.VISIBLE : View.GONE);
                }
            });

        }
    }

    /**
     * Starts the first reload; the location manager, nearby manager and parent activity need to be
     * set before this, because the posted rebuild reads them.
     */
    public void setChatroomManager(ChatroomManager chatroomManager)
    {
        this.chatroomManager = chatroomManager;
        reloadChatrooms();
    }

    public void setCurrentUser(ChatSyncDependencies currentUser)
    {
        this.currentUser = currentUser;
    }

    /**
     * Unregisters from any previous bus, registers on the new one, then hands it to the adapter,
     * the footer and every current row, so rows built before the switch post to the new bus too.
     * Needs the adapter created in onFinishInflate.
     */
    public void setEventBus(EventBus eventBus)
    {
        if ( this.eventBus != null )
        {
            this.eventBus.unregister(this);
        }

        this.eventBus = eventBus;
        this.eventBus.register(this);

        adapter.eventBus = this.eventBus;
        adapter.footer.eventBus = this.eventBus;
        Iterator iterator = adapter.models.iterator();
        while ( iterator.hasNext() )
        {
            ((EventBusRowItem) iterator.next()).eventBus = this.eventBus;
        }
    }

    /**
     * Posts whether any unread rooms exist, for the tab badge; the event bus must already be set.
     */
    private void postUnreadStatus(boolean unreadChatrooms)
    {
        eventBus.post(new ChatroomTabEvents.BadgeEvent(unreadChatrooms));
    }

    public void setInboxLocationManager(InboxLocationManager locationManager)
    {
        this.locationManager = locationManager;
    }

    public void setParentActivity(Activity parentActivity)
    {
        this.parentActivity = parentActivity;
    }

    public void setNearbyManager(NearbyManager nearbyManager)
    {
        this.nearbyManager = nearbyManager;
    }

    // Events

    public void onEventBackgroundThread(ChatroomEvents.ChatroomUpdatedEvent event)
    {
        // Runs on the bus background thread. A room the manager knows gets only its row refreshed;
        // an unknown id asks the manager to reload from the network.
        Timber.d("Chatroom %s has been updated", event.get());

        // If we know about this chatroom, refresh its row; otherwise reload the chatrooms from the network
        if ( chatroomManager.getChatroomListData(event.get()) != null )
        {
            final String key = event.get();
            if ( chatroomManager != null )
            {
                final ChatroomListData chatroom = chatroomManager.getChatroomListData(key);
                final ChatRoomAdapter adapter = this.adapter;
                if ( chatroom != null )
                {
                    // Find chatroom
                    synchronized ( adapter )
                    {
                    for ( int i = 0; i < adapter.models.size(); i++ )
                    {
                        EpoxyModel model = adapter.models.get(i);
                        // A row matches when its Epoxy id equals the hash code of the room id; the
                        // search stops at the first match.
                        if ( model.id() == chatroom.getId().hashCode() )
                        {
                            final ChatroomListItem chatroomItem = (ChatroomListItem) model;
                            // The fresh data is set here on the background thread; only the change
                            // notification is posted.
                            chatroomItem.chatroom = chatroom;

                            final int position = i;
                            post(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    // The index was found before posting; the check skips the
                                    // notification if the list has since shrunk to that size or
                                    // below.
                                    if ( position < adapter.getItemCount() )
                                    {
                                        adapter.notifyItemChanged(position);
                                    }
                                }
                            });
                            break;
                        }
                    }
                    }
                }
            }
        }
        else
        {
            chatroomManager.reloadChatroomsFromNetwork();
        }


    }

    public void onEventBackgroundThread(ChatroomEvents.ReadStatusChangedEvent event)
    {
        // Moves each listed room between sections in place under the adapter lock, then posts a
        // rebuild. Nothing changes when no data has been grouped yet, but the badge event is still
        // posted, with false.
        Timber.d("Read status of chatroom %s changed!", event.chatroomIds);

        final ChatRoomAdapter adapter = this.adapter;

        if ( adapter.structuredData != null )
        {
            synchronized ( adapter )
            {
            for ( String id : event.chatroomIds )
            {
                // Check whether it is subscribed
                boolean subscribed = chatroomManager.isSubscribed(id);
                boolean hasUnread = chatroomManager.hasUnreadMessages(id);

                // First approach, just move it to the "unread" data structure, then refresh the view
                adapter.structuredData.updateUnreadStatusOf(id, hasUnread, subscribed);
            }
            }

            post(new Runnable()
            {
                @Override
                public void run()
                {
                    adapter.updateModels();
                }
            });
        }

        // Computed right away on this thread, before the posted rebuild runs.
        boolean unreadChatrooms = adapter.structuredData != null && adapter.structuredData.hasUnread();

        // Notify the whole world if there are unread chatrooms
        postUnreadStatus(unreadChatrooms);
    }

    public void onEventBackgroundThread(ChatroomEvents.ChatroomsUpdatedEvent event)
    {
        Timber.d("Chatrooms have been updated, reloading list");
        reloadChatrooms();
    }

    public void onEventBackgroundThread(ChatSyncManager.SyncCompleted event)
    {
        Timber.d("Sync complete. Reload chatrooms.");
        reloadChatrooms();
    }

    public void onEventBackgroundThread(ChatroomEvents.ChatroomSelectionEvent event)
    {
        Timber.d("Chatroom selection changed to: %d", event.get());

        // Only types 1, 2 and 3 are accepted, and the type event is posted before the reload. Any
        // other value is logged and the list stays as it was.
        int type = event.get();
        if ( type == 1 ||
             type == 2 ||
             type == 3 )
        {
            displayType = type;
            eventBus.post(new ChatroomTypeEvent(displayType));
            reloadChatrooms();
        }
        else
        {
            Timber.d("Unknown chatroom type!");
        }
    }

    public void onEventMainThread(ChatroomDataEvent event)
    {
        // Show a dialog menu with options for testing:
        //  - move chatroom back to "new"
        //  - mark chatroom as invited
        //  - mark chatroom as mentioned
        Timber.d("onEventMainThread(): event = [%s]", event.get());

        // The option index selects the switch case below. Cases 0 to 2 post a list update only
        // when the manager reports true; case 3 applies all three marks and always posts it.
        final String[] options = new String[] { "New", "Invited", "Mentioned", "All" };
        final String id = event.get().getId();

        new MaterialDialog.Builder(getContext())
                .items(options)
                .itemsCallback(new MaterialDialog.ListCallback()
                {
                    @Override
                    public void onSelection(MaterialDialog dialog,
                                            View itemView,
                                            int position,
                                            CharSequence item)
                    {
                        switch ( position )
                        {
                            // Move to "New"
                            case 0 :
                                if ( chatroomManager.dbgMarkNew(id) )
                                {
                                    eventBus.post(new ChatroomEvents.ChatroomsUpdatedEvent());
                                }
                                break;
                            // Mark as invited
                            case 1 :
                                if ( chatroomManager.dbgMarkInvited(event.get().getId()) )
                                {
                                    eventBus.post(new ChatroomEvents.ChatroomsUpdatedEvent());
                                }
                                break;
                            // Mark as mentioned
                            case 2 :
                                if ( chatroomManager.dbgMarkMentioned(event.get().getId()) )
                                {
                                    eventBus.post(new ChatroomEvents.ChatroomsUpdatedEvent());
                                }
                                break;
                            // Mark as new, invited and mentioned
                            case 3 :
                                chatroomManager.dbgMarkNew(event.get().getId());
                                chatroomManager.dbgMarkInvited(event.get().getId());
                                chatroomManager.dbgMarkMentioned(event.get().getId());
                                eventBus.post(new ChatroomEvents.ChatroomsUpdatedEvent());
                                break;
                        }

                    }
                })
                .show();
    }

    /**
     * This and the nearby handlers below rebuild every row on the main thread, since the first row
     * depends on permission and nearby state.
     */
    public void onEventMainThread(InboxLocationManager.LocationPermissionsChanged event)
    {
        Timber.d("onEventMainThread(LocationPermissionsChanged) called with: event = [" + event + "]");
        adapter.updateModels();
    }

    /**
     * True rebuilds the rows. False, once the scroll target has been fully visible, removes the
     * new markers and posts ChatroomsUpdatedEvent, whose handler reloads the rooms.
     */
    public void onEventMainThread(ActivityTracker.BooleanValue event)
    {
        Timber.d("onEventBackgroundThread() called with: event = [" + event + "]");
        if ( event.get() )
        {
            adapter.updateModels();
        }

        if ( event.get() == false )
        {
            if ( pendingItemVisible )
            {
                chatroomManager.removeNewMarkers();
                eventBus.post(new ChatroomEvents.ChatroomsUpdatedEvent());
            }
        }
    }

    public void onEventMainThread(NearbyEvents.UserOptedOutChanged event)
    {
        Timber.d("onEventMainThread(UserOptedOutChanged)");
        adapter.updateModels();
    }

    public void onEventMainThread(NearbyEvents.NearbyLocationChanged event)
    {
        Timber.d("onEventMainThread(NearbyLocationChanged)");
        adapter.updateModels();
    }

    public void onEventMainThread(NearbyEvents.NearbyUsersChanged event)
    {
        Timber.d("onEventMainThread(NearbyUsersChanged)");
        adapter.updateModels();
    }

    public void onEventMainThread(NearbyEvents.NearbyMuteStatusChanged event)
    {
        Timber.d("onEventMainThread(NearbyMuteStatusChanged)");
        adapter.updateModels();
    }

    /**
     * Refetches Taboola content when the widget exists, which is only when the adapter created it.
     */
    public void onEventMainThread(ChatListActivity.ResumedEvent event)
    {
        Timber.d("onEventBackgroundThread(ChatListActivity.Show) called");
        TaboolaWidget widget = taboolaWidget;
        if ( widget != null )
        {
            widget.fetchContent();
        }
    }

    public static final class ChatroomIdEvent extends SimpleEvent<String>
    {
        public ChatroomIdEvent(String chatroomId)
        {
            super(chatroomId);
        }
    }

    /**
     * Posted on each accepted selection, carrying the new display type.
     */
    public static final class ChatroomTypeEvent extends SimpleEvent<Integer>
    {
        public ChatroomTypeEvent(Integer chatroomType)
        {
            super(chatroomType);
        }
    }

    /**
     * Received on the main thread to open the marking dialog for the room it carries.
     */
    public static final class ChatroomDataEvent extends SimpleEvent<ChatroomListData> { }

    class ChatroomHeaderViewHolder extends RecyclerView.ViewHolder
    {
        @InjectView(R.id.text)
        TextView text;

        protected ChatroomHeaderViewHolder()
        {
            super(null);
        }
    }

    /**
     * All ten fields are optional, so layouts lacking some of these ids still bind.
     */
    static class ChatRoomHolder extends RecyclerView.ViewHolder
    {
        @InjectView(R.id.privateIndicator)
        @Optional
        ImageView mPrivateIndicator;

        @InjectView(R.id.hashtagIndicator)
        @Optional
        ImageView mHashtagIndicator;

        @InjectView(R.id.publicIndicator)
        @Optional
        ImageView mPublicIndicator;

        @InjectView(R.id.chatName)
        @Optional
        TextView mName;

        @InjectView(R.id.ignored)
        @Optional
        ImageView mSnoozed;

        @InjectView(R.id.chatUnreadCount)
        @Optional
        TextView mAdditionalInfo;

        @InjectView(R.id.userList)
        @Optional
        RecyclerView mAvatars;

        @InjectView(R.id.live)
        @Optional
        ChatroomInfoBadge mLiveBubble;

        @InjectView(R.id.new_)
        @Optional
        ChatroomInfoBadge mNewBubble;

        @InjectView(R.id.invited)
        @Optional
        ChatroomInfoBadge mInvitedBubble;

        protected ChatRoomHolder()
        {
            super(null);
        }
    }

    /**
     * Inner adapter that reads the enclosing view's managers, activity and ad key and writes its
     * pendingScrollPosition. Rows are replaced wholesale by updateModels, and divider decisions
     * come from shouldDrawDivider.
     */
    final class ChatRoomAdapter extends EpoxyAdapter
        implements DividerDecoration.Adapter
    {
        // The library keeps its model list protected; this alias lets the enclosing view read it.
        final List<EpoxyModel<?>> models = super.models;

        /**
         * Grouped rooms, set on the UI thread by reloadChatrooms and edited in place by the
         * read-status handler under the adapter lock; while null, a rebuild yields only the nearby
         * row.
         */
        StructuredChatroomListData structuredData;

        private ChatroomHeaderSectionItem unreadHeader;

        private ChatroomHeaderSectionItem subscribedHeader;

        private ChatroomHeaderSectionItem availableHeader;

        private ChatroomHeaderSectionItem publicHeader;

        private ChatroomHeaderSectionItem taboolaHeader;

        CallToActionRow footer;

        private final boolean taboolaEnabled;

        private TaboolaWidgetItem taboolaModel;

        int displayType;

        /**
         * Re-entry guard. updateModels is synchronized, so another thread waits rather than
         * returning; the flag makes only a nested call on the thread already inside return early.
         */
        private boolean updating;

        EventBus eventBus;

        public ChatRoomAdapter(int type)
        {
            // Enable diffing of the models
            enableDiffing();

            displayType = type;

            // Headers are built once and reused by every rebuild.
            unreadHeader = new ChatroomHeaderSectionItem(R.string.chatroom_list_header_unread, R.drawable.ic_unread_indicator_red_md);
            subscribedHeader = new ChatroomHeaderSectionItem(R.string.chatroom_list_header_subscribed, R.drawable.ic_filled_star_gold_md);
            availableHeader = new ChatroomHeaderSectionItem(R.string.chatroom_list_header_available_chatrooms);
            publicHeader = new ChatroomHeaderSectionItem(R.string.chatroom_list_header_public);
            footer = new CallToActionRow();

            // Read once per adapter; when false, no widget, model or header is created, so no
            // Taboola rows appear.
            taboolaEnabled = ConfigRegistry.getBoolean("taboola_enabled", true);
            if ( taboolaEnabled )
            {
                taboolaWidget = new TaboolaWidget(getContext());
                taboolaWidget.setPublisher("YOUR_TABOOLA_PUBLISHER_ID").setMode("thumbnails-a").setPlacement("Mobile SDK Thumbnails")
                        .setPageUrl("http://www.sample-app.example").setPageType("article").setTargetType("mix");
                // Content is fetched once here and again on each resume event.
                taboolaWidget.fetchContent();
                taboolaModel = new TaboolaWidgetItem(taboolaWidget);

                taboolaHeader = new ChatroomHeaderSectionItem(R.string.chatroom_list_header_taboola);
            }
        }

        /**
         * Builds the full list in a fixed order: one nearby row, then, when data exists, the
         * unread and subscribed sections if non-empty, the available header with its rooms or a
         * spacer, the public header with rooms and ad rows, the footer, and Taboola rows if
         * enabled. Then replaces the models, notifies and posts the unread badge.
         */
        final synchronized void updateModels()
        {
            if ( updating )
            {
                return;
            }

            updating = true;
            try
            {
                List newModels = new ArrayList<>();

                // Exactly one nearby row always comes first: permanent denial or opt-out gives the
                // opt-in row, else missing permission gives the permission row, else the nearby
                // room, or a placeholder when the manager has none.
                if ( locationManager.wasPermissionDeniedPermanently(parentActivity) ||
                        nearbyManager.hasUserOptedOut() )
                {
                    NearbyOptInItem optInModel = new NearbyOptInItem(parentActivity, nearbyManager, eventBus);
                    newModels.add(optInModel);
                }
                else if ( !locationManager.wasLocationPermissionGranted() )
                {
                    final NearbyNoPermissionItem noPermModel = new NearbyNoPermissionItem(locationManager, parentActivity, eventBus);
                    newModels.add(noPermModel);
                }
                else
                {
                    NearbyChatroom nc = nearbyManager.getData();
                    if ( nc != null )
                    {
                        Timber.d("updateModels(): nc = [%s]", nc);
                        NearbyChatroomItem nearbyChatroomItem = new NearbyChatroomItem(nc, eventBus, nearbyManager, currentUser);
                        newModels.add(nearbyChatroomItem);
                    }
                    else
                    {
                        newModels.add(new PlaceholderItem());
                    }
                }

                // Reset before the sections, so with no grouped data there is no scroll target.
                pendingScrollPosition = -1;

                if ( structuredData != null )
                {
                    structuredData.sortData();

                    if ( structuredData.hasUnread() )
                    {
                        newModels.add(unreadHeader);

                        for ( ChatroomListData data : structuredData.getUnread() )
                        {
                            ChatroomListItem model = new ChatroomListItem(data, eventBus);
                            newModels.add(model);
                        }
                    }

                    if ( structuredData.hasSubscribed() )
                    {
                        newModels.add(subscribedHeader);

                        for ( ChatroomListData data : structuredData.getSubscribed() )
                        {
                            ChatroomListItem model = new ChatroomListItem(data, eventBus);
                            newModels.add(model);
                        }
                    }

                    // Example: the nearby row, an unread header with 3 rooms and a subscribed
                    // header with 2 rooms make 8 models, so this header gets index 8, the scroll
                    // target.
                    newModels.add(availableHeader);

                    // The "new chatrooms" button scrolls to the available chatrooms header
                    pendingScrollPosition = newModels.size() - 1;

                    if ( structuredData.getAvailable() == null ||
                            structuredData.getAvailable().size() == 0 )
                    {
                        // A spacer stands in for an empty or null available list, so the header
                        // still has a row under it.
                        newModels.add(new SpacerItem());
                    }
                    else
                    {
                        for ( ChatroomListData data : structuredData.getAvailable() )
                        {
                            ChatroomListItem model = new ChatroomListItem(data, eventBus);
                            newModels.add(model);
                        }

                    }

                    newModels.add(publicHeader);

                    List<ChatroomListData> publicList = structuredData.getPublic();

                    // Example with interval 8: before public rooms 0, 8 and 16 an ad is tried at
                    // slots 0, 1 and 2, so a returned ad row sits just above its room. The
                    // interval is read again on every iteration.
                    for ( int i = 0; i < publicList.size(); i++ )
                    {
                        // List of public chatrooms, plus ads every X chatrooms
                        final int adInterval = ConfigRegistry.getInt("ads_chatroom_list_interval", 8);
                        if ( i % adInterval == 0 )
                        {
                            int adPosition = i / adInterval;
                            NativeExpressAdView adView = AdManager.getAdView(getContext(), adPosition);
                            // No row is added when no ad view is returned or its isLoading() check is
                            // true.
                            if ( adView != null && !adView.isLoading() )
                            {
                                Timber.d("updateModels(): adView = [%s]", adView);

                                // Create another item based on the loaded native ad
                                NativeAdRow row = new NativeAdRow(adPosition + adKey.hashCode(), adView);
                                // The row id is the slot index plus the ad key hash, so a slot
                                // keeps the same id across rebuilds.
                                newModels.add(row);
                            }
                        }

                        ChatroomListData data = publicList.get(i);
                        ChatroomListItem model = new ChatroomListItem(data, eventBus);
                        newModels.add(model);
                    }

                    newModels.add(footer);

                    // Present only when Taboola is enabled; the header and widget rows follow the
                    // footer.
                    if ( taboolaModel != null )
                    {
                        // Taboola widget
                        newModels.add(taboolaHeader);
                        newModels.add(taboolaModel);
                    }
                }

                // The list is replaced in place while holding the lock, so the view's models alias
                // sees the new rows.
                models.clear();
                models.addAll(newModels);

                // Notify the adapter about the changed models
                notifyModelsChanged();

                // Posted on every rebuild; false when no data has been grouped.
                postUnreadStatus(structuredData != null && structuredData.hasUnread());
            }
            finally
            {
                // Cleared even if building a row throws, so later calls are not blocked.
                updating = false;
            }

        }

        /**
         * Draws a divider under a row unless it is last or the next row is a section header.
         * Example: with 5 models, only positions 0 to 3 can get one, and a header at 3 suppresses
         * the divider of row 2.
         */
        @Override
        public boolean shouldDrawDivider(int position)
        {
            if ( position >= 0 && position < models.size() - 1 )
            {
                return !(models.get(position + 1) instanceof ChatroomHeaderSectionItem);
            }

            return false;
        }

    }

    /**
     * Unlike the other holders, binds its optional views in its own constructor from the given
     * item view.
     */
    public static class Holder extends RecyclerView.ViewHolder
    {
        @Optional
        @InjectView(R.id.presence)
        public UserPresenceView presence;

        @Optional
        @InjectView(R.id.moreUsers)
        public TextView moreUsers;

        @Optional
        @InjectView(R.id.progressBar)
        public MaterialProgressBar progressBar;

        public Holder(View itemView)
        {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    /**
     * Scrolls to a position using the list's own layout manager for direction, and snaps the
     * target to the start of the list, since -1 is LinearSmoothScroller.SNAP_TO_START.
     */
    final class ChatroomSmoothScroller extends LinearSmoothScroller
    {
        private LinearLayoutManager layoutManager;

        public ChatroomSmoothScroller(Context context, LinearLayoutManager layoutManager)
        {
            super(context);
            this.layoutManager = layoutManager;
        }

        @Override
        public PointF computeScrollVectorForPosition(int targetPosition)
        {
            return layoutManager.computeScrollVectorForPosition(targetPosition);
        }

        @Override
        protected int getVerticalSnapPreference()
        {
            return -1;
        }
    }
}
