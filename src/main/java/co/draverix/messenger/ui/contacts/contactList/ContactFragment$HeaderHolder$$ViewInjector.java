/*
 * Binds a section header holder. inject looks up the title and the new contacts text as required
 * views, so it fails if either is absent from the header layout, and reset clears both fields.
 */
package co.draverix.messenger.ui.contacts.contactList;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import co.draverix.inbox_views.R;

public class ContactFragment$HeaderHolder$$ViewInjector<T extends ContactFragment.HeaderHolder> implements ButterKnife.Injector<T> {

  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source) {
    // The title comes from the view whose id is text.
    target.title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text, "field \'title\'"), R.id.text, "field \'title\'");
    target.newContactsText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.new_contacts, "field \'newContacts\'"), R.id.new_contacts, "field \'newContacts\'");
  }

  @Override
  public void reset(T target) {
    target.title = null;
    target.newContactsText = null;
  }
}
