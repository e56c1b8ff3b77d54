/*
 * A vertical list of trending search terms. onFinishInflate installs the layout manager and
 * adapter, and in layout editor previews it fills in four sample entries. setTrendingSearches
 * swaps the adapter's list. Tapping a term posts a SearchClickEvent with that entry's query on the
 * bus given by setEventBus.
 */
package co.draverix.messenger.ui.view.websearch;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import co.draverix.inbox_views.R;
import co.draverix.messenger.network.rest.request.WebImageSearch;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;
import unnamed.SimpleEvent;

public class TrendingSearchesView extends RecyclerView {
    /**
     * Created in onFinishInflate, so calling setTrendingSearches before inflation finishes throws.
     */
    SearchAdapter2 adapter;

    /**
     * Stays null until setEventBus runs, and a tap before then throws inside the click listener.
     */
    EventBus eventBus;

    public TrendingSearchesView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        setHasFixedSize(true);

        adapter = new SearchAdapter2();

        setAdapter(adapter);

        if (isInEditMode()) {
            List<WebImageSearch.TrendingSearchResult> results = new ArrayList<WebImageSearch.TrendingSearchResult>();
            results.add(new WebImageSearch.TrendingSearchResult("Search Term 1", "Query 1"));
            results.add(new WebImageSearch.TrendingSearchResult("Search Term 2", "Query 2"));
            results.add(new WebImageSearch.TrendingSearchResult("Search Term 3", "Query 3"));
            results.add(new WebImageSearch.TrendingSearchResult("Search Term 4", "Query 4"));
            adapter.updateSearches(results);
        }
    }

    public void setEventBus(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    public void setTrendingSearches(List<WebImageSearch.TrendingSearchResult> trendingSearches) {
        adapter.updateSearches(trendingSearches);
    }

    final class SearchAdapter2 extends RecyclerView.Adapter<SearchViewHolder> {
        /**
         * Starts empty, so the list shows zero rows before the first update. A null passed later
         * also gives zero rows through getItemCount.
         */
        List<WebImageSearch.TrendingSearchResult> searches = new ArrayList<WebImageSearch.TrendingSearchResult>();

        @Override
        public final int getItemCount() {
            return searches != null ? searches.size() : 0;
        }

        @Override
        public final void onBindViewHolder(SearchViewHolder holder, int position) {
            final WebImageSearch.TrendingSearchResult result = searches.get(position);

            holder.term.setText(result.getTerm());
            // A new listener is set on every bind and replaces the old one, so a reused row posts
            // the query of the entry it now shows.
            holder.term.setOnClickListener(new OnClickListener() {
                @Override
                public final void onClick(View v) {
                    eventBus.post(new SearchClickEvent(result.getQuery()));
                }
            });
        }

        @Override
        public final SearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tv_trending_search_result, parent, false);
            return new SearchViewHolder(view);
        }

        public final void updateSearches(List<WebImageSearch.TrendingSearchResult> searches) {
            // Stores the caller's list itself, not a copy, so changes made to it afterwards need
            // another notifyDataSetChanged.
            this.searches = searches;
            notifyDataSetChanged();
        }
    }

    final class SearchViewHolder extends RecyclerView.ViewHolder {
        TextView term;

        public SearchViewHolder(View view) {
            super(view);
            term = (TextView) view.findViewById(R.id.tv_trending_search_result);
        }
    }

    /**
     * The posted value is the entry's query, which can differ from the term shown in the row.
     */
    public static final class SearchClickEvent extends SimpleEvent<String> {
        public SearchClickEvent(String query) {
            super(query);
        }
    }
}
