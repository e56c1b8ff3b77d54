/*
 * Runs a find-friends flow made only of dialogs, behind a blank placeholder view.
 * onActivityCreated opens a prompt, or goes straight on when skipPrompt is set. Accepting leads to
 * uploadContacts, which chains Bolts tasks: contacts permission, phonebook upload, reconciliation,
 * contact fetch, then a dialog listing the found users or a no-friends dialog, while a progress
 * dialog moves from 0 to 25, 66 and 100. The stages share uploadRequested to tell a refused
 * permission from a failed upload and to decide whether the prompt is shown again at the end. The
 * buttons that end the flow call finishWithResult, which records the outcome, syncs chats and
 * removes the fragment; choices and refusals are also posted on the EventBus.
 */
package co.draverix.messenger.ui.fragment;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Property;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import co.draverix.inbox_views.R;
import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.data.entity.User;
import co.draverix.messenger.data.manager.ChatSyncManager;
import co.draverix.messenger.data.manager.PeopleManager;
import co.draverix.messenger.notification.NotificationManager;
import co.draverix.messenger.ui.activity.base.InboxBaseActivity;
import co.draverix.messenger.ui.view.AvatarView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import bolts.Continuation;
import bolts.Task;
import bolts.TaskCompletionSource;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;

import de.greenrobot.event.EventBus;

import unnamed.Analytics;
import unnamed.BaseFragment;
import unnamed.DialogHelper;
import unnamed.PermissionUtils;
import unnamed.ProfileDependencies;
import unnamed.SimpleEvent;
import unnamed.UiUtils;

public final class FindFriendsFragment extends BaseFragment {
    /**
     * Boolean-valued event; the no-argument constructor wraps false.
     */
    public static final class ToggleEvent extends SimpleEvent<Boolean> {
        public ToggleEvent() {
            this(false);
        }

        public ToggleEvent(Boolean event) {
            super(event);
        }
    }

    /**
     * Carries the choice made on the result dialogs: 3 from each positive button and 0 from each
     * negative button, posted just before finishWithResult(true).
     */
    public static final class ExploreChoiceEvent extends SimpleEvent<Integer> {
        public ExploreChoiceEvent(Integer event) {
            super(event);
        }
    }

    /**
     * Marker without data, posted when the contacts permission request faults, right after the
     * declined flag is stored.
     */
    public static final class ContactsDeclinedEvent {

    }

    @Inject
    public PeopleManager peopleManager;

    @Inject
    public EventBus eventBus;

    @Inject
    public ProfileDependencies profileManager;

    @Inject
    public KeyValueStore keyValueStore;

    @Inject
    public NotificationManager notificationManager;

    @Inject
    public ChatSyncManager chatSync;

    /**
     * Set when an upload starts and cleared on the declined path and once results are shown. If it
     * is still set at the end of the chain, the prompt is shown again.
     */
    private boolean uploadRequested;
    /**
     * When true, showFindFriendsPrompt skips both prompt dialogs and starts the upload at once,
     * still logging the same OK analytics event.
     */
    private boolean skipPrompt;

    /**
     * Sets skipPrompt directly on the new instance; the value must be in place before
     * onActivityCreated reads it.
     */
    public static FindFriendsFragment newInstance(boolean skipPrompt) {
        FindFriendsFragment fragment = new FindFriendsFragment();
        fragment.skipPrompt = skipPrompt;
        return fragment;
    }

    @Override
    public void setupPresenter() {
        // Fills the @Inject fields through the activity's navigation config; the managers, event
        // bus and store used below depend on this having run.
        activity.getNavigationConfig().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new View(getActivity()); // its screens are dialogs; Mosby refuses a fragment without a view
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The prompt needs the activity as its dialog context, so it is opened here rather than in
        // onCreateView.
        showFindFriendsPrompt();
    }

    @Override
    public void onResume() {
        super.onResume();
        InboxBaseActivity.recordLocation("find_friends");
    }

    // a NullPointerException thrown by super.onDestroyView() is ignored
    @Override
    public void onDestroyView() {
        try {
            super.onDestroyView();
        } catch(NullPointerException ignore) {}
    }

