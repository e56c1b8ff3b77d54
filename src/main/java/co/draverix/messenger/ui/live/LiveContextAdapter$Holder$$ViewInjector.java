/*
 * Fills and clears the four view fields of LiveContextAdapter.Holder. inject looks up each view by
 * its resource id through the finder, casts it to the field's type and stores it, and reset sets
 * all four fields back to null. The Holder constructor's ButterKnife.inject call is what runs this
 * class.
 */
package co.draverix.messenger.ui.live;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class LiveContextAdapter$Holder$$ViewInjector<T extends LiveContextAdapter.Holder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The cast below has no check, so the view under this id must really be a RecyclerView, or a
    // ClassCastException is thrown.
    view = finder.a((View) finder.a(source, 2131689996, "field 'rowRecycler'"), 2131689996, "field 'rowRecycler'");
    target.rowRecycler = (RecyclerView) view;
    view = finder.a((View) finder.a(source, 2131689994, "field 'rowText'"), 2131689994, "field 'rowText'");
    target.rowText = (TextView) view;
    view = finder.a((View) finder.a(source, 2131689993, "field 'rowCircle'"), 2131689993, "field 'rowCircle'");
    target.rowCircle = (LiveIndicatorView) view;
    view = finder.a((View) finder.a(source, 2131689995, "field 'rowTimestamp'"), 2131689995, "field 'rowTimestamp'");
    target.rowTimestamp = (TextView) view;
  }

  /**
   * Clears every field that inject set, so the holder keeps no view references afterwards.
   */
  @Override public void reset(T target) {
    target.rowRecycler = null;
    target.rowText = null;
    target.rowCircle = null;
    target.rowTimestamp = null;
  }
}
