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
import co.draverix.messenger.InboxError;
import co.draverix.messenger.analytics.InboxAnalytics;
import co.draverix.messenger.data.entity.PhonebookContact;
import co.draverix.messenger.data.entity.User;
import co.draverix.messenger.data.manager.InviteManager;
import co.draverix.messenger.data.manager.InviteStatusManager;
import co.draverix.messenger.data.manager.PeopleManager;
import co.draverix.messenger.network.NetworkStatusService;
import co.draverix.messenger.ui.StringUtils;
import co.draverix.messenger.ui.UiUtils;
import co.draverix.messenger.ui.activity.base.InboxBaseActivity;
import co.draverix.messenger.ui.adapter.DividerDecoration;
import co.draverix.messenger.ui.createChat.CreateSingleChatView;
import co.draverix.messenger.ui.fragment.FindFriendsFragment;
import co.draverix.messenger.ui.fragment.InviteFragment;
import co.draverix.messenger.ui.fragment.base.MvpLceInboxFragment;
import co.draverix.messenger.ui.profileFragment.ProfileView;
import co.draverix.messenger.ui.view.AvatarView;
import co.draverix.ui.inboxfastscroll.FastScrollAdapter;
import co.draverix.ui.inboxfastscroll.InboxFastScrollView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Shows the contact list as RecyclerView rows of several layouts. Rows come from the presenter
 * through setData, and several bus events trigger a non-forced reload.
 */
