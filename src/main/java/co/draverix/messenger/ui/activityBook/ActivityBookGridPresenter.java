/*
 * Loads a list of activity book entries for a grid view, either the recent items or the current
 * user's book, and delivers the list to an ActivityBookGridView. The fetch task is chained with a
 * continuation that calls the view in both outcomes, passing an empty list in one of them.
 */
package co.draverix.messenger.ui.activityBook;

import bolts.Continuation;
import bolts.Task;

import co.draverix.delta.DeltaObject;
import co.draverix.messenger.activityBook.ActivityBookManager;
import co.draverix.messenger.app.CurrentUser;

import com.hannesdorfmann.mosby.mvp.MvpNullObjectBasePresenter;

import java.util.ArrayList;
import java.util.List;

public class ActivityBookGridPresenter extends MvpNullObjectBasePresenter<ActivityBookGridView> {
    
    protected ActivityBookManager activityBookManager;
    protected CurrentUser currentUser;

    public ActivityBookGridPresenter(CurrentUser currentUser, ActivityBookManager activityBookManager) {
        this.currentUser = currentUser;
        this.activityBookManager = activityBookManager;
    }

    public void loadBooks(boolean recentActivity, boolean pullToRefresh) {
        getView().c(pullToRefresh);

        Task<List<DeltaObject>> fetchedBook;
        // When recentActivity is true the current user is not consulted; when false, the book for
        // currentUser.getUserId() is fetched.
        if (recentActivity) {
            fetchedBook = activityBookManager.fetchRecentItems();
        } else {
            fetchedBook = activityBookManager.fetchActivityBook(currentUser.getUserId());
        }

        fetchedBook.a(new Continuation<List<DeltaObject>, Object>() {
            @Override
            public Object then(Task<List<DeltaObject>> task) throws Exception {
                // When task.e() is true the view gets a new empty ArrayList instead of task.f();
                // j() runs in either branch.
                if (task.e()) {
                    getView().a(new ArrayList<DeltaObject>());
                } else {
                    getView().a(task.f());
                }
                getView().j();

                return null;
            }
        }, Task.b);
    }
}
