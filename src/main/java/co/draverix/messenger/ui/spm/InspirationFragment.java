/*
 * Shows the drawing start screen: three creation buttons, trending sticker collections and a
 * horizontal strip of the user's own drawings. Views come from ButterKnife injection and
 * dependencies from the hosting FrameActivity's component. Data is requested from the presenter's
 * stores in onViewCreated and onResume and handed on the UI thread to callback objects built
 * around the presenter, while showStickers and showItems are the view methods that render lists.
 * Taps are logged to analytics and turned into EventBus posts, so the navigation itself happens
 * wherever those events are handled.
 */
package co.draverix.messenger.ui.spm;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.InjectView;
import butterknife.OnClick;

import co.draverix.inbox_views.R;
import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.data.manager.FileManager;
import co.draverix.messenger.ui.activity.FrameActivity;
import co.draverix.messenger.ui.activity.base.InboxBaseActivity;
import co.draverix.messenger.ui.activityBook.ActivityBookItemAdapter;
import co.draverix.messenger.ui.activityBook.ActivityBookTabFragment;

import java.util.List;

import javax.inject.Inject;

import unnamed.ActivityResultLauncher;
import unnamed.Analytics;
import unnamed.BaseInboxFragment;
import unnamed.ChatStateStore;
import unnamed.CollectionSummary;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import unnamed.ChatSyncDependencies;
import unnamed.CursorFields;
import de.greenrobot.event.EventBus;
import unnamed.InspirationPresenter;
import unnamed.InspirationView;
import unnamed.ItemListCallback;
import unnamed.SettingsNode;
import unnamed.StickerListCallback;
import bolts.Task;

public class InspirationFragment extends BaseInboxFragment implements InspirationView {

	@Inject
	public InspirationPresenter presenter;
	@Inject
	public KeyValueStore preferences;
	@Inject
	public KeyValueStore keyValueStore;
	@Inject
	public ChatStateStore dataManager;
	@Inject
	public ChatSyncDependencies currentUser;
	@Inject
	public FileManager fileManager;
	@Inject
	public EventBus eventBus;
	@Inject
	public ActivityResultLauncher activityResultHelper;

	@InjectView(R.id.inspiration_toolbar)
	Toolbar mToolbar;
	@InjectView(R.id.inspiration_collections)
	ViewGroup mInspirationContainer;
	@InjectView(R.id.my_drawings)
	RecyclerView mMyDrawings;
	@InjectView(R.id.see_all)
	View mActivityBookSeeAll;
	@InjectView(R.id.my_activity_book)
	View mMyDrawingsHeader;

	private MyDrawingsAdapter myDrawingsAdapter;

	/**
	 * Returns the field that injection fills, so it is null until setupPresenter has run.
	 */
	@Override
	public final MvpPresenter createPresenter() {
		return presenter;
	}

	public static InspirationFragment newInstance() {
		return new InspirationFragment();
	}

	@Override
	public final void setupPresenter() {
		((FrameActivity) getActivity()).getComponent().inject(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_inspiration, container, false);
	}

	@Override
	public void onStart() {
		super.onStart();
		co.draverix.analytics.Analytics.putProperty("Share_Drawing_Origin", "Draw");
		// onViewCreated runs before onStart, so the adapter already exists here; the file manager
		// is handed to it again on each start.
		myDrawingsAdapter.fileManager = fileManager;
	}

