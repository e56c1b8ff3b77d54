/*
 * RecyclerView row holder with one text view, which the injector assigns rather than the
 * constructor.
 */
package co.draverix.messenger.ui.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import co.draverix.inbox_views.R;

public class SimpleTextHolder extends RecyclerView.ViewHolder {

    /**
     * Package-visible so the injector can assign it.
     */
    @InjectView(R.id.text)
    TextView textField;

    protected SimpleTextHolder(View itemView) {
        super(itemView);
    }
}
