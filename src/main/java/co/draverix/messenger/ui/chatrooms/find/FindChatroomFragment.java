/*
 * Screen for searching public chatrooms by name, with a topic field, a toolbar holding search and
 * back actions, and a list of results. Typing and the search action both clear the presenter's
 * results, store the query and call searchChatrooms, or call showError when there is nothing to
 * search. The FindChatroomView callbacks (showLoading, hideLoading, showResults, showError) update
 * the toolbar spinner and the result views. showResults keeps the list that FoundChatroomsAdapter
 * reads, and tapping a row posts that chatroom's arguments on the event bus and finishes the
 * activity.
 */
package co.draverix.messenger.ui.chatrooms.find;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import co.draverix.inbox_views.R;
import co.draverix.messenger.data.entity.ChatroomListData;
import co.draverix.messenger.data.manager.ChatroomManager;
import co.draverix.messenger.ui.activity.FrameActivity;
import co.draverix.messenger.ui.activity.base.InboxBaseActivity;
import co.draverix.messenger.ui.chatrooms.chat.ChatroomScreenView;

import java.util.List;
import java.util.regex.Matcher;

import javax.inject.Inject;

import unnamed.Analytics;
import unnamed.BaseInboxFragment;
import unnamed.ChatroomSearchResult;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import unnamed.DateFormatter;
import unnamed.DeltaEngine;
import unnamed.DialogHelper;
import unnamed.DividerItemDecoration;
import de.greenrobot.event.EventBus;
import unnamed.FindChatroomPresenter;
import unnamed.FindChatroomView;
import timber.log.Timber;
import unnamed.UiUtils;

public class FindChatroomFragment extends BaseInboxFragment implements FindChatroomView {

    /**
     * Only the injection in setupPresenter sets this field, so createPresenter returns null if it
     * runs before setupPresenter.
     */
    @Inject public FindChatroomPresenter presenter;
    @Inject public EventBus eventBus;
    @Inject public EventBus navigationBus;
    @Inject public ChatroomManager chatroomManager;
    @Inject public DeltaEngine deltaEngine;

    @InjectView(R.id.toolbar) Toolbar mToolbar;
    @InjectView(R.id.found_chatrooms) RecyclerView mFoundChatrooms;
    @InjectView(R.id.chatroom_topic) EditText mChatroomTopic;
    @InjectView(R.id.footer) TextView mChatroomFooter;
    @InjectView(R.id.chatroom_name_error) TextView mChatroomNameError;
    @InjectView(R.id.result_wrapper) View mResultWrapper;
    @InjectView(R.id.no_results) TextView mNoResults;

    /**
     * Set in onViewCreated; showLoading and hideLoading dereference it, so they must not run
     * before the view exists.
     */
    private MenuItem searchMenuItem;

    public static final class Marker {}
    /**
     * Null until the first showResults call; getItemCount treats null as an empty list.
     */
    private List<ChatroomSearchResult> chatrooms;
    /**
     * Kept from onCreateView so the adapter can inflate rows in onCreateViewHolder.
     */
    private LayoutInflater inflater;

    @Override public MvpPresenter createPresenter() {
        return presenter;
    }

    public static FindChatroomFragment newInstance() {
        return new FindChatroomFragment();
    }

