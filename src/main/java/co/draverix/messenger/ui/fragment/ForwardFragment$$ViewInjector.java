/*
 * Binds the views that ForwardFragment's annotated fields need from a source, and clears those
 * fields again. ButterKnife.inject calls inject, and reset undoes it.
 */
package co.draverix.messenger.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import co.draverix.inbox_views.R;

public class ForwardFragment$$ViewInjector<T extends ForwardFragment> implements ButterKnife.Injector<T> {
    /**
     * Each field is looked up by its resource id. findRequiredView fails with the quoted field
     * description when the id is absent. castView converts the found view to the field's declared
     * type and names the field if that cast fails.
     */
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
        target.mRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
        target.mToolbar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
        target.mSelectedChatCount = finder.castView((View) finder.findRequiredView(source, R.id.chat_count, "field 'mSelectedChatCount'"), R.id.chat_count, "field 'mSelectedChatCount'");
        target.mForwardMessage = finder.castView((View) finder.findRequiredView(source, R.id.message_et, "field 'mForwardMessage'"), R.id.message_et, "field 'mForwardMessage'");
        target.mSaveToAbCheckbox = finder.castView((View) finder.findRequiredView(source, R.id.save_to_ab_cb, "field 'mSaveToAbCheckbox'"), R.id.save_to_ab_cb, "field 'mSaveToAbCheckbox'");
        // The container and background fields are declared as plain View, so they need no cast.
        target.mSaveToAbContainer = finder.findRequiredView(source, R.id.checkbox_layout, "field 'mSaveToAbContainer'");
        target.mTransparentBackgroundView = finder.findRequiredView(source, R.id.transparent_background, "field 'mTransparentBackgroundView'");
        target.mAppBar = finder.castView((View) finder.findRequiredView(source, R.id.app_bar, "field 'mAppBar'"), R.id.app_bar, "field 'mAppBar'");
    }

    /**
     * Nulls every bound field so the fragment holds no references to the views of a layout that is
     * gone.
     */
    @Override public void reset(T target) {
        target.mRecyclerView = null;
        target.mToolbar = null;
        target.mSelectedChatCount = null;
        target.mForwardMessage = null;
        target.mSaveToAbCheckbox = null;
        target.mSaveToAbContainer = null;
        target.mTransparentBackgroundView = null;
        target.mAppBar = null;
    }
}
