/*
 * Shows one collection: its title, description and a three-column grid of its drawings. The
 * collection id comes from newInstance, or from the arguments Bundle when the field is empty.
 * onViewCreated builds the grid and its adapter, and each onStart calls loadData. loadData asks
 * the injected presenter's repository for that one id, and the result is handed to
 * CollectionStore.ShowCollection on the UI thread. setData then fills the text views and the
 * adapter. Toolbar back clicks and drawing taps are posted as events on the shared EventBus.
 */
package co.draverix.messenger.ui.spm;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.InjectView;

import co.draverix.inbox_views.GridSpacingDecoration;
import co.draverix.inbox_views.R;
import co.draverix.messenger.data.manager.FileManager;
import co.draverix.messenger.ui.activity.FrameActivity;
import co.draverix.messenger.ui.activity.base.InboxBaseActivity;
import co.draverix.messenger.ui.activityBook.ActivityBookItemAdapter;

import java.util.Collections;

import javax.inject.Inject;

import unnamed.CollectionScreen;
import unnamed.CollectionStore;
import bolts.Task;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import de.greenrobot.event.EventBus;
import unnamed.SettingsNode;
import unnamed.CollectionSummary;
import unnamed.CollectionRepository;
import unnamed.BaseFragment2;

public class CollectionFragment extends BaseFragment2 implements CollectionScreen {
    /**
     * Null on an instance the system recreated, since only the Bundle survives; loadData fills it
     * from the arguments in that case.
     */
    private String collectionId;
    @Inject public EventBus eventBus;
    @Inject public FileManager fileManager;
    @Inject public CollectionRepository collectionRepository;

    @InjectView(R.id.toolbar)
    Toolbar mToolbar;

    @InjectView(R.id.title_name)
    TextView mTitle;

    @InjectView(R.id.description)
    TextView mDescription;

    private DrawingAdapter adapter;

    /**
     * Filled by the component injection in setupPresenter; createPresenter returns it as is, so it
     * is null before that injection runs.
     */
    @Inject
    public CollectionStore presenter;

    /**
     * The id is kept in a plain field and also in the arguments Bundle, so a recreated instance
     * can read it back.
     */
    public static CollectionFragment newInstance(String collectionId) {
        CollectionFragment fragment = new CollectionFragment();
        Bundle args = new Bundle();
        args.putString("collectionId", collectionId);
        fragment.setArguments(args);
        fragment.collectionId = collectionId;
        return fragment;
    }

    /**
     * Back navigation is not handled here: the toolbar click posts a BackPressEvent for whoever
     * listens on the bus.
     */
    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                eventBus.post(new InboxBaseActivity.BackPressEvent());
            }
        });
        // The adapter must exist before setData runs, and it reads files through the FileManager
        // set on the next line.
        adapter = new DrawingAdapter();
        adapter.fileManager = fileManager;
        ((RecyclerView) contentView).setNestedScrollingEnabled(false);
        ((RecyclerView) contentView).setLayoutManager(new GridLayoutManager(getContext(), 3));
        ((RecyclerView) contentView).addItemDecoration(new GridSpacingDecoration(3, 8));
        ((RecyclerView) contentView).setAdapter(adapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so returning to the screen asks for the collection again, without
        // forcing a refresh.
        loadData(false);
    }

    @Override
    public void loadData(boolean forceRefresh) {
        CollectionStore presenter = (CollectionStore) getPresenter();
        // Falls back to the Bundle only when the field is unset; if both are missing, the id stays
        // null and a one-element list holding null is requested.
        if (this.collectionId == null && getArguments() != null) {
            this.collectionId = getArguments().getString("collectionId");
        }
        String id = this.collectionId;
        // The loading state is shown through the presenter's view before the request starts.
        presenter.getView().showLoading(forceRefresh);
        // Asks for a one-element list holding just this id. The result is handled by
        // CollectionStore.ShowCollection.
        presenter.repository.loadCollections(Collections.singletonList(id)).continueWith(new CollectionStore.ShowCollection(presenter), Task.UI_THREAD_EXECUTOR);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching; the fragment manager adds the returned view to the
        // container.
        return inflater.inflate(2130903172, container, false);
    }

    @Override
    public void setupPresenter() {
        ((FrameActivity) getActivity()).getComponent().inject(this);
    }

    @Override
    final public MvpPresenter createPresenter() {
        return presenter;
    }

    @Override
    final public void setData(Object data) {
        // setData accepts only a CollectionSummary; any other object throws ClassCastException
        // here.
        CollectionSummary collection = (CollectionSummary) data;
        mTitle.setText(collection.title);
        mDescription.setText(collection.description);
        // The adapter gets the collection's contents, which the grid shows three to a row.
        adapter.setItems(collection.contents);
    }

    /**
     * Adds a click listener to the base item binding; it reads the fragment's eventBus, so it can
     * only be used inside a fragment.
     */
    final class DrawingAdapter extends ActivityBookItemAdapter {
        public DrawingAdapter() {}

        @Override public void bindHolder(Holder holder, int position) {
            super.bindHolder(holder, position);
            // Captured as final so the click later sends the key of the item bound at this moment.
            final SettingsNode item = getItem(position);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    eventBus.post(new DrawingSelected(item.getKey()));
                }
            });
        }
    }

    /**
     * Event posted when a drawing is tapped, carrying the item key as the drawing id.
     */
    public static final class DrawingSelected {
        public String drawingId;

        public DrawingSelected(String drawingId) {
            this.drawingId = drawingId;
        }
    }

    /**
     * Event posted by CollectionsView when its "see all" view is tapped, carrying the collection's
     * id.
     */
    public static final class CollectionSelected {
        public String collectionId;

        public CollectionSelected(String collectionId) {
            this.collectionId = collectionId;
        }
    }
}
