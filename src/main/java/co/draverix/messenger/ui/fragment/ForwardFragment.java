/*
 * Lets the user pick chats to forward one chat event to, with an optional typed message and an
 * optional save into chatStateStore. newInstance stores one source for the event, and buildEvent
 * turns it into a ChatEvent when a toolbar action is tapped. The adapter fills rows from
 * chatLoader and toggles entries in the shared selectedEntries set; each toggle calls updateState
 * to resize the message box and switch menu items. Sending saves, logs analytics, broadcasts to
 * the selected chat ids and posts a ForwardResult on eventBus. Native share instead asks
 * fileManager for an Intent to share.
 */
package co.draverix.messenger.ui.fragment;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import co.draverix.inbox_views.R;
import co.draverix.inbox_views.ScrollDistanceDetector;
import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.data.entity.ChatEvent;
import co.draverix.messenger.data.entity.ChatListEntry;
import co.draverix.messenger.data.entity.EventType;
import co.draverix.messenger.data.entity.FileUpload;
import co.draverix.messenger.data.entity.User;
import co.draverix.messenger.data.loader.ChatLoader;
import co.draverix.messenger.data.loader.DataListener;
import co.draverix.messenger.data.manager.BroadcastManager;
import co.draverix.messenger.data.manager.DeltaEventManager;
import co.draverix.messenger.data.manager.FileManager;
import co.draverix.messenger.ui.activity.ForwardActivity;
import co.draverix.messenger.ui.view.AvatarView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import retrofit.client.Response;

import unnamed.ChatEventMapper2;
import unnamed.Analytics;
import unnamed.BaseFragment;
import unnamed.ChatStateStore;
import unnamed.Counter;
import unnamed.ChatSyncDependencies;
import unnamed.CursorFields;
import unnamed.DataArray;
import unnamed.DialogHelper;
import unnamed.EmptyViewObserver;
import unnamed.AnalyticsValue;
import unnamed.InboxError;
import unnamed.JsonObject;
import unnamed.MediaUtils;
import unnamed.SettingsNode;
import unnamed.SimpleEvent;
import unnamed.DebugPreferences;
import bolts.Capture;
import bolts.Continuation;
import bolts.Task;
import de.greenrobot.event.EventBus;
import it.sephiroth.android.library.tooltip.Tooltip;

public class ForwardFragment extends BaseFragment {
    /**
     * Event types that may be saved to the store. onCreateView hides the save option for a known
     * event whose type is not in this list.
     */
    private static final List<EventType> SHAREABLE_TYPES = Arrays.asList(
            EventType.MESSAGE_DRAWING, EventType.MESSAGE_DRAWING_LEGACY,
            EventType.MESSAGE_GIF, EventType.MESSAGE_PICTURE);

    /**
     * Key in keyValueStore recording that the save tooltip has been seen. It is set when the
     * tooltip is shown and also on every send or accept tap.
     */
    private static final String TOOLTIP_SHOWN_KEY = "forward:tooltip_shown";

    @Inject
    public EventBus eventBus;
    @Inject
    public EventBus messageBus;
    @Inject
    public ChatSyncDependencies currentUser;
    @Inject
    public ChatLoader chatLoader;
    @Inject
    public DeltaEventManager deltaEventManager;
    @Inject
    public FileManager fileManager;
    @Inject
    public BroadcastManager broadcastManager;
    @Inject
    public ChatStateStore chatStateStore;
    @Inject
    public KeyValueStore keyValueStore;
    /**
     * Display flags the host sets on the instance. saveToAbChecked is read only once, in
     * onCreateView, while the other three are read on every updateState.
     */
    public boolean nativeShareEnabled;
    public boolean showSaveToAb;
    public boolean hideTransparentBackground;
    public boolean saveToAbChecked;
    @InjectView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @InjectView(R.id.toolbar)
    Toolbar mToolbar;
    @InjectView(R.id.chat_count)
    TextView mSelectedChatCount;
    @InjectView(R.id.message_et)
    EditText mForwardMessage;
    @InjectView(R.id.save_to_ab_cb)
    CheckBox mSaveToAbCheckbox;
    @InjectView(R.id.checkbox_layout)
    View mSaveToAbContainer;
    @InjectView(R.id.transparent_background)
    View mTransparentBackgroundView;
    @InjectView(R.id.app_bar)
    AppBarLayout mAppBar;

