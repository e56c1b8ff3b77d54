/*
 * Adds two tap handlers on top of the base selection fragment's bindings, sending search bar taps
 * to searchBoxTapped and invite button taps to onInviteFriendsClicked. Because no view fields are
 * kept here, reset only defers to the parent.
 */
package co.draverix.messenger.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import co.draverix.inbox_views.R;

public class CreateGroupChatFragment$$ViewInjector<T extends CreateGroupChatFragment> extends BaseMultiUserSelectionFragment$$ViewInjector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // The parent's bindings run first, so the inherited view fields are set before the extra
        // listeners are attached.
        super.inject(finder, target, source);
        ((View) finder.findRequiredView(source, R.id.search_bar, "method 'searchBoxTapped'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.searchBoxTapped();
            }
        });
        ((View) finder.findRequiredView(source, R.id.buttonInvite, "method 'onInviteFriendsClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onInviteFriendsClicked();
            }
        });
    }

    @Override
    public void reset(T target) {
        super.reset(target);
    }
}
