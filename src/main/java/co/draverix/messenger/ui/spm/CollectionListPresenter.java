/*
 * Asks the CollectionManager for trending collections and passes task.f() to showCollections on
 * f() inside the Continuation given to c() with Task.b.
 */
package co.draverix.messenger.ui.spm;

import bolts.Continuation;
import bolts.Task;

import co.draverix.messenger.collections.Collection;
import co.draverix.messenger.collections.CollectionManager;

import com.hannesdorfmann.mosby.mvp.MvpNullObjectBasePresenter;

import java.util.List;

public class CollectionListPresenter extends MvpNullObjectBasePresenter<CollectionListView> {

    /**
     * Supplied only through the constructor, as CollectionListPresenter_Factory does.
     */
    private CollectionManager collectionManager;

    public CollectionListPresenter(CollectionManager collectionManager) {
        this.collectionManager = collectionManager;
    }

    public void loadCollections() {
        collectionManager.fetchTrendingCollections().c(new Continuation<List<Collection>, Object>() {
            @Override
            public Object then(Task<List<Collection>> task) throws Exception {
                // The continuation returns null because this method does not use its Object
                // result.
                f().showCollections(task.f());
                return null;
            }
        }, Task.b);
    }

}
