/*
 * A frame layout that hosts a web view and reports clicks on an event bus. The constructor gets
 * the bus by injecting itself through the hosting activity's component. Inflation then binds
 * mWebView through ButterKnife. Each onClick posts a URL click event onto that bus.
 */
package co.draverix.messenger.ui.view.screen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import co.draverix.inbox_views.R;
import co.draverix.messenger.ui.activity.WebPageActivity;

import javax.inject.Inject;

import de.greenrobot.event.EventBus;

import unnamed.ValueHolder2;

public class WebPageScreen extends FrameLayout implements View.OnClickListener {
    @Inject
    public EventBus eventBus;

    @InjectView(R.id.wv_web_page) WebView mWebView;

    public WebPageScreen(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WebPageScreen(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Layout editor previews skip the cast and injection, because their context is not the
        // activity; eventBus then stays null.
        if (!isInEditMode()) {
            ((WebPageActivity) context).getComponent().inject(this);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Binding waits for onFinishInflate because the child views exist only once inflation has
        // finished.
        ButterKnife.inject(this);
    }

    @Override
    public void onClick(View v) {
        // The event carries a null URL, so subscribers get no address from this path.
        eventBus.post(new UrlClickEvent(null));
    }

    public static final class UrlClickEvent extends ValueHolder2<String> {
        public UrlClickEvent(String url) {
            super(url);
        }
    }
}
