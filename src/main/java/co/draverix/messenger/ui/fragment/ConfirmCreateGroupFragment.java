/*
 * Shows the last step of building a group chat, in one of two modes chosen by whether a chat id
 * was passed. With no id, the chosen members come from the arguments as JSON and Done creates the
 * group. With an id, the fragment registers with the chat loader between onStart and onStop, and
 * onDataAvailable fills the name, members and avatar, after which Done updates the group profile.
 * The avatarUri field is shared by the image picker, updateAvatar and both save paths. Both modes
 * append the current user to the shown member list when it is missing.
 */
package co.draverix.messenger.ui.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import co.draverix.inbox_views.R;
import co.draverix.messenger.data.entity.ChatListEntry;
import co.draverix.messenger.data.entity.User;
import co.draverix.messenger.data.loader.DataListener;
import co.draverix.messenger.data.loader.SingleChatLoader;
import co.draverix.messenger.data.manager.ChatManager;
import co.draverix.messenger.ui.activity.CreateChatActivity;
import co.draverix.messenger.ui.activity.InboxToolbarActivity;
import co.draverix.messenger.ui.activity.base.InboxBaseActivity;
import co.draverix.messenger.ui.adapter.BaseMultiUserSelectionAdapter;
import co.draverix.messenger.ui.chat.ChatScreenView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import unnamed.Analytics;
import unnamed.AvatarTransformation;
import unnamed.BaseFragment;
import unnamed.ChatEvents;
import unnamed.ChatSelectionAdapter;
import unnamed.ChatSyncDependencies;
import unnamed.DialogHelper;
import unnamed.ImagePicker;
import unnamed.MediaUtils;
import timber.log.Timber;
import unnamed.DateFormatter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.google.gson.reflect.TypeToken;
import bolts.Continuation;
import bolts.Task;
import de.greenrobot.event.EventBus;

public class ConfirmCreateGroupFragment extends BaseFragment implements DataListener {
    /**
     * Null until the image picker returns a result; while null, updateAvatar falls back to the
     * chat's stored picture and the save calls receive null.
     */
    String avatarUri;
    @Inject
    public ChatManager chatManager;
    @Inject
    public ChatSyncDependencies currentUser;
    @Inject
    public ImagePicker imagePicker;
    @Inject
    public SingleChatLoader chatLoader;
    @Inject
    public EventBus eventBus;
    @InjectView(R.id.avatar)
    ImageView mAvatar;
    @InjectView(R.id.group_name)
    EditText mGroupName;
    @InjectView(R.id.member_list)
    RecyclerView mMemberList;
    /**
     * Filled only in create mode; in edit mode the arguments hold no members, so this stays null.
     */
    private List<User> members;
    private MemberAdapter memberAdapter;
    private Toolbar toolbar;
    /**
     * Null until the loader delivers the chat, and the edit save path is skipped while it is null.
     */
    private ChatListEntry chat;
    private String chatId;

    @Override
    public void onDataAvailable(Object data) {
        // When the loader delivers null, a UnitEvent is posted on the bus and no fields or views
        // change.
        ChatListEntry entry = (ChatListEntry) data;
        Timber.d("onDataAvailable() called with: data = [" + entry + "]");
        if (entry == null) {
            eventBus.post(new ChatEvents.UnitEvent());
        } else {
            chat = entry;
            // Overwrites whatever the user had typed into the name field before the chat arrived.
            mGroupName.setText(chat.getName());
            Timber.d("onDataAvailable(): mChat = [%s]", chat);
            // Adds the current user to the list returned by getUsers before it is handed to the
            // adapter, so the header count includes that user.
            addCurrentUser(chat.getUsers());
            memberAdapter.setUsers(chat.getUsers());
            updateAvatar();
        }
    }

    @Override
    public void onDataChanged(Object data, List deltas) {
        // Later changes are only logged, so the screen keeps showing the data from the first
        // delivery.
        Timber.d("onDataChanged() called with: data = [" + data + "], deltas = [" + deltas + "]");
    }

    public ConfirmCreateGroupFragment() {
    }

