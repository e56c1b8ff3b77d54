/*
 * Shows web search results in a WebView: search builds a results URL from the encoded text and
 * loads it. A WebViewClient keeps links on the search site's domain inside the view and hands
 * every other link to an external app through an ACTION_VIEW intent. The scrim fades in on start
 * and closes search when tapped.
 */
package co.draverix.messenger.ui.search.web;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import co.draverix.messenger.R;
import co.draverix.messenger.ui.activity.base.InboxBaseActivity;
import co.draverix.messenger.ui.search.BaseSearchFragment;

public class WebSearchFragment extends BaseSearchFragment {
  @InjectView(R.id.scrim)
  View mScrim;
  @InjectView(R.id.search_web_results) WebView mWebResults;

  public static WebSearchFragment newInstance() {
    return new WebSearchFragment();
  }

  @Override public final void setupPresenter() {
    InboxBaseActivity baseActivity = ((InboxBaseActivity) getActivity());
    baseActivity.getNavigationConfig().inject(this);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.panel_global_web, container, false);
    ButterKnife.inject(this, rootView);

    // Lets the loaded pages run JavaScript.
    mWebResults.getSettings().setJavaScriptEnabled(true);
    mWebResults.setWebViewClient(new WebViewClient() {
      @Override public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String host = request.getUrl().getHost();
        // Matches the domain itself or any subdomain, ignoring case: "m.msrch.net" stays, while
        // "xmsrch.net" neither equals the domain nor ends with ".msrch.net", so it opens outside.
        if (host != null && (host.equalsIgnoreCase("msrch.net") || host.toLowerCase().endsWith(".msrch.net"))) {
          //msrch pages stay in this view, all other links open outside of the app
          view.scrollTo(0, 0);
          // Returning false lets the WebView load the page itself.
          return false;
        } else {
          final Intent intent = new Intent(Intent.ACTION_VIEW, request.getUrl());
          try {
            view.getContext().startActivity(intent);
          } catch (ActivityNotFoundException e) {
            // no installed app handles this link
          }
          // Returning true stops the WebView from loading the link, even when no app could open it
          // and the exception was ignored.
          return true;
        }
      }
    });

    return rootView;
  }

  @Override public void onStart() {
    super.onStart();
    ViewCompat.animate(mScrim).alpha(0.4f);
  }

  @Override public void onPause() {
    super.onPause();
  }

  @OnClick(R.id.scrim) void cancelSearch() {
    activity.closeSearch();
  }

  @Override public final void search(CharSequence text) {
    // Empty or null text leaves the current page and visibility unchanged.
    if (!TextUtils.isEmpty(text)) {
      // Uri.encode percent-encodes the text, so "a b&c" becomes "a%20b%26c" in the search_term
      // parameter.
      String url = String.format("https://m.msrch.net/search?search_term=%s&brand=ia-keyboard&hdr=0",
          Uri.encode(text.toString()));
      mWebResults.loadUrl(url);
      mWebResults.setVisibility(View.VISIBLE);
    }
  }

  public static final class Marker {
  }
}
