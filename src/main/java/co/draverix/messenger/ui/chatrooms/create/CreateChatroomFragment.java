/*
 * Lets the user create a chatroom: they type a name that is checked against a pattern, choose an
 * open or closed type with a switch, and may opt to tweet about it. Tapping create builds an
 * UpdateChatMutation whose id ends with a short form of the type and submits it through the
 * DeltaEngine. On success it posts navigation and created events, saves the tweet preference and,
 * if asked, fetches a share link and tweets, then finishes the activity. On failure it re-enables
 * the create button. Suggested names from the presenter's chatroom manager are listed on each
 * start, and tapping one fills the name field. The suggestionPicked flag links that tap to the
 * text watcher so analytics can tell typed names from picked ones.
 */
package co.draverix.messenger.ui.chatrooms.create;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import co.draverix.inbox_views.R;
import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.data.entity.UpdateChatMutation;
import co.draverix.messenger.data.manager.InviteManager;
import co.draverix.messenger.data.manager.SocialMediaManager;
import co.draverix.messenger.ui.activity.FrameActivity;
import co.draverix.messenger.ui.activity.base.InboxBaseActivity;
import co.draverix.messenger.ui.chatrooms.invite.ChatroomInviteUsersFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import unnamed.Analytics;
import unnamed.BaseInboxFragment;
import unnamed.BasePresenter;
import unnamed.ChatIds;
import unnamed.ChatroomEvents;
import unnamed.ChatroomOption;
import bolts.Continuation;
import unnamed.CreateChatroomPresenter;
import unnamed.CreateChatroomView;
import unnamed.DateFormatter;
import unnamed.DeltaEngine;
import unnamed.DeltaException;
import de.greenrobot.event.EventBus;
import timber.log.Timber;
import bolts.Task;

public class CreateChatroomFragment extends BaseInboxFragment implements CreateChatroomView {

    /**
     * The whole name must be 3 to 20 characters drawn from letters, hyphen and digits, with dot,
     * space and '#' excluded by the intersection. For example, "my-room" passes, "my room" fails
     * on the space, and "ab" fails on length.
     */
    private static final Pattern CHATROOM_NAME_PATTERN = Pattern.compile("[\\p{L}\\-0-9&&[^\\. #]]{3,20}");

    public static CreateChatroomFragment newInstance() {
        return new CreateChatroomFragment();
    }

    @Inject public KeyValueStore keyValueStore;
    @Inject public EventBus navigationBus;
    @Inject public EventBus chatroomEventBus;
    @Inject public DeltaEngine mutationExecutor;
    @Inject public SocialMediaManager socialMediaManager;
    @Inject public CreateChatroomPresenter presenter;
    @Inject public InviteManager inviteManager;

    /**
     * Assigned by the view injector and nulled by its reset. These fields are package-private
     * because the injector writes them directly.
     */
    @InjectView(R.id.toolbar) Toolbar mToolbar;

    @InjectView(R.id.friends_chat_suggestions) LinearLayout mSuggestedChatsHolder;
    @InjectView(R.id.friends_chat_toggle) SwitchCompat mChatroomTypeToggle;
    @InjectView(R.id.friends_chat_type_icon) ImageView mChatroomTypeIcon;
    @InjectView(R.id.friends_chat_name) EditText mChatroomName;
    @InjectView(R.id.friends_chat_type) TextView mChatroomType;
    @InjectView(R.id.friends_chat_type_desc) TextView mChatroomTypeDescription;

    @InjectView(R.id.friends_chat_name_restrictions) TextView mChatroomNameRestrictions;
    @InjectView(R.id.friends_chat_name_error) TextView mChatroomNameError;

    @InjectView(R.id.twitter_toggle) SwitchCompat mTwitterToggle;
    @InjectView(R.id.twitter_name) TextView mTwitterName;

    /**
     * Set in onViewCreated before the text watcher is added, because the watcher toggles its
     * visibility on every change. It stays hidden until the name matches the pattern.
     */
    MenuItem createMenuItem;

