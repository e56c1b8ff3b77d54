/*
 * Loads and deletes a single activity book entry for a details view. setIds must run first, since
 * loadData and deleteItem branch on the bookId and deltaId it stores. Loading goes through the
 * DeltaEngine when a deltaId is set and through ActivityBookManager for the current user
 * otherwise. Deleting prefers the book and falls back to a DeltaMutation, with isValidDeltaId
 * blocking delta ids under excludedPrefixes.
 */
package co.draverix.messenger.ui.activityBook;

import bolts.Continuation;
import bolts.Task;

import co.draverix.delta.Delta;
import co.draverix.delta.DeltaEngine;
import co.draverix.delta.DeltaException;
import co.draverix.delta.DeltaMutation;
import co.draverix.delta.DeltaObject;
import co.draverix.messenger.activityBook.ActivityBookManager;
import co.draverix.messenger.app.CurrentUser;

import com.hannesdorfmann.mosby.mvp.MvpNullObjectBasePresenter;

public class ActivityBookDetailsPresenter extends MvpNullObjectBasePresenter<ActivityBookDetailsView> {

    /**
     * Public, static and mutable, so changing it alters isValidDeltaId for every presenter.
     */
    public static String[] excludedPrefixes = {"collections"};

    private ActivityBookManager activityBookManager;
    private String deltaId;
    private String bookId;
    private DeltaEngine deltaEngine;
    private CurrentUser currentUser;

    public ActivityBookDetailsPresenter(DeltaEngine deltaEngine, CurrentUser currentUser,
                                        ActivityBookManager activityBookManager) {
        this.deltaEngine = deltaEngine;
        this.currentUser = currentUser;
        this.activityBookManager = activityBookManager;
    }

    public void setIds(String bookId, String deltaId) {
        this.bookId = bookId;
        this.deltaId = deltaId;
    }

    public void loadData(boolean pullToRefresh) {
        getView().c(pullToRefresh);
        Task<DeltaObject> delta;

        // deltaId wins when both ids are set; bookId is used only when deltaId is null.
        if (deltaId != null) {
            delta = deltaEngine.fetchObjectTask(false, new String[]{deltaId});
            delta.c(new Continuation<DeltaObject, Object>() {
                @Override
                public Object then(Task<DeltaObject> task) throws Exception {
                    getView().a(task.f());
                    getView().j();

                    return null;
                }
            }, Task.b);
        } else {
            activityBookManager.fetchActivityObject(currentUser.getUserId(), bookId)
                    .c(new Continuation<DeltaObject, Object>() {
                        @Override
                        public Object then(Task<DeltaObject> task) throws Exception {
                            getView().a(task.f());
                            getView().j();

                            return null;
                        }
                    }, Task.b);
        }
    }

    public void deleteItem() {
        // Example: deltaId "collections/x" starts with the excluded prefix "collections", so
        // deleteDelta is false; with bookId null nothing is deleted and showDeleted is never
        // called.
        boolean deleteDelta = deltaId != null && isValidDeltaId(deltaId);
        boolean deleteBook = bookId != null;

        Task task = null;
        if (deleteBook || deleteDelta) {
            // When both ids qualify, only the book is deleted and the delta branch is skipped.
            if (deleteBook) {
                task = activityBookManager.deleteElement(currentUser.getUserId(), bookId);
            } else {
                try {
                    DeltaMutation mutation = new DeltaMutation(Delta.c(deltaId));
                    mutation.deleteKey(new String[]{Delta.b(deltaId)});
                    // applyMutation is called directly, so its DeltaException is caught here; on
                    // success, task is filled from Task.a so the one continuation below serves
                    // both branches.
                    deltaEngine.applyMutation(mutation);
                    task = Task.a((Object) null);
                } catch (DeltaException e) {
                    e.printStackTrace();
                    task = Task.a(e);
                    return;
                }
            }

            // This continuation is attached unless applying the delete mutation failed.
            task.c(new Continuation<Void, Object>() {
                @Override
                public Object then(Task task) throws Exception {
                    getView().showDeleted();

                    return null;
                }
            }, Task.b);
        }
    }

    /**
     * Tests each entry of excludedPrefixes with startsWith; with the default list, "collections/x"
     * returns false and "books/1" returns true. An empty list accepts any id, and a null deltaId
     * throws NullPointerException, which deleteItem avoids by checking for null first.
     */
    public static boolean isValidDeltaId(String deltaId) {
        for (String prefix : excludedPrefixes) {
            if (deltaId.startsWith(prefix)) {
                return false;
            }
        }

        return true;
    }
}
