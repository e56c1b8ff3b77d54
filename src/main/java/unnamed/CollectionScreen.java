package unnamed;

import com.hannesdorfmann.mosby.mvp.MvpView;

/**
 * View of one sticker collection, driven by {@link CollectionStore}.
 */
public interface CollectionScreen extends MvpView {
    void showLoading(boolean pullToRefresh);

    /**
     * Gets the loaded {@link CollectionSummary}.
     */
    void setData(Object collection);

    void showContent();
}
