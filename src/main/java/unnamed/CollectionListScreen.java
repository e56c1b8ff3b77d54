package unnamed;

import com.hannesdorfmann.mosby.mvp.MvpView;

import java.util.List;

/**
 * View of the list of sticker collections, driven by {@link CollectionListStore}.
 */
public interface CollectionListScreen extends MvpView {
    void showCollections(List<CollectionSummary> collections);
}