    /**
     * Set by a suggestion tap just before it calls setText. The next onTextChanged consumes and
     * clears it, so that one change does not overwrite the SuggestedTopic property with false.
     */
    private boolean suggestionPicked;

    /**
     * Saved in onCreateView for showItems, so suggestions can only be shown after the view has
     * been created.
     */
    private LayoutInflater inflater;

    /**
     * Kept in a field so the listener can detach itself and then reattach the same instance around
     * its own setChecked calls.
     */
    private CompoundButton.OnCheckedChangeListener twitterToggleListener;

    /**
     * Returns the injected presenter. This is null unless setupPresenter has already run.
     */
    @Override
    @NonNull
    public final BasePresenter createPresenter() {
        return presenter;
    }

    @Override
    public final void setupPresenter() {
        final CreateChatroomFragment fragment = this;
        FrameActivity fa = (FrameActivity) getActivity();
        fa.getComponent().inject(fragment);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        // attachToRoot is false because the container adds the returned view itself.
        return inflater.inflate(R.layout.fragment_friends_chat_create, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Checked means an open ("network") chatroom and unchecked means private. The label,
        // description and icon change only on a change of state, so their first values come from
        // the layout.
        mChatroomTypeToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                mChatroomType.setText(isChecked ? R.string.new_chatroom_toggle_open : R.string.new_chatroom_toggle_closed);
                mChatroomTypeDescription.setText(isChecked ? R.string.new_chatroom_toggle_open_description : R.string.new_chatroom_toggle_closed_description);
                int drawableResId = isChecked ? R.drawable.ic_chatroom_type_friends_md : R.drawable.ic_chatroom_type_private_md;
                mChatroomTypeIcon.setImageResource(drawableResId);
            }
        });
        
        // If the switch is turned on while Twitter is not connected, a connect flow starts, and
        // its continuation re-checks the connection on the UI thread. The lines after the if block
        // then run straight away, in both cases.
        twitterToggleListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked && !socialMediaManager.isTwitterConnected()) {
                    socialMediaManager.connectTwitter((InboxBaseActivity) getActivity())
                            .continueWith(new Continuation<Void, Object>() {
                                @Override
                                public Object then(Task<Void> task) throws Exception {
                                    mTwitterToggle.setOnCheckedChangeListener(null);
                                    if (!socialMediaManager.isTwitterConnected())
                                        mTwitterToggle.setChecked(false);
                                    mTwitterToggle.setOnCheckedChangeListener(twitterToggleListener);
                                    updateTwitterNameColor(mTwitterToggle.isChecked());
                                    return null;
                                }
                            }, Task.UI_THREAD_EXECUTOR);
                }
                // The listener is detached so that setChecked(false) does not call this listener
                // again, and reattached afterwards. As a result, turning the switch on while
                // disconnected leaves it off immediately and the name greyed.
                mTwitterToggle.setOnCheckedChangeListener(null);
                if (!socialMediaManager.isTwitterConnected())
                    mTwitterToggle.setChecked(false);
                mTwitterToggle.setOnCheckedChangeListener(twitterToggleListener);
                updateTwitterNameColor(mTwitterToggle.isChecked());
            }
        };
        
        // The stored preference defaults to true but counts only while Twitter is connected. For
        // example, a stored true with no connection gives false. The switch is set before the
        // listener is attached, so this initial value never starts a connect flow.
        boolean lastTweetedNew = keyValueStore.getBoolean("tweet:new:chatroom", true) &&
                socialMediaManager.isTwitterConnected();
        mTwitterToggle.setChecked(lastTweetedNew);
        mTwitterToggle.setOnCheckedChangeListener(twitterToggleListener);
        updateTwitterNameColor(lastTweetedNew);

        // The create action starts hidden; the text watcher shows it once the name is valid.
        mToolbar.inflateMenu(R.menu.menu_create);
        createMenuItem = mToolbar.getMenu().findItem(R.id.action_create);
        createMenuItem.setVisible(false);
        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                // SuggestedTopic is read from the analytics property store, where a suggestion tap
                // or the text watcher last wrote it.
                Analytics.trackEventWithArgs("CreateFriendChatroom_Create_Tapped",
                        "Type", mChatroomTypeToggle.isChecked() ? "Network" : "Private",
                        "SuggestedTopic", co.draverix.analytics.Analytics.getProperty("SuggestedTopic"));
                boolean result = false;
                String chatroomName = mChatroomName.getText().toString();
                // Only "network" or "private" can come from the switch, so only the "net" and
                // "prv" branches below are reached from here.
                String chatroomType = mChatroomTypeToggle.isChecked() ? "network" : "private";
                // short form of the chatroom type used in the chat id
                String typeShortString;
                switch (chatroomType) {
                    case "private":
                        typeShortString = "prv";
                        break;
                    case "network":
                        typeShortString = "net";
                        break;
                    case "public":
                        typeShortString = "pub";
                        break;
                    case "group":
                        typeShortString = "grp";
                        break;
                    case "user":
                        typeShortString = "usr";
                        break;
                    default:
                        typeShortString = null;
                        break;
                }
                try {
                    // The id is built with the type's short form as suffix. If the mutation cannot
                    // be built, DeltaException skips both the spinner and the submission, and
                    // result stays false.
                    final UpdateChatMutation mutation = new UpdateChatMutation(ChatIds.withSuffix(typeShortString), chatroomName);
                    // Posted to the toolbar's queue, so the create item is disabled and shows a
                    // progress spinner once this click handler returns, which blocks repeated
                    // taps.
                    mToolbar.post(new Runnable() {
                        @Override
                        public void run() {
                            createMenuItem.setEnabled(false);
                            createMenuItem.setActionView(R.layout.widget_action_item_progress_bar);
                        }
                    });
                    ((Task) mutationExecutor.submitMutation(mutation))
                            .onSuccessTask(new Continuation<Object, Task<Void>>() {
                                @Override
                                public Task<Void> then(Task<Object> task) throws Exception {
                                    return afterCreate();
                                }

                                private Task<Void> afterCreate() throws Exception {
                                    // The navigation event and the created event both carry the
                                    // new chatroom's id. The tweet choice is saved as the default
                                    // for the next time this screen opens.
                                    navigationBus.post(new ChatroomInviteUsersFragment.SelectableLabel(mutation.getId(), false));
                                    chatroomEventBus.post(new ChatroomEvents.Created(mutation.getId()));
                                    keyValueStore.putBoolean("tweet:new:chatroom", mTwitterToggle.isChecked());
                                    // With tweeting off, a completed task lets the outer chain
                                    // finish at once.
                                    if (!mTwitterToggle.isChecked()) return Task.forResult(null);
                                    // The steps run in order: fetch a share link, tweet with it,
                                    // then mark "tweet:new:messages:<id>" as true. Any fault in
                                    // these steps is turned into a toast by the continueWith
                                    // below, which returns null. So a failed tweet still counts as
                                    // a successful creation and the activity finishes.
                                    return inviteManager.getShareLink("twitter", "chatroom-new", getString(R.string.chatroom_new_twitter_campaign),
                                                    mutation.getId())
                                            .onSuccessTask(new Continuation<String, Task<Object>>() {
                                                @Override
                                                public Task<Object> then(Task<String> task) throws Exception {
                                                    Timber.d("Got tweet share link");
                                                    return (Task) socialMediaManager.tweetChatroomCreation(mutation.getId(), mutation.getName(), task.getResult());
                                                }
                                            })
                                            .onSuccess(new Continuation<Object, Object>() {
                                                @Override
                                                public Object then(Task<Object> task) throws Exception {
                                                    keyValueStore.putBoolean("tweet:new:messages:" + mutation.getId(), true);
                                                    return null;
                                                }
                                            })
                                            .continueWith(new Continuation<Object, Void>() {
                                                @Override
                                                public Void then(Task<Object> objectTask) throws Exception {
                                                    if (objectTask.isFaulted()) {
                                                        String msg = getString(R.string.twitter_new_chatroom_tweet_error,
                                                                DateFormatter.hashtag(mutation.getName()));
                                                        Toast.makeText(getContext(), msg, Toast.LENGTH_LONG).show();
                                                    }
                                                    return null;
                                                }
                                            });
                                }
                            })
                            .continueWith(new Continuation<Void, Void>() {
                                @Override
                                public Void then(Task<Void> task) throws Exception {
                                    if (task.isFaulted()) {
                                        mToolbar.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                createMenuItem.setActionView(null);
                                                createMenuItem.setEnabled(true);
                                            }
                                        });
                                    } else {
                                        getActivity().finish();
                                    }
                                    return null;
                                }
                            });
                    // true tells the toolbar the click was handled once submission has started.
                    result = true;
                } catch (DeltaException e) {
                    e.printStackTrace();
                }
                return result;
            }
        });
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigationBus.post(new InboxBaseActivity.BackPressEvent());
            }
        });
        mChatroomName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The check runs on every edit. For "ab" the create item is hidden and the error
                // is shown. For an empty field the item is hidden and the restrictions hint is
                // shown. For "my-room" the item and the hint are shown.
                Matcher m = CHATROOM_NAME_PATTERN.matcher(s);
                boolean empty = TextUtils.isEmpty(s);
                boolean matches = m.matches();
                createMenuItem.setVisible(matches);
                mChatroomNameRestrictions.setVisibility(matches || empty ? View.VISIBLE : View.GONE);
                mChatroomNameError.setVisibility(matches || empty ? View.GONE : View.VISIBLE);
                // After a suggestion tap, the flag is cleared and the property is left alone. Any
                // typed edit records SuggestedTopic as false.
                if (suggestionPicked) {
                    suggestionPicked = false;
                } else {
                    co.draverix.analytics.Analytics.putProperty("SuggestedTopic", false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mChatroomType.requestFocus();
        Analytics.logEvent("CreateFriendChatroom_Viewed");
    }

    private void updateTwitterNameColor(boolean twitterChecked) {
        int color = twitterChecked ? R.color.blueee : R.color.dark_blue;
        mTwitterName.setTextColor(getResources().getColor(color));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Suggestions are rebuilt on every start, each wrapped as a ChatroomOption with an empty
        // second value. They are shown through the presenter's current view, which is assumed to
        // be a CreateChatroomView.
        List<String> suggestedChatrooms = presenter.chatroomManager.getSuggestedChatrooms();
        List<ChatroomOption> items = new ArrayList<>();
        for (String suggestedChatroom : suggestedChatrooms) {
            items.add(new ChatroomOption(suggestedChatroom, ""));
        }
        ((CreateChatroomView) presenter.getView()).showItems(items);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public final void showItems(List<ChatroomOption> items) {
        // Existing rows are removed first, so repeated starts do not stack up duplicates.
        mSuggestedChatsHolder.removeAllViews();
        for (final ChatroomOption item : items) {
            ViewGroup chatView = (ViewGroup) inflater.inflate(R.layout.item_suggested_chat, mSuggestedChatsHolder, false);

            TextView chatName = (TextView) chatView.findViewById(R.id.name);
            chatName.setText(item.id);
            mSuggestedChatsHolder.addView(chatView);
            chatView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The order matters: the flag is set before setText, which runs onTextChanged
                    // at once and consumes the flag, and then SuggestedTopic is set to true.
                    suggestionPicked = true;
                    mChatroomName.setText(item.id);
                    co.draverix.analytics.Analytics.putProperty("SuggestedTopic", true);
                }
            });
        }
    }

    public static final class Marker {
    }

}
