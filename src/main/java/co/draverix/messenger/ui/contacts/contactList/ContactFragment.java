/*
 * Shows the user's contacts in a RecyclerView with sticky section headers, dividers and a fast
 * scroller, and lets the user invite phonebook entries by SMS. The injected presenter loads the
 * data and calls back through showContacts, showKnownPhones and setUploadPromptVisible, which hand
 * it to the inner Adapter. Each row is a ListItem whose viewType is a layout resource id. The
 * adapter inflates that id directly and branches on it to bind rows and to pick header ids,
 * section titles and dividers. Loads happen on each resume and on bus events received while
 * resumed, and some bus events post navigation events instead.
 */
package co.draverix.messenger.ui.contacts.contactList;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import javax.inject.Inject;

import bolts.Continuation;
import bolts.Task;

import butterknife.ButterKnife;

import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderAdapter;
import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderDecoration;

import co.draverix.inbox_utils.PermissionUtil;
import co.draverix.inbox_views.R;
import unnamed.InboxError;
import unnamed.Analytics;
import co.draverix.messenger.data.entity.PhonebookEntry;
import co.draverix.messenger.data.entity.User;
import co.draverix.messenger.data.manager.InviteManager;
import co.draverix.messenger.data.manager.InviteStatusManager;
import co.draverix.messenger.data.manager.PeopleManager;
import unnamed.NetworkStatus;
import co.draverix.messenger.ui.StringUtils;
import unnamed.DialogHelper;
import co.draverix.messenger.ui.activity.base.InboxBaseActivity;
import unnamed.DividerItemDecoration;
import unnamed.CreateSingleChatView;
import co.draverix.messenger.ui.fragment.FindFriendsFragment;
import co.draverix.messenger.ui.fragment.InviteFragment;
import unnamed.BaseFragment2;
import unnamed.ContactDetailView;
import co.draverix.messenger.ui.view.AvatarView;
import com.futuremind.recyclerviewfastscroll.SectionTitleProvider;
import com.futuremind.recyclerviewfastscroll.FastScroller;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import unnamed.ActionItem2;
import unnamed.ActivityResultLauncher;
import unnamed.AnchoredTooltip;
import unnamed.ContactListPresenter;
import unnamed.ContactListView;
import unnamed.ListItem;
import co.draverix.messenger.data.manager.ChatroomManager;
import co.draverix.messenger.data.manager.InboxSmsManager;

