/*
 * Lists the phone's contacts for SMS invites and drives a six-step reward progress bar with coin
 * animations. onCreateView binds views, builds the two-part adapter and prepares the collapse of
 * the progress wrapper; onStart asks for READ_CONTACTS, loads contacts through the presenter,
 * fills the adapter and, on the first visit, shows an intro popup before starting the bar. Tapping
 * a row runs onSendTextInviteClicked, which fetches a share link, opens the SMS composer and, when
 * it returns, marks the contact invited, launches coins and advances the bar through
 * alignProgressToStep. The invite counters feed the analytics sent in onStop, while the
 * "invite:dialog_shown" and "invite:finished" flags in the key-value store persist between visits.
 */
package co.draverix.messenger.ui.fragment;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import co.draverix.inbox_views.ContactItem;
import co.draverix.inbox_views.InboxHeaderSection;
import co.draverix.inbox_views.InboxProgressBar;
import co.draverix.inbox_views.R;
import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.data.entity.PhonebookEntry;
import co.draverix.messenger.data.manager.InviteManager;
import co.draverix.messenger.data.manager.InviteStatusManager;
import co.draverix.messenger.ui.activity.FrameActivity;
import co.draverix.messenger.ui.view.CopyrightInfringementView;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.futuremind.recyclerviewfastscroll.FastScroller;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import unnamed.ActivityResultLauncher;
import unnamed.Analytics;
import unnamed.ConfigRegistry;
import bolts.Continuation;
import unnamed.ContactInvitePresenter;
import unnamed.ContactListPresenter;
import unnamed.DialogHelper;
import unnamed.EmptyViewObserver;
import de.greenrobot.event.EventBus;
import unnamed.EventLabels;
import unnamed.InboxError;
import unnamed.InboxHeaderViewHolder;
import unnamed.NetworkStatus;
import unnamed.PermissionUtils;
import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderDecoration;
import bolts.Task;
import unnamed.AnchoredTooltip;
import unnamed.BaseFragment;
import com.futuremind.recyclerviewfastscroll.SectionTitleProvider;
import unnamed.MessageIntents;
import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderAdapter;
import unnamed.DateFormatter;

public class InviteFragment extends BaseFragment {

    public static final class EmptyMarker {

    }

    /**
     * These fields are filled by ButterKnife.inject in onCreateView; mInfringement is the overlay
     * that coin views are added to and sounds are played on, and mProgress is the bar animated
     * through its "progress" property.
     */
    @InjectView(R.id.container) View mContainer;
    @InjectView(R.id.fast_scroller) FastScroller mScrollView;
    @InjectView(R.id.recycler_view) RecyclerView mList;
    @InjectView(R.id.infringement) CopyrightInfringementView mInfringement;
    @InjectView(R.id.progress) InboxProgressBar mProgress;
    @InjectView(R.id.list_permission_denied) View mNoContactAccess;
    @InjectView(R.id.invite_content) View mInviteContent;
    @InjectView(R.id.progress_wrapper) ViewGroup mProgressWrapper;

    /**
     * Created only when isProgressPending is true at view creation; it shrinks the progress
     * wrapper from its full height to 0 and is started after the ten-friends popup is confirmed.
     */
    ValueAnimator wrapperAnimator;

    /**
     * Filled by setupPresenter from the activity's component; onCreateView already reads
     * keyValueStore, so that injection has to have run before the view is created.
     */
    @Inject public InviteStatusManager inviteStatusManager;
    @Inject public InviteManager inviteManager;
    @Inject public ContactInvitePresenter contactLoader;
    @Inject public KeyValueStore keyValueStore;
    @Inject public ActivityResultLauncher activityLauncher;
    @Inject public EventBus eventBus;
    @Inject public NetworkStatus networkStatus;

    /**
     * inviteCount counts invites whose SMS composer returned, whatever result code it gave;
     * favoriteInviteCount counts the subset tapped in the frequent section. Both start at 0 for
     * each fragment instance.
     */
    int inviteCount = 0;
    int favoriteInviteCount = 0;
    int errorCount = 0;
    /**
     * True while "invite:finished" is not stored; it selects the coin animation path and the
     * ten-friends popup in the invite flow.
     */
    boolean isProgressPending;
    /**
     * Highest step applied to the bar; alignProgressToStep ignores lower steps, so a delayed older
     * update cannot move the bar backwards.
     */
    int lastProgressStep = 0;
    ObjectAnimator progressAnimator;
    InviteAdapter adapter;
    /**
     * Guard that lets only one invite flow run at a time; it is cleared when the composer returns
     * or when the share-link task fails or is cancelled.
     */
    boolean isSendingInvite = false;