    /**
     * newInstance fills just one of these sources: recordId, the chatId and eventId pair, or
     * event. buildEvent checks them in the order recordId, eventId, event.
     */
    private String recordId;
    private String eventId;
    private String chatId;
    private ChatEvent event;
    private MenuItem sendItem;
    private MenuItem nativeShareItem;
    private MenuItem acceptItem;
    private ForwardChatAdapter adapter;
    private EmptyViewObserver emptyObserver;
    private boolean saveToAbAllowed;
    /**
     * Chats ticked in the list, shared by the adapter's click handler, updateState and the send
     * action. Because it is a HashSet, membership follows ChatListEntry's equals and hashCode.
     */
    Set<ChatListEntry> selectedEntries;
    private ValueAnimator heightAnimator;

    private ScrollDistanceDetector scrollDetector;

    public ForwardFragment() {
        selectedEntries = new HashSet<>();
    }

    /**
     * A non-null event wins; otherwise the chat and event id pair is used only when both are
     * non-null; otherwise recordId is used. For example, an event id with a null chatId falls
     * through to recordId.
     */
    public static ForwardFragment newInstance(String chatId, String eventId, ChatEvent event, String recordId) {
        ForwardFragment fragment = new ForwardFragment();
        if (event != null)
            fragment.event = event;
        else if (chatId != null && eventId != null) {
            fragment.chatId = chatId;
            fragment.eventId = eventId;
        } else
            fragment.recordId = recordId;
        return fragment;
    }

    @Override
    public final void setupPresenter() {
        ((ForwardActivity) getActivity()).getForwardComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2130903178, container, false);
        // Binding must come before any use of the view fields below; the generated injector fills
        // them from this inflated view.
        ButterKnife.inject(this, view);

        adapter = new ForwardChatAdapter();

