/*
 * Lists blocked users and lets each one be unblocked from its row. The host activity's component
 * injects the PeopleManager, onCreateView sets an empty adapter on the RecyclerView, and each
 * onStart replaces the adapter's rows with the users loaded from PeopleManager. Tapping a row's
 * blocked view runs one chain of tasks: a confirm dialog, the unblock call, a snackbar, and then
 * removal of that user's row. A failure or a cancel leaves the rows in place. The fragment edits
 * the adapter's users list directly, following each change with a notify call.
 */
package co.draverix.messenger.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import co.draverix.inbox_views.R;
import co.draverix.messenger.data.entity.User;
import co.draverix.messenger.data.manager.PeopleManager;
import co.draverix.messenger.ui.activity.FrameActivity;
import co.draverix.messenger.ui.view.AvatarView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import unnamed.Analytics;
import unnamed.BaseFragment;
import bolts.Continuation;
import unnamed.DialogHelper;
import unnamed.EmptyViewObserver;
import bolts.Task;

public class BlockedUserFragment extends BaseFragment {

    @Inject public PeopleManager peopleManager;

    @InjectView(android.R.id.list) RecyclerView mUserListView;

    BlockedUserAdapter adapter;

    public static BlockedUserFragment newInstance() {
        return new BlockedUserFragment();
    }

    @Override
    public String getTrackingName() {
        return null;
    }

    @Override
    public void setupPresenter() {
        ((FrameActivity)getActivity()).getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(2130903168, container, false);

        ButterKnife.inject(this, fragmentView);

        // The list starts empty and is filled once the load in onStart finishes.
        adapter = new BlockedUserAdapter(new ArrayList<User>());
        mUserListView.setAdapter(adapter);
        mUserListView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        activity.setActionBarTitle(R.string.blocked_users_title);

        new EmptyViewObserver(mUserListView, fragmentView);

        return fragmentView;
    }

    @Override
    public void onStart() {
        super.onStart();

        // continueWith runs whether or not the load failed, but only a successful result replaces
        // the rows, so a failed reload keeps the users already shown. It runs on each start, so
        // the list is refreshed each time the screen returns.
        peopleManager.getBlockedUsers().continueWith(new Continuation<List<User>, Object>() {
            @Override
            public Object then(Task<List<User>> task) throws Exception {
                if (!task.isFaulted()) {
                    adapter.users.clear();
                    adapter.notifyDataSetChanged();
                    adapter.users.addAll(task.getResult());
                    adapter.notifyDataSetChanged();
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    public static final class BlockedUsersMarker {

    }

    /**
     * Holds the rows in users, the same list the fragment clears, fills and trims. Every change to
     * that list needs a matching notify call to keep the RecyclerView in step.
     */
    final class BlockedUserAdapter extends RecyclerView.Adapter {

        final List<User> users;

        public BlockedUserAdapter(List<User> users) {
            this.users = users;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            final View view = inflater.inflate(2130903226, parent, false);
            return new Holder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            final Holder holder = (Holder)viewHolder;
            final User user = users.get(position);
            holder.avatar.setUser(user);
            holder.name.setText(user.getName());

            // The listener is set again on each bind, replacing the one left from the row's
            // earlier user.
            holder.blocked.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time rather than bind time, because earlier
                    // removals can leave the bound position stale. The row is looked up again by
                    // user once the dialog and the unblock call finish.
                    final int adapterPosition = holder.getAdapterPosition();


                    Analytics.logEvent("Settings_UnblockUser_Tapped");

                    // The user is read at tap time and captured, so later steps act on this user
                    // even if the rows move meanwhile.
                    final User user = adapter.users.get(adapterPosition);

                    // onSuccessTask runs the unblock only when the dialog task succeeds. A
                    // cancelled or faulted dialog task skips it and passes that state down to the
                    // last step.
                    DialogHelper.showConfirmDialog(getActivity(),
                            R.string.blocked_users_prompt_title,
                            R.string.blocked_users_unblock_prompt_body,
                            R.string.cancel, R.string.unblock)
                            .onSuccessTask(new Continuation() {
                                @Override
                                public Object then(Task task) throws Exception {
                                    // The unblock's task, on success or failure, goes through
                                    // DialogHelper.dismissOnComplete before the chain continues.
                                    return peopleManager.unblockUser(user.userId)
                                            .continueWithTask(DialogHelper.dismissOnComplete(getActivity(), R.string.loading));
                                }
                            })
                            .onSuccess(new Continuation<Void, Object>() {
                                // Runs only when the unblock succeeded, on the UI thread.
                                @Override
                                public Object then(Task<Void> task) throws Exception {
                                    Analytics.trackEventWithArgs("UnblockUser_Confirmed", "Origin", "Settings");
                                    // The fragment may have been detached while the dialog or the
                                    // call was pending, and getView and getString need it
                                    // attached, so the snackbar is skipped in that case.
                                    if (isAdded()) {
                                        final Context activity = getActivity();
                                        final View fragmentView = getView();
                                        final String message = getString(R.string.blocked_users_unblock_toast);
                                        SpannableString spannable = new SpannableString(message);
                                        // The colour span covers the whole message, from 0 to its
                                        // length.
                                        spannable.setSpan(new ForegroundColorSpan(activity.getResources().getColor(2131689817)), 0, spannable.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                                        Snackbar.make(fragmentView, spannable, Snackbar.LENGTH_LONG)
                                                .show();
                                    }

                                    return null;
                                }
                            }, Task.UI_THREAD_EXECUTOR)
                            .continueWith(new Continuation<Object, Object>() {
                                @Override
                                public Object then(Task<Object> task) throws Exception {
                                    if (task.isCancelled()) {
                                        Analytics.logEvent("Settings_UnblockUser_Cancel");
                                    }

                                    // On a fault the rows are left as they were and only redrawn,
                                    // with an error snackbar if the fragment is still attached.
                                    if (task.isFaulted()) {
                                        if (isAdded()) {
                                            final FragmentActivity activity = getActivity();

                                            Snackbar.make(getView(),
                                                    DialogHelper.colorText(activity, R.string.blocked_users_error_unblock),
                                                    Snackbar.LENGTH_LONG)
                                                    .show();
                                        }
                                        adapter.notifyDataSetChanged();
                                    } else if (task.isCancelled()) {
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        Analytics.logEvent("Settings_UnblockUser_Unblocked");
                                        // The row is found again by user, since rows may have
                                        // moved while the dialog was open. Example: with rows A, B
                                        // and C, unblocking B finds index 1 and removes it, and C
                                        // moves up to 1. An index of -1 means the user is already
                                        // gone, and nothing changes.
                                        final int index = adapter.users.indexOf(user);
                                        if (index >= 0) {
                                            adapter.users.remove(index);
                                            adapter.notifyItemRemoved(index);
                                        }
                                    }

                                    return null;
                                }
                            });


                }
            });
        }

        @Override
        public int getItemCount() {
            return users.size();
        }

        /**
         * Views of one row, bound by ButterKnife in the constructor.
         */
        class Holder extends RecyclerView.ViewHolder {
            @InjectView(R.id.avatar)
            AvatarView avatar;

            @InjectView(R.id.name)
            TextView name;

            @InjectView(R.id.blocked)
            TextView blocked;

            public Holder(View itemView) {
                super(itemView);
                ButterKnife.inject(this, itemView);
            }
        }
    }
}
