/*
 * Binds the create-chatroom screen's views into a CreateChatroomFragment and clears them again.
 * inject looks up each of eleven views by resource id in the given source, casts it to the type of
 * the matching target field and assigns it. reset sets the same eleven fields back to null. inject
 * has to run before the fragment touches any of these fields, and reset undoes it.
 */
package co.draverix.messenger.ui.chatrooms.create;

import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Implements the ButterKnife injector contract for any CreateChatroomFragment subtype. It writes
 * straight into the fragment's package-private fields, so it must stay in the same package as the
 * fragment.
 */
public class CreateChatroomFragment$$ViewInjector<T extends CreateChatroomFragment> implements ButterKnife.Injector<T> {
    /**
     * Every binding takes two steps: findRequiredView locates the view in source, then castView
     * converts it to the field's declared type. The quoted string names the field so that a
     * missing view or a wrong type can be reported against it. The local view is reused for each
     * lookup, and the order of the lookups does not matter.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, co.draverix.inbox_views.R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, co.draverix.inbox_views.R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, co.draverix.inbox_views.R.id.friends_chat_suggestions, "field 'mSuggestedChatsHolder'");
        target.mSuggestedChatsHolder = finder.castView(view, co.draverix.inbox_views.R.id.friends_chat_suggestions, "field 'mSuggestedChatsHolder'");
        view = finder.findRequiredView(source, co.draverix.inbox_views.R.id.friends_chat_toggle, "field 'mChatroomTypeToggle'");
        target.mChatroomTypeToggle = finder.castView(view, co.draverix.inbox_views.R.id.friends_chat_toggle, "field 'mChatroomTypeToggle'");
        view = finder.findRequiredView(source, co.draverix.inbox_views.R.id.friends_chat_type_icon, "field 'mChatroomTypeIcon'");
        target.mChatroomTypeIcon = finder.castView(view, co.draverix.inbox_views.R.id.friends_chat_type_icon, "field 'mChatroomTypeIcon'");
        view = finder.findRequiredView(source, co.draverix.inbox_views.R.id.friends_chat_name, "field 'mChatroomName'");
        target.mChatroomName = finder.castView(view, co.draverix.inbox_views.R.id.friends_chat_name, "field 'mChatroomName'");
        view = finder.findRequiredView(source, co.draverix.inbox_views.R.id.friends_chat_type, "field 'mChatroomType'");
        target.mChatroomType = finder.castView(view, co.draverix.inbox_views.R.id.friends_chat_type, "field 'mChatroomType'");
        view = finder.findRequiredView(source, co.draverix.inbox_views.R.id.friends_chat_type_desc, "field 'mChatroomTypeDescription'");
        target.mChatroomTypeDescription = finder.castView(view, co.draverix.inbox_views.R.id.friends_chat_type_desc, "field 'mChatroomTypeDescription'");
        view = finder.findRequiredView(source, co.draverix.inbox_views.R.id.friends_chat_name_restrictions, "field 'mChatroomNameRestrictions'");
        target.mChatroomNameRestrictions = finder.castView(view, co.draverix.inbox_views.R.id.friends_chat_name_restrictions, "field 'mChatroomNameRestrictions'");
        view = finder.findRequiredView(source, co.draverix.inbox_views.R.id.friends_chat_name_error, "field 'mChatroomNameError'");
        target.mChatroomNameError = finder.castView(view, co.draverix.inbox_views.R.id.friends_chat_name_error, "field 'mChatroomNameError'");
        view = finder.findRequiredView(source, co.draverix.inbox_views.R.id.twitter_toggle, "field 'mTwitterToggle'");
        target.mTwitterToggle = finder.castView(view, co.draverix.inbox_views.R.id.twitter_toggle, "field 'mTwitterToggle'");
        view = finder.findRequiredView(source, co.draverix.inbox_views.R.id.twitter_name, "field 'mTwitterName'");
        target.mTwitterName = finder.castView(view, co.draverix.inbox_views.R.id.twitter_name, "field 'mTwitterName'");
    }

    /**
     * Nulls exactly the fields that inject assigned, so the fragment stops referring to views from
     * a layout that is being discarded. Any field added to inject must also be cleared here.
     */
    @Override public void reset(T target) {
        target.mToolbar = null;
        target.mSuggestedChatsHolder = null;
        target.mChatroomTypeToggle = null;
        target.mChatroomTypeIcon = null;
        target.mChatroomName = null;
        target.mChatroomType = null;
        target.mChatroomTypeDescription = null;
        target.mChatroomNameRestrictions = null;
        target.mChatroomNameError = null;
        target.mTwitterToggle = null;
        target.mTwitterName = null;
    }
}
