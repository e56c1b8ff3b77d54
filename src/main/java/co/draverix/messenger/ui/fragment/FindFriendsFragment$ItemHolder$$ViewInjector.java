/*
 * Binds a friend row's avatar and name views from source into an ItemHolder and clears both in
 * reset; ItemHolder's constructor reaches it through ButterKnife.inject.
 */
package co.draverix.messenger.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import co.draverix.inbox_views.R;
import co.draverix.messenger.ui.view.AvatarView;

public class FindFriendsFragment$ItemHolder$$ViewInjector<T extends FindFriendsFragment.ItemHolder> implements ButterKnife.Injector<T> {

    /**
     * Both views are required, so the row layout must contain the avatar and name ids.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
        target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");

        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = finder.castView(view, R.id.name, "field 'name'");

    }

    @Override public void reset(T target) {
        target.avatar = null;
        target.name = null;
    }
}
