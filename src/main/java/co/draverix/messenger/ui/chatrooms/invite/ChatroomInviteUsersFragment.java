/*
 * Lets the user pick contacts to add to an existing chatroom and sends the whole selection as one
 * invite event. onCreateView wires the toolbar menu and the share-link header, and it starts async
 * loads of the chat name and of the current members, which the adapter marks as preselected.
 * loadContacts gathers app users and then phonebook entries into the list. The Done item turns the
 * chip selection into an invite attachment, submits it as a mutation and closes the screen on
 * success, while Skip closes it at once. Phonebook rows post share requests, which
 * onEventMainThread turns into an SMS share link, and list items are grouped under sticky headers
 * by item class.
 */
package co.draverix.messenger.ui.chatrooms.invite;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import co.draverix.inbox_views.InboxHeaderSection;
import co.draverix.inbox_views.R;
import co.draverix.messenger.data.entity.BasicPhonebookEntry;
import co.draverix.messenger.data.entity.ChatEvent;
import co.draverix.messenger.data.entity.ChatInfo;
import co.draverix.messenger.data.entity.EventType;
import co.draverix.messenger.data.entity.User;
import co.draverix.messenger.data.manager.ChatroomManager;
import co.draverix.messenger.data.manager.InviteManager;
import co.draverix.messenger.ui.activity.FrameActivity;
import co.draverix.messenger.ui.activity.base.InboxBaseActivity;
import co.draverix.messenger.ui.chatrooms.chat.ChatroomScreenView;
import co.draverix.messenger.ui.fragment.BaseMultiContactSelectionFragment;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import unnamed.ChatEventMapper2;
import unnamed.ChatroomEvents;
import unnamed.Counter;
import unnamed.DeltaEngine;
import unnamed.DeltaException;
import unnamed.DeltaMutation;
import unnamed.ActivityResultLauncher;
import unnamed.Analytics;
import unnamed.DialogHelper;
import de.greenrobot.event.EventBus;
import unnamed.IdGenerator;
import unnamed.InboxError;
import unnamed.InboxHeaderViewHolder;
import unnamed.InviteAttachment;
import unnamed.InviteEvents;
import unnamed.InviteContactAdapter;
import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderAdapter;
import timber.log.Timber;
import unnamed.MenuIcons;
import unnamed.NotificationSettingsDialogs;
import unnamed.PermissionUtils;
import unnamed.PhonebookContactItem;
import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderDecoration;
import bolts.Task;
import unnamed.ContactListAdapter;
import unnamed.UserItem;
import unnamed.ValueItem;

public class ChatroomInviteUsersFragment extends BaseMultiContactSelectionFragment implements StickyHeaderAdapter {
	@InjectView(R.id.toolbar)
	Toolbar mToolbar;

	@InjectView(R.id.header_title)
	TextView mTitle;

	@InjectView(R.id.header)
	ViewGroup mInviteHeader;

	@Inject
	public ChatroomManager chatroomManager;
	@Inject
	public InviteManager inviteManager;
	@Inject
	public DeltaEngine apiClient;
	@Inject
	public EventBus activityEventBus;
	@Inject
	public EventBus screenEventBus;
	@Inject
	public ActivityResultLauncher activityLauncher;

	MenuItem doneMenuItem;

	private MenuItem skipMenuItem;
	private String chatId;
	private ChatInfo chatInfo;
	private boolean showBackButton;

	/**
	 * Stores the chat id and the back-button choice directly in fields. onCreateView reads both,
	 * so the fragment must be built here before it is shown.
	 */
	public static ChatroomInviteUsersFragment newInstance(String chatId, boolean showBackButton) {
		ChatroomInviteUsersFragment fragment = new ChatroomInviteUsersFragment();
		fragment.showBackButton = showBackButton;
		fragment.chatId = chatId;
		return fragment;
	}

	public final static class SelectableLabel {
		public String label;
		public boolean selected;

		public SelectableLabel(String label, boolean selected) {
			this.label = label;
			this.selected = selected;
		}
	}

