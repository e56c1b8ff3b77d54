/*
 * Base activity that sets the shared content view, finds the toolbar and the title text view, and
 * makes the toolbar's navigation icon post a BackPressEvent on eventBus instead of calling
 * onBackPressed. Subclasses must call super.onCreate before using toolbar or setActionBarTitle,
 * because both views are only found there.
 */
package co.draverix.messenger.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import co.draverix.inbox_views.R;
import co.draverix.messenger.ui.activity.base.InboxBaseActivity;

public abstract class InboxToolbarActivity extends InboxBaseActivity {

    public Toolbar toolbar;
    private TextView titleView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before the findViewById calls, which search this content view.
        setContentView(2130903079);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eventBus.post(new BackPressEvent());
            }
        });

        titleView = (TextView) findViewById(R.id.action_bar_title);
    }

    @Override
    public final void setActionBarTitle(String title){
        titleView.setText(title);
    }

    @Override
    public final void setActionBarTitle(int res) {
        titleView.setText(res);
    }
}
