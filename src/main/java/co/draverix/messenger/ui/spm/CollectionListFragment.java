/*
 * Lists trending collections, one CollectionsView per summary, stacked in a container.
 * onViewCreated wires the toolbar back button to a BackPressEvent on the bus and the inquiry text
 * to a mail composer. It then asks the presenter's repository for trending collections, and on
 * success CollectionListStore.ShowCollections runs on the UI thread. showCollections inflates each
 * row and gives it its summary, the FileManager and the EventBus. Taps inside the rows reach the
 * rest of the app only as bus events.
 */
package co.draverix.messenger.ui.spm;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.InjectView;

import co.draverix.inbox_views.R;
import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.data.manager.FileManager;
import co.draverix.messenger.ui.activity.FrameActivity;
import co.draverix.messenger.ui.activity.base.InboxBaseActivity;

import java.util.List;

import javax.inject.Inject;

import unnamed.CollectionListStore;
import unnamed.CollectionListScreen;
import unnamed.ActivityResultLauncher;
import bolts.Task;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import de.cketti.mailto.EmailIntentBuilder;
import de.greenrobot.event.EventBus;
import unnamed.Analytics;
import unnamed.ChatStateStore;
import unnamed.ChatSyncDependencies;
import unnamed.CollectionSummary;
import unnamed.BaseInboxFragment;

public class CollectionListFragment extends BaseInboxFragment implements CollectionListScreen {
    @Inject public FileManager fileManager;
    @Inject public EventBus eventBus;
    @Inject public ChatSyncDependencies currentUser;
    /**
     * Both KeyValueStore fields have the same type, so they receive whatever the component binds
     * for that type.
     */
    @Inject public KeyValueStore keyValueStore;
    @Inject public KeyValueStore settingsStore;
    @Inject public ChatStateStore activityBookRepository;
    @Inject public ActivityResultLauncher activityResultLauncher;
    @Inject public CollectionListStore presenter;

    @InjectView(R.id.toolbar)
    Toolbar mToolbar;

    @InjectView(R.id.collections_recycler_view)
    ViewGroup mCollectionsContainer;

    @InjectView(R.id.sms_artist_inquiry)
    TextView mArtistInquiry;

    /**
     * Takes no arguments, so a recreated instance needs no Bundle to restore.
     */
    public static CollectionListFragment newInstance() {
        return new CollectionListFragment();
    }

    @Override
    public void setupPresenter() {
        ((FrameActivity) getActivity()).getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(2130903171, container, false);
    }

    @Override public void onStart() {
        super.onStart();
        // Set again on each start, so the share origin is "Draw" whenever this screen becomes
        // visible.
        co.draverix.analytics.Analytics.putProperty("Share_Drawing_Origin", (Object) "Draw");
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                eventBus.post(new InboxBaseActivity.BackPressEvent());
            }
        });
        // Builds a mailto URI from the address and subject in string resources and opens a mail
        // app with it.
        mArtistInquiry.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                Context ctx = getActivity();
                final String email = getResources().getString(R.string.artist_inquiry_email);
                final String subject = getResources().getString(R.string.artist_inquiry_subject);
                EmailIntentBuilder mail = EmailIntentBuilder.from(ctx);
                mail.to(email);
                // The address must match Patterns.EMAIL_ADDRESS, or the click throws
                // IllegalArgumentException.
                if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    throw new IllegalArgumentException("Argument is not a valid email address (according to Patterns.EMAIL_ADDRESS)");
                }
                mail.subject(subject);
                // A subject with a carriage return or line feed throws as well, since either would
                // break the mailto header.
                boolean hasCarriageReturn = subject.indexOf('\r') != -1;
                boolean hasLineFeed = subject.indexOf('\n') != -1;
                if (hasCarriageReturn || hasLineFeed) {
                    throw new IllegalArgumentException("Argument must not contain line breaks");
                }
                mail.body("");
                // Only the URI is kept from the built intent; it goes into a new SENDTO intent.
                Uri uri = mail.build().getData();
                // SENDTO with a mailto URI opens only apps that handle mail. If none is installed,
                // the click does nothing.
                try {
                    ctx.startActivity(new Intent("android.intent.action.SENDTO", uri));
                } catch (ActivityNotFoundException e) {
                    // No mail app is available.
                }
            }
        });
        // The presenter comes from createPresenter. With onSuccess, a failed load skips the
        // handler, so the container stays empty.
        CollectionListStore listPresenter = (CollectionListStore) this.getPresenter();
        listPresenter.repository.loadTrendingCollections().onSuccess(new CollectionListStore.ShowCollections(listPresenter), Task.UI_THREAD_EXECUTOR);
    }

    @Override
    public MvpPresenter createPresenter() {
        return presenter;
    }

    @Override
    public void showCollections(List<CollectionSummary> collections) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // Each summary adds one row to whatever the container already holds; nothing is removed
        // first.
        for (CollectionSummary c : collections) {
            // The fragment's root is passed only for layout params; attachToRoot is false, because
            // the view is added to the container below.
            CollectionsView view = (CollectionsView) inflater.inflate(2130903401, (ViewGroup) getView(), false);
            // The view's children and adapter are set up in onFinishInflate, so setCollection can
            // be called as soon as inflate returns.
            view.setCollection(c);
            view.setFileManager(fileManager);
            view.setEventBus(eventBus);
            mCollectionsContainer.addView(view);
        }
    }

    /**
     * Has no members.
     */
    public static final class EmptyHolder {}
}
