/*
 * Shows one collection as a row: its title, a "see all" link and a horizontal list of drawing
 * previews. The constructor reads start and end padding from styled attributes. onFinishInflate
 * binds the child views, builds the list and the adapter and wires the "see all" click. A caller
 * must then call setCollection, setFileManager and setEventBus, because the click handlers read
 * the collection and bus fields. Taps post CollectionSelected or DrawingSelected on the bus after
 * recording analytics, and EdgeSpacingDecoration spaces the previews.
 */
package co.draverix.messenger.ui.spm;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import co.draverix.inbox_views.R;
import co.draverix.messenger.data.manager.FileManager;
import co.draverix.messenger.ui.activityBook.ActivityBookItemAdapter;

import de.greenrobot.event.EventBus;
import unnamed.Analytics;
import unnamed.SettingsNode;
import unnamed.UiUtils;
import unnamed.CollectionSummary;

public class CollectionsView extends LinearLayout {
    /**
     * Set only through setEventBus; a tap before it is set hits a null bus.
     */
    EventBus eventBus;

    /**
     * Extra space before the first preview and after the last, in pixels; both default to 0 when
     * the attributes are absent.
     */
    private int startPadding;
    private int endPadding;

    /**
     * Read by both click handlers for its id and shortText, so it must be set before any tap.
     */
    CollectionSummary collection;

    @InjectView(R.id.collection_name)
    TextView mCollectionName;

    @InjectView(R.id.see_all)
    View mSeeAll;

    @InjectView(R.id.previews)
    RecyclerView mRecyclerView;

    private PreviewAdapter adapter;

    public CollectionsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The two dimensions come from the CollectionsView styleable, at indexes 0 and 1.
     */
    public CollectionsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.CollectionsView, 0, 0);
        try {
            // attribute 0: start padding, attribute 1: end padding
            startPadding = typedArray.getDimensionPixelOffset(0, 0);
            endPadding = typedArray.getDimensionPixelOffset(1, 0);
        } finally {
            // Recycled in finally, so the TypedArray is returned even if a read throws.
            typedArray.recycle();
        }
    }

    /**
     * Needs onFinishInflate to have run, since it uses the bound title view and the adapter
     * created there.
     */
    public void setCollection(CollectionSummary collectionSummary) {
        collection = collectionSummary;
        mCollectionName.setText(collection.title);
        adapter.setItems(collection.contents);
    }

    public void setFileManager(FileManager fileManager) {
        adapter.fileManager = fileManager;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Fills the three @InjectView fields through the generated injector; the lines below
        // dereference them.
        ButterKnife.inject(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // The padding read in the constructor reaches the list only through this decoration.
        mRecyclerView.addItemDecoration(new EdgeSpacingDecoration(startPadding, endPadding));
        mRecyclerView.setHasFixedSize(true);
        adapter = new PreviewAdapter();
        adapter.limit = 10;
        mRecyclerView.setAdapter(adapter);
        mSeeAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // shortText is sent both as an event argument and as lasting properties before the
                // event is posted.
                Analytics.trackEventWithArgs("Draw_ViewCollection_Tapped", "Short_ID", collection.shortText);
                co.draverix.analytics.Analytics.putProperty("Short_ID", (Object) collection.shortText);
                co.draverix.analytics.Analytics.putProperty("Forward_Source", (Object) "Collection");
                eventBus.post(new CollectionFragment.CollectionSelected(collection.id));
            }
        });
    }

    public void setEventBus(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    final class PreviewAdapter extends ActivityBookItemAdapter {
        public PreviewAdapter() {}

        @Override
        public Holder createHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // Row layout inflated unattached; RecyclerView attaches the holder's view itself.
            View view = inflater.inflate(2130903241, parent, false);
            return new Holder(view);
        }


        @Override
        public void bindHolder(Holder holder, final int position) {
            // The position is final so the click handler reports the slot that was bound as
            // Slider_Position.
            super.bindHolder(holder, position);
            final SettingsNode item = getItem(position);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    co.draverix.analytics.Analytics.putProperty("Short_ID", (Object) collection.shortText);
                    co.draverix.analytics.Analytics.putProperty("Forward_Source", (Object) "Collection");
                    Analytics.trackEventWithArgs("Draw_Drawing_Tapped",
                            "Short_ID", collection.shortText,
                            "Slider_Position", position,
                            "Origin", "Collection");
                    eventBus.post(new CollectionFragment.DrawingSelected(item.getKey()));
                }
            });
        }

    }

    /**
     * Spaces a horizontal list: the first item gets the start padding on its left, every item but
     * the last gets 2 dp on its right, and the last gets the end padding. Top and bottom offsets
     * are zero.
     */
    public static final class EdgeSpacingDecoration extends RecyclerView.ItemDecoration {
        private int startPadding;
        private int endPadding;

        public EdgeSpacingDecoration() {
            this(0, 0);
        }

        public EdgeSpacingDecoration(int startPadding, int endPadding) {
            this.startPadding = startPadding;
            this.endPadding = endPadding;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Example with 3 items, start 16 and end 12: item 0 gets left 16 and right 2 dp, item
            // 1 gets left 0 and right 2 dp, and item 2 gets left 0 and right 12. A single item
            // gets left 16 and right 12.
            int position = parent.getChildLayoutPosition(view);
            outRect.left = (position == 0) ? startPadding : 0;
            outRect.top = 0;
            outRect.bottom = 0;
            // A view with no layout position returns -1 here, so it gets left 0 and right 2 dp;
            // the parent must have an adapter, or this throws.
            if (position < parent.getAdapter().getItemCount() - 1) {
                outRect.right = (int) UiUtils.dpToPx(2);
            } else {
                outRect.right = endPadding;
            }
        }
    }
}
