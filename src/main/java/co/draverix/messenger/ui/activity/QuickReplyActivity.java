/*
 * Shows a small reply screen for one chat. onCreate reads the chat id and sender name from the
 * intent extras, clears that chat's notifications and sets up the toolbar. Typing shows or hides
 * an animated send button. Sending by button or by the keyboard's send action queues the trimmed
 * text on messageSender and closes the screen. The draw button and the header open ChatActivity
 * for the same chat instead. Dependencies come from a QuickReplyComponent that is built on first
 * use and kept in activityComponent, and notificationCleanupManager must be injected before
 * onCreate uses it.
 */
package co.draverix.messenger.ui.activity;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import co.draverix.inbox_views.R;
import co.draverix.messenger.InboxApp;
import co.draverix.messenger.data.manager.NotificationCleanupManager;
import co.draverix.messenger.ui.activity.base.InboxBaseActivity;

import javax.inject.Inject;

import dagger.internal.Preconditions;
import unnamed.Analytics;
import unnamed.AppComponent;
import unnamed.FragmentComponent;
import unnamed.ActivityModule;
import unnamed.DeltaChatMessageQueue;
import unnamed.MessageAttachment;
import unnamed.QuickReplyComponentImpl;
import unnamed.QuickReplyComponent;

public class QuickReplyActivity extends InboxBaseActivity {

    @InjectView(R.id.toolbar)
    Toolbar mToolbar;
    @InjectView(R.id.message_input)
    EditText mMessage;
    @InjectView(R.id.reply_to)
    TextView mReplyTo;
    @InjectView(R.id.send_button)
    View mSend;

    @Inject
    public DeltaChatMessageQueue messageSender;

    @Inject
    public NotificationCleanupManager notificationCleanupManager;

    /**
     * Built on first use by getComponent and reused for the rest of this activity instance.
     */
    private QuickReplyComponent activityComponent;
    /**
     * Set in onCreate from the inbox_chat_id extra; sendMessage and openChat both rely on it being
     * non-null.
     */
    private String chatId;

    @Override
    public final FragmentComponent getNavigationConfig() {
        return getComponent();
    }

    private QuickReplyComponent getComponent() {
        if (activityComponent == null) {
            QuickReplyComponentImpl.Builder builder = QuickReplyComponentImpl.newBuilder();
            // checkNotNull throws at once if the app component is null, so a missing application
            // graph fails here.
            builder.appComponent = Preconditions.checkNotNull(InboxApp.getAppComponent());
            builder.activityModule = Preconditions.checkNotNull(new ActivityModule(this));
            if (builder.activityModule == null) {
                throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
            }
            if (builder.appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            // Only this assignment fills the cache, so later calls return the same component.
            activityComponent = new QuickReplyComponentImpl(builder, (byte) 0);
        }
        return activityComponent;
    }

    @Override
    public final void injectDependencies() {
        getComponent().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_quick_reply);
        ButterKnife.inject(this);

        Window window = getWindow();
        // Asks for the soft keyboard to open with the screen, so the user can type a reply
        // straight away.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        setStatusBarColor(getResources().getColor(R.color.black_transparent));


        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            // finish() does not end onCreate, so the return below is needed to skip the rest of
            // the setup.
            finish();
            Analytics.logError(new RuntimeException("EXTRAS ON INTENT ARE NULL"));
            return;
        }

        chatId = extras.getString("inbox_chat_id");
        if (chatId == null) {
            // A missing chat id crashes the activity, because every later step needs it.
            throw new RuntimeException("NO CHAT OR USER ID SPECIFIED");
        }
        notificationCleanupManager.deleteNotificationsForChat(chatId);
        NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager!=null) {
            // The notification id comes from the chat id: a chat id whose hashCode is 41 cancels
            // notification 42.
            notificationManager.cancel(chatId.hashCode() + 1);
        }



        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        String replyFrom = extras.getString("inbox_from");
        // The sender name from inbox_from is put into the reply_to string resource; the shown code
        // does not check it for null.
        mReplyTo.setText(getString(R.string.reply_to, replyFrom));

        Analytics.logEvent("NotificationAction_Reply_Tapped");
    }



    @OnTextChanged(value = R.id.message_input, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterMessageTextChanged(Editable s) {
        // An empty field hides the send button and any text shows it, and setSendButtonVisible
        // skips repeated requests for the same state.
        if (s.length() == 0) {
            setSendButtonVisible(false);
        } else {
            setSendButtonVisible(true);
        }
    }

    @OnEditorAction(R.id.message_input)
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // Only IME_ACTION_SEND is consumed. Returning false for other actions lets the editor keep
        // its default handling.
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            sendMessage();
            return true;
        }
        return false;
    }

    @OnClick(R.id.send_button)
    public void sendMessage() {
        // Trimming makes whitespace-only input count as empty: "   " becomes "", nothing is queued
        // and the screen stays open.
        String messageString = mMessage.getText().toString().trim();
        if (!TextUtils.isEmpty(messageString)) {
            messageSender.putMessage(chatId, MessageAttachment.fromText(messageString));
            // The screen closes only after a message has been queued.
            finish();
        }
    }

    @OnClick(R.id.draw_button)
    public void handleShowDrawingClicked() {
        Analytics.logEvent("NotificationAction_Draw_Tapped");

        openChat(true);
    }

    @OnClick(R.id.header)
    public void handleOpenMessenger() {
        openChat(false);
    }

    /**
     * Both entry points open ChatActivity for the same chat. The draw path also sets
     * inbox_show_canvas, and finish() removes this screen from the back stack.
     */
    private void openChat(boolean showDrawing) {
        Intent chatIntent = new Intent(QuickReplyActivity.this, ChatActivity.class);
        chatIntent.putExtra("inbox_chat_id", chatId);
        if(showDrawing) {
            chatIntent.putExtra("inbox_show_canvas", true);
        }
        startActivity(chatIntent);
        finish();
    }

    /**
     * The last visibility that was requested. It starts false and can differ from the real scale
     * while an animation is still running.
     */
    private boolean sendButtonVisible;

    private void setSendButtonVisible(boolean visible) {
        // The real scale is checked first, so a button already fully shown or fully hidden is left
        // alone whatever the flag says.
        if ((visible && mSend.getScaleX() == 1f) || (!visible && mSend.getScaleX() == 0f)) {
            // The button already has the requested scale.
            return;
        }

        // Starts a new animation only when the request changes. For example, typing again while a
        // hide animation is at scale 0.5 flips the flag to true and animates back to 1.
        if (sendButtonVisible != visible) {
            sendButtonVisible = visible;
            // Scales both axes to 1 or 0 over 100 ms, so the button grows from or shrinks to
            // nothing.
            ViewCompat.animate(mSend).setDuration(100)
                    .scaleX(visible ? 1f : 0f).scaleY(visible ? 1f : 0f);
        }
    }
}
