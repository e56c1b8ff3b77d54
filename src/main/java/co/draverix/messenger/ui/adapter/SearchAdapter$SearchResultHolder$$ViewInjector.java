/*
 * Wires the avatar, name, username and city views of a search result row into a SearchResultHolder
 * and clears them again. inject asks the ButterKnife finder for each id in source as a required
 * view, then casts it into the matching holder field; reset nulls the same four fields so the
 * holder drops its view references.
 */
package co.draverix.messenger.ui.adapter;

import co.draverix.inbox_views.R;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import co.draverix.messenger.ui.view.AvatarView;

public class SearchAdapter$SearchResultHolder$$ViewInjector<T extends SearchAdapter.SearchResultHolder>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
        target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
        // The name field is looked up by the title id from the design support library's R, not the
        // app's own R.
        view = (View) finder.findRequiredView(source, android.support.design.R.id.title, "field 'name'");
        target.name = finder.castView(view, android.support.design.R.id.title, "field 'name'");
        view = (View) finder.findRequiredView(source, R.id.user_username, "field 'username'");
        target.username = finder.castView(view, R.id.user_username, "field 'username'");
        view = (View) finder.findRequiredView(source, R.id.user_city, "field 'city'");
        target.city = finder.castView(view, R.id.user_city, "field 'city'");
    }

    @Override
    public void reset(T target) {
        target.avatar = null;
        target.name = null;
        target.username = null;
        target.city = null;
    }
}
