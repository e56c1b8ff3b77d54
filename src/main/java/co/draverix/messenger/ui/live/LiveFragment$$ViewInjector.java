/*
 * Binds LiveFragment's recycler and empty-state view from a source by resource id and hangs the
 * invite click listener on a third view. reset later clears the two view fields.
 */
package co.draverix.messenger.ui.live;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import co.draverix.inbox_views.R;

public class LiveFragment$$ViewInjector<T extends LiveFragment>
  implements ButterKnife.Injector<T>
{
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source)
  {
    target.mLiveRecycler = (RecyclerView) finder.a((View) finder.a(source, 2131689978, "field 'mLiveRecycler'"), 2131689978, "field 'mLiveRecycler'");
    target.mEmptyState = (View) finder.a(source, R.id.empty, "field 'mEmptyState'");
    View view = (View) finder.a(source, 2131690157, "method 'onInviteClicked'");
    // The listener holds this injector and the target, so the target fragment stays reachable from
    // the view.
    view.setOnClickListener(new LiveFragment$$ViewInjector$1(this, target));
  }

  @Override
  public void reset(T target)
  {
    // Only the two view fields are nulled here, and the click listener stays on its view.
    target.mLiveRecycler = null;
    target.mEmptyState = null;
  }
}
