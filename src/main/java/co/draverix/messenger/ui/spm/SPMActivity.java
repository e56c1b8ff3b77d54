/*
 * Hosts the drawing flow: a content creation fragment in flow_layout and, above it, a review
 * fragment in review_container. onCreate reads the intent extras into drawingPath, backgroundPath
 * and forwardOrigin, and every content creation fragment is built from these. EventBus handlers
 * swap fragments as the user moves on (collection picked, upload requested), forward a finished
 * drawing to ForwardActivity, and finish the activity on FinishEvent or on a successful forward.
 * Dependencies come from a lazily built component that fragments in this flow also inject from.
 */
package co.draverix.messenger.ui.spm;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.MenuItem;

import com.google.gson.Gson;

import co.draverix.messenger.InboxApp;
import co.draverix.inbox_views.R;
import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.data.entity.ChatEvent;
import co.draverix.messenger.ui.activity.ForwardActivity;
import co.draverix.messenger.ui.activity.base.InboxBaseActivity;
import co.draverix.messenger.ui.fragment.ForwardFragment;

import javax.inject.Inject;

import unnamed.ActivityModule;
import unnamed.ActivityResultLauncher;
import unnamed.AppComponent;
import dagger.internal.Preconditions;
import unnamed.ChatStateStore;
import unnamed.ChatSyncDependencies;
import unnamed.CursorFields;
import unnamed.DaggerMessengerComponent;
import unnamed.FragmentComponent;
import unnamed.MediaUtils;
import unnamed.PresenceService;
import unnamed.SettingsNode;
import unnamed.SpmComponent;

public class SPMActivity extends InboxBaseActivity {

	@Inject
	public PresenceService draftStore;
	@Inject
	public KeyValueStore keyValueStore;
	@Inject
	public ChatStateStore dataManager;
	@Inject
	public ChatSyncDependencies currentUser;

	/**
	 * Start inputs kept for the activity's life and handed to each new content creation fragment;
	 * any of them may be null when the intent lacks them.
	 */
	private String drawingPath;
	private String backgroundPath;
	private String forwardOrigin;

	private SpmComponent component;

	@Override
	public final FragmentComponent getNavigationConfig() {
		return getKillSwitchDialog();
	}

	@Override
	public final void injectDependencies() {
		getKillSwitchDialog().inject(this);
	}

	/**
	 * Builds the component on the first call and caches it, so the activity and its fragments
	 * share one instance. Both builder inputs go through checkNotNull, so a missing app component
	 * fails here with an exception.
	 */
	public final SpmComponent getKillSwitchDialog() {
		if(component == null) {
			DaggerMessengerComponent.Builder componentBuilder = DaggerMessengerComponent.builder();
			componentBuilder.dependencies = Preconditions.checkNotNull(InboxApp.getAppComponent());
			componentBuilder.module = Preconditions.checkNotNull(new ActivityModule(this));
			if(componentBuilder.module == null) {
				throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
			}
			if(componentBuilder.dependencies == null) {
				throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
			}
			component = new DaggerMessengerComponent(componentBuilder, (byte) 0);
		}
		return component;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_spm);

		// A saved activity book item takes priority over a raw path: its media url becomes
		// drawingPath, and spm:drawing_path is used only when no item id was given or no item was
		// loaded.
		String activityBookId = getIntent().getStringExtra("spm:ab_item_id");
		if(activityBookId != null) {
			SettingsNode item = dataManager.loadItem(currentUser.getUserId(), activityBookId).getResult();
			if(item != null) {
				drawingPath = CursorFields.getMediaUrl(item);
			}
		}

		backgroundPath = getIntent().getStringExtra("spm:background_path");
		if(drawingPath == null) {
			drawingPath = getIntent().getStringExtra("spm:drawing_path");
		}
		forwardOrigin = getIntent().getStringExtra("Forward_Origin");
		// -1 stands in when the intent gives no action, and it is passed on unchanged to the first
		// content creation fragment.
		int creationFlags = getIntent().getIntExtra("spm:action", -1);
		boolean finish = getIntent().getBooleanExtra("spm:finish_on_no_action", false);

