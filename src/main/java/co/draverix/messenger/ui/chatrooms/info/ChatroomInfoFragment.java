/*
 * Shows a chatroom's details: a toolbar with share actions, the chatroom name, and a list of rows
 * that the presenter supplies through the ChatroomInfoView callbacks. Dependencies are injected
 * from the hosting FrameActivity's component, and onViewCreated builds the adapter and toolbar
 * menu. Then onStart registers on the event bus, hands the chatroom id to the presenter and
 * refreshes, and onStop unregisters. Both share paths ask InviteManager for a link behind a
 * progress dialog, then open an invite dialog or show a toast. Member rows let the user add or
 * hide a contact through PeopleManager and rebind the list afterwards.
 */
package co.draverix.messenger.ui.chatrooms.info;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import co.draverix.inbox_views.InboxHeaderSection;
import co.draverix.inbox_views.R;
import co.draverix.messenger.data.entity.BasicPhonebookEntry;
import co.draverix.messenger.data.entity.User;
import co.draverix.messenger.data.manager.InviteManager;
import co.draverix.messenger.data.manager.PeopleManager;
import co.draverix.messenger.ui.activity.FrameActivity;
import co.draverix.messenger.ui.activity.base.InboxBaseActivity;
import co.draverix.messenger.ui.view.AvatarView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import unnamed.ActionItem;
import unnamed.Analytics;
import unnamed.BaseInboxFragment;
import unnamed.ChatroomEvents;
import unnamed.ChatroomInfoPresenter;
import unnamed.ChatroomInfoView;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import unnamed.ContactDetailView;
import bolts.Continuation;
import unnamed.ChatSyncDependencies;
import unnamed.DialogHelper;
import de.greenrobot.event.EventBus;
import unnamed.InboxError;
import unnamed.ListRow;
import timber.log.Timber;
import unnamed.MenuIcons;
import unnamed.NotificationSettingsDialogs;
import unnamed.ShareLinkItem;
import bolts.Task;
import unnamed.TextHeader;

public class ChatroomInfoFragment extends BaseInboxFragment implements ChatroomInfoView
{
    /**
     * createPresenter returns this field, so it is null unless setupPresenter has injected first.
     */
    @Inject public ChatroomInfoPresenter presenter;
    @Inject public EventBus eventBus;
    @Inject public InviteManager inviteManager;
    @Inject public PeopleManager peopleManager;
    @Inject public ChatSyncDependencies session;

    @InjectView(R.id.toolbar) Toolbar mToolbar;
    @InjectView(R.id.chatroom_detail_name) TextView mTitle;
    @InjectView(R.id.chatroom_detail_list) RecyclerView mRecyclerView;

    private ElementAdapter adapter;
    private String chatroomId;
    /**
     * Set only by setTitle, so share dialogs opened before the presenter calls it get a null
     * title.
     */
    private String chatroomTitle;
    /**
     * Both menu items are looked up in onViewCreated, and setLoading swaps their visibility.
     */
    private MenuItem shareItem;
    private MenuItem lockedShareItem;

    @Override
    public final MvpPresenter createPresenter()
    {
        return presenter;
    }