        // The three menus are merged into one toolbar menu, and the send, share and accept items
        // are looked up from it further down.
        mToolbar.inflateMenu(R.menu.inbox_action_share);
        mToolbar.inflateMenu(R.menu.inbox_action_send);
        mToolbar.inflateMenu(R.menu.inbox_action_accept);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    case R.id.inbox_action_accept:
                    case R.id.inbox_action_send:
                        // The checkbox is read once at tap time, so toggling it later does not
                        // change this send.
                        final boolean saveToAb = mSaveToAbCheckbox.isChecked();
                        // Holds the built event so the broadcast step, whose own input is only the
                        // save result, can still reach it.
                        final Capture<ChatEvent> holder = new Capture<>();
                        keyValueStore.putBoolean(TOOLTIP_SHOWN_KEY, true);
                        // Each onSuccessTask step runs only if the previous one succeeded. A
                        // failure while building or saving skips ahead to the final continuation,
                        // which shows the failure toast.
                        buildEvent().onSuccessTask(new Continuation<ChatEvent, Task<Void>>() {
                            @Override
                            public Task<Void> then(Task<ChatEvent> task) throws Exception {
                                holder.set(task.getResult());
                                Task<Void> saveTask = null;
                                if (saveToAb) {
                                    ChatEvent event = task.getResult();
                                    // Saves a copy with the event's type, data, size and
                                    // dimensions, stamped with the local clock plus the
                                    // Counter.serverTime offset. The new-element flag is stored
                                    // and NewElementEvent posted only after that save succeeds.
                                    saveTask = chatStateStore.saveEvent(event.type, event.data, event.size, event.width, event.height, System.currentTimeMillis() + Counter.serverTime)
                                            .onSuccess(new Continuation<Void, Void>() {
                                                @Override
                                                public Void then(Task<Void> task) throws Exception {
                                                    chatStateStore.store.putBoolean("abm:newElement", true);
                                                    chatStateStore.eventBus.post(chatStateStore.new NewElementEvent());
                                                    return null;
                                                }
                                            });
                                }
                                return saveTask;
                            }
                        }).onSuccessTask(new Continuation<Void, Task<Response>>() {
                            @Override
                            public Task<Response> then(Task<Void> task) throws Exception {
                                ChatEvent event = holder.get();
                                // The share-drawing event, with its extra origin, source and id
                                // properties, is sent only when the stored ForwardType property
                                // equals that event name. Any other value sends the plain forward
                                // event.
                                if ("ShareDrawing_Send_Tapped".equals((String) co.draverix.analytics.Analytics.getProperty("ForwardType")))
                                    Analytics.trackEventWithArgs("ShareDrawing_Send_Tapped", "Number_chats", selectedEntries.size(), "Message_Type", AnalyticsValue.describeEvent(event), "Origin", co.draverix.analytics.Analytics.getProperty("Share_Drawing_Origin"), "Source", co.draverix.analytics.Analytics.getProperty("Forward_Source"),
                                            "Saved", saveToAb, "Short_ID", co.draverix.analytics.Analytics.getProperty("Short_ID"), "ActivityBook", co.draverix.analytics.Analytics.getProperty("ActivityBook"));
                                else
                                    Analytics.trackEventWithArgs("ForwardMessage_Send_Tapped", "Number_chats", selectedEntries.size(), "Message_Type", AnalyticsValue.describeEvent(event), "Origin", co.draverix.analytics.Analytics.getProperty("Forward_Origin"), "Saved", saveToAb);

                                Task<Response> broadcastTask;
                                // With no chat selected (the only state in which the accept item
                                // can be visible), nothing is broadcast. The cancelled task then
                                // leads to a ForwardResult with success false.
                                if (selectedEntries.isEmpty()) {
                                    broadcastTask = Task.cancelled();
                                } else {
                                    // The broadcast carries the built event first and, if the
                                    // trimmed message box is non-empty, a text event after it. For
                                    // example, typing "  hi " sends two events, the second with
                                    // data "hi".
                                    List<ChatEvent> events = new ArrayList<>();
                                    events.add(event);
                                    String message = mForwardMessage.getText().toString().trim();
                                    if (!TextUtils.isEmpty(message)) {
                                        ChatEvent textEvent = new ChatEvent();
                                        textEvent.data = message;
                                        textEvent.height = 0;
                                        textEvent.width = 0;
                                        textEvent.type = EventType.MESSAGE_TEXT;
                                        textEvent.time = new Date();
                                        // The text event gets zero size and dimensions and the
                                        // same clock-plus-offset count used for the save above.
                                        textEvent.count = System.currentTimeMillis() + Counter.serverTime;
                                        textEvent.size = 0;
                                        events.add(textEvent);
                                    }
                                    // One id per selected entry; every listed chat receives the
                                    // same events list.
                                    final List<String> chatIds = new ArrayList<>();
                                    for (ChatListEntry entry : selectedEntries) {
                                        chatIds.add(entry.getId());
                                    }
                                    broadcastTask = broadcastManager.broadcast(events, chatIds);
                                }
                                return broadcastTask;
                            }
                        }).continueWithTask(DialogHelper.dismissOnComplete(getActivity(), R.string.working)).continueWith(new Continuation<Response, Object>() {
                            @Override
                            public Object then(Task<Response> task) throws Exception {
                                // There are three outcomes. A fault logs the error and shows the
                                // failure toast without posting a result. Success reads the
                                // response body as JSON, hands its "events" array to
                                // broadcastManager, shows the success toast and posts
                                // ForwardResult(saveToAb, true). Cancellation posts
                                // ForwardResult(saveToAb, false).
                                if (task.isFaulted()) {
                                    Analytics.logError(task.getError());
                                    task.getError();
                                    Toast.makeText(getContext(), R.string.forward_failed, Toast.LENGTH_SHORT).show();
                                    Analytics.logEvent("Chat_ForwardMessage_Failed");
                                } else if (!task.isCancelled()) {
                                    String response = DebugPreferences.readStream(task.getResult().getBody().in());
                                    JsonObject delta = new JsonObject(response);
                                    DataArray events = delta.getArray("events");
                                    broadcastManager.processJsonEvents(events);
                                    Toast.makeText(getContext(), R.string.forward_successful, Toast.LENGTH_SHORT).show();
                                    eventBus.post(new ForwardResult(saveToAb, true));
                                } else {
                                    eventBus.post(new ForwardResult(saveToAb, false));
                                }
                                return null;
                            }
                        });
                        break;
                    case R.id.inbox_action_native_share:
                        Analytics.logEvent("ForwardMessage_NativeShare_Tapped");
                        // A one-slot array lets the first continuation pass the event type to the
                        // second, since the anonymous classes can only capture final locals.
                        final EventType[] types = new EventType[1];
                        buildEvent().onSuccessTask(new Continuation<ChatEvent, Task<Intent>>() {
                            @Override
                            public Task<Intent> then(Task<ChatEvent> task) throws Exception {
                                ChatEvent event = task.getResult();
                                // An event without a chat id gets the same "SPM" id that
                                // buildEvent uses for uploads before fileManager shares it.
                                if (event.chatId == null)
                                    event.chatId = "SPM";
                                types[0] = task.getResult().type;
                                return fileManager.shareContent(getActivity(), event, null, Analytics.initialized);
                            }
                        }).continueWith(new Continuation<Intent, Object>() {
                            @Override
                            public Object then(Task<Intent> task) throws Exception {
                                if (task.isFaulted()) {
                                    Analytics.logError(task.getError());
                                    Toast.makeText(getContext(), R.string.forward_failed, Toast.LENGTH_SHORT).show();
                                    return null;
                                }
                                if (task.isCancelled())
                                    return null;
                                DialogHelper.shareMessage(getContext(), types[0], task.getResult());
                                return null;
                            }
                        }, Task.UI_THREAD_EXECUTOR);
                        break;
                }
                // Returns false in every case, reporting the click as not consumed.
                return false;
            }
        });

        // These cached items are used by updateState, so updateState must not run before these
        // lookups.
        sendItem = mToolbar.getMenu().findItem(R.id.inbox_action_send);
        nativeShareItem = mToolbar.getMenu().findItem(R.id.inbox_action_native_share);
        acceptItem = mToolbar.getMenu().findItem(R.id.inbox_action_accept);
        // The host's initial checkbox state is applied only here.
        mSaveToAbCheckbox.setChecked(saveToAbChecked);
        mSaveToAbContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The check reads the box before this tap's toggle below, so the tooltip appears
                // when the tap is about to clear a checked box.
                if (mSaveToAbCheckbox.isChecked() && !keyValueStore.getBoolean(TOOLTIP_SHOWN_KEY, false)) {
                    // only show tooltip if the box is checked and the tooltip has not been shown before
                    keyValueStore.putBoolean(TOOLTIP_SHOWN_KEY, true);
                    Tooltip.Builder builder = new Tooltip.Builder();
                    builder = builder.anchor(mSaveToAbCheckbox, Tooltip.Gravity.BOTTOM);
                    // The tooltip closes on any touch, which still passes through, or after 4000
                    // ms.
                    builder = builder.closePolicy(Tooltip.ClosePolicy.TOUCH_ANYWHERE_NO_CONSUME, 4000L);
                    Tooltip.make(getContext(), builder.text(getResources(), R.string.forward_tooltip).withArrow(true).withOverlay(false).withStyleId(2131493102).floatingAnimation(Tooltip.AnimationBuilder.SLOW).build()).show();
                }
                mSaveToAbCheckbox.setChecked(!mSaveToAbCheckbox.isChecked());
                updateState();
            }
        });

        // Saving stays allowed unless the source event is known and its type is outside
        // SHAREABLE_TYPES. A recordId source, or an id pair whose lookup gives null, keeps it
        // allowed.
        saveToAbAllowed = true;
        if (event != null || eventId != null) {
            ChatEvent chatEvent;
            if (event != null) {
                chatEvent = event;
            } else
                chatEvent = deltaEventManager.getEvent(chatId, eventId);
            if (chatEvent != null)
                saveToAbAllowed = SHAREABLE_TYPES.contains(chatEvent.type);
        }

        // The message box animates between height 0 and this dimension over 300 ms. updateState
        // starts or reverses the animator as the send item shows or hides.
        int heightPx = (int) getResources().getDimension(R.dimen.forward_add_message_height);
        // A local final copy lets the update listener capture the edit text.
        final EditText mForwardMessage = this.mForwardMessage;
        // animate height of the forward message edit text
        heightAnimator = ValueAnimator.ofInt(0, heightPx);
        heightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mForwardMessage.getLayoutParams().height = (int) animation.getAnimatedValue();
                mForwardMessage.requestLayout();
            }
        });
        heightAnimator.setDuration(300);

        // One detector listens to both the app bar offset and the list scroll, so either kind of
        // movement feeds it.
        scrollDetector = new ScrollDistanceDetector();
        mAppBar.addOnOffsetChangedListener(scrollDetector);
        mRecyclerView.addOnScrollListener(scrollDetector);

        // Sets the initial visibility of the menu items, save row and background, and the count
        // text for the current selection.
        updateState();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener, layout manager and adapter are attached on every resume, but the
        // empty-view observer is created only the first time.
        chatLoader.setListener(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter);
        if (emptyObserver == null)
            emptyObserver = new EmptyViewObserver(mRecyclerView, getView());
        // The detector gets the same bus this fragment registers on. Registration pairs with the
        // unregister in onPause, so onEventMainThread is called only while the fragment is
        // resumed.
        scrollDetector.setEventBus(eventBus);
        eventBus.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        eventBus.unregister(this);
    }

    /**
     * This method updates:
     * - the menu items,
     * - the save to AB box,
     * - the chat count text,
     * - the transparent background
     */
    final void updateState() {
        // The send item's visibility before this call decides whether to animate. Going from 0 to
        // 1 selected chat starts the grow animation; going from 1 to 0 reverses it and hides the
        // keyboard; going from 2 to 3 only changes the count, e.g. to "(3)".
        boolean wasVisible = sendItem.isVisible();
        sendItem.setVisible(selectedEntries.size() > 0);
        // animate forward message edit text
        if (wasVisible != sendItem.isVisible()) {
            if (sendItem.isVisible()) {
                heightAnimator.start();
            } else {
                heightAnimator.reverse();
                DialogHelper.hideKeyboard(getActivity());
            }
        }
        // The save row needs both the host flag and an allowed event type.
        mSaveToAbContainer.setVisibility(showSaveToAb && saveToAbAllowed ? View.VISIBLE : View.GONE);
        mTransparentBackgroundView.setVisibility(hideTransparentBackground ? View.GONE : View.VISIBLE);
        mSelectedChatCount.setText(String.format("(%d)", selectedEntries.size()));
        nativeShareItem.setVisible(nativeShareEnabled);
        // Accept takes the place of send when no chat is selected but the save box is checked, so
        // the item can be saved without forwarding.
        acceptItem.setVisible(!sendItem.isVisible() && mSaveToAbCheckbox.isChecked());
    }

    /**
     * Produces the event to forward from whichever source is set, checking recordId, then eventId,
     * then event. It fails with InboxError -3000 when none is set.
     */
    private Task<ChatEvent> buildEvent() {
        Task<ChatEvent> buildTask;
        if (recordId != null) {
            // A stored record is loaded for the current user and copied into a new event with
            // status 3, its media URL, type and dimensions, and its file size narrowed to int.
            buildTask = chatStateStore.loadItem(currentUser.getUserId(), recordId).onSuccess(new Continuation<SettingsNode, ChatEvent>() {
                @Override
                public ChatEvent then(Task<SettingsNode> task) throws Exception {
                    ChatEvent event = new ChatEvent();
                    SettingsNode record = task.getResult();
                    event.status = 3;
                    event.data = CursorFields.getMediaUrl(record);
                    event.type = CursorFields.getEventType(record);
                    event.width = CursorFields.getWidth(record);
                    event.height = CursorFields.getHeight(record);
                    event.size = (int) record.getLong(0, "fileSize");
                    return event;
                }
            });
        } else if (eventId != null) {
            // The event cached under the chat and event id is returned unchanged as the task
            // result.
            buildTask = Task.forResult(deltaEventManager.getEvent(chatId, eventId));
        } else if (event != null) {
            // Data prefixed with "localfile:" marks media not yet uploaded, and only then is an
            // upload started. Otherwise a task with a null result leaves the existing data in
            // place.
            boolean isLocal = event.data.startsWith("localfile:");
            Task<String> uploadMediaTask = Task.forResult((String) null);
            if (isLocal) {
                String localPath = event.getFirstAttachment().id;
                String url = MediaUtils.stripLocalPrefix(event.data);
                EventType type = event.type;
                String mimetype = null;
                // Only a drawing gets a mime type; every other type uploads with null.
                switch (type) {
                    case MESSAGE_DRAWING:
                        mimetype = "draw/txt";
                        break;
                }
                // A studio drawing belongs to no chat yet: it uploads under "SPM", as native share does.
                if (event.chatId == null) event.chatId = "SPM";
                // A missing id is generated so the upload has an event id to file under; the event
                // object is changed in place.
                if (event.id == null) event.id = ChatEventMapper2.newEventId();
                FileUpload upload = new FileUpload(localPath, url, mimetype);
                uploadMediaTask = fileManager.uploadMedia(event.chatId, event.id, localPath, upload);
            }
            // On the UI thread, a local event takes the upload result as its data. The event held
            // by the fragment is then returned.
            buildTask = uploadMediaTask.onSuccess(new Continuation<String, ChatEvent>() {
                @Override
                public ChatEvent then(Task<String> task) throws Exception {
                    event.data = isLocal ? task.getResult() : event.data;
                    return event;
                }
            }, Task.UI_THREAD_EXECUTOR);
        } else {
            buildTask = Task.forError(new InboxError(-3000, "no values to generate event from", null));
        }
        return buildTask;
    }

    /**
     * Posted on eventBus after a send: success is true only when the broadcast finished, and false
     * when nothing was sent because no chat was selected.
     */
    public static final class ForwardResult {

        public boolean saveToAb;
        public boolean success;

        public ForwardResult(boolean saveToAb, boolean success) {
            this.saveToAb = saveToAb;
            this.success = success;
        }
    }

    /**
     * The constructors preset the flags differently. A source string gives mode 2, not sticky and
     * not persistent; an event gives mode 1, sticky and persistent.
     */
    public static final class ForwardEvent extends SimpleEvent<String> {

        public int mode;
        public boolean sticky;
        public boolean persistent;
        public ChatEvent event;

        public ForwardEvent(String source) {
            super(source);
            setFlags(2, false, false);
        }

        private void setFlags(int mode, boolean sticky, boolean persistent) {
            this.mode = mode;
            this.sticky = sticky;
            this.persistent = persistent;
        }

        public ForwardEvent(ChatEvent event) {
            this.event = event;
            setFlags(1, true, true);
        }
    }

    /**
     * Hides the keyboard when the detector's minimum-distance event arrives on the bus.
     */
    public void onEventMainThread(ScrollDistanceDetector.MinScrollDistanceReached event) {
        DialogHelper.hideKeyboard(getActivity());
    }

    /**
     * Holds the rows loaded by chatLoader, shows the fragment's selectedEntries as ticks, and
     * changes that set when rows are tapped.
     */
    final class ForwardChatAdapter extends RecyclerView.Adapter implements DataListener {
        private LayoutInflater inflater;
        private List<ChatListEntry> entries;

        public ForwardChatAdapter() {
            inflater = LayoutInflater.from(getContext());
            entries = new ArrayList<>();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder genericHolder, int position) {
            final ForwardListViewHolder holder = (ForwardListViewHolder) genericHolder;
            // A group row draws a group avatar from the display name and picture URI; a one-to-one
            // row shows the entry's first user.
            final ChatListEntry entry = entries.get(position);
            holder.name.setText(entry.getDisplayName());
            if (entry.isGroup()) {
                AvatarView avatar = holder.avatar;
                if (entry == null) {
                    avatar.setText("");
                } else {
                    avatar.setIsGroupChat(true);
                    avatar.setCircleStyleColor(avatar.getResources().getColor(AvatarView.groupAvatarColor));
                    avatar.setContent(entry.getDisplayName(), entry.getGroupPictureUri());
                }
            } else {
                User user = entry.getUsers().get(0);
                holder.avatar.setUser(user);
            }
            // The box is reset from the set on every bind, because a recycled row still shows the
            // previous entry's state.
            holder.checkBox.setChecked(selectedEntries.contains(entry));
            // Tapping a row flips its box and its set membership together, then refreshes the
            // toolbar, the count and the message box.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (holder.checkBox.isChecked()) {
                        holder.checkBox.setChecked(false);
                        selectedEntries.remove(entry);
                    } else {
                        holder.checkBox.setChecked(true);
                        selectedEntries.add(entry);
                    }
                    updateState();
                }
            });
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(2130903255, parent, false);
            return new ForwardListViewHolder(view);
        }

        @Override
        public void onDataAvailable(Object result) {
            // The loaded list replaces the old one wholesale. selectedEntries is kept, so a
            // reloaded entry stays ticked when it equals a selected one.
            entries = (List<ChatListEntry>) result;
            notifyDataSetChanged();
        }

        @Override
        public void onDataChanged(Object context, List operations) {
            // incremental changes are not handled
        }

        @Override
        public int getItemCount() {
            return entries.size();
        }

        /**
         * The three views are bound by the generated injector in the constructor.
         */
        class ForwardListViewHolder extends RecyclerView.ViewHolder {
            @InjectView(R.id.avatar)
            AvatarView avatar;
            @InjectView(R.id.name)
            TextView name;
            @InjectView(R.id.checkbox)
            CheckBox checkBox;

            public ForwardListViewHolder(View itemView) {
                super(itemView);
                ButterKnife.inject(this, itemView);
            }
        }
    }
}