	@Override
	public void setupPresenter() {
		((FrameActivity) getActivity()).getComponent().inject(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// mToolbar, mInviteHeader and mContactList are used right after this call, so they must
		// already be bound when the base view returns.
		View view = super.onCreateView(inflater, container, savedInstanceState);
		// Inflate a menu to be displayed in the toolbar
		mToolbar.inflateMenu(2131820559);
		Menu menu = mToolbar.getMenu();
		// Both items are kept for onSelectionChanged, which runs near the end of this method and
		// dereferences them.
		doneMenuItem = menu.findItem(R.id.chatroom_invite_done);
		skipMenuItem = menu.findItem(R.id.chatroom_invite_skip);
		MenuIcons.tintMenuItem(menu, R.id.chatroom_invite_done, getResources().getColor(2131689817));
		// The back arrow does not close the screen itself. It posts a BackPressEvent on the
		// activity bus for the host to handle.
		if(showBackButton){
			mToolbar.setNavigationIcon(R.drawable.ic_navigation_arrow_back_white);
			mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					activityEventBus.post(new InboxBaseActivity.BackPressEvent());
				}
			});
		}
		mInviteHeader.setVisibility(View.VISIBLE);
		// Tapping the header fetches an SMS share link, then the chat info, and opens the invite
		// dialog with no preselected contact. A failure in either step shows a server-error toast
		// on the UI thread.
		mInviteHeader.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String campaign = getContext().getString(R.string.chatroom_invite_share_campaign);
				inviteManager.getShareLink("sms", "chatroom-invite", campaign, chatId)
						.onSuccessTask(t -> chatroomManager.getChatInfo(chatId).onSuccess(c -> {
							NotificationSettingsDialogs.sendInvite(getContext(), null, t.getResult(), c.getResult().getName());
							return null;
						}))
						.continueWith(t -> {
							if (t.isFaulted()) {
								Toast.makeText(getContext(), R.string.server_error_server_problem, Toast.LENGTH_SHORT).show();
							}
							return null;
						}, Task.UI_THREAD_EXECUTOR);
			}
		});


		// Set an OnMenuItemClickListener to handle menu item clicks
		mToolbar.setOnMenuItemClickListener(item -> {
			// Handle the menu item
			if (enabled) {
				// While enabled is true, every tap is consumed and ignored. Done sets it to true,
				// so a second tap cannot submit the invite twice.
				return true;
			}

			try {
				switch (item.getItemId()) {
					// Skip opens the chatroom screen for this chat, finishes the activity and then
					// announces the chatroom as closed.
					case R.id.chatroom_invite_skip: {
						screenEventBus.post(ChatroomScreenView.ChatroomScreenArgs.forChatroom(chatId));
						getActivity().finish();
						screenEventBus.post(new ChatroomEvents.ChatroomClosed(chatId));
						return true;
					}
					case R.id.chatroom_invite_done: {
						enabled = true;
						// The menu changes are posted to the toolbar. Done is disabled and shows
						// an action view until the request ends.
						mToolbar.post(() -> {
							doneMenuItem.setEnabled(false);
							doneMenuItem.setActionView(2130903325);
						});
						ChatEvent event = new ChatEvent();

						event.chatId = chatId;
						event.id = IdGenerator.generateId();

						event.type = EventType.USER_INVITE;
						event.count = Counter.count + System.currentTimeMillis();
						event.sender = currentUser.user;
						event.status = 3;
						event.time = new Date();

						InviteAttachment inviteAttachment = new InviteAttachment();
						final List<ValueItem> selected = mContactChips.getObjects();
						// Each chip becomes an attachment entry. App users map their userId to 1,
						// and phonebook contacts map their phone to their name. Other item types
						// are left out, and a repeated key keeps only the last value put. Example:
						// one user chip and one contact chip give one entry in each map.
						for (ValueItem itemObj : selected) {
							if (itemObj instanceof UserItem) {
								UserItem userItem = (UserItem) itemObj;
								User user = userItem.value;
								inviteAttachment.users.put(user.userId, 1);
							} else if (itemObj instanceof PhonebookContactItem) {
								PhonebookContactItem phonebookContactItem = (PhonebookContactItem) itemObj;
								BasicPhonebookEntry entry = phonebookContactItem.value;
								inviteAttachment.phonebook.put(entry.phone, entry.name);
							}
						}

						event.addAttachment(inviteAttachment);

						// Mapping or submitting can throw DeltaException synchronously. The catch
						// below then restores the Done item.
						DeltaMutation mutation = ChatEventMapper2.eventToMutation(event);
						Timber.d("Invite mutation: %s", mutation.getJSONOperation());
						// On success it logs the invite count and whether the user searched, then
						// closes the screen the same way as Skip. A fault anywhere in the chain,
						// including an exception thrown in the success step, restores Done through
						// resetInviteMenuItem.
						apiClient.submitMutation(mutation)
								.onSuccess(t -> {
									Analytics.trackEventWithArgs(
											"ChatroomInvite_Invite_Tapped", "Invites", selected.size(),
											"Searched", co.draverix.analytics.Analytics.getProperty("Searched"));
									screenEventBus.post(ChatroomScreenView.ChatroomScreenArgs.forChatroom(chatId));
									getActivity().finish();
									screenEventBus.post(new ChatroomEvents.ChatroomClosed(chatId));

									return null;
								}, Task.BACKGROUND_EXECUTOR)
								.continueWith(t -> {
									if (t.isFaulted()) {
										resetInviteMenuItem();
									}
									return null;
								}, Task.BACKGROUND_EXECUTOR);

					}
					// Done returns as soon as the request has started. Item ids other than Skip
					// and Done leave the switch and return false at the end.
					return true;
				}
			} catch (DeltaException e) {
				e.printStackTrace();
				resetInviteMenuItem();
			} finally {
				// This runs after the returns inside the try as well. It clears enabled on every
				// path except Done, whose flag is cleared only by resetInviteMenuItem.
				if (item.getItemId() != R.id.chatroom_invite_done) {
					enabled = false;
				}
			}
			return false;
		});
		// Sets the starting menu visibility now that both items exist.
		onSelectionChanged();
		// The title is filled in when the chat info arrives. chatInfo is also read later by the
		// share-request handler.
		chatroomManager.getChatInfo(chatId).onSuccess(t -> {
			chatInfo = t.getResult();
			mTitle.setText(getResources().getString(R.string.new_chatroom_invite_title, chatInfo.getName()));
			return null;
		});

		// Current members are handed to the adapter on the UI thread as preselected items, which
		// also keeps them out of token matching. A failure here is only logged.
		chatroomManager.getUsersForChatroom(chatId)
				.onSuccess(t -> {
					final List<ValueItem> items = toContactItems(t.getResult());
					contactAdapter.preselectedItems = items;
					contactAdapter.notifyDataSetChanged();
					return null;
				}, Task.UI_THREAD_EXECUTOR)
				.continueWith(t -> {
					if (t.isFaulted()) {
						Timber.e(t.getError(), "Unable to invite more users:");
					}
					return null;
				});

		mContactList.addItemDecoration(new StickyHeaderDecoration(this));
		return view;
	}

	/**
	 * Wraps each user in a UserItem, keeping their order. A null list gives an empty list, not
	 * null.
	 */
	final protected static List<ValueItem> toContactItems(final List<User> users) {
		List<ValueItem> allItems = new ArrayList<>();
		if (users != null)
			for (User user : users) {
				allItems.add(new UserItem(user));
			}
		return allItems;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		Analytics.logEvent("ChatroomInvite_Viewed");
	}

	@Override
	public ContactListAdapter createAdapter() {
		return new InviteContactAdapter(getActivity());
	}

	@Override
	public String getTitle() {
		return "chatroom_invite";
	}

	@Override
	public void onSelectionChanged() {
		// Example: with no back button and no chips, Skip shows and Done hides. With two chips,
		// Done shows and Skip hides. With a back button, Skip never shows.
		boolean hasSelection = mContactChips != null &&
				mContactChips.getObjects().size() != 0;
		doneMenuItem.setVisible(hasSelection);
		skipMenuItem.setVisible(!showBackButton && !hasSelection);
	}

	@Override
	public boolean matchesToken(ValueItem item) {
		// Members already in the chatroom are rejected as matches.
		return !contactAdapter.preselectedItems.contains(item);
	}

	@Override
	public void filterContacts(String filter) {
		super.filterContacts(filter);
		// Records that a search happened. The invite analytics event reads this "Searched"
		// property.
		co.draverix.analytics.Analytics.putProperty("Searched", true);
	}

	@Override
	public void loadContacts() {
		// Both steps fill this one list: app users first, then phonebook entries if READ_CONTACTS
		// is granted. The second step uses continueWith, so phonebook entries are still added when
		// fetching users fails. The list then reaches the adapter on the UI thread, and the
		// current filter is applied again.
		final List<ValueItem> contacts = new ArrayList<>();
		peopleManager.getContacts()
				.onSuccess(t -> {
					List<User> users = t.getResult();
					if (users != null) {
						for (User user : users) {
							contacts.add(new UserItem(user));
						}
					}
					return null;
				})
				.continueWith(t -> {
					if (PermissionUtils.hasPermission(getActivity(), Manifest.permission.READ_CONTACTS)) {
						List<BasicPhonebookEntry> entryArrayList = peopleManager.getPhonebook();
						if (entryArrayList != null) {
							for (BasicPhonebookEntry basicPhonebookEntry : entryArrayList) {
								contacts.add(new PhonebookContactItem(basicPhonebookEntry));
							}
						}
					}
					return null;
				})
				.continueWith(t -> {
					contactAdapter.items = contacts;
					contactAdapter.applyFilter();
					return null;
				}, Task.UI_THREAD_EXECUTOR);
	}

	/**
	 * Undoes what Done set up: it removes the action view, enables the item and clears the tap
	 * guard. The work is posted to the toolbar, so the method can be called from a background
	 * continuation.
	 */
	public void resetInviteMenuItem() {
		mToolbar.post(() -> {
			doneMenuItem.setActionView(null);
			doneMenuItem.setEnabled(true);
			enabled = false;
		});
	}

    /*
        EVENT BUS METHODS
     */

	/**
	 * Shares an invitation link to the given phone number
	 */
	public void onEventMainThread(@NonNull InviteEvents.ShareRequest.ShareRequestEvent event) {
		String campaign = getContext().getString(R.string.chatroom_invite_share_campaign);
		String medium = "sms";
		// Relies on chatInfo having been loaded by onCreateView. The loading dialog is dismissed
		// when the link request completes, whatever the outcome.
		inviteManager.getShareLink(medium, "chatroom-invite", campaign, chatId)
				.continueWithTask(DialogHelper.<String>dismissOnComplete(getContext(), R.string.loading))
				.onSuccessTask(t -> {
					String link = t.getResult();
					Timber.d("getShareLink(): Link: %s / Chatroom: %s", link, chatInfo.getName());
					// An empty link, or one ending in a slash, is turned into a failed task with
					// error code -4003, which leads to the toast below.
					if (TextUtils.isEmpty(link) || link.endsWith("/")) {
						return Task.forError(InboxError.create(-4003, "Wrong link returned"));
					}

					// The event payload is expected to be a BasicPhonebookEntry, which is what
					// PhonebookContactAdapterDelegate posts.
					BasicPhonebookEntry basicPhonebookEntry = (BasicPhonebookEntry) event.get();
					NotificationSettingsDialogs.sendInvite(getContext(), basicPhonebookEntry, link, chatInfo.getName());
					return Task.forResult(link);
				})
				.continueWith(t -> {
					if (t.isFaulted()) {
						Toast.makeText(getContext(), R.string.server_error_server_problem, Toast.LENGTH_SHORT).show();
					}
					return null;
				}, Task.UI_THREAD_EXECUTOR);
	}

	@Override
	public long getHeaderId(int pos) {
		// All items of one class share a header id, so a new sticky header is drawn where the item
		// class changes, for example from users to phonebook contacts.
		ValueItem valueItem = getItemAt(pos);
		return valueItem.getClass().hashCode();
	}

	private ValueItem getItemAt(int pos) {
		return (ValueItem) contactAdapter.getItems().get(pos);
	}


	@Override
	public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		View view;
		view = inflater.inflate(R.layout.module_header_section, parent, false);
		return new InboxHeaderViewHolder((InboxHeaderSection) view);
	}

	@Override
	public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		InboxHeaderViewHolder itemViewHolder = (InboxHeaderViewHolder) viewHolder;
		ValueItem item = getItemAt(position);
		// App users get the friends title, and every other item gets the generic contacts title.
		itemViewHolder.setHeaderTitle(item instanceof UserItem ? R.string.contacts_friends_on_inbox : R.string.contacts);
	}

}