    /**
     * The id is held in a field and in the arguments until onStart copies it into the presenter.
     */
    public static ChatroomInfoFragment newInstance(String chatroomId)
    {
        ChatroomInfoFragment fragment = new ChatroomInfoFragment();
        fragment.chatroomId = chatroomId;
        // A fragment rebuilt through its no-argument constructor starts with a null field, and
        // onStart then restores the id from this argument.
        Bundle args = new Bundle();
        args.putString("chatroomId", chatroomId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void setupPresenter()
    {
        ((FrameActivity) getActivity()).getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.chatroom_info_view, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // The adapter starts with an empty list, so the RecyclerView shows nothing until showItems
        // runs.
        adapter = new ElementAdapter();

        mToolbar.setNavigationOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Back navigation is posted as an event rather than handled by this fragment.
                eventBus.post(new InboxBaseActivity.BackPressEvent());
            }
        });

        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,
                false));

        mToolbar.inflateMenu(R.menu.chatroom_info_menu);
        shareItem = mToolbar.getMenu().findItem(R.id.action_share_chatroom);
        lockedShareItem = mToolbar.getMenu().findItem(R.id.action_share_chatroom_private);
        // The private share item is tinted with the disabled text colour so it looks unavailable,
        // though it still receives clicks.
        MenuIcons.tintMenuItem(mToolbar.getMenu(), R.id.action_share_chatroom_private, getResources().getColor(R.color
                .primary_text_light_theme_disabled));
        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener()
        {
            @Override
            public boolean onMenuItemClick(MenuItem item)
            {
                switch (item.getItemId())
                {
                    // Clicking the locked item only explains by toast why sharing is unavailable,
                    // and returns true to consume the click.
                    case R.id.action_share_chatroom_private:
                        Toast.makeText(getContext(), R.string.chatroom_share_private_error_message, Toast
                                .LENGTH_SHORT).show();
                        return true;
                    case R.id.action_share_chatroom:
                        String shareString = getContext().getString(R.string.chatroom_detail_share_campaign);
                        // The continuation runs on the UI thread, after the dismissOnComplete
                        // step, because it shows dialogs and toasts.
                        inviteManager.getShareLink("sms", "chatroom-detail",
                                shareString, chatroomId)
                                .continueWithTask(DialogHelper.<String>dismissOnComplete(getContext(), R.string.working))
                                .continueWith(new Continuation<String, Void>()
                        {
                            @Override
                            public Void then(Task<String> task) throws Exception
                            {
                                if (!task.isFaulted())
                                {
                                    String shareLink = task.getResult();

                                    // Unlike the ShareSelected path, this passes no phonebook
                                    // entry and does not check the link's form.
                                    NotificationSettingsDialogs.sendInvite(getContext(), null, shareLink,
                                            chatroomTitle);
                                }
                                else
                                {
                                    Toast.makeText(getContext(), R.string.chatroom_share_failed, Toast
                                            .LENGTH_SHORT).show();
                                }
                                return null;
                            }
                        }, Task.UI_THREAD_EXECUTOR);
                        return true;
                    default:
                        break;
                }
                // Any other item id is left unconsumed.
                return false;
            }
        });

        // Logged on each view creation, so recreating the view logs it again.
        Analytics.logEvent("ChatroomInfo_Viewed");
    }

    @Override
    public void onStart()
    {
        super.onStart();
        eventBus.register(this);
        // Only falls back to the arguments when the field is null, which is the case after
        // recreation.
        if (chatroomId == null && getArguments() != null)
            chatroomId = getArguments().getString("chatroomId");
        // The id is assigned on every start, before refresh, so each refresh runs with the current
        // id.
        presenter.chatroomId = chatroomId;
        presenter.refresh();
    }

    @Override
    public void onStop()
    {
        super.onStop();
        // Pairing register in onStart with unregister in onStop means ShareSelected events are
        // only handled while the fragment is started.
        eventBus.unregister(this);
    }

    @Override
    public void showItems(List<ListRow> items)
    {
        // The presenter's list is kept by reference, and the whole list is redrawn.
        adapter.items = items;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setTitle(String name)
    {
        chatroomTitle = name;
        mTitle.setText(name);
    }

    @Override
    public void setLoading(boolean running)
    {
        shareItem.setVisible(!running);
        // Exactly one share item is visible at a time; for example, running=true hides the normal
        // item and shows the locked one. This needs onViewCreated to have set both fields first.
        lockedShareItem.setVisible(running);
    }

    @Override
    public void showError(Exception e)
    {
        Timber.d("Couldn't load chatroom info: %s", e.toString());
        // A load error closes the whole hosting activity, not just this fragment.
        getActivity().finish();
    }

    @Override
    public void showShareDialog()
    {
        if (adapter.items == null)
            return;

        // Only the first share row is rebound, which makes onBindViewHolder read its ShareLinkItem
        // again. If there is no share row, nothing happens.
        for (int i = 0; i < adapter.items.size(); i++)
        {
            ListRow row = adapter.items.get(i);
            if (row.viewType == R.layout.chatroom_info_share_view)
            {
                adapter.notifyItemChanged(i);
                return;
            }
        }
    }

    /**
     * EventBus calls this on the main thread. The link request is wrapped in a loading dialog and
     * then checked. A valid link opens the invite dialog for the selected contact, and the chain
     * is wrapped by dismissOnComplete again before the final fault check.
     */
    public void onEventMainThread(final ChatroomEvents.ShareEvent.ShareSelected event)
    {
        final String shareString = getContext().getString(R.string.chatroom_detail_share_campaign);

        inviteManager.getShareLink("sms", "chatroom-detail", shareString, chatroomId)
                .continueWithTask(DialogHelper.<String>dismissOnComplete(getContext(), R.string.loading))
                .continueWithTask(new Continuation<String, Task<String>>()
        {
            @Override
            public Task<String> then(Task<String> task) throws Exception
            {
                String shareLink = task.getResult();

                Task<String> then;
                // Empty links and links ending with a slash are rejected
                if (TextUtils.isEmpty(shareLink) || shareLink.endsWith("/"))
                {
                    then = Task.forError(InboxError.create(-4003, "Wrong link returned"));
                }
                else
                {
                    // event.get() must hold a BasicPhonebookEntry, or this cast throws and the
                    // task faults.
                    NotificationSettingsDialogs.sendInvite(getContext(), (BasicPhonebookEntry) event.get(), shareLink,
                            chatroomTitle);
                    // The link is passed on so that later steps in the chain see a successful
                    // task.
                    then = Task.forResult(shareLink);
                }
                return then;
            }
        }, Task.UI_THREAD_EXECUTOR).continueWithTask(DialogHelper.<String>dismissOnComplete(getContext(), R.string
                .loading)).continueWith(new Continuation<String, Void>()
        {
            @Override
            public Void then(Task<String> task) throws Exception
            {
                // A faulted task here, such as the rejected-link error built above, shows a
                // generic server-error toast.
                if(task.isFaulted())
                {
                    Toast.makeText(getContext(), R.string.server_error_server_problem, Toast.LENGTH_SHORT).show();
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * One holder type serves every row layout, so all fields are optional and null where the
     * inflated layout lacks the id.
     */
    static class ChatroomInfoElementHolder extends RecyclerView.ViewHolder
    {

        @Optional
        @InjectView(R.id.info_icon) ImageView icon;
        @Optional
        @InjectView(R.id.info_textview) TextView icon_text;
        @Optional
        @InjectView(R.id.info_subtextview) TextView icon_subtitle;
        @Optional
        @InjectView(R.id.chatroom_link_progress) MaterialProgressBar link_progress;

        @Optional
        @InjectView(R.id.chatroom_detail_avatar) AvatarView avatar;
        @Optional
        @InjectView(android.support.design.R.id.title) TextView title;
        @Optional
        @InjectView(R.id.timestamp) TextView subtitle;
        @Optional @InjectView(R.id.add_user_layout) View addUserLayout;
        @Optional @InjectView(R.id.chat_added_user) View addedUserLayout;
        @Optional @InjectView(R.id.button_wrapper) LinearLayout buttonWrapper;

        public ChatroomInfoElementHolder(View itemView)
        {
            super(itemView);

            // Binding has to happen here, since the adapter reads these fields as soon as the
            // holder is bound.
            ButterKnife.inject(this, itemView);
        }
    }

    /**
     * An inner class so that binding can reach the fragment's eventBus, session, peopleManager and
     * activity.
     */
    final class ElementAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
    {
        List<ListRow> items;

        public ElementAdapter()
        {
            items = new ArrayList<ListRow>();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            // Each view type is itself a layout resource id taken from row.viewType. For example,
            // a user row inflates chatroom_info_user_view directly.
            View view = getActivity().getLayoutInflater().inflate(viewType, parent, false);
            return new ChatroomInfoElementHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
        {
            ChatroomInfoElementHolder element = (ChatroomInfoElementHolder) holder;
            final ListRow row = items.get(position);

            // A row with any other view type binds nothing and keeps whatever a recycled view last
            // showed.
            if (row.viewType == R.layout.chatroom_info_action_view)
            {
                final ActionItem action = (ActionItem) row.item;
                element.icon.setImageResource(action.iconRes);
                element.icon_text.setText(action.titleRes);

                // state is a string resource id, where 0 means no subtitle, so the subtitle is
                // hidden.
                if (action.state != 0)
                {
                    element.icon_subtitle.setText(action.state);
                    element.icon_subtitle.setVisibility(View.VISIBLE);
                }
                else
                    element.icon_subtitle.setVisibility(View.GONE);

                if (action.listener != null)
                {
                    element.itemView.setOnClickListener(action.listener);
                }
                else
                    element.itemView.setOnClickListener(null);
            }
            else if (row.viewType == R.layout.chatroom_info_user_view)
            {
                final User user = (User) row.item;

                element.avatar.setUser(user);
                element.title.setText(user.getName());
                // Clearing the subtitle in this case keeps a recycled row from showing an earlier
                // user's username.
                if (user.name == null || TextUtils.isEmpty(user.username))
                {
                    element.subtitle.setText(null);
                }
                else
                {
                    element.subtitle.setText(user.getUsername());
                }

                element.itemView.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        eventBus.post(new ContactDetailView.StringArg(user.userId));
                    }
                });

                // Add and hide buttons appear only for other members; TextUtils.equals also
                // accepts null ids.
                if(!TextUtils.equals(session.getUserId(), user.userId))
                {
                    element.buttonWrapper.setVisibility(View.VISIBLE);
                    boolean added = peopleManager.isUserContact(user.userId);
                    // The two layouts are always shown in opposite states, so exactly one of them
                    // is visible.
                    element.addUserLayout.setVisibility(added ? View.GONE : View.VISIBLE);
                    element.addUserLayout.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            peopleManager.addContact(user.userId);
                            // The change is not written into the rows, so the whole list is
                            // rebound to read isUserContact again.
                            ElementAdapter.this.notifyDataSetChanged();
                        }
                    });

                    element.addedUserLayout.setVisibility(added ? View.VISIBLE : View.GONE);
                    element.addedUserLayout.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            peopleManager.hideContact(user.userId);
                            ElementAdapter.this.notifyDataSetChanged();
                        }
                    });
                } else {
                    // The signed-in user's own row gets no contact buttons.
                    element.buttonWrapper.setVisibility(View.GONE);
                }

            }
            else if (row.viewType == R.layout.chatroom_info_section_view)
            {
                TextHeader header = (TextHeader) row.item;
                ((InboxHeaderSection) element.itemView).setText(header.text);
            }
            else if (row.viewType == R.layout.chatroom_info_share_view)
            {
                final ShareLinkItem shareLinkItem = (ShareLinkItem) row.item;

                String shareLink = shareLinkItem.shareLink;
                // A null or empty link shows the spinner and disables clicks. showShareDialog's
                // notifyItemChanged rebinds the row once a link arrives.
                final boolean ready = !TextUtils.isEmpty(shareLink);

                element.link_progress.setVisibility(ready ? View.GONE : View.VISIBLE);

                if(ready)
                {
                    element.icon_text.setText(shareLink);
                    element.itemView.setOnClickListener(shareLinkItem.listener);
                } else
                {
                    element.itemView.setOnClickListener(null);
                }
            }
        }

        @Override
        public long getItemId(int position)
        {
            // The id is the row's hashCode widened to long, so rows with equal hash codes share an
            // id.
            return items.get(position).hashCode();
        }

        @Override
        public int getItemViewType(int position)
        {
            return items.get(position).viewType;
        }

        @Override
        public int getItemCount()
        {
            return items.size();
        }
    }

    /**
     * A mutable box for one string: the public value field can be reassigned after construction.
     */
    public final static class ValueHolder
    {
        public String value;

        public ValueHolder(String newValue)
        {
            value = newValue;
        }
    }
}
