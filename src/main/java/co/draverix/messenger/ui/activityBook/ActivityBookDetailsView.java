/*
 * LCE view for one DeltaObject, plus showDeleted, which ActivityBookDetailsPresenter calls after a
 * delete.
 */
package co.draverix.messenger.ui.activityBook;

import co.draverix.delta.DeltaObject;

import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

public interface ActivityBookDetailsView extends MvpLceView<DeltaObject> {
    public void showDeleted();
}