		// Calls the CreationOptions handler directly, so the first fragment is shown the same way
		// later events show it.
		onEventMainThread(new SPMContentCreationFragment.CreationOptions(creationFlags, finish));
	}

	/**
	 * Back first closes a visible review screen. If the content creation fragment is visible and
	 * allowsDismissal returns true, the press is consumed and nothing happens. Otherwise one back
	 * stack entry is popped, and with an empty stack the activity finishes. Only the review
	 * fragment is added to the back stack.
	 */
	@Override
	public void onBackPressed() {
		FragmentManager fm = getSupportFragmentManager();
		Fragment fragment = fm.findFragmentByTag("SPMReviewFragment");
		if(fragment != null && fragment.isVisible()) {
			fm.popBackStackImmediate();
		} else {
			fragment = fm.findFragmentByTag("SPMContentCreation");
			if(fragment != null && fragment.isVisible() && ((SPMContentCreationFragment) fragment).allowsDismissal()) {
			} else {
				if(fm.getBackStackEntryCount() > 0) {
					fm.popBackStackImmediate();
				} else {
					finish();
				}
			}
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = false;

		switch(item.getItemId()) {
			// The toolbar home button acts like the back key; any other item returns false.
			case android.R.id.home:
				onBackPressed();
				handled = true;
				break;
		}

		return handled;
	}

	public void onEventMainThread(SPMReviewFragment.FinishEvent event) {
		finish();
	}

	/**
	 * Serializes the ChatEvent to JSON with MediaUtils' Gson setup and starts ForwardActivity for
	 * a result under request code 1337.
	 */
	public void onEventMainThread(ForwardFragment.ForwardEvent event) {
		ChatEvent eventData = event.event;
		Gson gson = MediaUtils.newGson();
		String forwardJson = gson.toJson(eventData);
		Intent forwardIntent = new Intent(this, ForwardActivity.class);
		forwardIntent.putExtra("inbox_event_data", forwardJson);
		forwardIntent.putExtra("save_to_activity_book", event.mode);
		forwardIntent.putExtra("show_share_icon", event.sticky);
		forwardIntent.putExtra("hide_transparent_bg", event.persistent);
		resultRegistry.startForResult(forwardIntent, 1337, new ActivityResultLauncher.OnResultListener() {
			@Override
			public void onResult(int resultCode, Intent data) {
				// Only RESULT_OK ends the flow, passing the forward screen's data back to this
				// activity's caller; any other result leaves this activity open.
				if(resultCode == RESULT_OK) {
					draftStore.setOrigin("spm");
					setResult(RESULT_OK, data);
					finish();
				}
			}
		});
	}

	@Override
	public void onEventMainThread(SPMContentCreationFragment.CreationOptions creationOptions) {
		SPMContentCreationFragment fragment = SPMContentCreationFragment.create(creationOptions, backgroundPath, drawingPath, forwardOrigin);
		// replace swaps out whatever is in flow_layout, and no back stack entry is added, so back
		// cannot return to the previous creation screen.
		getSupportFragmentManager().beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).replace(R.id.flow_layout, fragment, "SPMContentCreation").commit();
	}

	public void onEventMainThread(CollectionFragment.CollectionSelected event) {
		CollectionFragment fragment = CollectionFragment.newInstance(event.collectionId);
		// The chosen collection takes over the same container, again without a back stack entry.
		getSupportFragmentManager().beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).replace(R.id.flow_layout, fragment, "SPMContentCreation").commit();
	}

	public void onEventMainThread(SPMContentCreationFragment.UploadRequest event) {
		SPMReviewFragment fragment = SPMReviewFragment.newInstance(event);
		// The review goes into its own container and onto the back stack, which is what lets
		// onBackPressed pop it.
		getSupportFragmentManager().beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).replace(R.id.review_container, fragment, "SPMReviewFragment").addToBackStack(null).commit();
	}
}