    /**
     * Only one mode is stored, in the arguments, so a rebuilt fragment reads it back in onCreate.
     * A non-null chatId wins and members stays null, so edit mode gets its users from the loader
     * instead.
     */
    public static ConfirmCreateGroupFragment newInstance(ConfirmGroupArgs args) {
        ConfirmCreateGroupFragment fragment = new ConfirmCreateGroupFragment();
        Bundle bundle = new Bundle();
        if (args.chatId != null) {
            bundle.putString("inbox_chat_id", args.chatId);
        } else {
            bundle.putString("members", MediaUtils.newGson().toJson(args.members));
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only one key is present, depending on the mode: a missing key makes getString return
        // null, and Gson returns null for a null string, so exactly one of chatId and members ends
        // up set.
        chatId = getArguments().getString("inbox_chat_id");
        members = MediaUtils.newGson().fromJson(getArguments().getString("members"), new TypeToken<List<User>>() {}.getType());
    }

    @Override
    public final void setupPresenter() {
        ((CreateChatActivity) getActivity()).getCreateChatComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_confirm_create_group, container, false);

        // Must run before any of the bound views below are touched, because they are null until
        // this call.
        ButterKnife.inject(this, view);
        mMemberList.setLayoutManager(new LinearLayoutManager(getActivity()));
        memberAdapter = new MemberAdapter(getActivity(), getResources().getColor(R.color.yellow));
        // MemberAdapter adds its own header row at position 0.
        memberAdapter.showHeader = false;

        Timber.d("onCreateView(): mMembers = [%s]", members);

        // Create mode only; in edit mode the list is filled later by onDataAvailable.
        if (members != null) {
            addCurrentUser(members);
            memberAdapter.setUsers(members);
        }
        mMemberList.setAdapter(memberAdapter);
        // Wraps the layout's placeholder image so it can be tinted; this needs the avatar view to
        // already hold a drawable.
        Drawable avatar = DrawableCompat.wrap(mAvatar.getDrawable());
        DrawableCompat.setTint(avatar, getResources().getColor(R.color.gray_dark));
        mAvatar.setImageDrawable(avatar);
        if (chatId == null) {
            Analytics.logEvent("NewGroupProfile_Viewed");
        }

        // Replaces any click listener earlier placed on the shared activity toolbar, so Done is
        // handled here while this fragment is shown.
        toolbar = ((InboxToolbarActivity) getActivity()).toolbar;
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                boolean didHandle = false;
                switch (item.getItemId()) {
                    case R.id.action_done:
                        // create a chat if the id isn't set, otherwise edit the group
                        if (chatId == null) {
                            // The name is trimmed, and an empty result is turned into null so
                            // createGroupChat gets null rather than an empty string.
                            String groupName = mGroupName.getText().toString().trim();
                            final List<String> memberIds = new ArrayList<String>();
                            for (User member : members) {
                                memberIds.add(member.userId);
                            }
                            // null group name if it's empty
                            if (TextUtils.isEmpty(groupName)) {
                                groupName = null;
                            }

                            // A final copy is needed because the anonymous continuation below can
                            // only capture final locals.
                            final String finalGroupName = groupName;
                            // The loading dialog is dismissed when the task completes either way;
                            // the success step then runs only on success, and any error is passed
                            // to handleTaskError. For example, three members named "Team" with no
                            // picture are logged as Number_Members 3, Group_Name true, Name_Length
                            // 4, Group_Picture false.
                            chatManager.createGroupChat(memberIds, groupName, avatarUri)
                                       .continueWithTask(DialogHelper.dismissOnComplete(getActivity(),
                                                            R.string.loading))
                                       .onSuccess(new Continuation<String, Object>() {
                                           @Override
                                           public Object then(Task<String> task) throws Exception {
                                               Analytics.trackEventWithArgs(
                                                       "NewGroupProfile_Create",
                                                       "Number_Members", memberIds.size(),
                                                       "Group_Name", !TextUtils.isEmpty(
                                                               finalGroupName),
                                                       "Name_Length", TextUtils.isEmpty(
                                                               finalGroupName) ? 0 : finalGroupName
                                                               .length(), "Group_Picture",
                                                       !TextUtils.isEmpty(avatarUri)
                                               );
                                               Bundle args = new Bundle();
                                               // The create task's result is the new chat's id, put
                                               // under the same key this fragment uses, for the
                                               // chat screen to open.
                                               args.putString("inbox_chat_id", task.getResult());
                                               eventBus.post(new ChatScreenView.ChatScreenViewBuilder(args));
                                               return null;
                                           }
                                       })
                                       .continueWithTask(DialogHelper.handleTaskError(getActivity()));
                        } else if (chat != null) {
                            // Unlike the create path, an empty trimmed name is not turned into
                            // null here.
                            String groupName = mGroupName.getText().toString().trim();
                            // If the trimmed text equals the stored name, for example " Team "
                            // against "Team", the stored name is sent unchanged.
                            boolean changedName = !TextUtils.equals(chat.getName(), groupName);
                            chatManager.updateGroupProfile(chatId, avatarUri, changedName ? groupName : chat.getName())
                                    .onSuccess(new Continuation<Void, Object>() {
                                        @Override
                                        public Object then(Task<Void> task) throws Exception {
                                            // Runs on the UI thread and posts a back-press so the
                                            // screen closes after a successful update.
                                            eventBus.post(new InboxBaseActivity.BackPressEvent());
                                            return null;
                                        }
                                    }, Task.UI_THREAD_EXECUTOR)
                                    .continueWithTask(DialogHelper.handleTaskError(getActivity()));

                        }

                        // Done counts as handled even in edit mode before the chat has loaded,
                        // when nothing is sent.
                        didHandle = true;
                        break;
                }
                return didHandle;
            }
        });
        // Clears items left by an earlier menu so only this mode's menu remains.
        toolbar.getMenu().clear();
        toolbar.inflateMenu(chatId == null ? R.menu.menu_create_group : R.menu.menu_edit_group);
        return view;
    }

    /**
     * Membership uses indexOf, so User equality decides whether the current user counts as
     * present; the given list is changed in place.
     */
    private void addCurrentUser(List<User> members) {
        if (members.indexOf(currentUser.user) == -1) {
            members.add(currentUser.user);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (chatId != null) {
            // Only edit mode registers; onStop clears the listener with nulls so no data is
            // delivered while the fragment is stopped.
            chatLoader.setListener(chatId, this);
        }
        // The title follows the same mode rule as the menu: edit title when a chat id is set,
        // new-group title otherwise.
        activity.setActionBarTitle(chatId != null? R.string.create_chat_edit_group : R.string.create_chat_new_group);
    }

    @Override
    public void onStop() {
        super.onStop();
        chatLoader.setListener(null, null);
    }

    /**
     * Each constructor sets only one of the two fields, which newInstance uses to choose the mode.
     */
    public static final class ConfirmGroupArgs {
        public String chatId;
        List<User> members;

        public ConfirmGroupArgs(List<User> members) {
            this.members = members;
        }
        public ConfirmGroupArgs(String chatId) {
            this.chatId = chatId;
        }
    }

    @OnFocusChange(R.id.group_name)
    void onGroupNameFocusChanged(boolean entered) {
        // Only gaining focus is logged; in edit mode Name_Existed is an empty string until the
        // chat loads, then whether it has a name.
        if (entered) {
            if (chatId == null) {
                Analytics.logEvent("NewGroupProfile_GroupName_Tapped");
            } else {
                Analytics.trackEventWithArgs("EditGroup_GroupNameEdit_Tapped", "Name_Existed",
                                              chat == null ? "" : chat.getName() != null);
            }
        }
    }

    private void updateAvatar() {
        // A newly picked image takes priority over the stored picture. When avatarUri is null this
        // reads chat, which holds because the only call made without a picked image comes from
        // onDataAvailable after chat is set.
        String url = avatarUri != null ? avatarUri : DateFormatter.resolveUrl(chat.getGroupPictureUri());

        if (url != null) {
            // Removes the placeholder's padding so the loaded picture fills the view.
            mAvatar.setPadding(0, 0, 0, 0);
            // Loads the image without animation and applies AvatarTransformation, which is handed
            // Glide's bitmap pool.
            Glide.with(getActivity())
                       .load(url)
                       .dontAnimate()
                       .bitmapTransform(new Transformation[] { new AvatarTransformation(Glide.get(
                               getActivity()).getBitmapPool()) })
                       .into(mAvatar);
        }
    }

    @OnClick(R.id.avatar)
    public void onAvatarClicked() {
        if (chatId == null) {
            Analytics.logEvent("NewGroupProfile_ProfilePicture_CameraIcon_Tapped");
        } else {
            Analytics.logEvent("EditGroup_CameraIcon_Tapped");
        }
        // The chat's name is passed to the picker only when a chat is loaded and its name is not
        // empty.
        String defaultName = null;
        if (chat != null && !TextUtils.isEmpty(chat.getName())) {
            defaultName = chat.getName();
        }
        imagePicker.pickImage(true, false, defaultName)
                   .onSuccess(new Continuation<String, Object>() {
                       @Override
                       public Object then(Task<String> task) throws Exception {
                           // A null result leaves the current avatar in place; the continuation
                           // runs on the UI thread because it updates the view.
                           if (task.getResult() != null) {
                               avatarUri = task.getResult();
                               updateAvatar();
                           }
                           return null;
                       }
                   }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Shifts the base adapter's rows down by one to make room for a header row showing the member
     * count. For example, three users give four rows: position 0 is the header reading 3, and
     * position 2 binds the user at index 1.
     */
    final class MemberAdapter extends ChatSelectionAdapter {

        public MemberAdapter(Context context, int backgroundColorRes) {
            super(context, R.layout.item_member, backgroundColorRes, R.color.yellow);
        }

        @Override
        public int getItemViewType(int position) {
            // The layout id doubles as the view type, so createItemViewHolder can inflate the view
            // type directly.
            return position == 0 ? R.layout.header_create_chat_members : contactViewType;
        }

        @Override
        public BaseMultiUserSelectionAdapter.PlainHolder createItemViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                                      .inflate(viewType, parent, false);

            // The header also gets a ContactHolder so its text view can be set when it is bound.
            return new BaseMultiUserSelectionAdapter.ContactHolder(view);
        }

        @Override
        public void bindContactViewHolder(BaseMultiUserSelectionAdapter.PlainHolder holder, int position) {
            BaseMultiUserSelectionAdapter.ContactHolder contactHolder = (BaseMultiUserSelectionAdapter.ContactHolder) holder;
            if (position == 0) {
                String memberString = getString(R.string.create_chat_members, (getItemCount() - 1));
                contactHolder.text.setText(memberString);
            } else {
                super.bindContactViewHolder(holder, position - 1);
            }
        }

        @Override
        public int getItemCount() {
            return super.getItemCount() + 1;
        }

        @Override
        public long getItemId(int position) {
            if (position == 0) {
                // A fixed id for the header row; every other position is shifted back by one
                // before asking the base adapter.
                return Integer.MIN_VALUE;
            } else {
                return super.getItemId(position - 1);
            }
        }
    }
}
