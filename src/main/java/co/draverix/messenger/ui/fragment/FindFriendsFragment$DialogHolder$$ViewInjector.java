/*
 * Binds the found-friends dialog's views into a DialogHolder: the friends_amount_title and
 * friends_instruction_message text views and the recycler_view list, each found through the Finder
 * and cast to its field's type. reset sets all three fields back to null.
 */
package co.draverix.messenger.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import co.draverix.inbox_views.R;

public class FindFriendsFragment$DialogHolder$$ViewInjector<T extends co.draverix.messenger.ui.fragment.FindFriendsFragment.DialogHolder> implements butterknife.ButterKnife.Injector<T> {

    /**
     * Each lookup is required, so the inflated dialog layout must contain all three ids or inject
     * fails before the holder is used.
     */
    @Override public void inject(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.friends_amount_title, "field 'friendsAmountTitle'");
        target.friendsAmountTitle = finder.castView(view, R.id.friends_amount_title, "field 'friendsAmountTitle'");

        view = finder.findRequiredView(source, R.id.friends_instruction_message, "field 'friendsInstructionMessage'");
        target.friendsInstructionMessage = finder.castView(view, R.id.friends_instruction_message, "field 'friendsInstructionMessage'");

        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");

    }

    @Override public void reset(T target) {
        target.friendsAmountTitle = null;
        target.friendsInstructionMessage = null;
        target.recyclerView = null;
    }
}
