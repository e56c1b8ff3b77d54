package co.draverix.messenger.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.view.ActionMode;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import co.draverix.messenger.InboxApp;
import co.draverix.messenger.R;
import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.data.manager.ChatManager;
import co.draverix.messenger.data.manager.PeopleManager;
import co.draverix.messenger.notification.NotificationManager;
import co.draverix.messenger.ui.activity.base.InboxBaseActivity;
import co.draverix.messenger.ui.chat.BaseChatScreenView;

import javax.inject.Inject;

import unnamed.AppComponent;
import unnamed.ActivityModule;
import unnamed.Analytics;
import unnamed.ChatComponent;
import unnamed.ChatComponentImpl;
import unnamed.ChatSyncDependencies;
import unnamed.DirectMessageView;
import unnamed.FragmentComponent;
import timber.log.Timber;
import dagger.internal.Preconditions;

/**
 * Base activity for chats. If you need to extend this class, also check the generated ButterKnife class
 */
public abstract class BaseChatActivity<T extends BaseChatScreenView> extends InboxBaseActivity {
    /**
     * Subclasses must set chatId before onResume. It is posted and passed to screenView there, and
     * markLastMessageRead also reads it.
     */
    protected String chatId;
    @InjectView(R.id.toolbar)
    Toolbar mToolbar;
    @InjectView(R.id.toolbar_title)
    TextView mCustomTitle;
    @Inject
    public ChatSyncDependencies userManager;
    @Inject
    public PeopleManager peopleManager;
    @Inject
    public NotificationManager notificationManager;
    @Inject public KeyValueStore keyValueStore;
    @Inject public ChatManager chatManager;

    protected T screenView;

    private ChatComponent component;

    @Override
    public final FragmentComponent getNavigationConfig() {
        return getComponent();
    }

    /**
     * Built once and cached. Both navigation config and injection use this same instance.
     */
    public final ChatComponent getComponent() {
        if (component == null) {
            ChatComponentImpl.Builder builder = ChatComponentImpl.newBuilder();
            builder.appComponent = Preconditions.checkNotNull(InboxApp.getAppComponent());
            builder.activityModule = Preconditions.checkNotNull(new ActivityModule(this));
            if (builder.activityModule == null) {
                throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
            }
            if (builder.appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            component = new ChatComponentImpl(builder, (byte) 0);
        }
        return component;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();

        // The layout must be set before ButterKnife.inject. The injector requires the toolbar and
        // title views and throws if either is missing.
        setContentView(getLayoutId());
        ButterKnife.inject(this);

        // This is the same id that getKeyboardWatchViewId returns. The cast checks against
        // BaseChatScreenView, the erasure of T.
        screenView = (T) findViewById(2131755812);

        // Calling finish() inside onCreate skips onStart and onResume. The early returns also skip
        // the toolbar listener.
        if (getIntent().getExtras() == null) {
            finish();
            Analytics.logError(new RuntimeException("EXTRAS ON INTENT ARE NULL"));
            return;
        } else if (userManager.getUserId() == null) {
            Analytics.logError(new RuntimeException("User ID of logged in user is null"));
            finish();
            return;
        }

        // Toolbar navigation takes the same route as back at the task root.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onEventMainThread(new BackPressEvent());
            }
        });
    }

    public void showProgress(final MenuItem item) {
        // post() runs the change on the UI thread, so these methods may be called from other
        // threads.
        mToolbar.post(new Runnable() {
            @Override
            public void run() {
                item.setEnabled(false);
                item.setActionView(R.layout.view_view_loading);
            }
        });
    }

    public void hideProgress(final MenuItem item) {
        mToolbar.post(new Runnable() {
            @Override
            public void run() {
                item.setActionView(null);
                item.setEnabled(true);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        Timber.d("onResume(): CHAT ID: %s", chatId);
        // The chat id is posted before the presenter attaches. onPause posts null, which brackets
        // the time this chat is visible.
        registrar.post(new BaseChatScreenView.StringValueEvent(chatId));

        screenView.setChatId(chatId);
        screenView.attachPresenter();

        Intent intent = getIntent();

        // Extras are removed after handling so a later onResume on the same intent does not share
        // again or reopen the canvas.
        if (intent.getBooleanExtra("inbox_chat_share", false)) {
            intent.removeExtra("inbox_chat_share");
            screenView.handleShareIntent(intent, chatId);
        }

        if (intent.getBooleanExtra("inbox_show_canvas", false)) {
            intent.removeExtra("inbox_show_canvas");
            screenView.openDrawingCanvas(false);
        }
    }

    @Override
    protected void onPause() {
        // Teardown mirrors onResume in reverse order: detach first, then clear the chat id.
        screenView.detachPresenter();
        registrar.post(new BaseChatScreenView.StringValueEvent(null));
        Timber.d("onPause(): CHAT ID: %s", chatId);
        super.onPause();
    }

    @Override
    public final void setActionBarTitle(int resId) {
        mCustomTitle.setText(resId);
    }

    @Override
    public final void setActionBarTitle(String text) {
        mCustomTitle.setText(text);
    }

    @Override
    public final int getKeyboardWatchViewId() {
        return 2131755812;
    }

    /**
     * The screen view gets first say on back. If it consumes the press, the last message is not
     * marked read. At the task root, back goes through BackPressEvent instead of closing the task.
     */
    @Override
    public void onBackPressed() {
        boolean handled = false;
        if (!screenView.handleBackPress()) {
            if (isTaskRoot()) {
                onEventMainThread(new BackPressEvent());
            } else {
                beforeExit();
                super.onBackPressed();
            }
        } else {
            handled = true;
        }
        if (!handled) {
            markLastMessageRead();
        }
    }

    /**
     * Hook called just before leaving through back or goBack.
     */
    protected void beforeExit() {
        // empty implementation
    }

    public void onEventMainThread(BaseChatScreenView.LongValueEvent event) {}

    public void onEventMainThread(DirectMessageView.UnitEvent event) {
        startActivity(new Intent(this, ChatListActivity.class));
        finish();
    }

    @Override
    public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
        Timber.d("onActionItemClicked() called with: actionMode = [" + actionMode + "], menuItem = [" + menuItem + "]");
        return super.onActionItemClicked(actionMode, menuItem);
    }

    private View actionView;

    @Override
    public final void setupSearchBar(View searchView, ActionMode searchMode) {
        super.setupSearchBar(searchView, searchMode);

        actionView = searchView.findViewById(R.id.action_view);
        // A tap pushes the current search text to the search fragment.
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Editable query = searchInput.getText();
                searchFragment.search(query);
            }
        });
    }

    @Override
    public final int getSearchLayoutId() {
        return R.layout.frag_chat_search_contents;
    }

    @Override
    public final void goBack() {
        // Order here is mark read, then beforeExit, then open the chat list and finish.
        markLastMessageRead();
        Intent intent = new Intent(this, ChatListActivity.class);
        beforeExit();
        startActivity(intent);
        finish();
    }

    protected void markLastMessageRead() {
        // Does nothing when the chat has no last message id.
        String lastMessageId = chatManager.getLastMessageIdForChat(chatId);
        if (lastMessageId != null) {
            chatManager.setLastReadMessage(chatId, lastMessageId);
        }
    }

    protected abstract int getLayoutId();
}
