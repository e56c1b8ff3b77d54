/*
 * Binds the group confirmation fragment's avatar image, group-name field and member list from the
 * given source, and routes avatar taps to onAvatarClicked and name-field focus changes to
 * onGroupNameFocusChanged. The reset method clears the three view fields so the fragment holds no
 * view references once its views are gone.
 */
package co.draverix.messenger.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import co.draverix.inbox_views.R;

public class ConfirmCreateGroupFragment$$ViewInjector<T extends ConfirmCreateGroupFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view = (View) finder.findRequiredView(source, R.id.avatar, "field 'mAvatar' and method 'onAvatarClicked'");
        target.mAvatar = (ImageView) finder.castView(view, R.id.avatar, "field 'mAvatar'");
        // ButterKnife's debouncing listener drops further taps that arrive in quick succession, so
        // a burst of taps opens the image picker once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onAvatarClicked();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.group_name, "field 'mGroupName' and method 'onGroupNameFocusChanged'");
        target.mGroupName = (EditText) finder.castView(view, R.id.group_name, "field 'mGroupName'");
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View focused, boolean hasFocus) {
                target.onGroupNameFocusChanged(hasFocus);
            }
        });
        // The member list is only found and cast; it gets no listener here.
        target.mMemberList = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.member_list, "field 'mMemberList'"), R.id.member_list, "field 'mMemberList'");
    }

    @Override
    public void reset(T target) {
        target.mAvatar = null;
        target.mGroupName = null;
        target.mMemberList = null;
    }
}
