/*
 * Shows a group chat's profile: a collapsing header with the group name and picture, then a list
 * with optional shared-media rows, the members, and mute and leave options. The group id comes
 * from newInstance or, after re-creation, from the saved arguments. onStart attaches the fragment
 * to the chat loader, and its onDataAvailable stores the chat entry and calls refreshViews to push
 * the entry's users into GroupMembersAdapter. The adapter decides each row by its position
 * relative to headerCount, which onStart sets according to whether the chat has media. Taps become
 * EventBus posts or presenter calls, and contact updates received while resumed replace the
 * changed user in the shared member list.
 */
package co.draverix.messenger.ui.fragment;

import de.greenrobot.event.EventBus;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import co.draverix.inbox_views.InboxHeaderSection;
import co.draverix.inbox_views.R;
import co.draverix.messenger.data.entity.ChatListEntry;
import co.draverix.messenger.data.entity.User;
import co.draverix.messenger.data.loader.DataListener;
import co.draverix.messenger.data.loader.SingleChatLoader;
import co.draverix.messenger.data.manager.FileManager;
import co.draverix.messenger.data.manager.PeopleManager;
import co.draverix.messenger.data.manager.SharedMediaManager;
import co.draverix.messenger.ui.activity.FrameActivity;
import co.draverix.messenger.ui.activity.base.InboxBaseActivity;
import co.draverix.messenger.ui.view.AvatarView;
import co.draverix.messenger.ui.view.InboxToolbarGroupChatHeaderView;
import co.draverix.messenger.ui.view.SharedMediaGalleryView;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import javax.inject.Inject;

import unnamed.Analytics;
import unnamed.BaseFragment;
import unnamed.ContactDetailView;
import unnamed.ChatSyncDependencies;
import unnamed.DateFormatter;
import unnamed.DividerItemDecoration;
import unnamed.GroupProfilePresenter;
import com.bumptech.glide.Glide;
import unnamed.SimpleEvent;

public class GroupProfileFragment extends BaseFragment implements DataListener<ChatListEntry> {

    public static final class GroupIdEvent extends SimpleEvent<String> {
        public GroupIdEvent(String value) {
            super(value);
        }
    }

    @Inject public SingleChatLoader chatLoader;
    @Inject public GroupProfilePresenter groupProfilePresenter;

    @Inject public ChatSyncDependencies accountManager;

    @Inject public SharedMediaManager sharedMediaManager;

    @Inject public FileManager fileManager;
    @Inject public PeopleManager peopleManager;
    @Inject public EventBus eventBus;
    /**
     * This bus is the one the fragment registers on in onResume; eventBus is the one used for
     * posting.
     */
    @Inject public EventBus eventRegistry;

    /**
     * Package-visible so newInstance can set it directly; onCreateView restores it from the
     * arguments when it is null.
     */
    String groupId;
    private ChatListEntry chatEntry;

    private GroupMembersAdapter adapter;
    /**
     * Selects which of the two fixed-row layouts getItemViewType uses.
     */
    private boolean hasSharedMedia;

    @InjectView(R.id.toolbar) Toolbar mToolbar;
    @InjectView(R.id.group_chat_profile_list) RecyclerView mList;
    @InjectView(R.id.avatar) ImageView mAvatar;
    @InjectView(R.id.group_chat_toolbar_layout) CollapsingToolbarLayout mCollapsingLayout;
    @InjectView(R.id.app_bar) AppBarLayout mAppBar;
    @InjectView(R.id.group_chat_header) InboxToolbarGroupChatHeaderView mGroupChatHeader;

    @Override
    public final String getTrackingName() {
        return "GroupProfile_Viewed";
    }