	@Override
	public void onResume() {
		super.onResume();

		// Reloads the user's saved drawings on every resume, so drawings made elsewhere appear on
		// return; ItemListCallback handles the result on the UI thread.
		InspirationPresenter presenter = (InspirationPresenter) getPresenter();
		presenter.chatStateStore.fetchEntries(presenter.currentUser.getUserId()).continueWith(new ItemListCallback(presenter), Task.UI_THREAD_EXECUTOR);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Back navigation is posted as an event rather than handled here.
				eventBus.post(new InboxBaseActivity.BackPressEvent());
			}
		});

		myDrawingsAdapter = new MyDrawingsAdapter();
		mMyDrawings.setAdapter(myDrawingsAdapter);
		// Horizontal and not reversed; setHasFixedSize tells RecyclerView that item changes do not
		// resize the strip itself.
		mMyDrawings.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
		mMyDrawings.addItemDecoration(new CollectionsView.EdgeSpacingDecoration());
		mMyDrawings.setHasFixedSize(true);

		InspirationPresenter presenter = (InspirationPresenter) getPresenter();
		// Trending collections are requested once per view creation; StickerListCallback handles
		// the result on the UI thread.
		presenter.stickerStore.loadTrendingCollections().continueWith(new StickerListCallback(presenter), Task.UI_THREAD_EXECUTOR);

		// The tip keeps appearing until it has actually been shown once: the flag is written
		// inside the delayed runnable, so leaving within the 1500 ms delay means the tip is tried
		// again on the next visit.
		if(!preferences.getBoolean("spm:previously_visited", false)) {
			final View tipView = LayoutInflater.from(getContext()).inflate(R.layout.view_spm_contextual_tip, null);
			tipView.findViewById(R.id.tip_anchor);
			final AlertDialog dialog = new AlertDialog.Builder(getActivity()).setView(tipView).create();
			mToolbar.postDelayed(new Runnable() {
				@Override
				public void run() {
					// The runnable can fire after the fragment has been detached; getActivity is
					// then null and nothing is shown or recorded.
					if(getActivity() != null) {
						dialog.show();
						// The close control is wired only after show, once the dialog's content is
						// in place.
						dialog.findViewById(R.id.account_remove_text).setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								dialog.dismiss();
							}
						});
						preferences.putBoolean("spm:previously_visited", true);
					}
				}
			}, 1500L);
		}
	}

	/**
	 * Appends one CollectionsView per summary to the container, in list order; an empty list adds
	 * nothing. The parent given to inflate only supplies layout params, since attachToRoot is
	 * false and addView does the attaching.
	 */
	@Override
	public final void showStickers(List<CollectionSummary> collections) {
		LayoutInflater inflater = LayoutInflater.from(getActivity());

		for(CollectionSummary collection : collections) {
			CollectionsView itemView = (CollectionsView) inflater.inflate(R.layout.item_collection, (ViewGroup) getView(), false);
			itemView.setCollection(collection);
			itemView.setFileManager(fileManager);
			itemView.setEventBus(eventBus);
			mInspirationContainer.addView(itemView);
		}
	}

	@Override
	public final void showItems(List<SettingsNode> items) {
		myDrawingsAdapter.setItems(items);

		// The header follows the list: zero items sets it GONE, and any positive count, for
		// example 3, sets it VISIBLE.
		mMyDrawingsHeader.setVisibility(items.size() > 0 ? View.VISIBLE : View.GONE);
	}

	/**
	 * Each creation button logs the tap, records Forward_Source for later share events and posts
	 * CreationOptions with its own flag, here 0.
	 */
	@OnClick(R.id.blank_canvas)
	public void onClickBlankCanvas() {
		Analytics.trackEventWithArgs("Draw_BlankCanvas_Tapped");
		co.draverix.analytics.Analytics.putProperty("Forward_Source", "BlankCanvas");

		int creationFlagBlankCanvas = 0;
		eventBus.post(new SPMContentCreationFragment.CreationOptions(creationFlagBlankCanvas));
	}

	@OnClick(R.id.search_the_web)
	public void onClickSearchTheWeb() {
		co.draverix.analytics.Analytics.putProperty("WebSearchOrigin", "Draw");
		co.draverix.analytics.Analytics.putProperty("Forward_Source", "Web");
		Analytics.trackEventWithArgs("Draw_WebSearch_Tapped");
		
		int creationFlagWebSearch = 1;
		eventBus.post(new SPMContentCreationFragment.CreationOptions(creationFlagWebSearch));
	}

	@OnClick(R.id.photo_gallery)
	public void onClickPhotoGallery() {
		Analytics.trackEventWithArgs("Draw_Gallery_Tapped");
		co.draverix.analytics.Analytics.putProperty("Forward_Source", "Gallery");

		int creationFlagGallery = 2;
		// Unlike the other two buttons, this one passes true as the second argument, the slot that
		// SPMActivity fills from the spm:finish_on_no_action extra.
		eventBus.post(new SPMContentCreationFragment.CreationOptions(creationFlagGallery, true));
	}

	@OnClick(R.id.see_all)
	public void onClickSeeAll() {
		Analytics.trackEventWithArgs("Draw_ActivityBook_Tapped");
		co.draverix.analytics.Analytics.putProperty("Forward_Source", "ActivityBook");
		// Opening the full activity book is requested by posting IndexHolder.
		eventBus.post(new ActivityBookTabFragment.IndexHolder());
	}

	public static final class EmptyEvent {
	}

	/**
	 * Adapter for the My Drawings strip. Item storage and base binding come from
	 * ActivityBookItemAdapter; this subclass supplies only the cell layout and the tap behavior.
	 */
	final class MyDrawingsAdapter extends ActivityBookItemAdapter {

		public MyDrawingsAdapter() {
			// Sets the inherited limit field to 10 for this strip.
			limit = 10;
		}

		@Override
		public final Holder createHolder(ViewGroup parent, int viewType) {
			LayoutInflater inflater = LayoutInflater.from(parent.getContext());
			View itemView = inflater.inflate(R.layout.cell_activity_book, parent, false);
			return new Holder(itemView);
		}

		@Override
		public final void bindHolder(Holder holder, final int position) {
			// The base binding runs first, and the click listener is added after it.
			super.bindHolder(holder, position);

			// The item and its media url are read when the cell is bound and captured by the
			// listener, so a tap sends the url of the item bound at that moment and logs position
			// as the slider position.
			final SettingsNode item = getItem(position);
			final String mediaUrl = CursorFields.getMediaUrl(item);
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Analytics.trackEventWithArgs("Draw_Drawing_Tapped", "Slider_Position", position, "Origin", "ActivityBook");
					co.draverix.analytics.Analytics.putProperty("Forward_Source", "ActivityBook");
					eventBus.post(new CollectionFragment.DrawingSelected(mediaUrl));
				}
			});
		}
	}
}
