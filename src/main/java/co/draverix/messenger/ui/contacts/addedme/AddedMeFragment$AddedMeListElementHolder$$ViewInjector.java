/*
 * Fills and clears the view fields of AddedMeListElementHolder from a source object through
 * ButterKnife's Finder, using one resource id per field.
 */
package co.draverix.messenger.ui.contacts.addedme;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import co.draverix.inbox_views.R;
import co.draverix.messenger.ui.view.AvatarView;

public class AddedMeFragment$AddedMeListElementHolder$$ViewInjector<T extends AddedMeFragment.AddedMeListElementHolder> implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, T holder, Object source) {
        // avatar, title and subtitle go through finder.a with a field description. addButton and
        // hideButton below take finder.b's result directly.
        holder.avatar = (AvatarView) finder.a((View) finder.b(source, R.id.avatar, null), R.id.avatar, "field 'avatar'");
        holder.title = (TextView) finder.a((View) finder.b(source, R.id.title, null), R.id.title, "field 'title'");
        holder.subtitle = (TextView) finder.a((View) finder.b(source, com.mixpanel.android.R.id.subtitle, null), com.mixpanel.android.R.id.subtitle, "field 'subtitle'");
        holder.addButton = (View) finder.b(source, R.id.add, null);
        holder.hideButton = (View) finder.b(source, R.id.hide, null);
    }

    @Override
    public void reset(T holder) {
        // reset nulls the same five fields that inject sets.
        holder.avatar = null;
        holder.title = null;
        holder.subtitle = null;
        holder.addButton = null;
        holder.hideButton = null;
    }
}
