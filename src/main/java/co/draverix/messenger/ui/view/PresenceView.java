/*
 * Shows who is present in a chat as a horizontal row of avatars, adds a one-line activity status
 * in one-to-one chats, and slides in a banner announcing joins and leaves. setChat, called once
 * after inflation, points the injected presence controller at the chat and makes this view the
 * listener of its subscription. onDataAvailable and onDataChanged take presence lists, decide
 * whether a banner is due, and replace the stored list that the adapter, the status line and the
 * outside listener all read. Leave banners are rate-limited through times kept in the key-value
 * store.
 */
package co.draverix.messenger.ui.view;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import co.draverix.inbox_views.R;
import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.data.dao.PeopleDao;
import co.draverix.messenger.data.entity.ChatListEntry;
import co.draverix.messenger.data.entity.User;
import co.draverix.messenger.data.loader.DataListener;
import co.draverix.messenger.data.loader.Delta;
import co.draverix.messenger.ui.activity.ChatActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import javax.inject.Inject;

import unnamed.BadgeService;
import unnamed.ContactDetailView;
import unnamed.Counter;
import unnamed.ChatSyncDependencies;
import unnamed.PresenceSubscription;
import unnamed.SettingsNode;
import unnamed.LinearSpacingDecoration;
import unnamed.UiUtils;
import unnamed.UserActivity;
import bolts.Task;
import de.greenrobot.event.EventBus;

public class PresenceView extends FrameLayout implements DataListener {
    @Inject public PeopleDao peopleDao;

    @Inject public ChatSyncDependencies session;

    @Inject public BadgeService presenceController;

    @Inject public KeyValueStore keyValueStore;

    @InjectView(R.id.presence_list) RecyclerView mPresenceList;

    @InjectView(R.id.presence_status) TextView mStatus;

    @Inject public EventBus eventBus;

    @Inject public Handler handler;

    private PresenceAdapter adapter;

    /**
     * Id of the chat this view shows; once it is non-null, later setChat calls are ignored.
     */
    public String chatId;

    private ChatListEntry chat;

    private PresencesChangedListener presencesChangedListener;

    /**
     * Replaced by reference in each data callback; the adapter, updateStatus and the outside
     * listener all read this same list.
     */
    private List<UserActivity> presences = new ArrayList<>();

    /**
     * Banner view supplied through setMessageView; it must be set before any data callback can
     * show a banner.
     */
    private TextView messageView;

    private boolean group;

    private User otherUser;

    private LinearSpacingDecoration itemDecoration;

    /**
     * True from setChat until the end of the first onDataAvailable, so a lone user already present
     * is announced as here rather than as joined.
     */
    private boolean initialLoad;

    /**
     * Non-null means a banner has been prepared but its slide-in has not started yet.
     */
    private Runnable slideInRunnable;

    private int transparentColor;

    /**
     * Receives the list object the view keeps, after each data callback and before the row is
     * redrawn.
     */
    public interface PresencesChangedListener {
        void onPresencesChanged(List<UserActivity> presences);
    }

    /**
     * Ids come from the user id hash, so rows keep their identity across notifyDataSetChanged.
     */
    final class PresenceAdapter extends RecyclerView.Adapter {
        private PresenceAdapter() {
            setHasStableIds(true);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            return new PresenceHolder(inflater.inflate(2130903221, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            PresenceHolder presenceHolder = (PresenceHolder) holder;
            // Each row shows the user looked up by id plus the presence state; a tap posts a
            // StringArg with that user id on the event bus.
            final UserActivity user = presences.get(position);
            presenceHolder.mPresenceView.setTransparentColor(transparentColor);
            presenceHolder.mPresenceView.setUser(peopleDao.getUser(user.userId));
            presenceHolder.mPresenceView.setState(user.state);
            presenceHolder.mPresenceView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    eventBus.post(new ContactDetailView.StringArg(user.userId));
                }
            });
        }

        @Override
        public long getItemId(int pos) {
            return presences.get(pos).userId.hashCode();
        }