    public static InviteFragment newInstance() {
        return new InviteFragment();
    }

    public InviteFragment() {
    }

    @Override
    public final void setupPresenter() {
        ((FrameActivity)getActivity()).getComponent().inject(this);
    }

    @Override
    public final String getTrackingName() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment's container attaches the returned view
        // itself.
        final View rootView = inflater.inflate(R.layout.fragment_invite, container, false);

        // Binds the @InjectView fields and the settings click through the view injector.
        ButterKnife.inject(this, rootView);

        setHasOptionsMenu(true);

        ((FrameActivity) getActivity()).setActionBarTitle(R.string.invite_friends);

        adapter = new InviteAdapter();

        // Vertical, non-reversed list; the adapter places frequent contacts first and then all
        // contacts.
        mList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mList.setAdapter(adapter);
        // Two header decorations stack on the list: the adapter's own per-letter headers, and
        // headerCallbacks, which labels the frequent and all-contacts sections.
        mList.addItemDecoration(new StickyHeaderDecoration(adapter, true));
        mList.addItemDecoration(new StickyHeaderDecoration(adapter.headerCallbacks));

        // The fast scroller drives mList and takes its bubble text from the adapter's
        // getSectionTitle; AnchoredTooltip supplies the bubble view.
        mScrollView.setRecyclerView(mList);
        mScrollView.setViewProvider(new AnchoredTooltip());

        mInfringement.setRecyclerView(mList);

        // With hideListWhenEmpty set, the observer hides the list when the custom check below
        // reports empty.
        EmptyViewObserver observer = new EmptyViewObserver(mList, rootView);
        observer.addListView(mProgress);
        observer.hideListWhenEmpty = true;
        observer.setEmptyCheck(new EmptyViewObserver.EmptyCheck() {
            @Override
            public boolean isEmpty() {
                // Reports empty only when there are no items and contact permission is granted;
                // with 0 items and no permission it returns false, so the permission prompt shown
                // below is not replaced by the empty state.
                return mList.getAdapter().getItemCount() == 0
                                && PermissionUtils.hasPermission(getContext(), Manifest.permission.READ_CONTACTS);
            }
        });

        // Without contact permission the list content is hidden and the settings prompt shown;
        // this visibility is set only here, when the view is created.
        if (!PermissionUtils.hasPermission(getActivity(), Manifest.permission.READ_CONTACTS)) {
            mInviteContent.setVisibility(View.GONE);
            mNoContactAccess.setVisibility(View.VISIBLE);
        }

        // A missing key reads as false, so the progress bar shows until "invite:finished" has been
        // written once.
        isProgressPending = !keyValueStore.getBoolean("invite:finished", false);

