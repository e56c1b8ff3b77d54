/*
 * Shows one web page inside the app. On a fresh launch, onCreate loads the page_url extra with a
 * progress circle that the WebViewClient hides when the page finishes. After recreation, the page
 * comes back through WebView saveState and restoreState instead of being loaded again. The up
 * button, back navigation and a UrlClickEvent with a null value all close the screen with a slide
 * animation. Dependencies come from a WebPageComponent built on first use and cached in
 * activityComponent.
 */
package co.draverix.messenger.ui.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;
import butterknife.InjectView;

import co.draverix.inbox_views.R;
import co.draverix.messenger.InboxApp;
import co.draverix.messenger.ui.activity.base.InboxBaseActivity;
import co.draverix.messenger.ui.view.screen.WebPageScreen;

import dagger.internal.Preconditions;

import unnamed.AppComponent;
import unnamed.FragmentComponent;
import unnamed.ActivityModule;
import unnamed.WebPageInjector;
import unnamed.WebPageComponent;

public class WebPageActivity extends InboxBaseActivity {

    @InjectView(R.id.web_view)
    WebView mWebView;
    @InjectView(R.id.progress_circle)
    View mProgressCircle;
    private WebPageComponent activityComponent;

    @Override
    public final FragmentComponent getNavigationConfig() {
        return getComponent();
    }

    public final WebPageComponent getComponent() {
        if (activityComponent == null) {
            WebPageInjector.Builder builder = WebPageInjector.builder();
            getApplication();
            // checkNotNull throws at once if the app component is null, so the graph is never
            // built without it.
            builder.dependencies = Preconditions.checkNotNull(InboxApp.getAppComponent());
            builder.module = Preconditions.checkNotNull(new ActivityModule(this));
            if (builder.module == null) {
                throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
            }
            if (builder.dependencies == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            activityComponent = new WebPageInjector(builder, (byte) 0);

        }
        return activityComponent;
    }

    @Override
    public final void injectDependencies() {
        getComponent().inject(this);
    }

    /**
     * Set only on a fresh launch. After recreation it stays null, because the page comes from the
     * restored WebView state.
     */
    private String pageUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_page);
        ButterKnife.inject(this);
        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Hides the progress circle when any page finishes loading, including pages the
                // user navigates to inside the WebView.
                mProgressCircle.setVisibility(View.GONE);
            }
        });
        // A null savedInstanceState means a fresh launch, so only then is the URL loaded. Loading
        // it again after recreation would undo the restored history.
        if(savedInstanceState == null) {
            pageUrl = getIntent().getStringExtra("page_url");
            mProgressCircle.setVisibility(View.VISIBLE);
            mWebView.loadUrl(pageUrl);
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The WebView's back and forward list and its current page go into the same bundle that
        // onRestoreInstanceState reads.
        mWebView.saveState(outState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mWebView.restoreState(savedInstanceState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if(menuItem.getItemId() == android.R.id.home){
            // Up is treated like back, so it plays the same slide transition, and the item is then
            // still passed to super.
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Must come right after super.onBackPressed() so the slide animation applies to the
        // closing activity.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onEventMainThread(WebPageScreen.UrlClickEvent event) {
        // A click event with no value closes the page; events with a value are ignored here.
        if(event.get() == null){
            onBackPressed();
        }
    }
}
