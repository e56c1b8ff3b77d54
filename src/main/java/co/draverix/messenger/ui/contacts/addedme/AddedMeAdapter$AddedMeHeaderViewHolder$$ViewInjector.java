/*
 * Binds the section header's single InboxHeaderSection: inject finds the required view by id,
 * casts it and stores it in text, and reset clears that field.
 */
package co.draverix.messenger.ui.contacts.addedme;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class AddedMeAdapter$AddedMeHeaderViewHolder$$ViewInjector<T extends co.draverix.messenger.ui.contacts.addedme.AddedMeAdapter.AddedMeHeaderViewHolder> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755555, "field 'text'");
    target.text = finder.castView(view, 2131755555, "field 'text'");
  }

  @Override public void reset(T target) {
    target.text = null;
  }
}