        @Override
        public int getItemCount() {
            return presences.size();
        }
    }

    @Override
    public void onDataAvailable(Object o) {
        // Filters the incoming list in place, dropping the current user and anyone missing from
        // the chat's users; i advances only when an entry stays, so a removal does not skip the
        // next one. Example: [me, a, x] with chat users {me, a} leaves [a].
        List<UserActivity> data = (List<UserActivity>) o;
        for (int i = 0; i < data.size(); ) {
            UserActivity user = data.get(i);
            boolean remove = true;
            if (!session.getUserId().equals(user.userId)) {
                for (User chatUser : chat.getUsers()) {
                    if (chatUser.userId.equals(user.userId)) {
                        remove = false;
                        break;
                    }
                }
            }
            if (!remove) {
                i++;
            } else {
                data.remove(i);
            }
        }
        // One user left: a state above 8 means left, anything else joined, or already here on the
        // initial load. Users unknown to peopleDao get no banner.
        if (data.size() == 1) {
            UserActivity user = data.get(0);
            User userDoc = peopleDao.getUser(user.userId);
            if (userDoc != null) {
                boolean out = user.state > 8L;
                int resId = out ? R.string.chat_presence_user_left : initialLoad ? R.string.chat_presence_user_is_here : R.string.chat_presence_user_joined;
                int color = out ? R.color.presence_out : R.color.presence_in;
                // Holds when the last leave banner for this chat and user was shown; a join
                // deletes it so the next leave shows at once, while a leave shows only if
                // canAnnounce allows.
                String key = String.format("lsk_%s_%s", chatId, user.userId);
                boolean display = true;
                if (out) {
                    display = canAnnounce(key);
                } else {
                    keyValueStore.removeKey(key);
                }
                if (display) {
                    showBanner(getContext().getString(resId, userDoc.getName()), color);
                    if (out) {
                        // Stores the same clock plus Counter.count that canAnnounce later
                        // subtracts from.
                        keyValueStore.putLong(key, System.currentTimeMillis() + Counter.count);
                    }
                }
            }
        } else if (data.size() > 1) {
            StringBuilder userIds = new StringBuilder();
            int in = 0;
            int out = 0;
            for (UserActivity user : data) {
                userIds.append(user.userId);
                // Here states above 8 count as left and every other state as joined. If anyone
                // joined, the banner reports joins and ignores leaves.
                if (user.state <= 8L) {
                    in++;
                } else {
                    out++;
                }
            }
            boolean isIn = in > 0;
            int resId = isIn ? R.string.chat_presence_many_joined : R.string.chat_presence_many_left;
            int count = isIn ? in : out;
            int color = isIn ? R.color.presence_in : R.color.presence_out;
            // Ids are joined without a separator, so users a and b in chat c give lsk_c_ab; the
            // rate limit applies to that exact set in that order.
            String key = String.format("lsk_%s_%s", chatId, userIds.toString());
            boolean display = true;
            if (!isIn) {
                display = canAnnounce(key);
            } else {
                keyValueStore.removeKey(key);
            }
            if (display) {
                showBanner(getContext().getString(resId, count), color);
                if (!isIn) {
                    keyValueStore.putLong(key, System.currentTimeMillis() + Counter.count);
                }
            }
        }
        // With no users left, no banner appears, but the list, listener, rows and status are still
        // refreshed.
        presences = data;
        notifyListener();
        adapter.notifyDataSetChanged();
        data.size();
        updateStatus();
        initialLoad = false;
    }

    @Override
    public void onDataChanged(Object o, List deltas) {
        List<UserActivity> data = (List<UserActivity>) o;

        StringBuilder sb = new StringBuilder();
        sb.append("onDataChanged() called with: ").append("data = [").append(data).append("], deltas = [").append(deltas).append("]");
        sb.append("onDataChanged: deltas.size = ").append(deltas.size());

        // Banners are considered only when exactly one entry changed; any other number of deltas
        // just refreshes the list.
        if (deltas.size() == 1) {
            Delta delta = (Delta) deltas.get(0);
            // An added entry is read from the new data at the delta index, and the user is
            // announced as joined.
            if (delta.getChangeType() == Delta.ADDED) {
                UserActivity user = data.get(delta.getIndex());
                User userDoc = peopleDao.getUser(user.userId);
                if (userDoc != null) {
                    showBanner(getContext().getString(R.string.chat_presence_user_joined, userDoc.getName()), R.color.presence_in);
                    String key = String.format("lsk_%s_%s", chatId, userDoc.userId);
                    keyValueStore.removeKey(key);
                }
            } else if (delta.getChangeType() == Delta.MODIFIED && data.size() > delta.getIndex() && presences.size() > delta.getIndex()) {
                UserActivity user = data.get(delta.getIndex());
                // A move from a state above 8, which counts as left, to state 5 is announced as a
                // join.
                if (user.state == 5L && presences.get(delta.getIndex()).state > 8L) {
                    User userDoc = peopleDao.getUser(user.userId);
                    if (userDoc != null) {
                        showBanner(getContext().getString(R.string.chat_presence_user_joined, userDoc.getName()), R.color.presence_in);
                        String key = String.format("lsk_%s_%s", chatId, userDoc.userId);
                        keyValueStore.removeKey(key);
                    }
                }
            }
        }
        // Unlike onDataAvailable, the list is stored here as given, without filtering.
        presences = data;
        notifyListener();
        adapter.notifyDataSetChanged();
        presences.size();
        updateStatus();
    }

    public static class PresenceHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.presence) UserPresenceView mPresenceView;

        public PresenceHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    public static final class PresenceFlags {
        public boolean active;
    }

    public PresenceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The context is cast to ChatActivity to reach its component, so the view must be inflated
     * inside one; edit-mode previews skip injection.
     */
    public PresenceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (!isInEditMode()) {
            ((ChatActivity) context).getComponent().inject(this);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Binds mPresenceList and mStatus, which setChat and updateStatus use, so setChat must
        // come after inflation.
        ButterKnife.inject(this);

        adapter = new PresenceAdapter();
        mPresenceList.setAdapter(adapter);
        mPresenceList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        itemDecoration = new LinearSpacingDecoration(5, 8, 4);
        mPresenceList.addItemDecoration(itemDecoration);
    }

    /**
     * A non-null chatId makes later calls return before touching the controller, so the
     * subscription and timer are set up once per view.
     */
    public void setChat(ChatListEntry chat) {
        if (chatId != null) {
            return;
        }
        this.chat = chat;
        chatId = chat.getId();
        group = chat.isGroup();
        otherUser = null;
        initialLoad = true;
        if (!group) {
            itemDecoration.startSpacing = (int) UiUtils.dpToPx(18);
        }
        List<User> chatUsers = chat.getUsers();
        // otherUser becomes the first non-null participant other than the signed-in user; with
        // none, the status hint is blanked.
        for (User user : chatUsers) {
            if (user != null && !user.userId.equals(session.getUserId())) {
                otherUser = user;
                break;
            }
        }

        if (otherUser == null) {
            mStatus.setHint("");
        }

        BadgeService controller = presenceController;
        String id = chatId;
        controller.chatId = id;
        // group chat ids carry the "grp-" prefix
        controller.subscription = new PresenceSubscription(id, controller.handler, id.startsWith("grp-"));
        controller.subscription.listener = this;
        // The controller subscribes to the presenceUser path with the "+" segment and to this
        // chat's presenceContext path.
        controller.store.subscribe(controller, new String[]{"presenceUser", "+"});
        controller.store.subscribe(controller, new String[]{"presenceContext", id});
        // Each existing child of the chat's presenceContext node has its user resolved; when all
        // succeed, the results go to SetPresenceList on the UI thread. A null child list gives an
        // empty task list.
        List<SettingsNode> nodes = controller.store.getChildren("presenceContext", id);
        List tasks = new ArrayList<>();
        if (nodes != null) {
            for (SettingsNode node : nodes) {
                tasks.add(controller.userResolver.resolveUser(node.getName(), false).onSuccess(new BadgeService.BuildActivity(controller, node)));
            }
        }
        Task.whenAllResult(tasks).onSuccess(new BadgeService.SetPresenceList(controller), Task.UI_THREAD_EXECUTOR);
        controller.update(id, null);
        controller.refresh();
        controller.timer = new Timer("PresenceTimer");
        // ResendPresence runs on the PresenceTimer thread every 30 seconds, first after 30
        // seconds.
        controller.timer.scheduleAtFixedRate(new BadgeService.ResendPresence(controller), 30000L, 30000L);
    }

    public void setMessageView(TextView messageView) {
        this.messageView = messageView;
    }

    private void notifyListener() {
        new StringBuilder().append("triggerListener: listener: ").append(presencesChangedListener);
        if (presencesChangedListener != null) {
            presencesChangedListener.onPresencesChanged(presences);
        }
    }

    /**
     * Allows a banner when no time is stored for the key or more than five minutes have passed
     * since it. Example: stored 1,000,000 and now 1,200,000 give 200,000 ms, under 300,000, so
     * false. An allowed stored key is removed, and the caller writes a fresh time.
     */
    private boolean canAnnounce(String key) {
        long lastSeen = keyValueStore.getLong(key, -1);
        long delta = System.currentTimeMillis() + Counter.count - lastSeen;
        boolean seen = lastSeen > -1;
        boolean canDisplay = seen && delta > 1000 * 60 * 5 || !seen;
        if (seen && canDisplay) {
            keyValueStore.removeKey(key);
        }
        return canDisplay;
    }

    private void showBanner(String message, int color) {
        // A new message is dropped only while the banner is visible and its slide-in is still
        // pending; otherwise the text and colour are overwritten.
        if (messageView.getVisibility() == VISIBLE && slideInRunnable != null) {
            return;
        }
        messageView.setText(message);
        messageView.setBackgroundColor(getContext().getResources().getColor(color));
        // Slides the banner up by its own height over 400 ms, then hides it.
        final Runnable hideAction = new Runnable() {
            @Override
            public void run() {
                ViewCompat.animate(messageView)
                        .translationY(-messageView.getHeight()).setDuration(400)
                        .setInterpolator(new AccelerateInterpolator())
                        .withEndAction(new Runnable() {
                            @Override
                            public void run() {
                                messageView.setVisibility(GONE);
                            }
                        });
            }
        };
        // Starts the banner one height above its resting place, slides it down over 400 ms, then
        // hides it after 2 seconds.
        slideInRunnable = new Runnable() {
            @Override
            public void run() {
                messageView.setVisibility(VISIBLE);
                messageView.setTranslationY(-messageView.getHeight());
                ViewCompat.animate(messageView)
                        .translationY(0).setDuration(400)
                        .setInterpolator(new DecelerateInterpolator())
                        .withEndAction(new Runnable() {
                            @Override
                            public void run() {
                                PresenceView.this.postDelayed(hideAction, 2000);
                            }
                        });
                slideInRunnable = null;
            }
        };
        // The slide-in runs at once only when this view itself is not translated; otherwise it
        // stays stored in slideInRunnable.
        if (getTranslationY() == 0) {
            slideInRunnable.run();
        }
    }

    /**
     * Group chats hide the status. In one-to-one chats the first presence picks the text: 1
     * typing, 2 video, 3 audio, 4 drawing, 7 creative, above 8 three spaces, any other state null.
     * An empty list leaves the status unchanged.
     */
    private void updateStatus() {
        if (group) {
            mStatus.setVisibility(GONE);
            return;
        }
        if (presences.size() > 0) {
            mStatus.setVisibility(VISIBLE);
            String text = null;

            long state = presences.get(0).state;
            if (state == 1L) {
                text = getContext().getString(R.string.chat_presence_typing);
            } else if (state == 3L) {
                text = getContext().getString(R.string.chat_presence_audio);
            } else if (state == 2L) {
                text = getContext().getString(R.string.chat_presence_video);
            } else if (state == 4L) {
                text = getContext().getString(R.string.chat_presence_drawing);
            } else if (state == 7L) {
                text = getContext().getString(R.string.chat_presence_creative);
            } else if (state > 8L) {
                text = "   ";
            }
            mStatus.setText(text);
        }
    }

    public void setPresencesChangedListener(PresencesChangedListener presencesChangedListener) {
        this.presencesChangedListener = presencesChangedListener;
    }
}
