/*
 * Feeds a RecyclerView with two stacked groups of users: local contacts filtered by the current
 * query, then results handed in through setServerResults or addServerResults. filterByQuery builds
 * a case-insensitive word-start pattern, and runFilter applies it to allUsers off the main thread
 * before swapping in filteredResults. Every position below filteredResults.size() is a contact and
 * the rest index serverResults, a split shared by binding, sticky headers and click tracking.
 * Pattern matches are coloured in each bound name, and taps go to the optional listener.
 */
package co.draverix.messenger.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import co.draverix.inbox_views.InboxHeaderSection;
import co.draverix.inbox_views.R;
import co.draverix.messenger.data.entity.User;
import co.draverix.messenger.ui.view.AvatarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.Analytics;
import unnamed.InboxHeaderViewHolder;
import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderAdapter;

/**
 * Adapter for search results: filtered contacts followed by server results.
 */
public final class SearchAdapter extends RecyclerView.Adapter implements StickyHeaderAdapter {


  /**
   * Maps the second comma field of each countries entry to the first; lookups upper-case the
   * user's country code before reading it.
   */
  Map<String, String> countryNames;

  /**
   * Must be assigned before addServerResults or runFilter; the filter reads it on a worker thread
   * and, for an empty query, publishes this very list as filteredResults.
   */
  public List<User> allUsers;

  public interface OnSearchResultClickListener {
    void onResultSelected(User user);

    void onAvatarClicked(User user);
  }

  public OnSearchResultClickListener listener;

  private Context context;
  private List<User> serverResults;
  private List<User> filteredResults;
  private int greenColor;
  private String query;
  private Pattern highlightPattern;
  /**
   * Bumped by each runFilter call so publishResults can tell whether its filter is still the
   * latest one.
   */
  private int filterGeneration;

