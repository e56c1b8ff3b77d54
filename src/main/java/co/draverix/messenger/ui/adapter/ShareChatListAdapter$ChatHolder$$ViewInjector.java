/*
 * Wires the avatar and row name views of a share-list row into a ChatHolder and clears them again.
 * inject asks the ButterKnife finder for each id in source as a required view and casts it into
 * the matching field; reset nulls both fields.
 */
package co.draverix.messenger.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import co.draverix.inbox_views.R;
import co.draverix.messenger.ui.view.AvatarView;

public class ShareChatListAdapter$ChatHolder$$ViewInjector<T extends ShareChatListAdapter.ChatHolder>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
        target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
        view = (View) finder.findRequiredView(source, R.id.row_name, "field 'name'");
        target.name = finder.castView(view, R.id.row_name, "field 'name'");
    }

    @Override
    public void reset(T target) {
        target.avatar = null;
        target.name = null;
    }
}
