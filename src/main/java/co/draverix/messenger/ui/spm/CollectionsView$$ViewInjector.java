/*
 * Binds the collection row's name text, its "see all" view and its preview list into a
 * CollectionsView. Each field is found as a required view by its numeric id, and reset clears the
 * same three fields.
 */
package co.draverix.messenger.ui.spm;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class CollectionsView$$ViewInjector<T extends CollectionsView>
  implements ButterKnife.Injector<T>
{
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source)
  {
    target.mCollectionName = ((TextView)finder.castView(finder.findRequiredView(source, 2131755904, "field 'mCollectionName'"), 2131755904, "field 'mCollectionName'"));
    // No cast is needed, because the field's type is View itself.
    target.mSeeAll = ((View)finder.findRequiredView(source, 2131755905, "field 'mSeeAll'"));
    target.mRecyclerView = ((RecyclerView)finder.castView(finder.findRequiredView(source, 2131755906, "field 'mRecyclerView'"), 2131755906, "field 'mRecyclerView'"));
  }
  
  @Override
  public void reset(T target)
  {
    target.mCollectionName = null;
    target.mSeeAll = null;
    target.mRecyclerView = null;
  }
}