  @Override
  public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
    InboxHeaderSection section = (InboxHeaderSection) LayoutInflater.from(context).inflate(2130903207, parent, false);
    return new InboxHeaderViewHolder(section);
  }

  @Override
  public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
    InboxHeaderViewHolder inboxHeaderViewHolder = (InboxHeaderViewHolder) holder;
    // Mirrors getHeaderId: positions inside the filtered block get the contacts title, later ones
    // the found-on-server title.
    if (position < filteredResults.size()) {
      inboxHeaderViewHolder.setHeaderTitle(R.string.contacts);
    } else {
      inboxHeaderViewHolder.setHeaderTitle(R.string.create_chat_found_on_inbox);
    }
  }

  public static class SearchResultHolder extends RecyclerView.ViewHolder {
    @InjectView(R.id.avatar) AvatarView avatar;
    @InjectView(android.support.design.R.id.title) TextView name;
    @InjectView(R.id.user_username) TextView username;
    @InjectView(R.id.user_city) TextView city;
    int highlightColor;

    public SearchResultHolder(View itemView, int highlightColor) {
      super(itemView);
      ButterKnife.inject(this, itemView);
      this.highlightColor = highlightColor;
    }
  }

  public SearchAdapter(Context context) {
    this.context = context;
    this.greenColor = context.getResources().getColor(R.color.green);
    this.serverResults = new ArrayList<>();
    this.filteredResults = new ArrayList<>();

    loadCountryNames(context);
  }

  private void loadCountryNames(Context context) {
    countryNames = new HashMap<>();

    String[] countriesArray = context.getResources().getStringArray(R.array.countries);
    for (String countryItem : countriesArray) {
      String[] split = countryItem.split(",");
      // Each entry is read as name,code, so "A,B" stores B mapped to A; an entry without a comma
      // throws ArrayIndexOutOfBoundsException.
      countryNames.put(split[1], split[0]);
    }
  }

  public void setServerResults(List<User> newServerResults) {
    // Clearing first makes this a replace; the filtering and the notify happen in
    // addServerResults.
    this.serverResults.clear();
    addServerResults(newServerResults);
  }

  public void addServerResults(List<User> newServerResults) {
    Iterator<User> iterator = newServerResults.listIterator();
    while (iterator.hasNext()) {
      User user = iterator.next();
      boolean isDuplicate = serverResults.indexOf(user) >= 0;
      new StringBuilder("addServerResults: ").append(isDuplicate ? "=== DUPLICATE ===" : "").append(" ")
          .append(user.toString());
      // Removes users already in allUsers (by equals) from the caller's list itself, so that list
      // must be modifiable; only those are dropped, and the rest, including ones already in
      // serverResults, are appended.
      if (allUsers.contains(user)) {
        iterator.remove();
      }
    }

    this.serverResults.addAll(newServerResults);

    notifyDataSetChanged();
  }

  public void filterByQuery(String query) {
    this.query = query;
    StringBuilder rawPattern = new StringBuilder();
    rawPattern.append('(');
    // For "an bo" the loop yields ((^| )\Qan\E|(^| )\Qbo\E): either word, quoted so regex
    // characters match literally, at the start of the text or after a space, so a match can
    // include that leading space.
    String[] words = query.split(" ");
    for (int i = 0; i < words.length; i++) {
      rawPattern.append("(^| )").append(Pattern.quote(words[i])).append(i == words.length - 1 ? ')' : "|");
    }
    // A query of only spaces splits into no words, and this closes the bare "(" into "()", which
    // matches the empty string everywhere.
    if (words.length == 0) {
      rawPattern.append(')');
    }
    highlightPattern = Pattern.compile(rawPattern.toString(), Pattern.CASE_INSENSITIVE);
    runFilter();
  }

  public void runFilter() {
    // android.widget.Filter runs performFiltering on a worker thread and publishResults on the
    // main thread. allUsers and the highlightPattern captured here are read from the worker thread.
    final Pattern pattern = highlightPattern;
    // Captured per call and compared in publishResults, so results from an older, slower filter
    // are discarded instead of overwriting newer ones.
    final int generation = ++filterGeneration;
    Filter filter = new Filter() {
      @Override
      protected FilterResults performFiltering(CharSequence constraint) {
        FilterResults results = new FilterResults();
        if (TextUtils.isEmpty(constraint)) {
          results.values = allUsers;
          results.count = allUsers.size();
        } else {
          List<User> result = new ArrayList<>();
          for (User user : allUsers) {
            // A user matches when the pattern is found in either the name or the username; a null
            // field counts as no match.
            boolean foundByName = user.name != null && pattern.matcher(user.name).find();
            boolean foundByUsername = user.username != null && pattern.matcher(user.username).find();
            if (foundByName || foundByUsername) {
              result.add(user);
            }
          }

          results.values = result;
          results.count = result.size();
          new StringBuilder("filtered size: ").append(result.size()).append(", constraint: ").append(constraint);
        }
        return results;
      }

      @SuppressWarnings("unchecked")
      @Override
      protected void publishResults(CharSequence constraint, FilterResults results) {
        if (generation != filterGeneration) {
          return;
        }
        filteredResults = (List<User>) results.values;
        notifyDataSetChanged();
      }
    };
    // Passes the stored query as the constraint; matching itself uses the pattern captured above,
    // not the constraint.
    filter.filter(query);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

    View view = LayoutInflater.from(parent.getContext()).inflate(2130903244, parent, false);
    return new SearchResultHolder(view, greenColor);

  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
    SearchResultHolder searchResultHolder = (SearchResultHolder) holder;

    // Filtered contacts occupy positions 0 to size-1 and server results follow; with 3 contacts,
    // position 5 binds serverResults.get(2).
    final int dataSetOffset = filteredResults.size();
    boolean itemBelongsToServerResults = position >= dataSetOffset;
    final User user = itemBelongsToServerResults ? serverResults.get(position - dataSetOffset) : filteredResults.get(position);
    boolean isInboxUser = itemBelongsToServerResults;
    String query = this.query;
    Pattern pattern = this.highlightPattern;

    searchResultHolder.avatar.setUser(user);
    // When the query equals the username ignoring case, the row shows "@username" fully coloured
    // and hides the separate username line, clearing its text.
    boolean displayingQueryAsFullUsername = query != null && user.username != null && query.equalsIgnoreCase(user.username);
    if (displayingQueryAsFullUsername) {
      String displayName = "@" + user.username;
      Spannable spannable = new SpannableString(displayName);
      spannable.setSpan(new ForegroundColorSpan(searchResultHolder.highlightColor), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      searchResultHolder.name.setText(spannable);
      searchResultHolder.username.setVisibility(View.GONE);
      searchResultHolder.username.setText(null);
    } else {
      String displayName = user.getName();
      if (pattern != null) {
        Spannable spannable = new SpannableString(displayName);
        Matcher matcher = pattern.matcher(user.getName());
        // Each match of the pattern in the name gets its own colour span, so several query words
        // can light up in one name.
        while (matcher.find()) {
          spannable.setSpan(new ForegroundColorSpan(searchResultHolder.highlightColor), matcher.start(), matcher.end(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        searchResultHolder.name.setText(spannable);
      } else {
        searchResultHolder.name.setText(displayName);
      }

      if (TextUtils.isEmpty(user.username)) {
        searchResultHolder.username.setVisibility(View.GONE);
      } else {
        searchResultHolder.username.setVisibility(View.VISIBLE);
        searchResultHolder.username.setText(user.getUsername());
      }
    }

    // City text is shown only for server-result rows; contact rows hide it.
    if (isInboxUser && searchResultHolder.city != null) {
      searchResultHolder.city.setVisibility(View.VISIBLE);
      searchResultHolder.city.setText(user.getLocation());
    } else if (!isInboxUser) {
      searchResultHolder.city.setVisibility(View.GONE);
    }

    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // dataSetOffset and position are captured at bind time, so the test uses the split as it
        // was then; only server results are reported to Analytics, with the country name looked up
        // by the upper-cased code.
        if (position >= dataSetOffset) {
          Analytics.trackEventWithArgs("Search_Contact_Selected",
                  "FoundUserFullName", user.name,
                  "FoundUserUsername", user.username,
                  "FoundUserCountry",
                  TextUtils.isEmpty(user.countryCode) ?
                          null :
                          countryNames.get(user.countryCode.toUpperCase()),
                  "FoundUserCity", user.city);
        }
        if (listener != null) {
          listener.onResultSelected(user);
        }
      }
    });

    searchResultHolder.avatar.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (listener != null) {
          listener.onAvatarClicked(user);
        }
      }
    });
  }

  public int getServerResultCount() {
    return this.serverResults != null ? this.serverResults.size() : 0;
  }

  @Override
  public int getItemCount() {
    int resultCount = getServerResultCount();
    return resultCount + (filteredResults != null ? filteredResults.size() : 0);
  }

  // Header 0 groups the filtered contacts, header 1 the server results.
  @Override
  public long getHeaderId(int position) {
    // With 2 filtered contacts, positions 0 and 1 get header 0 and position 2 onward gets header
    // 1.
    return filteredResults.size() > position ? 0 : 1;
  }
}
