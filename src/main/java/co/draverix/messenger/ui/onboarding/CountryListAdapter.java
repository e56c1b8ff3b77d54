/*
 * Backs a RecyclerView list of countries in which each row shows a flag and a name. Tapping a row
 * passes that Country to the supplied listener and then logs an analytics event carrying its code2
 * value. The list is stored as passed in, not copied, so later changes to it show only after the
 * adapter is notified.
 */
package co.draverix.messenger.ui.onboarding;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import co.draverix.inbox_views.R;
import co.draverix.messenger.data.entity.Country;

import java.util.List;

import unnamed.Analytics;

public final class CountryListAdapter extends RecyclerView.Adapter {
    private List<Country> countries;
    private LayoutInflater inflater;
    CountrySelectionListener listener;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CountryViewHolder mHolder = (CountryViewHolder) holder;
        // country is final so the click listener captures this row's entry. A recycled holder gets
        // a new listener on its next bind, which replaces the old one.
        final Country country = countries.get(position);

        // A drawableId of zero or less means no flag, and the image is cleared.
        if (country.drawableId > 0) {
            mHolder.mFlag.setImageDrawable(mHolder.itemView.getResources().getDrawable(country.drawableId));
        } else {
            mHolder.mFlag.setImageDrawable(null);
        }
        mHolder.mCountry.setText(country.name);
        mHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override public final void onClick(View v) {
                // The listener runs before the analytics call, so if it throws, no event is
                // logged.
                listener.onCountrySelected(country);
                Analytics.trackEventWithArgs("Onboarding_CountryCodeDropdown_Selected", "Country_Selected", country.code2);
            }
        });
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is passed
        // only so the row root's layout params resolve.
        return new CountryViewHolder(inflater.inflate(R.layout.view_cell_country_select, parent, false));
    }

    public CountryListAdapter(Context context, List<Country> countries, CountrySelectionListener listener) {
        this.countries = countries;
        inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return countries.size();
    }

    /**
     * The fields are package-visible so the view injector can assign them directly.
     */
    static class CountryViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.country_flag) ImageView mFlag;
        @InjectView(R.id.country_name) TextView mCountry;

        public CountryViewHolder(View itemView) {
            super(itemView);
            // Both views are bound here, so they are non-null whenever onBindViewHolder runs.
            ButterKnife.inject(this, itemView);
        }
    }

    public interface CountrySelectionListener {
        void onCountrySelected(Country country);
    }
}