    /**
     * The viewed event is logged before the activity check, so it is recorded even when no dialog
     * can be shown. OK goes to uploadContacts; the second button opens an explanation whose Allow
     * also uploads and whose Don't allow ends the flow with false.
     */
    private void showFindFriendsPrompt() {
        Analytics.logEvent("FindFriends_FindFriendsPopUp_Viewed");
        if (getActivity() == null) return;
        if (!skipPrompt) {
            new MaterialDialog.Builder(getActivity())
                    .theme(Theme.LIGHT)
                    .title(R.string.find_friends_title)
                    .content(R.string.find_friends_message)
                    .positiveText(R.string.ok)
                    .negativeText(R.string.why_query)
                    .callback(new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onPositive(MaterialDialog dialog) {
                            Analytics.logEvent("FindFriends_FindFriendsPopUp_OK");
                            uploadContacts();
                        }

                        @Override
                        public void onNegative(MaterialDialog dialog) {
                            Analytics.logEvent("FindFriends_FindFriendsPopUp_Why");
                            if (getActivity() != null) {
                                new MaterialDialog.Builder(getActivity())
                                        .theme(Theme.LIGHT)
                                        .content(R.string.find_explanation_friends)
                                        .positiveText(R.string.allow)
                                        .negativeText(R.string.dont_allow)
                                        .callback(new MaterialDialog.ButtonCallback() {
                                            @Override
                                            public void onPositive(MaterialDialog dialog) {
                                                Analytics.logEvent("FindFriends_FindFriendsWhyPopUp_Allow");
                                                // Clears the flag written when an earlier permission
                                                // request faulted, so an explicit allow starts from
                                                // an undeclined state.
                                                keyValueStore.removeKey("findfriends:upload:declined");
                                                uploadContacts();
                                            }

                                            @Override
                                            public void onNegative(final MaterialDialog dialog) {
                                                Analytics.logEvent("FindFriends_FindFriendsWhyPopUp_DontAllow");
                                                // Contacts are marked as displayed here because
                                                // finishWithResult(false) skips that step; chat sync
                                                // and fragment removal still happen.
                                                keyValueStore.putBoolean("inbox_contacts_displayed", true);
                                                finishWithResult(false);
                                            }
                                        }).cancelable(false).show();
                            }
                        }
                    }).cancelable(false).show();
        } else {
            // Logged as though OK were pressed, so the skip path and the accepted prompt share one
            // analytics event.
            Analytics.logEvent("FindFriends_FindFriendsPopUp_OK");
            uploadContacts();
        }
    }

    /**
     * Does nothing when the fragment is not added or has no activity. Otherwise it sets
     * uploadRequested, opens a progress dialog that cannot be cancelled and chains the stages; the
     * stages that touch dialogs run on the UI thread executor.
     */
    void uploadContacts() {
        if (isAdded() && getActivity() != null) {
            uploadRequested = true;

            /**
             * Initialize spinner, begin contacts upload
             */

            final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                    .theme(Theme.LIGHT)
                    .title(R.string.find_friends_uploading_contacts)
                    .progress(false, 100)
                    .cancelable(false)
                    .show();

            ((TextView)dialog.getView().findViewById(R.id.label)).setVisibility(View.INVISIBLE);


            // Starting from 0 makes the first animation run from 0 to 25, because animateProgress
            // always begins at the dialog's current progress.
            dialog.setProgress(0);
            animateProgress(dialog, 25, null);

            // A faulted permission task takes the refusal path here. Returning the same task keeps
            // the fault, so the three onSuccessTask stages are skipped and the fault reaches the
            // continueWith below with uploadRequested already false.
            PermissionUtils.requestPermission(getActivity(), Manifest.permission.READ_CONTACTS)
                    .continueWithTask(new Continuation<Void, Task<Void>>() {
                        @Override
                        public Task<Void> then(Task<Void> task) throws Exception {
                            if (task.isFaulted()) {
                                // Cleared before the fault moves on, so the later continueWith
                                // treats this as a refusal rather than an upload error and the
                                // final stage does not prompt again.
                                uploadRequested = false;
                                keyValueStore.putBoolean("findfriends:upload:declined", true);
                                eventBus.post(new ContactsDeclinedEvent());
                                // The progress dialog is dismissed only while it is still showing
                                // and the activity is still present.
                                if (dialog != null && dialog.isShowing()) {
                                    if (!UiUtils.isActivityGone(getActivity())) {
                                        dialog.dismiss();
                                    }
                                }
                                // Explains the missing permission; this dialog can be cancelled
                                // and has no button that ends the flow.
                                new MaterialDialog.Builder(getContext())
                                    .content(R.string.permission_rational_friends)
                                    .cancelable(true)
                                    .positiveText(R.string.ok).build().show();
                            }
                            return task;
                        }
                    }, Task.UI_THREAD_EXECUTOR)
                .
                     onSuccessTask(new Continuation<Void, Task<Integer>>() {
                         @Override
                         public Task<Integer> then(Task<Void> task) throws Exception {
                             // Runs only after the permission was granted; its Integer result is
                             // passed to the next stage.
                             return peopleManager.uploadPhonebook();
                         }
                     }).onSuccessTask(new Continuation<Integer, Task<Void>>() {
                         @Override
                         public Task<Void> then(Task<Integer> task) throws Exception {
                             // The manual-upload flag is set before reconciliation starts, and the
                             // count from the upload stage is logged as Contacts_Uploaded.
                             peopleManager.setPhonebookManuallyUploadedFlag();
                             Analytics.trackEventWithArgs("FindFriends_FindFriendsUpload_Viewed", "Contacts_Uploaded", task.getResult());
                             return peopleManager.reconcileContacts();
                         }
                     })
                     .onSuccessTask(new Continuation<Void, Task<List<User>>>() {
                         @Override
                         public Task<List<User>> then(Task<Void> task) throws Exception {
                             // Moves the bar to 66 and changes the title; this stage is given the
                             // UI thread executor because it touches the dialog.
                             animateProgress(dialog, 66, null);
                             dialog.setTitle(R.string.find_friends_finding_friends);
                             return peopleManager.getContacts(false);
                         }
                     }, Task.UI_THREAD_EXECUTOR)
                     //animate to 100%, show friends dialog when complete
                     .continueWith(new Continuation<List<User>, Object>() {
                         @Override
                         public Task<Void> then(final Task<List<User>> task) throws Exception {
                            // continueWith runs whether or not the earlier stages succeeded. A
                            // null or empty contact list leads to the no-friends dialog. A failed
                            // upload or fetch (not a refused permission, which clears
                            // uploadRequested) goes to the error handler instead.
                            if (task.isFaulted() && uploadRequested) {
                                if (dialog != null && dialog.isShowing() && !UiUtils.isActivityGone(getActivity())) {
                                    dialog.dismiss();
                                }
                                // Rethrowing faults this stage's task, which hands the error to
                                // DialogHelper.handleTaskError next; uploadRequested stays true on
                                // this path.
                                throw task.getError();
                            }
                            // Cleared so the last stage does not show the prompt again once
                            // results are displayed.
                            uploadRequested = false;
                            keyValueStore.putBoolean("inbox_contacts_displayed", true);
                            // The returned task completes only in the animation's end callback, so
                            // the following stages wait until the bar reaches 100 and the result
                            // dialog is up.
                            final TaskCompletionSource<Void> source = new TaskCompletionSource<>();
                            animateProgress(dialog, 100, new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animator) {
                                    if (dialog != null && dialog.isShowing()) {
                                        if (!UiUtils.isActivityGone(getActivity())) {
                                            dialog.dismiss();
                                        }
                                    }

                                    // getResult is null when the chain faulted with
                                    // uploadRequested false, as after a refused permission, so
                                    // that case also falls into the no-friends branch.
                                    final List<User> contacts = task.getResult();
                                    if (getActivity() != null) {
                                        if (contacts != null && !contacts.isEmpty()) {
                                            Analytics.trackEventWithArgs("FindFriends_FindFriendsSuccess_Viewed", "Friends_Found", contacts.size());

                                            final View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_find_friends, null);
                                            final DialogHolder holder = new DialogHolder(view);

                                            holder.friendsAmountTitle.setText(Html.fromHtml(
                                                String.format(getResources()
                                                    .getString(R.string.find_friends_found_friends_title),
                                                contacts.size()
                                            )));
                                            // The list height is a row count times listItemHeight.
                                            // More than four contacts show 4.5 rows, the half row
                                            // hinting that the list scrolls, with the scrollbars
                                            // kept visible. Four or fewer show exactly that many
                                            // rows, with overscroll turned off.
                                            final float listItemHeight = getResources().getDimension(R.dimen.find_friends_list_item_height);
                                            final float yOffsetHeight;

                                            //show the 4 & half friend rule
                                            if(contacts.size() > 4) {
                                                yOffsetHeight = 4.5f;
                                                holder.recyclerView.setScrollbarFadingEnabled(false);
                                            } else {
                                                yOffsetHeight = contacts.size();
                                                holder.recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
                                            }

                                            // Example: with 7 contacts and a 72 px item height,
                                            // the list gets (int)(4.5 * 72) = 324 px; with 3
                                            // contacts it gets 216 px. The cast drops any
                                            // fraction.
                                            holder.recyclerView.getLayoutParams().height = (int)(yOffsetHeight*listItemHeight);

                                            holder.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                                            holder.recyclerView.setAdapter(new FriendsAdapter(contacts));

                                            // The dialog cannot be cancelled, so it closes only
                                            // through its two buttons, and each of them ends the
                                            // flow with true.
                                            final MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity())
                                                    .theme(Theme.LIGHT)
                                                    .cancelable(false)
                                                    .customView(view, false)
                                                    .callback(new MaterialDialog.ButtonCallback() {
                                                        @Override
                                                        public void onPositive(MaterialDialog dialog) {
                                                            Analytics.logEvent("FindFriends_FindFriendsSuccess_InviteFriends");
                                                            eventBus.post(new ExploreChoiceEvent(3));
                                                            finishWithResult(true);
                                                        }

                                                        @Override
                                                        public void onNegative(MaterialDialog dialog) {
                                                            Analytics.logEvent("FindFriends_FindFriendsSuccess_OK");
                                                            eventBus.post(new ExploreChoiceEvent(0));
                                                            finishWithResult(true);
                                                        }
                                                    });

                                            holder.friendsInstructionMessage.setText(R.string.find_friends_instructions_found_friends);

                                            builder.positiveText(R.string.found_friends_right)
                                                    .negativeText(R.string.found_friends_left);

                                            builder.show();
                                        } else {
                                            // Reached for a null or empty list; both buttons end
                                            // the flow with true, posting 3 or 0 as on the results
                                            // dialog.
                                            Analytics.logEvent("FindFriends_FindFriendsNone_Viewed");
                                            if (getActivity() != null) {
                                                final MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity())
                                                        .theme(Theme.LIGHT)
                                                        .content(Html.fromHtml(getResources().getString(R.string.find_friends_no_friends)))
                                                        .callback(new MaterialDialog.ButtonCallback() {
                                                            @Override
                                                            public void onPositive(MaterialDialog dialog) {
                                                                Analytics.logEvent("FindFriends_FindFriendsNone_ExploreAlone");
                                                                eventBus.post(new ExploreChoiceEvent(3));
                                                                finishWithResult(true);
                                                            }

                                                            @Override
                                                            public void onNegative(MaterialDialog dialog) {
                                                                Analytics.logEvent("FindFriends_FindFriendsNone_ExploreTogether");
                                                                eventBus.post(new ExploreChoiceEvent(0));
                                                                finishWithResult(true);
                                                            }
                                                        })
                                                        .cancelable(false);
                                                builder.positiveText(R.string.no_friends_right)
                                                        .negativeText(R.string.no_friends_left);
                                                builder.show();
                                            }
                                        }
                                    }
                                    // Completed after whichever dialog is shown, or straight away
                                    // when the activity is gone, so the chain can move on to the
                                    // error and re-prompt stages.
                                    source.setResult(null);
                                }
                            });
                            return source.getTask();
                        }
                    }, Task.UI_THREAD_EXECUTOR).continueWithTask(DialogHelper.<Object>handleTaskError(getActivity()), Task.UI_THREAD_EXECUTOR)
                    // show the prompt again if the upload is still requested
                    .continueWith(new Continuation<Void, Object>() {
                        @Override
                        public Object then(Task<Void> task) throws Exception {
                            // Only the rethrow path leaves uploadRequested true, since success and
                            // refusal both clear it. So the prompt reappears after an upload error
                            // only if the error handler's task ends neither faulted nor cancelled.
                            if(!task.isFaulted() && !task.isCancelled() && uploadRequested) {
                                if (dialog != null && dialog.isShowing()) {
                                    if (!UiUtils.isActivityGone(getActivity())) {
                                        dialog.dismiss();
                                    }
                                }
                                showFindFriendsPrompt();
                            }
                            return null;
                        }
                    });
        }
    }

    /**
     * Exposes MaterialDialog progress through its getter and setter so ObjectAnimator can animate it
     * as a Property.
     */
    public static Property<MaterialDialog, Integer> progressProperty = new Property<MaterialDialog, Integer>(Integer.class, "progress") {
        @Override
        public Integer get(MaterialDialog inboxDialog) {
            return inboxDialog.getCurrentProgress();
        }

        @Override
        public void set(MaterialDialog inboxDialog, Integer value) {
            inboxDialog.setProgress(value);
        }
    };

    /**
     * Animates at a constant rate from the dialog's current progress to endValue over 600 ms.
     * Successive calls continue from each other, for example 0 to 25, then 25 to 66, then 66 to
     * 100, when each one ends before the next starts. A listener, when given, is attached before
     * the start.
     */
    private static void animateProgress(MaterialDialog dialog, int endValue, Animator.AnimatorListener listener) {
        ObjectAnimator progressAnimation = ObjectAnimator.ofInt(dialog, progressProperty, dialog.getCurrentProgress(), endValue).setDuration(600);
        progressAnimation.setInterpolator(new LinearInterpolator());
        if(listener != null) {
            progressAnimation.addListener(listener);
        }
        progressAnimation.start();
    }

    /**
     * A true result marks contacts as displayed, sets findFriendsShown on the cached user when
     * there is one and sends find_friends_shown in a profile update. With either result, it then
     * syncs chats and removes this fragment, which ends the flow.
     */
    void finishWithResult(boolean result) {
        if (result) {
            // mark contacts as having been displayed
            keyValueStore.putBoolean("inbox_contacts_displayed", true);

            // Without a cached user, only the local save is skipped; the profile update below is
            // still sent.
            if (profileManager.user != null) {
                profileManager.user.findFriendsShown = true;
                profileManager.saveUser();
            }
            Map<String, Object> changes = new HashMap<>();
            changes.put("find_friends_shown", true);
            profileManager.updateProfile(null, null, null, null, null, changes);
        }
        chatSync.sync();
        // commit() schedules the removal rather than performing it at once.
        getFragmentManager().beginTransaction().remove(this).commit();
    }

    /**
     * Binds each User to a list_item_person row; the adapter keeps the list it was given, and the
     * item count is that list's size.
     */
    static final class FriendsAdapter extends RecyclerView.Adapter {

        private final List<User> users;

        public FriendsAdapter(final List<User> users) {
            this.users = users;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
            final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_person, parent, false);
            return new ItemHolder(view);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            // The cast holds because onCreateViewHolder only ever creates ItemHolder instances.
            final ItemHolder itemHolder = (ItemHolder)holder;
            final User user = users.get(position);
            itemHolder.avatar.setUser(user);
            itemHolder.name.setText(user.getName());
        }

        @Override
        public int getItemCount() {
            return users.size();
        }
    }

    /**
     * Row views are bound once, at construction, through ButterKnife, which fills avatar and name.
     */
    static class ItemHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.avatar)
        AvatarView avatar;

        @InjectView(R.id.name)
        TextView name;

        public ItemHolder(final View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    /**
     * Binds the results dialog's title, instruction text and list from its inflated view; one
     * holder is created per results dialog.
     */
    static class DialogHolder {
        @InjectView(R.id.friends_amount_title)
        TextView friendsAmountTitle;

        @InjectView(R.id.recycler_view)
        RecyclerView recyclerView;

        @InjectView(R.id.friends_instruction_message)
        TextView friendsInstructionMessage;

        public DialogHolder(final View view) {
            ButterKnife.inject(this, view);
        }
    }

    @Override
    public String getTrackingName() {
        // No tracking name is given for this fragment.
        return null;
    }
}
