/*
 * A grid of activity-book items with a toolbar whose navigation button posts a BackPressEvent on
 * the event bus instead of acting directly. Injection, the three-column layout and the presenter
 * round trip match the plain grid: loadData calls loadItems, and results come back through
 * setData. Here, though, loadLocal is always false and data is reloaded on every onResume. The
 * adapter can place GridItem entries ahead of the loaded nodes, shifting each node's adapter
 * position by the number of extras.
 */
package co.draverix.messenger.ui.activityBook;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import co.draverix.inbox_views.GridSpacingDecoration;
import co.draverix.inbox_views.R;
import co.draverix.messenger.data.manager.FileManager;
import co.draverix.messenger.ui.activity.base.InboxBaseActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import unnamed.ActivityBookGridPresenter;
import unnamed.ActivityBookGridView;
import unnamed.BaseFragment2;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import unnamed.SettingsNode;
import de.greenrobot.event.EventBus;

public class ActivityBookGridFragmentV2 extends BaseFragment2
        implements ActivityBookGridView {

    @InjectView(2131755220)
    Toolbar mToolbar;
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

    private ExtraItemAdapter adapter;
    private boolean loadLocal;
    private int mode;

    public static ActivityBookGridFragmentV2 newInstance(int mode) {
        ActivityBookGridFragmentV2 fragment = new ActivityBookGridFragmentV2();
        // This variant always asks the presenter for items with loadLocal false.
        fragment.loadLocal =  false;
        fragment.mode = mode;
        return fragment;
    }

    /**
     * One extra cell: icon and label resource ids plus an optional click listener that bindHolder
     * attaches.
     */
    final class GridItem {
        int iconRes;
        int labelRes;
        View.OnClickListener listener;
    }

    public static final class Defaults {
        public int value = 0;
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
        return inflater.inflate(2130903071, container, false);
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new ExtraItemAdapter();
        adapter.fileManager = fileManager;
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mRecyclerView.addItemDecoration(new GridSpacingDecoration(3, 4));
        // The fragment does not pop itself; whatever listens on the bus for BackPressEvent handles
        // navigation.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                eventBus.post(new InboxBaseActivity.BackPressEvent());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here refreshes the grid each time the fragment resumes. This also covers the
        // first display, since onViewCreated does not load.
        loadData(false);
    }

    @Override
    public final void setData(Object result) {
        List<SettingsNode> items = (List)result;
        adapter.setItems(items);
        mRecyclerView.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
        mEmptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void loadData(boolean showLoading) {
        ((ActivityBookGridPresenter) getPresenter()).loadItems(loadLocal, showLoading);
    }

    final class ExtraItemAdapter extends ActivityBookItemAdapter {

        private List<GridItem> extraItems = new ArrayList<>();

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindHolder((Holder) holder, position);
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        public ExtraItemAdapter() {
        }

        /**
         * Returns the node at the raw index without subtracting the extras; bindHolder applies its
         * own shift before lookup.
         */
        @Override
        public final SettingsNode getItem(int position) {
            return super.getItem(position);
        }

        /**
         * Extras report -1 as their id. Node positions are shifted down by the extra count, so
         * with 2 extras, position 5 returns the key hash of node 3.
         */
        @Override
        public final long getItemId(int position) {
            return position < extraItems.size() ? -1 : super.getItemId(position - extraItems.size());
        }

        @Override
        public final int getItemViewType(int position) {
            // Extras use their layout resource id as the view type, which createHolder inflates
            // directly. Nodes get the base view type for their shifted position.
            return position < extraItems.size() ? 2130903242 : super.getItemViewType(position - extraItems.size());
        }

        @Override
        public final int getItemCount() {
            // Extras appear only when at least one node is loaded. With 2 extras and 0 nodes the
            // count is 0; with 2 extras and 4 nodes it is 6.
            return super.getItemCount() > 0 ? extraItems.size() + super.getItemCount() : 0;
        }

        @Override
        public final Holder createHolder(ViewGroup parent, int viewType) {
            // Only the extra-cell type is inflated here; any other type falls through to the base
            // cell layout.
            if(viewType == 2130903242) {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(viewType, parent, false);

                return new Holder(view);

            }

            return super.createHolder(parent, viewType);
        }

        @Override
        public final void bindHolder(Holder holder, int position) {
            // Positions below the extra count are extras and are filled by view lookups inside the
            // cell, not by the base binder.
            if(position < extraItems.size()) {
                GridItem item = extraItems.get(position);
                ImageView image = (ImageView) holder.itemView.findViewById(2131755646);
                TextView text = (TextView) holder.itemView.findViewById(2131755647);
                image.setImageResource(item.iconRes);
                text.setText(item.labelRes);
                if(item.listener != null) {
                    holder.itemView.setOnClickListener(item.listener);
                }

            } else {
                // The base bind and the node lookup both use the shifted index, so the first node
                // is bound at adapter position extraItems.size().
                super.bindHolder(holder, position - extraItems.size());

                final SettingsNode item = super.getItem(position - extraItems.size());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View textView) {
                        // Unlike the plain grid, a mode other than 0 posts ItemLabel without
                        // showing a toast.
                        if (mode == 0) {
                            eventBus.post(new ItemTag(item.getName()));
                        } else {
                            eventBus.post(new ItemLabel(item.getName()));
                        }
                    }
                });
            }
        }
    }
}
