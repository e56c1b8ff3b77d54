/*
 * Binds the four views of one archived-chatroom row, its name text and three indicator icons, into
 * a holder's fields, and nulls them again in reset.
 */
package co.draverix.messenger.ui.chatrooms.archive;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class ArchivedChatroomFragment$ArchivedChatroomHolder$$ViewInjector<T extends ArchivedChatroomFragment.ArchivedChatroomHolder> implements ButterKnife.Injector<T> {
  /**
   * All four views are required, so a row layout lacking any of these numbers fails while the
   * holder is being constructed instead of leaving a null field for onBindViewHolder to hit.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755607, "field 'mName'");
    target.mName = finder.castView(view, 2131755607, "field 'mName'");
    view = finder.findRequiredView(source, 2131755606, "field 'mPublicIndicator'");
    target.mPublicIndicator = finder.castView(view, 2131755606, "field 'mPublicIndicator'");
    view = finder.findRequiredView(source, 2131755605, "field 'mOpenIndicator'");
    target.mOpenIndicator = finder.castView(view, 2131755605, "field 'mOpenIndicator'");
    view = finder.findRequiredView(source, 2131755604, "field 'mPrivateIndicator'");
    target.mPrivateIndicator = finder.castView(view, 2131755604, "field 'mPrivateIndicator'");
  }

  @Override public void reset(T target) {
    target.mName = null;
    target.mPublicIndicator = null;
    target.mOpenIndicator = null;
    target.mPrivateIndicator = null;
  }
}
