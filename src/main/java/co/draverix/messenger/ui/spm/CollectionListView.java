/*
 * CollectionListPresenter is typed on this contract; it receives the collections to display
 * through showCollections.
 */
package co.draverix.messenger.ui.spm;

import co.draverix.messenger.collections.Collection;

import com.hannesdorfmann.mosby.mvp.MvpView;

import java.util.List;

/**
 * Collection list screen view.
 */
public interface CollectionListView extends MvpView {

    void showCollections(List<Collection> collections);

}