    /**
     * Casts the host activity to FrameActivity, so hosting this fragment in any other activity
     * throws a ClassCastException here.
     */
    @Override
    public void setupPresenter() {
        ((FrameActivity)getActivity()).getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        return inflater.inflate(R.layout.fragment_find_chatroom, container, false);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is created before setAdapter and before the divider decoration, which takes
        // the adapter as its divider filter.
        foundChatroomsAdapter = new FoundChatroomsAdapter();
        mFoundChatrooms.setAdapter(foundChatroomsAdapter);
        mFoundChatrooms.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mFoundChatrooms.addItemDecoration(new DividerItemDecoration(getActivity(), R.color.background_header, 0, 0, foundChatroomsAdapter));

        // The menu must be inflated before findItem can return the search item.
        mToolbar.inflateMenu(R.menu.menu_find_chatroom);
        searchMenuItem = mToolbar.getMenu().findItem(R.id.search);
        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.search: {
                        // Unlike the text watcher, this path does not check the name pattern, so
                        // any non-empty text is searched; empty text leads to showError.
                        String topic = mChatroomTopic.getText().toString();
                        presenter.results.clear();
                        if (!TextUtils.isEmpty(topic)) {
                            presenter.query = topic;
                            presenter.searchChatrooms(topic, 0);
                        } else {
                            presenter.getView().showError();
                        }
                        // Logged on every search tap, including the empty-text case.
                        Analytics.trackEventWithArgs("ChatroomSearched", "Value", Boolean.TRUE);
                        DialogHelper.hideKeyboard(getActivity());
                        break;
                    }
                }
                // Returns true for every item id, so each menu click counts as handled.
                return true;
            }
        });
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigationBus.post(new InboxBaseActivity.BackPressEvent());
            }
        });

        mChatroomTopic.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}

            // Runs a search on every edit. Example: non-empty text that fails VALID_NAME_PATTERN
            // gives matches=false and empty=false, so the error label is shown, topic is null and
            // showError is called. Empty text hides the error label but also ends in showError.
            // Only matching, non-empty text reaches searchChatrooms.
            @Override public void afterTextChanged(Editable s) {
                Matcher matcher = ChatroomListData.VALID_NAME_PATTERN.matcher(s);
                boolean empty = TextUtils.isEmpty(s);
                boolean matches = matcher.matches();
                boolean invalidChatroomName = !matches && !empty;
                mChatroomNameError.setVisibility(invalidChatroomName ? View.VISIBLE : View.GONE);


                String topic = matches ? s.toString() : null;

                presenter.results.clear();
                if (!TextUtils.isEmpty(topic)) {
                    presenter.query = topic;
                        presenter.searchChatrooms(topic, 0);
                } else {
                    presenter.getView().showError();
                }
                Analytics.trackEventWithArgs("ChatroomSearched", "Value", Boolean.TRUE);
            }
        });
        Analytics.logEvent("FindPublicChatroom_Viewed");
    }

    @Override
    public void showLoading() {
        // Disables the item and swaps in a progress layout so a new search cannot be started while
        // one is loading.
        searchMenuItem.setEnabled(false);
        searchMenuItem.setActionView(R.layout.view_menu_progress);
        searchMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    @Override public void hideLoading() {
        // Removing the action view brings back the normal search icon, which is then re-enabled.
        searchMenuItem.setActionView(null);
        searchMenuItem.setEnabled(true);
        searchMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
    }

    @Override public void onResume() {
        super.onResume();
        // Showing the keyboard is deferred by 200 ms through the field's message queue instead of
        // happening directly in onResume.
        mChatroomTopic.postDelayed(new Runnable() {
            @Override
            public void run() {
                UiUtils.showKeyboard(mChatroomTopic);
            }
        }, 200);
    }

    @Override
    public void showResults(List<ChatroomSearchResult> chatrooms) {
        // Stores the list reference the adapter reads, then refreshes before the visibility
        // changes; this needs onViewCreated to have created the adapter.
        this.chatrooms = chatrooms;
        foundChatroomsAdapter.notifyDataSetChanged();
        // A null or empty list shows the no-results label in place of the result wrapper.
        if (this.chatrooms == null || this.chatrooms.size() == 0) {
            mResultWrapper.setVisibility(View.GONE);
            mNoResults.setVisibility(View.VISIBLE);
            mChatroomFooter.setVisibility(View.GONE);
        } else {
            mResultWrapper.setVisibility(View.VISIBLE);
            mNoResults.setVisibility(View.GONE);
            mChatroomFooter.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides both the results and the no-results label while keeping the footer, so the screen
     * shows neither outcome.
     */
    @Override public void showError() {
        mResultWrapper.setVisibility(View.GONE);
        mNoResults.setVisibility(View.GONE);
        mChatroomFooter.setVisibility(View.VISIBLE);
    }

    private FoundChatroomsAdapter foundChatroomsAdapter;

    final class FoundChatroomsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements DividerItemDecoration.DividerFilter {

        /**
         * The row click listener captures this position's result; a tap posts the chatroom's
         * screen arguments on eventBus and then finishes the host activity.
         */
        @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            FoundChatroomHolder officialConversationHolder = (FoundChatroomHolder)holder;
            final ChatroomSearchResult result = chatrooms.get(position);
            // The name is passed through DateFormatter.hashtag before it is shown.
            officialConversationHolder.mName.setText(DateFormatter.hashtag(result.name));
            officialConversationHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    Timber.d("Clicked chatroom");
                    Analytics.logEvent("FindPublicChatroom_Chatroom_Tapped");
                    eventBus.post(ChatroomScreenView.ChatroomScreenArgs.forChatroom(result.id));
                    getActivity().finish();
                }
            });
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View root = inflater.inflate(R.layout.view_found_chatroom, parent, false);
            return new FoundChatroomHolder(root);
        }

        @Override public int getItemCount() {
            return chatrooms != null ? chatrooms.size() : 0;
        }

        /**
         * A divider is requested after every row.
         */
        @Override public boolean shouldDrawDivider(int position) {
            return true;
        }
    }

    /**
     * Its name field is bound by ButterKnife when the holder is created.
     */
    static class FoundChatroomHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.chatroom_name) TextView mName;

        public FoundChatroomHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }
}
