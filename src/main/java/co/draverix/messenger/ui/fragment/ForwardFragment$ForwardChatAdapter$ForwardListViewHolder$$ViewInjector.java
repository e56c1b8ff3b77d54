/*
 * Binds the avatar, name and checkbox of one forward-list row from its item view, failing with the
 * field name if an id is missing, and nulls them on reset.
 */
package co.draverix.messenger.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import co.draverix.inbox_views.R;

public class ForwardFragment$ForwardChatAdapter$ForwardListViewHolder$$ViewInjector<T extends ForwardFragment.ForwardChatAdapter.ForwardListViewHolder> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
        target.avatar = finder.castView((View) finder.findRequiredView(source, R.id.avatar, "field 'avatar'"), R.id.avatar, "field 'avatar'");
        target.name = finder.castView((View) finder.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'");
        target.checkBox = finder.castView((View) finder.findRequiredView(source, R.id.checkbox, "field 'checkBox'"), R.id.checkbox, "field 'checkBox'");
    }

    /**
     * Clearing the three fields releases the row's views from the holder.
     */
    @Override public void reset(T target) {
        target.avatar = null;
        target.name = null;
        target.checkBox = null;
    }
}
