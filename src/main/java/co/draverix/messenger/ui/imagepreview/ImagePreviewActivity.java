/*
 * Hosts a SharedMediaDetailFragment for one chat event on a screen tinted with the blue_dark
 * color, and builds the dependency graph that the screen's activity, views and fragments are
 * injected from. On first creation the fragment is built from the chat id and event id extras. On
 * recreation it is taken back from the saved state, where onSaveInstanceState stored it under the
 * same key. A ForwardFragment.Show event opens ForwardActivity.
 */
package co.draverix.messenger.ui.imagepreview;

import android.content.Intent;
import android.os.Bundle;

import co.draverix.inbox_views.R;
import co.draverix.messenger.InboxApp;
import co.draverix.messenger.dagger.AbstractActivityComponent;
import co.draverix.messenger.dagger.ActivityModule;
import co.draverix.messenger.ui.activity.ForwardActivity;
import co.draverix.messenger.ui.activity.base.InboxBaseActivity;
import co.draverix.messenger.ui.fragment.ForwardFragment;
import co.draverix.messenger.ui.fragment.SharedMediaDetailFragment;

public class ImagePreviewActivity extends InboxBaseActivity {

    /**
     * Built lazily on first access and then reused, so every injection in this activity draws from
     * one graph.
     */
    private ImagePreviewComponent component;
    private SharedMediaDetailFragment mediaDetailFragment;

    @Override
    public AbstractActivityComponent getActivityComponent() {
        // Both this method and inject go through getImagePreviewComponent, so the base activity
        // and this class share the same component instance.
        return getImagePreviewComponent();
    }

    @Override
    public void inject() {
        getImagePreviewComponent().inject(this);
    }

    public ImagePreviewComponent getImagePreviewComponent() {
        if (component == null) {
            // The graph is built from the app-wide component plus an ActivityModule bound to this
            // activity.
            component = DaggerImagePreviewComponent.builder()
                    .appComponent(InboxApp.getAppComponent())
                    .activityModule(new ActivityModule(this))
                    .build();
        }

        return component;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            // The key must match the one written in onSaveInstanceState, or the fragment is not
            // found.
            mediaDetailFragment = (SharedMediaDetailFragment) getSupportFragmentManager().getFragment(savedInstanceState, "mContent");
        }else{
            String chatId = getIntent().getStringExtra("inbox_chat_id");
            String eventId = getIntent().getStringExtra("inbox_event_id");
            // getStringExtra yields null for a missing extra, and that null is passed on
            // unchanged.
            mediaDetailFragment = SharedMediaDetailFragment.newInstance(chatId, eventId);
        }

        setThemeColor(getResources().getColor(R.color.blue_dark));
        setContentView(2130903077);


        // This runs after setContentView so that the container view already exists. replace
        // removes any fragment already in that container before adding this one.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_content_layout, mediaDetailFragment).commit();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        getSupportFragmentManager().putFragment(outState, "mContent", mediaDetailFragment);
    }

    /**
     * Copies the event's id and its three display flags into extras under the keys ForwardActivity
     * is started with.
     */
    public void onEventMainThread(ForwardFragment.Show event){
        Intent intent = new Intent(this, ForwardActivity.class);
        intent.putExtra("inbox_event_id", event.get());
        intent.putExtra("save_to_activity_book", event.saveToActivityBook());
        intent.putExtra("show_share_icon", event.showShareIcon());
        intent.putExtra("hide_transparent_bg", event.hideTransparentBg());
        startActivity(intent);
    }
}