public class ContactFragment extends BaseFragment2
        implements ContactListView {

    /**
     * There are two injected buses. The fragment registers on both in onResume and unregisters
     * from both in onPause, so the onEventMainThread handlers receive events from either bus only
     * while resumed. Click handlers post to eventBus.
     */
    @Inject public EventBus eventBus;
    @Inject public EventBus bus;
    @Inject public InviteManager inviteManager;
    /**
     * Filled by ContactFragment$$ViewInjector, together with mContactList and mSyncContactsBtn.
     */
    FastScroller mFastScroll;
    @Inject public PeopleManager peopleManager;
    @Inject public NetworkStatus networkStatus;
    @Inject public InviteStatusManager inviteStatusManager;
    @Inject public ContactListPresenter presenter;
    @Inject public ActivityResultLauncher activityResultLauncher;
    @Inject public ChatroomManager chatroomManager;
    RecyclerView mContactList;
    View mSyncContactsBtn;

    /**
     * Created in onViewCreated. The view callbacks below dereference it, so they must not run
     * before the view exists.
     */
    Adapter mAdapter;

    /**
     * Updated on the UI thread by inviteContact's completion: one sent per successful invite, one
     * more favorite when isFavorite is set, and one failed per faulted task.
     */
    int mInvitesSent = 0;
    int mFavoriteInvitesSent = 0;
    int mInvitesFailed = 0;
    private int mLastKnownCount = 0;

    /**
     * Makes ContactList_Viewed fire once per fragment instance, on the first showContacts.
     */
    private boolean mContactsViewedLogged;

    public static ContactFragment  newInstance() {
        return new ContactFragment();
    }

    @Override
    public void setupPresenter() {
        ((InboxBaseActivity) getActivity()).getNavigationConfig().inject(this);
    }

    @Override
    public ContactListPresenter createPresenter() {
        // Returns the injected presenter, so it is null until setupPresenter has run.
        return presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        return inflater.inflate(R.layout.fragment_contact_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The same adapter instance also serves as the divider filter and the sticky header source
        // below, so rows, dividers and headers all read one contacts list.
        mAdapter = new Adapter();
        mContactList.setAdapter(mAdapter);

        mFastScroll.setViewProvider(new AnchoredTooltip());
        mFastScroll.setRecyclerView(mContactList);

        mContactList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mContactList.addItemDecoration(new DividerItemDecoration(getActivity(), R.color.background_header, 90, 16, mAdapter));
        mContactList.addItemDecoration(new StickyHeaderDecoration(mAdapter));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Every resume asks for a non-forced load, before the bus handlers are registered.
        loadData(false);
        eventBus.register(this);
        bus.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        eventBus.unregister(this);
        bus.unregister(this);
    }

    @Override
    public void loadData(boolean forceRefresh) {
        presenter.loadContacts(forceRefresh);
    }

    @Override
    public void setUploadPromptVisible(boolean show) {
        // GONE rather than INVISIBLE, so the hidden button takes no layout space.
        mSyncContactsBtn.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showKnownPhones(Set<String> ids) {
        // Replaces the adapter's id set without notifying it, so rows pick up the new set on their
        // next bind.
        mAdapter.setInvitedNumbers(ids);
    }

    public boolean isPermissionGranted() {
        // Infers permission from the row count alone. Any row, including an action or footer row,
        // gives true, and an empty list gives false.
        return mAdapter.getItemCount() > 0;
    }

    @Override
    public void showContacts(List<ListItem> contacts) {
        mAdapter.setContacts(contacts);

        if (!mContactsViewedLogged) {
            mContactsViewedLogged = true;

            // New_Contacts reports the size of the set last passed to showKnownPhones, so it is 0
            // if that has not been called yet.
            Analytics.trackEventWithParams("ContactList_Viewed",
                    "New_Contacts", mAdapter.getInvitedCount(),
                    "Contacts", mAdapter.getItemCount());
        }
    }

    @Override
    public void setData(Object data) {
        // The cast is unchecked. A value that is not a List throws ClassCastException here, while
        // wrong element types fail only when rows are bound.
        showContacts((List<ListItem>) data);
    }

    @Override
    public boolean isLoading() {
        // Loading means the content view exists but is not VISIBLE; a null content view counts as
        // not loading.
        return contentView != null && contentView.getVisibility() != View.VISIBLE;
    }

    public void refreshContacts() {
        ((ContactListPresenter) getPresenter()).loadContacts(false);
    }

    /**
     * Feeds one contacts list to the RecyclerView, the sticky header decoration, the divider
     * decoration and the fast scroller, each reading it by position.
     */
    class Adapter extends RecyclerView.Adapter implements StickyHeaderAdapter, DividerItemDecoration.DividerFilter, SectionTitleProvider {

        /**
         * Replaced, not copied, by setContacts. It starts empty, so counts are 0 before the first
         * load.
         */
        private List<ListItem> contacts = new ArrayList<>();
        /**
         * User ids of contacts to flag as new; replaced by setInvitedNumbers.
         */
        private Set<String> invitedNumbers = new HashSet<>();
        /**
         * True while an invite chain runs. inviteContact ignores taps until the chain's final
         * continuation clears it.
         */
        boolean inviteInProgress = false;

        @Override
        public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup) {
            return createHeaderViewHolder(viewGroup);
        }

        @Override
        public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int pos) {
            bindHeaderViewHolder((HeaderHolder) holder, pos);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
            bindContactViewHolder((ContactListElementHolder) holder, pos);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
            return createContactViewHolder(viewGroup, type);
        }

        public void setContacts(List<ListItem> contacts) {
            this.contacts = contacts;
            // Full refresh, because the new list can differ in length and order from the old one.
            notifyDataSetChanged();
        }

        public int getInvitedCount() {
            return invitedNumbers.size();
        }

        @Override
        public long getItemId(int position) {
            // The id comes from ListItem.hashCode, widened from int to long.
            return contacts.get(position).hashCode();
        }

        @Override
        public int getItemViewType(int position) {
            // The view type is a layout resource id, which createContactViewHolder inflates as is.
            return contacts.get(position).viewType;
        }

        public ContactListElementHolder createContactViewHolder(ViewGroup parent, int viewType) {
            View v = getActivity().getLayoutInflater().inflate(viewType, parent, false);
            // One holder class serves every row layout. The bind branch for each layout touches
            // only the views that layout holds.
            return new ContactListElementHolder(v);
        }

        public void bindContactViewHolder (final ContactListElementHolder holder, int position) {
            ListItem element = contacts.get(position);
            // Branches on the layout id. A row whose layout matches none of the four branches is
            // left as inflated.
            if(element.viewType == R.layout.contact_list_contact_action) {
                ActionItem2 clickableContactElement = (ActionItem2) element.item;
                holder.icon.setImageResource(clickableContactElement.iconRes);
                holder.iconText.setText(clickableContactElement.titleRes);

                // A null listener clears whatever listener the recycled holder already had.
                if (clickableContactElement.onClickListener != null) {
                    holder.itemView.setOnClickListener(clickableContactElement.onClickListener);
                } else {
                    holder.itemView.setOnClickListener(null);
                }
            } else if(element.viewType == R.layout.contact_list_contact) {
                final User user = (User) element.item;
                holder.avatarView.setUser(user);
                holder.titleText.setText(user.getName());

                // A username is shown only when the name field is non-null and the username is
                // non-empty. Otherwise the subtitle is cleared, so a recycled row keeps no old
                // text.
                if (user.name != null && !TextUtils.isEmpty(user.username)) {
                    holder.subtitleText.setText(user.getUsername());
                } else {
                    holder.subtitleText.setText(null);
                }

                // A user counts as new when their userId is in the set from showKnownPhones, and
                // only new users show the invite container.
                boolean contactIsNew = invitedNumbers.contains(user.userId);
                holder.inviteContainer.setVisibility(contactIsNew ? View.VISIBLE : View.GONE);

                // A fresh listener on each bind replaces the one left from the row's previous
                // contact.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Analytics.logEvent("ContactList_Contact_Tapped");
                        eventBus.post(new ContactDetailView.StringArg(user.userId));

                    }
                });
            } else if(element.viewType == R.layout.contact_list_phonebook_contact) {
                final PhonebookEntry contact = (PhonebookEntry)element.item;

                // Reloads the invited flag from the status manager on every bind, so it overrides
                // the value inviteContact left.
                contact.invited = inviteStatusManager.wasContactInvited(contact);

                holder.subtitleText.setText(contact.displayedPhone);
                holder.titleText.setText(contact.name);
                // The label, background and check icon all follow contact.invited.
                holder.inviteText.setText(contact.invited ? R.string.contacts_invited : R.string.contacts_invite);
                holder.inviteButton.setBackgroundResource(contact.invited ? R.drawable.invite_invited : R.drawable.invite_frequent);
                holder.inviteIcon.setVisibility(contact.invited ? View.VISIBLE : View.GONE);

                holder.inviteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Taps do nothing once the contact is invited, either in this session
                        // through uiInvited or according to the status manager.
                        if (!contact.uiInvited && !contact.invited) {
                            // Phonebook rows always invite with isFavorite false.
                            inviteContact(holder.inviteButton, contact, false);
                        }
                    }
                });
            } else if(element.viewType == R.layout.contact_list_list_footer_cta) {
                View allowHeader = holder.itemView;
                // Footer call-to-action: its allow button opens this app's system settings.
                allowHeader.findViewById(R.id.allow).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PermissionUtil.openAppSettings(getContext());
                    }
                });
            }
        }

        /**
         * Sends one invite, and does nothing while another is in progress. When offline it shows
         * the network dialog and returns without setting the flag. Otherwise it fetches a share
         * link, opens the SMS app with a message holding the link, dismisses the working dialog,
         * and records the outcome on the UI thread. Because of onSuccessTask, a failed link fetch
         * skips the SMS step and its error reaches the last continuation.
         */
        final void inviteContact(View inviteButton, final PhonebookEntry contact, final boolean isFavorite) {

            Log.d("ContactFragment", "inviting: " + inviteInProgress);
            if (!inviteInProgress) {
                if (!networkStatus.isOnline()) {
                    Analytics.logEvent("Invite_InviteSend_NoInternet");
                    DialogHelper.showNetworkErrorDialog(getActivity(), null);
                    return;
                }

                inviteInProgress = true;
                // The flag is set before the chain starts, so repeated taps during it are dropped.
                inviteManager.getShareLink("sms", "invite-invite", getString(R.string.invite_sms_campaign), null, true)
                        .onSuccessTask(new Continuation<String, Task<Void>>() {
                            @Override
                            public Task<Void> then(Task<String> task) throws Exception {
                                // task.getResult() is the share link, which is substituted into
                                // the localized invite message.
                                return new InboxSmsManager(activityResultLauncher).openSmsAppForResult(contact, getString(R.string.invite_localinvite_message, task.getResult()));
                            }
                        })
                        .continueWithTask(DialogHelper.<Void>dismissOnComplete(getActivity(), R.string.working))
                        .continueWith(new Continuation<Void, Object>() {
                            @Override
                            public Object then(Task<Void> task) throws Exception {
                                Log.d("ContactFragment", "Task returned");
                                // Any fault that reaches this point shows an error dialog built
                                // from the exception and counts as a failed invite.
                                if (task.isFaulted()) {
                                    Log.d("ContactFragment", "Task faulted");
                                    InboxError inboxError = InboxError.fromException(task.getError());
                                    DialogHelper.showErrorDialog(getActivity(), inboxError);

                                    mInvitesFailed++;

                                    Analytics.trackEventWithParams("Invite_InviteSend_Error",
                                            "Error_Code", inboxError.errorCode,
                                            "Error_Message", inboxError.getMessage());
                                } else {
                                    Log.d("ContactFragment", "Invite successful");

                                    // Persists the invite, then sets uiInvited so the button stays
                                    // inert. notifyDataSetChanged rebinds every row, and the
                                    // rebind reads the new status back from the manager.
                                    inviteStatusManager.addInvitedContact(contact);
                                    contact.uiInvited = true;
                                    mAdapter.notifyDataSetChanged();

                                    mInvitesSent++;
                                    if (isFavorite) {
                                        mFavoriteInvitesSent++;
                                    }

                                    Analytics.trackEventWithParams(isFavorite ? "Invite_FavContact_InviteSend_Tapped" : "Invite_InviteSend_Tapped");
                                    Analytics.logEvent("Number of Invites Sent");
                                }

                                // Cleared in both branches, so the next tap can start a new
                                // invite.
                                inviteInProgress = false;
                                // This is set only on success, so a failed invite can be retried.
                                // A later bind re-reads the status from mInviteStatusManager.
                                contact.invited = !task.isFaulted();
                                return null;
                            }
                        }, Task.UI_THREAD_EXECUTOR);
            }
        }

        @Override
        public int getItemCount() {
            return contacts.size();
        }

        public void setInvitedNumbers(Set<String> invitedNumbers) {
            this.invitedNumbers = invitedNumbers;
        }

        @Override
        public long getHeaderId(int position) {
            // Out-of-range positions get -1, the same value used below for rows without a section.
            if(position < 0)
                return -1;

            if(position >= contacts.size())
                return -1;

            ListItem element = contacts.get(position);
            if(element.viewType == R.layout.contact_list_contact) {
                // The id depends on the count so that the header is rebound when the count changes.
                int count = getInvitedCount();
                // Example: with 3 ids in invitedNumbers, every user row gets the hash of
                // "Contacts-3", so all user rows share one header.
                return String.format(Locale.US, "Contacts-%d", count).hashCode();
            } else if(element.viewType == R.layout.contact_list_phonebook_contact) {
                PhonebookEntry contact = (PhonebookEntry) element.item;
                // Phonebook rows are grouped by the upper-case code of the name's first character.
                // An empty or null name gives -1.
                return !TextUtils.isEmpty(contact.name) ? StringUtils.getFirstCharUpperCode(contact.name) : -1;
            }

            // Action rows, footer rows and any other rows return -1.
            return -1;
        }

        public HeaderHolder createHeaderViewHolder(ViewGroup parent) {
            // Every header uses layout_header, and the row at the position decides its text.
            View v = getActivity().getLayoutInflater().inflate(R.layout.layout_header, parent, false);
            return new HeaderHolder(v);
        }

        public void bindHeaderViewHolder (HeaderHolder holder, int position) {
            ListItem element = contacts.get(position);
            if(element.viewType == R.layout.contact_list_contact) {
                holder.title.setText(R.string.contacts_friends_on_inbox);

                // The new-contact count in the user header comes from peopleManager, not from
                // invitedNumbers.
                int newContactCount = peopleManager.getNewContactCount();
                if(newContactCount > 0) {
                    holder.newContactsText.setVisibility(View.VISIBLE);
                    String newContactsString = getResources().getString(R.string.contacts_new_contacts_header, newContactCount);
                    holder.newContactsText.setText(newContactsString);
                } else {
                    // INVISIBLE keeps the text's space, so the header's height is the same with or
                    // without the count.
                    holder.newContactsText.setVisibility(View.INVISIBLE);
                }

            } else if(element.viewType == R.layout.contact_list_phonebook_contact) {
                // Phonebook headers never show the count, and their title is set only when the
                // name is non-empty.
                holder.newContactsText.setVisibility(View.INVISIBLE);
                PhonebookEntry contact = (PhonebookEntry) element.item;

                if(!TextUtils.isEmpty(contact.name)) {
                    String headerText = StringUtils.getInitialLetter(contact.name);
                    holder.title.setText(headerText);
                }
            }
        }

        @Override
        public String getSectionTitle(int pos) {
            // "?" is the fallback for action and footer rows and for nameless phonebook entries.
            String initial = "?";
            ListItem element = contacts.get(pos);
            if(element.viewType == R.layout.contact_list_contact) {
                User user = (User) element.item;
                initial = StringUtils.getInitialLetter(user.getName());
            } else if(element.viewType == R.layout.contact_list_phonebook_contact) {
                PhonebookEntry contact = (PhonebookEntry) element.item;
                if (!TextUtils.isEmpty(contact.name)) {
                    initial = StringUtils.getInitialLetter(contact.name);
                }
            }

            return initial;
        }

        @Override
        public boolean shouldDrawDivider(int position) {
            // -1 stands for no position. Every other position must lie inside the list.
            if(position == -1)
                return false;

            ListItem element = contacts.get(position);
            boolean nextIsFbContact = false;
            boolean nextIsAddGoogleAccount = false;
            // The last row has no next row, so both flags stay false.
            if(contacts.size() > position + 1) {
                ListItem nextElement = contacts.get(position + 1);
                nextIsFbContact = element.viewType == R.layout.contact_list_contact &&
                        nextElement.viewType == R.layout.contact_list_phonebook_contact;
                nextIsAddGoogleAccount = element.viewType == R.layout.contact_list_contact_action &&
                        nextElement.viewType == R.layout.contact_list_contact;
            }

            // A user row gets a divider unless a phonebook row follows, and an action row gets one
            // unless a user row follows; other rows never do. For example, the list [action, user,
            // user, phonebook] gives false, true, false, false.
            return (element.viewType == R.layout.contact_list_contact && !nextIsFbContact)
                    || (element.viewType == R.layout.contact_list_contact_action && !nextIsAddGoogleAccount);

        }
    }

    /**
     * The view injector binds this to the sync contacts button; it posts
     * FindFriendsFragment.ToggleEvent on eventBus.
     */
    void onFindFriendsClicked(View v) {
        Analytics.logEvent("ContactList_SyncContacts_Tapped");
        eventBus.post(new FindFriendsFragment.ToggleEvent());
    }

    /**
     * Empty event. Posting it on either bus while this fragment is resumed triggers a non-forced
     * reload.
     */
    public static class ReloadContacts {}

    public void onEventMainThread(ReloadContacts evt) {
        loadData(false);
    }

    /**
     * Contact updates and declined contacts also trigger a reload without forcing.
     */
    public void onEventMainThread(PeopleManager.ContactsUpdated evt) {
        loadData(false);
    }

    public void onEventMainThread(FindFriendsFragment.ContactsDeclinedEvent evt) {
        loadData(false);
    }

    public void onEventMainThread(FindFriendsFragment.ExploreChoiceEvent evt) {
        // The uploaded flag is set for every choice, unknown ones included, before the switch
        // dispatches.
        peopleManager.setPhonebookUploadedFlag();

        // Choice 0 reloads here, and choices 1 and 3 post the same event. Values outside 0 to 4 do
        // nothing.
        switch (evt.get()) {
            case 0:
                loadData(false);
                break;
            case 1:
                eventBus.post(new InviteFragment.EmptyMarker());
                break;
            case 2:
                eventBus.post(new InboxBaseActivity.BackPressEvent());
                break;
            case 3:
                eventBus.post(new InviteFragment.EmptyMarker());
                break;
            case 4:
                eventBus.post(new CreateSingleChatView.Marker());
                break;
            default:
                break;
        }
    }

    /**
     * Its fields are filled by its view injector during construction. Which of them exist depends
     * on the inflated row layout.
     */
    static class ContactListElementHolder extends RecyclerView.ViewHolder {
        public ContactListElementHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        ImageView icon;
        TextView iconText;
        AvatarView avatarView;
        TextView titleText;
        TextView subtitleText;

        View inviteContainer;
        View inviteButton;
        ImageView inviteIcon;
        TextView inviteText;
    }

    /**
     * Both fields must exist in the inflated layout, because the injector looks them up as
     * required views.
     */
    static class HeaderHolder extends RecyclerView.ViewHolder {
        public HeaderHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        TextView title;
        TextView newContactsText;
    }
}
