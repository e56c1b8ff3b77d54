/*
 * Shows activity-book items as a three-column grid and turns taps on cells into event-bus posts.
 * In setupPresenter, the host ActivityBookActivity's component injects the presenter, file manager
 * and event bus. onViewCreated builds the adapter, gives it the file manager and calls loadData,
 * which passes loadLocal to the presenter's loadItems. The presenter answers through setData,
 * which replaces the adapter's list and switches between the grid and the empty view.
 */
package co.draverix.messenger.ui.activityBook;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.InjectView;

import co.draverix.inbox_views.GridSpacingDecoration;
import co.draverix.inbox_views.R;
import co.draverix.messenger.data.manager.FileManager;

import java.util.List;

import javax.inject.Inject;

import unnamed.ActivityBookGridPresenter;
import unnamed.ActivityBookGridView;
import unnamed.BaseFragment2;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import unnamed.SettingsNode;
import de.greenrobot.event.EventBus;

public class ActivityBookGridFragment extends BaseFragment2
        implements ActivityBookGridView {

    @InjectView(2131755221)
    RecyclerView mRecyclerView;
    @InjectView(R.id.empty)
    View mEmptyView;

    @Inject
    public ActivityBookGridPresenter presenter;

    @Inject
    public FileManager fileManager;

    @Inject
    public EventBus eventBus;

    private GridAdapter adapter;
    private boolean loadLocal;
    private int mode;

    public static ActivityBookGridFragment newInstance(boolean isAll, int mode) {
        ActivityBookGridFragment fragment = new ActivityBookGridFragment();
        // loadLocal holds the inverse of isAll and is passed as the first argument to
        // loadItems.
        fragment.loadLocal = !isAll;
        fragment.mode = mode;
        return fragment;

    }

    @Override
    public final MvpPresenter createPresenter() {
        return presenter;
    }

    @Override
    public final void setupPresenter() {
        ((ActivityBookActivity) getActivity()).getComponent().inject(this);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(2130903072, container, false);
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new GridAdapter();
        // The file manager must be set before the first bind, because bindHolder requests every
        // thumbnail through it.
        adapter.fileManager = fileManager;
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mRecyclerView.addItemDecoration(new GridSpacingDecoration(3, 4));
        // Data is requested once here, when the view is created, without a loading indicator.
        loadData(false);
    }

    @Override
    public final void setData(Object result) {
        // setData expects a non-null List of SettingsNode, because isEmpty is called on it
        // directly.
        List<SettingsNode> items = (List)result;
        adapter.setItems(items);
        // An empty list hides the grid and shows mEmptyView, and a non-empty list does the
        // reverse.
        mRecyclerView.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
        mEmptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void loadData(boolean showLoading) {
        ((ActivityBookGridPresenter) getPresenter()).loadItems(loadLocal, showLoading);
    }

    final class GridAdapter extends ActivityBookItemAdapter {

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindHolder((Holder) holder, position);
        }

        @Override
        public final void bindHolder(Holder holder, int position) {
            super.bindHolder(holder, position);

            // The node is captured at bind time, so the listener posts the name of the node bound
            // at this position.
            final SettingsNode item = getItem(position);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View textView) {
                    // Mode 0 posts ItemTag with the node name. Any other mode shows a short toast
                    // and posts ItemLabel instead.
                    if(mode == 0) {
                        eventBus.post(new ItemTag(item.getName()));
                    } else {
                        Toast.makeText(getContext(),"Edit it", Toast.LENGTH_SHORT).show();
                        eventBus.post(new ItemLabel(item.getName()));
                    }
                }
            });
        }
    }
}