    /**
     * The id is stored both in the field, for immediate use, and in the arguments bundle, because
     * the system keeps only the arguments when it re-creates the fragment.
     */
    public static GroupProfileFragment newInstance(String groupId) {
        GroupProfileFragment fragment = new GroupProfileFragment();
        fragment.groupId = groupId;
        Bundle args = new Bundle();
        args.putString("group_id", groupId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void setupPresenter() {
        ((FrameActivity) getActivity()).getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_group_profile, container, false);
        // After re-creation the field is null again, so the id is read back from the "group_id"
        // argument that newInstance wrote.
        if (groupId == null && getArguments() != null) {
            groupId = getArguments().getString("group_id");
        }

        // This must run after inflation and before any m-prefixed field is touched, since it is
        // what fills those fields from root.
        ButterKnife.inject(this, root);

        mToolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                eventBus.post(new InboxBaseActivity.BackPressEvent());
            }
        });
        mToolbar.inflateMenu(R.menu.group_profile);

        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public final boolean onMenuItemClick(MenuItem item) {
                // True is returned only for the two handled items; any other id returns false,
                // leaving the item unconsumed.
                boolean result = true;
                switch (item.getItemId()) {
                // Both options only post an event carrying the group id; the reaction is left to
                // whoever listens on the bus.
                case R.id.edit_group:
                    Analytics.logEvent("GroupProfile_Options_EditGroup_Tapped");
                    eventBus.post(new ConfirmCreateGroupFragment.ConfirmGroupArgs(groupId));
                    break;
                case R.id.add_members:
                    Analytics.logEvent("GroupProfile_AddMembers_Tapped");
                    eventBus.post(new CreateGroupChatFragment.ChatIdEvent(groupId));
                    break;
                default:
                    result = false;
                    break;
                }
                return result;
            }
        });

        mList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new GroupMembersAdapter();

        mList.setAdapter(adapter);
        // The adapter is passed as the decoration's DividerFilter, so its shouldDrawDivider
        // decides which rows get a line.
        mList.addItemDecoration(new DividerItemDecoration(getActivity(),
            R.color.background_header, 80, 16, adapter));

        mGroupChatHeader.setAppBarLayout(mAppBar);

        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The loader delivers data for this group only between this call and the null reset in
        // onStop.
        chatLoader.setListener(groupId, this);

        // the shared media rows are only shown when the chat has media
        hasSharedMedia = sharedMediaManager.getMediaEventsForChat(groupId,
            1).size() > 0;

        // With media, positions 0–3 are a header, the media title, the gallery and a second
        // header, so headerCount is 4. Without media only the header at position 0 comes first, so
        // it is 1. In both cases the members-section row sits at position headerCount.
        adapter.headerCount = hasSharedMedia ? 4 : 1;
    }

    @Override
    public void onStop() {
        chatLoader.setListener(null, null);
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        InboxBaseActivity.recordLocation("group_profile");
        // Registering here and unregistering in onPause means contact updates are handled only
        // while the fragment is resumed; the bus delivers them to onEventMainThread on the main
        // thread.
        eventRegistry.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        eventRegistry.unregister(this);
    }

    @Override
    public void onDataChanged(ChatListEntry data, List<ChatListEntry> list) {

    }

    /**
     * Does nothing until an entry has arrived. The adapter is given the entry's own user list, not
     * a copy, so in-place edits such as onEventMainThread's show after notifyDataSetChanged.
     */
    private void refreshViews() {
        if (chatEntry != null) {
            adapter.users = chatEntry.getUsers();
            adapter.notifyDataSetChanged();
            if (mGroupChatHeader != null) {
                mGroupChatHeader.setGroupChatName(chatEntry.getDisplayName());
            }

            // When resolveUrl returns null, a fixed purple drawable is shown instead of loading
            // the group picture with Glide.
            String url = DateFormatter.resolveUrl(chatEntry.getGroupPictureUri());
            if (url != null) {
                Glide.with(this).load(url).dontAnimate().into(mAvatar);
            }
            else {
                mAvatar.setImageResource(R.drawable.ic_background_purple);
            }
        }
    }

    @Override
    public void onDataAvailable(ChatListEntry data) {
        // With no entry there is nothing to show, so the fragment posts a back-press event to
        // leave the screen.
        if (data == null) {
            eventBus.post(new InboxBaseActivity.BackPressEvent());
        }
        else {
            this.chatEntry = data;
            // The signed-in user from accountManager is appended to the entry's own list, so the
            // member rows and the member count include them.
            chatEntry.getUsers().add(accountManager.user);
            refreshViews();
        }
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(PeopleManager.ContactUpdated event) {
        // Updates that arrive before the first entry are ignored.
        if (chatEntry == null) {
            return;
        }
        List<User> users = chatEntry.getUsers();
        String userId = event.get();
        // The ListIterator lets set swap the matching user in place. Only the first match is
        // replaced, the views are refreshed once, and the loop then stops.
        ListIterator<User> iter = users.listIterator();
        while (iter.hasNext()) {
            if (TextUtils.equals(userId, iter.next().userId)) {
                iter.set(peopleManager.getUser(userId));
                refreshViews();
                break;
            }
        }
    }

    /**
     * Every field is optional because each row layout holds only some of these views. Fields
     * absent from a layout stay null, and onBindViewHolder touches only the ones its row type has.
     */
    static class ItemHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.avatar) @Optional AvatarView avatar;
        @InjectView(android.support.design.R.id.title) @Optional TextView title;
        @InjectView(R.id.subtitle) @Optional TextView subtitle;
        @InjectView(R.id.shared_media_gallery) @Optional SharedMediaGalleryView shared_media;
        @InjectView(R.id.header_section) @Optional InboxHeaderSection headerSection;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    final class GroupMembersAdapter extends RecyclerView.Adapter<ItemHolder> implements
        DividerItemDecoration.DividerFilter {

        /**
         * Starts empty so the adapter has valid counts before any data; refreshViews then replaces
         * it with the chat's list.
         */
        List<User> users = new ArrayList<>();
        int headerCount;

        /**
         * Top rows are told apart by view type. The option rows share one layout, so mute and
         * leave are distinguished by offset. Example: with media and 3 users (headerCount 4),
         * positions 5–7 have offsets 1–3 and show members, position 9 (offset 5 = 3+2) is mute,
         * and position 10 (offset 6) is leave.
         */
        @Override
        public final void onBindViewHolder(ItemHolder holder, int position) {
            int viewType = getItemViewType(position);
            // This covers both the top headers and the spacer header after the member list.
            if (viewType == R.layout.item_group_members_header) {
                holder.itemView.setBackgroundResource(R.color.background_header);
            }
            else if (viewType == R.layout.item_shared_media_title) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        eventBus.post(new SharedMediaGalleryFragment.SharedMediaRequestEvent(groupId));
                    }
                });
            }
            else if (viewType == R.layout.item_shared_media_recycler) {
                // The gallery receives its bus and managers before loadMedia is called for this
                // group.
                SharedMediaGalleryView galleryView = holder.shared_media;
                galleryView.setEventBus(eventBus);
                galleryView.setSharedMediaManager(sharedMediaManager);
                galleryView.setFileManager(fileManager);
                galleryView.loadMedia(groupId, 8);
            }
            else if (viewType == R.layout.item_group_profile_members_section) {
                // The count is users.size(), which includes the user appended in onDataAvailable.
                holder.headerSection.setText(getString(R.string.group_profile_member_count, users.size()));
            }
            else {
                int offset = position - headerCount;
                if (offset == users.size() + 2) {
                    // Before an entry has loaded, this row offers mute.
                    final boolean isMuted = chatEntry != null && chatEntry.isMuted;
                    holder.title.setText(isMuted
                        ? R.string.group_profile_unmute
                        : R.string.group_profile_mute);

                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View v) {
                            groupProfilePresenter.toggleMute(groupId);
                        }
                    });
                }
                else if (offset == users.size() + 3) {
                    holder.title.setText(R.string.group_profile_leave);
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View v) {
                            Analytics.logEvent("GroupProfile_LeaveConversation_Tapped");
                            groupProfilePresenter.leaveGroup(groupId);
                        }
                    });
                }
                else {
                    // Offsets 1 to users.size() map to list indices 0 to size-1, because offset 0
                    // is the members-section row.
                    final User user = users.get(offset - 1);
                    holder.avatar.setUser(user);
                    holder.title.setText(user.getName());
                    holder.subtitle.setText(user.getUsername());
                    // The signed-in user's own row is disabled, so tapping it does not fire the
                    // contact-detail listener.
                    holder.itemView.setEnabled(!TextUtils.equals(
                        user.userId, accountManager.getUserId()));
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View v) {
                            Analytics.logEvent("GroupProfile_Member_Tapped");
                            eventBus.post(new ContactDetailView.StringArg(user.userId));
                        }
                    });
                }
            }
        }

        @Override
        public final ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // viewType is the layout resource id returned by getItemViewType, so it can be
            // inflated directly.
            LayoutInflater inflater = getActivity().getLayoutInflater();
            View root = inflater.inflate(viewType, parent, false);
            return new ItemHolder(root);
        }

        @Override
        public final long getItemId(int position) {
            if (position < headerCount) {
                return position;
            }
            int offset = position - headerCount;
            if (offset <= users.size()) {
                return users.get(offset - 1).hashCode();
            }
            else {
                return offset - users.size();
            }
        }

        @Override
        public final int getItemViewType(int position) {
            // Only the fixed top rows are resolved by position here; any other position falls
            // through to the offset rules below.
            if (hasSharedMedia) {
                switch (position) {
                case 0:
                case 3:
                    return R.layout.item_group_members_header;
                case 1:
                    return R.layout.item_shared_media_title;
                case 2:
                    return R.layout.item_shared_media_recycler;
                case 4:
                    return R.layout.item_group_profile_members_section;
                default:
                    break;
                }
            }
            else {
                switch (position) {
                case 0:
                    return R.layout.item_group_members_header;
                case 1:
                    return R.layout.item_group_profile_members_section;
                default:
                    break;
                }
            }

            // Offsets up to users.size() are members, the next offset is a spacer header, and
            // everything after it is an option row.
            int offset = position - headerCount;
            return offset <= users.size() ? R.layout.item_group_members_user
                : (offset == users.size() + 1) ? R.layout.item_group_members_header
                : R.layout.item_group_members_option;
        }

        @Override
        public final int getItemCount() {
            // The rows are headerCount top rows, one members-section row, the members, a spacer,
            // mute and leave. For example, 3 users without media gives 3 + 1 + 4 = 8.
            return users.size() + headerCount + 4;
        }

        @Override
        public final boolean shouldDrawDivider(int position) {
            // A negative position, such as RecyclerView's NO_POSITION, never gets a divider.
            if (position < 0) {
                return false;
            }

            int type = getItemViewType(position);
            int offset = position - headerCount;
            // A divider goes under every member except the last, whose offset equals users.size(),
            // and under every option row except the final one, which is leave.
            boolean isMember = type == R.layout.item_group_members_user && offset < users.size();
            boolean isOption = type == R.layout.item_group_members_option
                && position < getItemCount() - 1;
            return isMember || isOption;
        }
    }
}
