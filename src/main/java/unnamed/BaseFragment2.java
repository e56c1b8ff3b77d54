package unnamed;

import android.os.Bundle;
import android.view.View;

import co.draverix.messenger.R;

import com.hannesdorfmann.mosby.mvp.MvpView;

/**
 * Base of the fragments whose presenter loads their content (loading, then content). The view
 * with id contentView, if the layout has one, is hidden while loading and shown with the data.
 */
public abstract class BaseFragment2 extends BaseInboxFragment implements MvpView {
    public View contentView;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        contentView = view.findViewById(R.id.contentView);
    }

    /**
     * A pull to refresh keeps the current content on screen.
     */
    public void showLoading(boolean pullToRefresh) {
        if (contentView != null && !pullToRefresh) {
            contentView.setVisibility(View.INVISIBLE);
        }
    }

    public void showContent() {
        if (contentView != null) {
            contentView.setVisibility(View.VISIBLE);
        }
    }

    public void hideLoading() {
        showContent();
    }

    public void setLoading(boolean loading) {
        if (loading) {
            showLoading(false);
        } else {
            showContent();
        }
    }

    public void showItems(Object items) {
        setData(items);
        showContent();
    }

    public abstract void setData(Object data);

    public abstract void loadData(boolean pullToRefresh);
}
