/*
 * Hosts a ForwardFragment configured from intent extras and returns a result to the caller once
 * the fragment reports that forwarding is done. The item to forward arrives either as a JSON
 * ChatEvent or as chat and event ids, with an optional media path. The fragment flags are set
 * again on every create, including on a fragment that the FragmentManager restored.
 */
package co.draverix.messenger.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import co.draverix.inbox_views.R;
import co.draverix.messenger.InboxApp;
import co.draverix.messenger.data.entity.ChatEvent;
import co.draverix.messenger.ui.activity.base.InboxBaseActivity;
import co.draverix.messenger.ui.fragment.ForwardFragment;

import dagger.internal.Preconditions;

import unnamed.ActivityModule;
import unnamed.Analytics;
import unnamed.AppComponent;
import unnamed.ForwardComponent;
import unnamed.ForwardComponent2;
import unnamed.FragmentComponent;
import unnamed.MediaUtils;

public class ForwardActivity extends InboxBaseActivity {
    private ForwardComponent2 component;

    @Override
    public final FragmentComponent getNavigationConfig() {
        return getForwardComponent();
    }

    @Override
    public final void injectDependencies() {
        getForwardComponent().inject(this);
    }

    public final ForwardComponent2 getForwardComponent() {
        if (component == null) {
            ForwardComponent.Builder builder = ForwardComponent.builder();
            builder.appComponent = Preconditions.checkNotNull(InboxApp.getAppComponent());
            builder.activityModule = Preconditions.checkNotNull(new ActivityModule(this));
            if (builder.activityModule == null) {
                throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
            }
            if (builder.appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            component = new ForwardComponent(builder, (byte) 0);
        }
        return component;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A value of 0 hides the save option, 1 shows it checked, and any other non-zero value
        // shows it unchecked.
        int returnResult = getIntent().getIntExtra("save_to_activity_book", 0);
        final boolean active = getIntent().getBooleanExtra("show_share_icon", false);
        boolean canSaveToActivityBook = returnResult != 0;
        final boolean hideTransparentBg = getIntent().getBooleanExtra("hide_transparent_bg", false);
        final String eventData = getIntent().getStringExtra("inbox_event_data");
        final String eventId;
        final String chatId;
        ChatEvent event = null;
        // The JSON event takes precedence; when it is present, the id extras are ignored and both
        // ids stay null.
        if (eventData != null) {
            event = MediaUtils.newGson().fromJson(eventData, ChatEvent.class);
            eventId = null;
            chatId = null;
        } else {
            eventId = getIntent().getStringExtra("inbox_event_id");
            chatId = getIntent().getStringExtra("inbox_chat_id");
        }

        String mediaFile = getIntent().getStringExtra("inbox:media_path");

        // On recreation the restored fragment is reused, so a second one is never added to the
        // container.
        ForwardFragment restored = savedInstanceState == null ? null
                : (ForwardFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        ForwardFragment forward = restored != null ? restored
                : ForwardFragment.newInstance(chatId, eventId, event, mediaFile);
        // A media path containing activityBook hides the save option, e.g. a value of 1 with such
        // a path gives showSaveToAb false while saveToAbChecked stays true.
        boolean isMediaOriginActivityBook = !TextUtils.isEmpty(mediaFile) && TextUtils.indexOf(mediaFile, "activityBook") >= 0;
        canSaveToActivityBook = canSaveToActivityBook && !isMediaOriginActivityBook;
        forward.saveToAbChecked = returnResult == 1;
        forward.showSaveToAb = canSaveToActivityBook;
        forward.nativeShareEnabled = active;
        forward.hideTransparentBackground = hideTransparentBg;
        // The container layout is set before the transaction that adds the fragment to
        // R.id.container.
        setContentView(R.layout.activity_forward);
        if (restored == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, forward, null).commit();
        }
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(final ForwardFragment.ForwardResult result) {
        Intent intent = new Intent();
        Analytics.trackEvent("Short_ID");
        // Sends 484 when the fragment reports saving, otherwise 483, under forward:share_location.
        intent.putExtra("forward:share_location", (result.saveToAb) ? 484 : 483);
        // close and return result
        setResult(RESULT_OK, intent);
        finish();
    }
}