public class ContactFragment extends MvpLceInboxFragment<RecyclerView, List<ContactListElement>, ContactListView, ContactListPresenter>
        implements ContactListView {

    @Inject EventBus mEventBus;
    @Inject EventBus mStickyEventBus;
    @Inject InviteManager mInviteManager;
    InboxFastScrollView mFastScroll;
    @Inject PeopleManager mPeopleManager;
    @Inject NetworkStatusService mNetworkStatusService;
    @Inject InviteStatusManager mInviteStatusManager;
    /**
     * createPresenter returns this injected instance, so injectComponent must have run before the
     * base class asks for the presenter, or it gets null.
     */
    @Inject ContactListPresenter mPresenter;
    RecyclerView mContactList;
    View mSyncContactsBtn;

    Adapter mAdapter;

    int mInvitesSent = 0;
    int mFavoriteInvitesSent = 0;
    int mInvitesFailed = 0;
    private int mLastKnownCount = 0;

    /**
     * Ensures ContactList_Viewed is tracked once per fragment instance, although setData runs on
     * every resume and every reload event.
     */
    private boolean mContactsViewedLogged;

    public static ContactFragment  newInstance() {
        return new ContactFragment();
    }

    @Override
    public void injectComponent() {
        ((InboxBaseActivity) getActivity()).getComponent().inject(this);
    }

    @Override
    public ContactListPresenter createPresenter() {
        return mPresenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        return inflater.inflate(R.layout.fragment_contact_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A new adapter is made each time the view is created, so invitedNumbers and
        // inviteInProgress start empty and false with every new view.
        mAdapter = new Adapter();
        mContactList.setAdapter(mAdapter);

        mFastScroll.setFastScrollAdapter(mAdapter);
        mFastScroll.setRecyclerView(mContactList);

        mContactList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mContactList.addItemDecoration(new DividerDecoration(getActivity(), R.color.background_header, 90, 16, mAdapter));
        // Adjacent rows with the same getHeaderId share one sticky header.
        mContactList.addItemDecoration(new StickyHeaderDecoration(mAdapter));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Data is reloaded without forcing a refresh on every resume, not only the first.
        loadData(false);
        mEventBus.a(this);
        mStickyEventBus.a(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        mEventBus.d(this);
        mStickyEventBus.d(this);
    }

    @Override
    public void loadData(boolean forceRefresh) {
        mPresenter.loadContacts(forceRefresh);
    }

    @Override
    public void showPhonebookPrompt(boolean show) {
        mSyncContactsBtn.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showNewContactIds(Set<String> ids) {
        mAdapter.setInvitedNumbers(ids);
    }

    @Override
    public boolean isPermissionGranted() {
        // A non-empty list is taken as proof of permission, so this reports false before any data
        // has arrived.
        return mAdapter.getItemCount() > 0;
    }

    @Override
    public void setData(List<ContactListElement> contacts) {
        // Each call replaces the whole list and rebinds every row.
        mAdapter.setContacts(contacts);

        if (!mContactsViewedLogged) {
            mContactsViewedLogged = true;

            // New_Contacts is the size of the last set given to showNewContactIds, or 0 if none
            // has arrived yet.
            InboxAnalytics.trackEvent("ContactList_Viewed",
                    "New_Contacts", mAdapter.getInvitedCount(),
                    "Contacts", mAdapter.getItemCount());
        }
    }

    public void refreshContacts() {
        ((ContactListPresenter) getPresenter()).onNewContactsSeen();
    }

    /**
     * Each row's view type is its layout resource id, which createContactViewHolder inflates
     * directly. The same adapter also feeds the sticky headers, dividers and fast scroll.
     */
    class Adapter extends RecyclerView.Adapter implements StickyHeaderAdapter, DividerDecoration.Adapter, FastScrollAdapter {

        private List<ContactListElement> contacts = new ArrayList<>();
        /**
         * bindContactViewHolder looks up user ids in this set.
         */
        private Set<String> invitedNumbers = new HashSet<>();
        /**
         * Allows only one invite request at a time across all rows. It is cleared only at the end
         * of the invite continuation.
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

        public void setContacts(List<ContactListElement> contacts) {
            // The caller's list is held as given, not copied.
            this.contacts = contacts;
            notifyDataSetChanged();
        }

        public int getInvitedCount() {
            return invitedNumbers.size();
        }

        @Override
        public long getItemId(int position) {
            // Ids are element hash codes, so two elements with equal hashes get the same id.
            return contacts.get(position).hashCode();
        }

        @Override
        public int getItemViewType(int position) {
            return contacts.get(position).getLayoutResId();
        }

        public ContactListElementHolder createContactViewHolder(ViewGroup parent, int viewType) {
            View v = getActivity().getLayoutInflater().inflate(viewType, parent, false);
            return new ContactListElementHolder(v);
        }

        /**
         * Holders are recycled within one view type, so each branch touches only the views its
         * layout has.
         */
        public void bindContactViewHolder (final ContactListElementHolder holder, int position) {
            ContactListElement element = contacts.get(position);
            if(element.getLayoutResId() == R.layout.layout_contactlist_clickable) {
                ClickableContactElement clickableContactElement = (ClickableContactElement) element.getValue();
                holder.icon.setImageResource(clickableContactElement.getIconResId());
                holder.iconText.setText(clickableContactElement.getText());

                // A null listener leaves whatever listener the recycled holder already had.
                if (clickableContactElement.getOnClickListener() != null) {
                    holder.itemView.setOnClickListener(clickableContactElement.getOnClickListener());
                }
            } else if(element.getLayoutResId() == R.layout.layout_contactlist_contact) {
                final User user = (User) element.getValue();
                holder.avatarView.setUser(user);
                holder.titleText.setText(user.getName());

                // The subtitle is cleared in the other case so a recycled row does not keep
                // another user's username.
                if (user.name != null && !TextUtils.isEmpty(user.username)) {
                    holder.subtitleText.setText(user.getUsername());
                } else {
                    holder.subtitleText.setText(null);
                }

                boolean contactIsNew = invitedNumbers.contains(user.userId);
                holder.inviteContainer.setVisibility(contactIsNew ? View.VISIBLE : View.GONE);

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InboxAnalytics.logEvent("ContactList_Contact_Tapped");
                        mEventBus.e(new ProfileView.Show(user.userId));

                    }
                });
            } else if(element.getLayoutResId() == R.layout.layout_contactlist_phonecontact) {
                final PhonebookContact contact = (PhonebookContact)element.getValue();

                // Invite status is re-read from mInviteStatusManager on every bind, overwriting
                // whatever the field held.
                contact.invited = mInviteStatusManager.wasContactInvited(contact);

                holder.subtitleText.setText(contact.displayedPhone);
                holder.titleText.setText(contact.name);
                holder.inviteText.setText(contact.invited ? co.draverix.inbox_utils.R.string.contacts_invited : co.draverix.inbox_utils.R.string.contacts_invite);
                holder.inviteButton.setBackgroundResource(contact.invited ? R.drawable.invite_invited : R.drawable.invite_frequent);
                holder.inviteIcon.setVisibility(contact.invited ? View.VISIBLE : View.GONE);

                holder.inviteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // uiInvited is set after a successful invite in this session, and invited
                        // comes from the last bind or the end of an invite attempt.
                        if (!contact.uiInvited && !contact.invited) {
                            inviteContact(holder.inviteButton, contact, false);
                        }
                    }
                });
            } else if(element.getLayoutResId() == R.layout.layout_contactlist_allow) {
                View allowHeader = holder.itemView;
                allowHeader.findViewById(R.id.allow).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PermissionUtil.openAppSettings(getContext());
                    }
                });
            }
        }

        final void inviteContact(View inviteButton, final PhonebookContact contact, final boolean isFavorite) {

            Log.d("ContactFragment", "inviting: " + inviteInProgress);
            if (!inviteInProgress) {
                // The offline check returns before inviteInProgress is set, so going offline does
                // not block later taps.
                if (!mNetworkStatusService.isOnline()) {
                    InboxAnalytics.logEvent("Invite_InviteSend_NoInternet");
                    UiUtils.showNetworkErrorDialog(getActivity(), null);
                    return;
                }

                // Taps on other rows while this is true are only logged and dropped.
                inviteInProgress = true;
                mInviteManager.inviteUser(contact)
                        .b(UiUtils.<Void>dismissDialogContinuation(getActivity(), co.draverix.inbox_utils.R.string.working))
                        .a(new Continuation<Void, Object>() {
                            @Override
                            public Object then(Task<Void> task) throws Exception {
                                Log.d("ContactFragment", "Task returned");
                                if (task.e()) {
                                    Log.d("ContactFragment", "Task faulted");
                                    // The error is assumed to be an InboxError. Its code and
                                    // message go into the analytics event below.
                                    InboxError inboxError = (InboxError)task.g();
                                    UiUtils.handleInboxError(getActivity(), inboxError);

                                    mInvitesFailed++;

                                    InboxAnalytics.trackEvent("Invite_InviteSend_Error",
                                            "Phone_Number", contact.displayedPhone,
                                            "Contact_Name", contact.name,
                                            "Error_Code", inboxError.getCode(),
                                            "Error_Message", inboxError.getMessage());
                                } else {
                                    Log.d("ContactFragment", "Invite successful");

                                    // The contact is recorded before notifyDataSetChanged, so the
                                    // rebind at 252 already sees it as invited.
                                    mInviteStatusManager.addInvitedContact(contact);
                                    contact.uiInvited = true;
                                    mAdapter.notifyDataSetChanged();

                                    mInvitesSent++;
                                    if (isFavorite) {
                                        mFavoriteInvitesSent++;
                                    }

                                    InboxAnalytics.trackEvent(isFavorite ? "Invite_FavContact_InviteSend_Tapped" : "Invite_InviteSend_Tapped",
                                            "Phone_Number", contact.displayedPhone,
                                            "Contact_Name", contact.name);
                                    InboxAnalytics.incrementCounter("Number of Invites Sent");
                                }

                                // Both paths end here, so the next invite can start after either
                                // success or failure.
                                inviteInProgress = false;
                                // This is set on failure too. The row ignores taps until a later
                                // bind re-reads the status from mInviteStatusManager.
                                contact.invited = true;
                                return null;
                            }
                        }, Task.b);
            }
        }

        @Override
        public int getItemCount() {
            return contacts.size();
        }

        public void setInvitedNumbers(Set<String> invitedNumbers) {
            this.invitedNumbers = invitedNumbers;
        }

        /**
         * Out-of-range positions and rows other than contacts and phonebook contacts get -1.
         */
        @Override
        public long getHeaderId(int position) {
            if(position < 0)
                return -1;

            if(position >= contacts.size())
                return -1;

            ContactListElement element = contacts.get(position);
            if(element.getLayoutResId() == R.layout.layout_contactlist_contact) {
                // The id depends on the count so that the header is rebound when the count changes.
                int count = getInvitedCount();
                // With 3 new contacts, every contact row gets the hash of "Contacts-3". At 4 the
                // id changes, so the header is rebuilt.
                return String.format(Locale.US, "Contacts-%d", count).hashCode();
            } else if(element.getLayoutResId() == R.layout.layout_contactlist_phonecontact) {
                PhonebookContact contact = (PhonebookContact) element.getValue();
                // Phonebook rows are grouped by the upper-case code of the first letter. Contacts
                // with empty names get -1.
                return !TextUtils.isEmpty(contact.name) ? StringUtils.getFirstCharUpperCode(contact.name) : -1;
            }

            return -1;
        }

        public HeaderHolder createHeaderViewHolder(ViewGroup parent) {
            View v = getActivity().getLayoutInflater().inflate(R.layout.layout_header, parent, false);
            return new HeaderHolder(v);
        }

        /**
         * newContactsText is hidden with INVISIBLE, which keeps its space in the header.
         */
        public void bindHeaderViewHolder (HeaderHolder holder, int position) {
            ContactListElement element = contacts.get(position);
            if(element.getLayoutResId() == R.layout.layout_contactlist_contact) {
                holder.title.setText(co.draverix.inbox_utils.R.string.contacts_friends_on_inbox);

                int newContactCount = mPeopleManager.getNewContactCount();
                if(newContactCount > 0) {
                    holder.newContactsText.setVisibility(View.VISIBLE);
                    String newContactsString = getResources().getString(co.draverix.inbox_utils.R.string.contacts_new_contacts_header, newContactCount);
                    holder.newContactsText.setText(newContactsString);
                } else {
                    holder.newContactsText.setVisibility(View.INVISIBLE);
                }

            } else if(element.getLayoutResId() == R.layout.layout_contactlist_phonecontact) {
                holder.newContactsText.setVisibility(View.INVISIBLE);
                PhonebookContact contact = (PhonebookContact) element.getValue();

                // For an empty name the title is left as the recycled header last showed it.
                if(!TextUtils.isEmpty(contact.name)) {
                    String headerText = StringUtils.getInitialLetter(contact.name);
                    holder.title.setText(headerText);
                }
            }
        }

        @Override
        public String getSectionTitle(int pos) {
            // "?" remains for clickable and allow rows and for phonebook contacts with empty
            // names. User rows are not checked for an empty name.
            String initial = "?";
            ContactListElement element = contacts.get(pos);
            if(element.getLayoutResId() == R.layout.layout_contactlist_contact) {
                User user = (User) element.getValue();
                initial = StringUtils.getInitialLetter(user.getName());
            } else if(element.getLayoutResId() == R.layout.layout_contactlist_phonecontact) {
                PhonebookContact contact = (PhonebookContact) element.getValue();
                if (!TextUtils.isEmpty(contact.name)) {
                    initial = StringUtils.getInitialLetter(contact.name);
                }
            }

            return initial;
        }

        /**
         * A contact row gets a divider unless the next row is a phonebook contact. A clickable row
         * gets one unless the next is a contact. Other rows never get one. The last row has no
         * next row, so it gets a divider if it is a contact or clickable row.
         */
        @Override
        public boolean shouldDrawDivider(int position) {
            if(position == -1)
                return false;

            ContactListElement element = contacts.get(position);
            boolean nextIsFbContact = false;
            boolean nextIsAddGoogleAccount = false;
            if(contacts.size() > position + 1) {
                ContactListElement nextElement = contacts.get(position + 1);
                nextIsFbContact = element.getLayoutResId() == R.layout.layout_contactlist_contact &&
                        nextElement.getLayoutResId() == R.layout.layout_contactlist_phonecontact;
                nextIsAddGoogleAccount = element.getLayoutResId() == R.layout.layout_contactlist_clickable &&
                        nextElement.getLayoutResId() == R.layout.layout_contactlist_contact;
            }

            return (element.getLayoutResId() == R.layout.layout_contactlist_contact && !nextIsFbContact)
                    || (element.getLayoutResId() == R.layout.layout_contactlist_clickable && !nextIsAddGoogleAccount);

        }
    }

    /**
     * Reached from the sync contacts button through the view injector.
     */
    void onFindFriendsClicked(View v) {
        InboxAnalytics.logEvent("ContactList_SyncContacts_Tapped");
        mEventBus.e(new FindFriendsFragment.Show());
    }

    /**
     * Carries no data. Receiving it only triggers a non-forced reload.
     */
    public static class ReloadContacts {}

    public void onEventMainThread(ReloadContacts evt) {
        loadData(false);
    }

    public void onEventMainThread(PeopleManager.ContactsUpdated evt) {
        loadData(false);
    }

    public void onEventMainThread(FindFriendsFragment.PermissionDenied evt) {
        loadData(false);
    }

    public void onEventMainThread(FindFriendsFragment.ProcessComplete evt) {
        // The uploaded flag is set whatever result code follows, including unlisted codes, which
        // do nothing else.
        mPeopleManager.setPhonebookUploadedFlag();

        switch (evt.get()) {
            case 0:
                loadData(false);
                break;
            case 1:
                mEventBus.e(new InviteFragment.Show());
                break;
            case 2:
                mEventBus.e(new InboxBaseActivity.BackArrowClicked());
                break;
            case 3:
                mEventBus.e(new InviteFragment.Show());
                break;
            case 4:
                mEventBus.e(new CreateSingleChatView.Show());
                break;
            default:
                break;
        }
    }

    /**
     * A single holder type serves all four row layouts. Its fields are filled by its view injector
     * when it is constructed.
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
     * Its fields are filled by its view injector when it is constructed.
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
