/*
 * Drives the profile screen for one user, chosen by setUserId; every other method passes that id
 * to PeopleManager, BlockSpamHelper or ChatCreator, so it must be set first. Loading resolves the
 * user through PeopleManager, builds a ProfileData from the result and the current blocked,
 * contact and phone-number lookups, and pushes it to the view. The add, hide and block actions
 * each call reloadProfile(true) after their task completes, so the screen reflects the change.
 */
package co.draverix.messenger.ui.profileFragment;

import bolts.Task;

import co.draverix.messenger.analytics.InboxAnalytics;
import co.draverix.messenger.data.manager.BlockSpamHelper;
import co.draverix.messenger.data.manager.PeopleManager;
import co.draverix.messenger.ui.ChatCreator;

import com.hannesdorfmann.mosby.mvp.MvpNullObjectBasePresenter;

public class ProfilePresenter extends MvpNullObjectBasePresenter<ProfileView> {
	private ChatCreator chatCreator;
	PeopleManager peopleManager;
	private BlockSpamHelper blockSpamHelper;
	/**
	 * Package-visible and null until setUserId runs; it is passed unchecked to every PeopleManager
	 * call.
	 */
	String userId;

	public ProfilePresenter(ChatCreator chatCreator,
	                        PeopleManager peopleManager,
	                        BlockSpamHelper blockSpamHelper) {
		this.chatCreator = chatCreator;
		this.peopleManager = peopleManager;
		this.blockSpamHelper = blockSpamHelper;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * Reloads the profile data asynchroneously
	 */
	public void reloadProfile(boolean pullToRefresh) {
		getView().c(pullToRefresh);
		// Starts a non-forced load, and the lambda given to its task starts a second load with
		// forceReload true, so the view can receive setData twice; the second task is discarded.
		loadUser(false).a(ignore -> {
			loadUser(true);
			return null;
		});
	}

	final Task<Void> loadUser(boolean forceReload) {
		return peopleManager.resolveUser(userId, forceReload)
				.c(task -> {
							ProfileView profileView = getView();

							// The blocked, contact and phone values are read at this point, after
							// resolveUser's task, not when the load began.
							profileView.setData(new ProfileData(
									task.f(),
									peopleManager.isUserBlocked(userId),
									peopleManager.isUserContact(userId),
									peopleManager.phonenumberForUser(userId)
							));

							// Show the profile any time when the function was called
							getView().showContent();
							return null;
						}, Task.b
				);
	}

	public void clearNewContactBadge() {
		peopleManager.decrementNewContactCounts(userId);
	}

	final Task<Void> addContact() {
		return peopleManager.addContact(userId)
				.c(task -> {
					reloadProfile(true);
					return null;
				}, Task.b);
	}


	public Task<Void> unblockOrAddContact() {
		// A currently blocked user goes through the block dialog first, and addContact is only
		// called from the lambda attached to that dialog task; otherwise addContact starts at
		// once.
		return peopleManager.isUserBlocked(userId)
				? blockSpamHelper.blockUserWithDialog(userId).d(task -> addContact())
				: addContact();
	}

	public Task<Void> hideContact() {
		return peopleManager.hideContact(userId)
				.c(ignore -> {
					reloadProfile(true);
					return null;
				}, Task.b);
	}

	public Task<Void> toggleBlockUser() {
		// Captured before the dialog so the event names the action taken: true gives
		// UnblockUser_Confirmed, false gives BlockUser_Confirmed.
		final boolean wasUserBlocked = peopleManager.isUserBlocked(userId);
		return blockSpamHelper.blockUserWithDialog(userId)
				.b(task -> {
					// When task.d() is true, only the cancel event is logged and the profile is
					// not reloaded.
					if (task.d()) {
						InboxAnalytics.logEvent("ContactDetail_BlockUser_Cancel");
					} else {
						InboxAnalytics.trackEvent(wasUserBlocked ? "UnblockUser_Confirmed" : "BlockUser_Confirmed", new Object[]{"Origin", "ContactDetail"});
						reloadProfile(true);
					}

					// The dialog task itself is returned, so callers see the same outcome.
					return task;
				}, Task.b);
	}

	public Task<Void> openChat() {
		return chatCreator.promptUnblockUser(userId);
	}
}
