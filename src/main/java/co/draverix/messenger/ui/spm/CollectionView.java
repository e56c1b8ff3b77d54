package co.draverix.messenger.ui.spm;

import co.draverix.messenger.collections.Collection;

import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

/**
 * Collection screen view.
 */
public interface CollectionView extends MvpLceView<Collection> {
}
