/*
 * Loads contacts from PeopleManager into a CreateSingleChatView and hands chat creation by user id
 * to ChatCreator. Mosby's null-object base makes getView() return a do-nothing view while none is
 * attached, so the callbacks below need no null checks on the view.
 */
package co.draverix.messenger.ui.createChat;

import bolts.Continuation;
import bolts.Task;

import co.draverix.messenger.data.entity.User;
import co.draverix.messenger.data.manager.PeopleManager;
import co.draverix.messenger.ui.ChatCreator;

import com.hannesdorfmann.mosby.mvp.MvpNullObjectBasePresenter;

import java.util.List;

public class CreateSingleChatPresenter extends MvpNullObjectBasePresenter<CreateSingleChatView> {

	private ChatCreator chatCreator;
	private PeopleManager peopleManager;

	public CreateSingleChatPresenter(ChatCreator chatCreator, PeopleManager peopleManager) {
		this.chatCreator = chatCreator;
		this.peopleManager = peopleManager;
	}

	/**
	 * Puts the view into its loading state and fills it with contacts when getContacts completes,
	 * or shows its error when it fails.
	 */
	public void loadContacts(final boolean pullToRefresh) {
		getView().c(pullToRefresh);
		peopleManager.getContacts().a(new Continuation<List<User>, Object>() {
			@Override
			public Object then(Task<List<User>> task) throws Exception {
				// If e() holds, showError gets g() and the same pullToRefresh flag; else if d()
				// holds, the view is left alone; only in the remaining case are f()'s users set
				// and the content shown.
				if (task.e()) {
					getView().showError(task.g(), pullToRefresh);
					return null;
				}
				if (task.d()) {
					return null;
				}
				getView().setData(task.f());
				getView().showContent();

				return null;
			}
		}, Task.b);
	}

	public Task<Void> createChat(String userId) {
		return chatCreator.promptUnblockUser(userId);
	}
}
