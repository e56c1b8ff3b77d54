/*
 * Loads one collection by id. selectCollection calls c(pullToRefresh) on f() and asks
 * CollectionManager for a one-element id list. In the continuation given to a() with Task.b, it
 * either reports task.g() through showError or passes the first element of task.f() to a() and
 * then calls j().
 */
package co.draverix.messenger.ui.spm;

import bolts.Continuation;
import bolts.Task;

import co.draverix.messenger.collections.Collection;
import co.draverix.messenger.collections.CollectionManager;

import com.hannesdorfmann.mosby.mvp.MvpNullObjectBasePresenter;

import java.util.Collections;
import java.util.List;

public class CollectionsPresenter extends MvpNullObjectBasePresenter<CollectionView> {

    private CollectionManager collectionManager;

    public CollectionsPresenter(CollectionManager collectionManager) {
        this.collectionManager = collectionManager;
    }

    public void selectCollection(String id, boolean pullToRefresh) {
        f().c(pullToRefresh);
        // Collections.singletonList makes an immutable one-item list.
        collectionManager.fetchCollections(Collections.singletonList(id))
                .a(new Continuation<List<Collection>, Object>() {
                    @Override
                    public Object then(Task<List<Collection>> task) throws Exception {
                        if (task.e()) {
                            f().showError(task.g(), pullToRefresh);
                            // Returning here skips j() on the showError path.
                            return null;
                        } else {
                            f().a(task.f().get(0));
                        }
                        f().j();
                        return null;
                    }
                }, Task.b);
    }

}