        if (isProgressPending) {

            this.mProgressWrapper.setVisibility(View.VISIBLE);
            // getDimension returns pixels as a float; the cast truncates, e.g. 96.5 becomes 96.
            int progressHeight = (int) getResources().getDimension(R.dimen.invite_progress_wrapper_height);

            // The anonymous listener needs a final reference, so the current wrapper view is
            // captured here rather than read through the field later.
            final ViewGroup mProgressWrapper = this.mProgressWrapper;

            // Each update writes the animated height into the layout params and requests layout,
            // so the wrapper visibly collapses to 0 over 300 ms.
            wrapperAnimator = ValueAnimator.ofInt(progressHeight, 0);
            wrapperAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mProgressWrapper.getLayoutParams().height = (Integer) animation.getAnimatedValue();
                    mProgressWrapper.requestLayout();
                }
            });
            wrapperAnimator.setDuration(300);
        }

        return rootView;
    }

    @OnClick(R.id.button_settings)
    public void onSettingsClick() {
        // Opens the app's system settings so the user can grant contact access after denying it.
        PermissionUtils.openAppSettings(getContext());
    }

    @Override
    public void onStart() {

        super.onStart();

        // Runs on every start, so contacts are reloaded each time the fragment becomes visible. A
        // failed permission request becomes a faulted task so the next step takes its error path
        // without loading anything.
        PermissionUtils.requestPermission(getActivity(), Manifest.permission.READ_CONTACTS)
                .continueWithTask(new Continuation() {
                    @Override
                    public Object then(Task task) throws Exception {
                        if (task.isFaulted()) {
                            return Task.forError((Exception)null);
                        } else {
                            ContactInvitePresenter presenter = contactLoader;
                            FragmentActivity activity = getActivity();
                            Task.TaskCompletionSource contactsSource = Task.create();
                            // Loading is posted to the presenter's handler, and the task completes
                            // when LoadPhoneContacts sets contactsSource; dismissOnComplete, given
                            // the loading-contacts string, is chained onto that completion.
                            presenter.handler.post(new ContactInvitePresenter.LoadPhoneContacts(presenter, activity, contactsSource));
                            return contactsSource.getTask()
                                    .continueWithTask(DialogHelper.dismissOnComplete(getActivity(), R.string.invite_loading_contacts));
                        }
                    }
                })
                .continueWith(new Continuation<ContactListPresenter.PhonebookContacts, Object>() {
                    @Override
                    public Object then(final Task<ContactListPresenter.PhonebookContacts> task) throws Exception {

                        if (!task.isFaulted()) {
                            // Frequent entries are assigned before all entries; getEntry maps
                            // positions below frequentContacts.size() into the first list and the
                            // rest into the second.
                            adapter.frequentContacts= task.getResult().frequentEntries;
                            adapter.notifyDataSetChanged();
                            adapter.contacts = task.getResult().allEntries;
                            adapter.notifyDataSetChanged();

                            // Volume_Level is the music stream volume as a percentage, sent only
                            // when the ringer is in normal mode: 7 of 15 gives 0.4667, truncated
                            // to 46; any other ringer mode gives 0 and "Disabled".
                            final Runnable viewedEvent = new Runnable() {
                                @Override
                                public void run() {
                                    final AudioManager audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
                                    boolean volumeUp = audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL;
                                    final float volume = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / (float) audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

                                    int volumeLevel = volumeUp ? (int) (volume * 100f) : 0;

                                    Analytics.trackEventWithArgs("Invite_InviteFriends_Viewed",
                                            "Volume", volumeUp ? "Enabled" : "Disabled",
                                            "Volume_Level", volumeLevel);
                                }
                            };

                            // On the first visit with contacts the popup comes first, and the
                            // viewed event, the stored flag, a sound and the progress start all
                            // wait until its OK button completes the task. Later visits skip the
                            // popup; with no contacts neither the event nor the progress animation
                            // runs.
                            if (!task.getResult().allEntries.isEmpty() && !contactLoader.keyValueStore.getBoolean("invite:dialog_shown", false)) {
                                showInvitePopup(false)
                                        .continueWith(new Continuation<Void, Object>() {
                                            @Override
                                            public Object then(Task<Void> task) throws Exception {
                                                viewedEvent.run();
                                                contactLoader.keyValueStore.putBoolean("invite:dialog_shown", true);
                                                mInfringement.playSound(2131165186);

                                                startProgressAnimation();
                                                return null;
                                            }
                                        }, Task.UI_THREAD_EXECUTOR);
                            } else if (!task.getResult().allEntries.isEmpty()) {
                                viewedEvent.run();
                                startProgressAnimation();
                            }
                        } else if (!task.isCancelled()){
                            adapter.notifyDataSetChanged();
                        }
                        return null;
                    }
                }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Shows the intro popup, or with tenFriendsVariant the ten-friends popup, and returns a task
     * that only onPositive completes; closing the dialog any other way leaves it incomplete. A
     * detached fragment gets an errored task with InboxError instead of a dialog.
     */
    private Task<Void> showInvitePopup(final boolean tenFriendsVariant) {
        if (getActivity() == null) {
            return Task.forError(new InboxError());
        }

        final Task.TaskCompletionSource completionSource = Task.create();
        final MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());

        final View view = builder.title(tenFriendsVariant ? R.string.invite_popup_10_friends_title : R.string.invite_popup_title)
                .customView(R.layout.dialog_invite_popup, false)
                .positiveText(R.string.ok)
                .buttonsGravity(GravityEnum.END)
                .callback(new MaterialDialog.ButtonCallback() {

                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        completionSource.setResult(null);
                    }
                })
                .show().getCustomView();

        ((TextView)view.findViewById(R.id.invite_dialog_message_one)).setText(tenFriendsVariant ? R.string.invite_popup_10_friends_message_one : R.string.invite_popup_message_one);
        ((TextView)view.findViewById(R.id.invite_dialog_message_two)).setText(Html.fromHtml(getString(tenFriendsVariant ? R.string.invite_popup_10_friends_message_two : R.string.invite_popup_message_two)));
        // INVISIBLE rather than GONE keeps the two icons' space in the intro layout, so both
        // variants share the same geometry.
        view.findViewById(R.id.invite_dialog_frequent).setVisibility(tenFriendsVariant ? View.VISIBLE : View.INVISIBLE);
        view.findViewById(R.id.invite_dialog_invited).setVisibility(tenFriendsVariant ? View.VISIBLE : View.INVISIBLE);

        // The ten-friends variant gets the larger bottom margin (padding_large), the intro the
        // smaller one (padding_small).
        ViewGroup.MarginLayoutParams messageParams = (ViewGroup.MarginLayoutParams) view.findViewById(2131755417).getLayoutParams();
        messageParams.bottomMargin = tenFriendsVariant ? getResources().getDimensionPixelSize(R.dimen.padding_large)
                : getResources().getDimensionPixelOffset(R.dimen.padding_small);

        final boolean sendLocalSms = ConfigRegistry.getBoolean("sendLocalSms", false);

        // The experiment text appears only in the intro variant and only while the "sendLocalSms"
        // config flag is on; it defaults to off.
        boolean shouldShowExperimentText = !tenFriendsVariant && sendLocalSms;

        final View experimentTextWrapper =  view.findViewById(R.id.experiment_text_wrapper);
        experimentTextWrapper.setVisibility(shouldShowExperimentText ? View.VISIBLE : View.GONE);

        if(tenFriendsVariant) {
            Analytics.trackEventWithArgs("Invite_InviteSend_10_FriendsPopUp_Viewed",
                    "Total_Errors", errorCount);
        } else {

            final AudioManager audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
            boolean volumeUp = audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL;
            final float volume = (float)audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)/(float)audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

            int volumeLevel = volumeUp ? (int)(volume*100f) : 0;

            Analytics.trackEventWithArgs("Invite_InviteFriendsPopUp_Viewed",
                    "LocalSMS", EventLabels.toTrueFalse(sendLocalSms),
                    "Volume", volumeUp ? "Enabled" : "Disabled",
                    "Volume_Level", volumeLevel);
        }

        return completionSource.getTask();
    }

    @Override
    public void onPause() {

        // Animators are cancelled so none keep running while paused. Android's cancel still
        // delivers onAnimationEnd, so an interrupted wrapper collapse still hides the wrapper and
        // stores "invite:finished".
        if (progressAnimator != null && progressAnimator.isRunning()) {
            progressAnimator.cancel();
        }
        if (wrapperAnimator != null && wrapperAnimator.isRunning()) {
            wrapperAnimator.cancel();
        }

        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();

        // Analytics
        if (inviteCount > 0 && getActivity().isFinishing()) {
            float contactErrorPercent = (float)errorCount/ (float)inviteCount;
            float smsErrorPercent = 0;
            int successRate = (int)((1f - (contactErrorPercent+smsErrorPercent))*10000);
            Analytics.trackEventWithArgs("Invite_InviteSend_Completed", "Total_Invites_Sent", inviteCount,
                    "Invites_Send", inviteCount - favoriteInviteCount,
                    "FavContact_Invites_Sent", favoriteInviteCount,
                    "Total_Errors", errorCount,
                    "Success_Rate", (float) successRate / 100f,
                    "LocalSMS", EventLabels.toTrueFalse(ConfigRegistry.getBoolean("sendLocalSms", false)),
                    "Total_Errors", errorCount);
        }
    }

    /**
     * Holds one contact row's subviews, bound by ButterKnife in the constructor.
     */
    static class Holder extends RecyclerView.ViewHolder {

        @InjectView(R.id.contact_wrapper) ContactItem contactItem;
        @InjectView(R.id.invite_icon) View inviteIcon;
        @InjectView(R.id.invite_title) TextView inviteText;
        @InjectView(R.id.contact_item_wrapper) View wrapper;

        public Holder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Presents frequentContacts and contacts as one list, frequent entries first. It serves three
     * positional lookups: row binding, per-letter sticky headers with fast-scroll titles, and the
     * section headers in headerCallbacks.
     */
    final class InviteAdapter extends RecyclerView.Adapter<Holder> implements SectionTitleProvider, StickyHeaderAdapter {

        List<PhonebookEntry> frequentContacts = new ArrayList<>();
        List<PhonebookEntry> contacts = new ArrayList<>();

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact_invite, parent, false));
        }

        @Override
        public void onBindViewHolder(final Holder holder, final int position) {
            final PhonebookEntry entry = getEntry(position);

            // Invite status is re-read from inviteStatusManager on every bind, overwriting
            // whatever the entry held before.
            entry.invited = inviteStatusManager.wasContactInvited(entry);

            final int subtitleColor = getResources().getColor(entry.invited ? R.color.black_87 : R.color.black_54);
            // Frequency comes from position alone: with 3 frequent contacts, positions 0 to 2 are
            // frequent and position 3 is the first entry of contacts.
            final boolean isFrequent = position < frequentContacts.size();

            holder.contactItem.setSubtitle(entry.displayedPhone);

            holder.contactItem.setSubTitleColor(subtitleColor);

            // Rows without a name fall back to the displayed phone number as their title.
            final String title = !TextUtils.isEmpty(entry.name) ? entry.name : entry.displayedPhone;
            holder.contactItem.setTitle(title);
            holder.inviteText.setText(entry.invited ? R.string.invited : R.string.invite);

            // An invited contact gets the invited background in either section; otherwise the
            // background tells frequent rows from ordinary ones.
            if (isFrequent) {
                holder.wrapper.setBackgroundResource(entry.invited ? R.drawable.invite_invited : R.drawable.invite_frequent);
            } else {
                holder.wrapper.setBackgroundResource(entry.invited ? R.drawable.invite_invited : R.drawable.invite_contact);
            }

            holder.inviteIcon.setVisibility(entry.invited ? View.VISIBLE : View.GONE);

            // A fresh listener is set on every bind; taps are ignored once the contact is invited
            // or marked uiInvited, which the composer result sets.
            holder.wrapper.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!entry.uiInvited && !entry.invited) {
                        onSendTextInviteClicked(holder.wrapper, entry, isFrequent);
                    }
                }
            });
        }


        @Override
        public long getHeaderId(int position) {
            // Every frequent row returns -200, so the whole frequent block shares a single header;
            // other rows return the value DateFormatter.firstCodePoint derives from the display
            // name, so consecutive rows with equal values share a header.
            return position < frequentContacts.size() ? -200 : DateFormatter.firstCodePoint(getDisplayName(getEntry(position)));
        }

        @Override
        public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
            return new InboxHeaderViewHolder((InboxHeaderSection) LayoutInflater.from(parent.getContext()).inflate(R.layout.module_header_section, parent, false));
        }

        @Override
        public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
            InboxHeaderViewHolder headerHolder = (InboxHeaderViewHolder)holder;
            String displayName = getDisplayName(getEntry(position));
            // Frequent rows get a blank label. Other rows take the display name's first code
            // point, so a surrogate pair such as an emoji stays whole; "Émile" gives "É", and a
            // nameless contact gives "#".
            String displayLetter = position < frequentContacts.size() ? " " : displayName.substring(0, displayName.offsetByCodePoints(0, 1));
            ((InboxHeaderSection) headerHolder.itemView).setText(displayLetter);
        }

        @Override
        public int getItemCount() {
            // Total rows are the sum of both lists, so a contact present in both lists appears
            // twice.
            return frequentContacts.size() + contacts.size();
        }

        private PhonebookEntry getEntry(int position) {
            return position < frequentContacts.size() ? frequentContacts.get(position) : contacts.get(position - frequentContacts.size());
        }

        /**
         * Fast-scroll bubble text: "F" across the frequent block, otherwise the first code point
         * of the display name, as in the letter headers.
         */
        @Override
        public String getSectionTitle(int position) {
            if (position < frequentContacts.size()) {
                return "F";
            }
            String displayName = getDisplayName(contacts.get(position - frequentContacts.size()));
            return displayName.substring(0, displayName.offsetByCodePoints(0, 1));
        }

        /**
         * Coarser headers: id 0 for the frequent block and 1 for the rest, titled
         * invite_frequent_contacts and contacts.
         */
        StickyHeaderAdapter<InboxHeaderViewHolder> headerCallbacks = new StickyHeaderAdapter<InboxHeaderViewHolder>() {
            @Override
            public long getHeaderId(int position) {
                return position < frequentContacts.size() ? 0 : 1;
            }

            @Override
            public InboxHeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
                return new InboxHeaderViewHolder((InboxHeaderSection)LayoutInflater.from(parent.getContext()).inflate(R.layout.module_header_section, parent, false));
            }

            @Override
            public void onBindHeaderViewHolder(InboxHeaderViewHolder holder, int position) {
                holder.setHeaderTitle(position < frequentContacts.size() ? R.string.invite_frequent_contacts : R.string.contacts);
            }
        };

        /**
         * Nameless entries use "#", so they share one "#" header and one "#" scroll title.
         */
        private String getDisplayName(PhonebookEntry entry) {
            return !TextUtils.isEmpty(entry.name) ? entry.name : "#";
        }
    }

    /**
     * Gets a share link for the SMS channel, composes an SMS to entry.phone containing it, and
     * launches the composer with request code 3488. onSuccess runs only when the link task
     * succeeds; the final continuation resets isSendingInvite on failure or cancellation, while on
     * success the flag stays set until onResult runs.
     */
    private void onSendTextInviteClicked(final View view, final PhonebookEntry entry, final boolean frequent) {

        new StringBuilder("inviting: ").append(isSendingInvite);
        if (isSendingInvite) { return; }
        isSendingInvite = true;

        // The context is read once and captured, because the callbacks below run later and use it
        // to build the message.
        final Context context = getContext();
        String campaignString = context.getString(R.string.invite_sms_campaign);
        inviteManager.getShareLink(
                "sms", "invite-invite", campaignString, null, true)
                .onSuccess(new Continuation() {
                    @Override
                    public Object then(final Task task) throws Exception {
                        final Object shortLink = task.getResult();
                        String message = context.getString(R.string.invite_localinvite_message, shortLink);
                        Intent result = MessageIntents.compose(entry.phone, message);
                        // FLAG_ACTIVITY_NEW_TASK launches the composer as its own task.
                        result.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activityLauncher.startForResult(result, 3488, new ActivityResultLauncher.OnResultListener() {
                            @Override
                            public void onResult(final int resultCode, Intent intent) {

                                // Invites counted before this one; it selects the coin type, the
                                // coin count and the next progress step. For the first invite it
                                // is 0, giving coin type 1 and step 1.
                                final int sentBefore = inviteCount;
                                inviteStatusManager.addInvitedContact(entry);
                                entry.uiInvited = true;

                                // While progress is pending, the row launches coins and the bar
                                // advances once they land; otherwise the list is only refreshed.
                                if (isProgressPending) {

                                    // Attached as tag to the last coin view
                                    Runnable onCoinsLanded = new Runnable() {
                                        @Override
                                        public void run() {
                                            // Skips everything if the fragment is no longer
                                            // attached. The loop logs only the first null among
                                            // mInfringement and adapter and then returns.
                                            if (isAdded()) {
                                                // Report the first missing object and stop
                                                Object[] required = {mInfringement, adapter};
                                                boolean allPresent = true;
                                                for (int index = 0; index < required.length; index++) {
                                                    if (required[index] == null) {
                                                        Analytics.logError(new RuntimeException("Object is null: index " + index));
                                                        allPresent = false;
                                                        break;
                                                    }
                                                }
                                                if (!allPresent) {
                                                    return;
                                                }

                                                adapter.notifyDataSetChanged();

                                                mInfringement.postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        int step = sentBefore + 1;
                                                        // Moves the bar 600 ms after the coins land; for
                                                        // sentBefore 2 that is step 3, progress 0.5.
                                                        alignProgressToStep(step);
                                                    }
                                                }, 600L);

                                                // After the sixth invite (sentBefore 5) and a 1500
                                                // ms pause, the ten-friends popup appears; once it
                                                // is confirmed, the wrapper collapses and progress
                                                // is marked finished.
                                                if(sentBefore == 5) {
                                                    mInfringement.postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            showInvitePopup(true).continueWith(new Continuation() {
                                                                @Override
                                                                public Object then(Task task) throws Exception {
                                                                    // wrapperAnimator exists here because it is created
                                                                    // whenever isProgressPending is true at view
                                                                    // creation.
                                                                    wrapperAnimator.addListener(new AnimatorListenerAdapter() {
                                                                        @Override
                                                                        public void onAnimationEnd(Animator animation) {

                                                                            if (mProgressWrapper != null) {
                                                                                mProgressWrapper.setVisibility(View.GONE);
                                                                            }
                                                                            // Stored so later visits start with
                                                                            // isProgressPending false and skip the coins and the
                                                                            // progress bar.
                                                                            keyValueStore.putBoolean("invite:finished", true);
                                                                            isProgressPending = false;
                                                                        }

                                                                    });

                                                                    wrapperAnimator.start();
                                                                    return null;
                                                                }
                                                            });
                                                        }
                                                    }, 1500L);
                                                }
                                            }
                                        }
                                    };

                                    CopyrightInfringementView infringement = mInfringement;
                                    // Coin positions are derived from the tapped row, its parent
                                    // and its grandparent, so coins are launched only while that
                                    // chain is attached.
                                    if (view != null && view.getParent() != null && view.getParent().getParent() != null) {
                                        // The first six invites (sentBefore 0 to 5) use coin types
                                        // 1 to 6; from the seventh on, sentBefore 6 or more gives
                                        // type 1 again.
                                        int coinType = (sentBefore < 6 ? sentBefore : 0) + 1;
                                        int coinCount = CopyrightInfringementView.getCoinCount(sentBefore + 1);
                                        for (int coinIndex = 0; coinIndex < coinCount; coinIndex++) {
                                            int iconRes = CopyrightInfringementView.getCoinIcon(coinType);
                                            View coinView;
                                            // Type 4 uses a different layout, with the icon set
                                            // inside it and the offset applied to its container
                                            // instead of the icon.
                                            if (coinType == 4) {
                                                coinView = LayoutInflater.from(infringement.getContext())
                                                        .inflate(2130903219, infringement, false);
                                                ((ImageView) coinView.findViewById(2131755595)).setImageResource(iconRes);
                                                coinView.findViewById(R.id.container).setTranslationY(infringement.coinOffset);
                                            } else {
                                                coinView = LayoutInflater.from(infringement.getContext())
                                                        .inflate(2130903218, infringement, false);
                                                ImageView iconImage = (ImageView) coinView.findViewById(uk.co.chrisjenx.calligraphy.R.id.icon);
                                                iconImage.setImageResource(iconRes);
                                                iconImage.setTranslationY(infringement.coinOffset);
                                            }
                                            // Only the last coin carries onCoinsLanded, so the
                                            // landing work runs once per invite.
                                            if (coinIndex == coinCount - 1) {
                                                coinView.setTag(onCoinsLanded);
                                            }
                                            infringement.addView(coinView);
                                            // The coin is centred horizontally on the row, minus
                                            // coinOffset; the second setY replaces the first, so
                                            // the coin starts 3 × coinOffset above the row's top.
                                            float rowX = view.getX() + ((View) view.getParent()).getX();
                                            float rowY = view.getY() + ((View) view.getParent()).getY();
                                            float startY = ((View) view.getParent().getParent()).getY() + rowY;
                                            coinView.setX(rowX + view.getWidth() / 2 - infringement.coinOffset);
                                            coinView.setY(startY);
                                            coinView.setY(startY - infringement.coinOffset * 3.0F);
                                            // Three motions: drop types rise one after another and
                                            // fade; other types except 3 and 6 spin while rising;
                                            // types 3 and 6 settle back to translation 0 with
                                            // their own sound.
                                            if (CopyrightInfringementView.isCoinDrop(coinType)) {
                                                long coinDelay = infringement.getResources().getInteger(R.integer.invite_coin_delay);
                                                switch (coinType) {
                                                    case 1:
                                                    case 2:
                                                    case 5:
                                                        // Types 1, 2 and 5 space drops 1.25 times the
                                                        // configured delay; with a delay of 100 ms, coins
                                                        // start at 0, 125 and 250 ms.
                                                        coinDelay = (long) (coinDelay * 1.25);
                                                        break;
                                                    default:
                                                        break;
                                                }
                                                View icon = coinView.findViewById(uk.co.chrisjenx.calligraphy.R.id.icon);
                                                long startDelay = coinDelay * coinIndex;
                                                ViewCompat.animate(icon).setStartDelay(startDelay).translationY(-infringement.coinRise).rotationY(0.0F)
                                                        .setDuration(400L).setInterpolator(new DecelerateInterpolator())
                                                        .withStartAction(new CopyrightInfringementView.ShowDroppedCoin(infringement, startDelay, icon))
                                                        .withEndAction(new CopyrightInfringementView.FadeOutDroppedCoin(infringement, icon, coinView));
                                            } else if (coinType != 3 && coinType != 6) {
                                                View icon = coinView.findViewById(uk.co.chrisjenx.calligraphy.R.id.icon);
                                                View iconContainer = coinView.findViewById(R.id.container);
                                                // The icon turns 3600 degrees, ten full turns, over
                                                // 2 s while its container rises by coinRise in 400
                                                // ms.
                                                ViewCompat.animate(icon).rotationY(3600.0F).setDuration(2000L);
                                                ViewCompat.animate(iconContainer).translationY(-infringement.coinRise).rotationY(0.0F).setDuration(400L)
                                                        .setInterpolator(new DecelerateInterpolator())
                                                        .withStartAction(new CopyrightInfringementView.PlaySpinningCoinSound(infringement, coinType))
                                                        .withEndAction(new CopyrightInfringementView.FadeOutSpinningCoin(infringement, iconContainer, coinView));
                                            } else {
                                                View icon = coinView.findViewById(uk.co.chrisjenx.calligraphy.R.id.icon);
                                                int endDelay;
                                                int soundRes;
                                                int animationDuration;
                                                // Type 3 settles in 1000 ms and is removed 1000 ms
                                                // later; type 6 settles over 5000 ms with no extra
                                                // delay and first lifts its icon by padding_xsmall.
                                                if (coinType == 3) {
                                                    endDelay = 1000;
                                                    soundRes = 2131165185;
                                                    animationDuration = 1000;
                                                } else {
                                                    endDelay = 0;
                                                    animationDuration = 5000;
                                                    soundRes = 2131165188;
                                                }
                                                if (coinType == 6) {
                                                    icon.setTranslationY(icon.getTranslationY() - infringement.getResources()
                                                            .getDimension(R.dimen.padding_xsmall));
                                                }
                                                long durationMs = animationDuration;
                                                long endDelayMs = endDelay;
                                                ViewCompat.animate(icon).translationY(0.0F).setDuration(durationMs)
                                                        .setInterpolator(new DecelerateInterpolator())
                                                        .withStartAction(new CopyrightInfringementView.PlaySettlingCoinSound(infringement, soundRes))
                                                        .withEndAction(new CopyrightInfringementView.RemoveCoinLater(infringement, icon, endDelayMs, coinView));
                                            }
                                        }
                                    }
                                } else {
                                    // Without pending progress the refresh simply rebinds the row,
                                    // which then shows it as invited.
                                    adapter.notifyDataSetChanged();
                                }
                                // The counters change after sentBefore was captured, so the coin
                                // choice above used the count from before this invite.
                                inviteCount++;
                                if (frequent) {
                                    favoriteInviteCount++;
                                }

                                Analytics.trackEventWithParams(frequent ? "Invite_FavContact_InviteSend_Tapped" : "Invite_InviteSend_Tapped",
                                        new Object[]{});

                                // The guard is cleared only here on success, and entry.invited is
                                // set so this entry object ignores further taps.
                                isSendingInvite = false;
                                entry.invited = true;
                            }
                        });
                        return null;
                    }
                })
                .continueWith(new Continuation() {
                    @Override
                    public Object then(Task task) throws Exception {
                        if (task.isFaulted() || task.isCancelled()) {
                            isSendingInvite = false;
                        }
                        return null;
                    }
                });
    }

    /**
     * Waits 750 ms, then aligns the bar to inviteCount; on first display that is 0, which jumps
     * the bar to empty with no animation.
     */
    private void startProgressAnimation() {
        mInfringement.postDelayed(new Runnable() {
            @Override
            public void run() {
                int step = inviteCount;
                alignProgressToStep(step);
            }
        }, 750L);
    }

    /**
     * Maps steps to sixths of the bar: step 3 animates to 0.5 over 1000 ms. Steps above 6 keep
     * progress 1f with a 1 ms duration, and step 0 sets 0 instantly. Calls below lastProgressStep
     * or with no bar are ignored, while an equal step re-runs the animation.
     */
    private void alignProgressToStep(int step) {

        float progress = 1f;
        long duration = 1000L;

        if(step < lastProgressStep || mProgress == null) {
            return;
        }

        lastProgressStep = step;

        switch (step) {
            case 0: progress = 0f; duration = 0; break;
            case 1: progress = 0.17f; break;
            case 2: progress = 0.33f; break;
            case 3: progress = 0.5f; break;
            case 4: progress = 0.67f; break;
            case 5: progress = 0.83f; break;
            case 6: progress = 1f; break;
            default: duration = 1L; break;
        }

        // The previous animator is cancelled so two animators never write the bar at once.
        if(progressAnimator != null) {
            progressAnimator.cancel();
            progressAnimator = null;
        }

        // With one value, ObjectAnimator starts from the bar's current "progress", so
        // InboxProgressBar needs a getter and a setter for that property.
        progressAnimator = ObjectAnimator.ofFloat(mProgress, "progress", progress);
        progressAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        progressAnimator.setDuration(duration);
        progressAnimator.start();
    }
}
