package unnamed;

import co.draverix.messenger.data.entity.User;
import co.draverix.messenger.data.manager.BlockSpamHelper;
import co.draverix.messenger.data.manager.PeopleManager;

import javax.inject.Inject;
import bolts.Task;
import bolts.Continuation;
import timber.log.Timber;

/**
 * Logic behind displaying contact data and add actions
 */
public final class ContactDetailPresenter extends BasePresenter<ContactDetailView> {

    public PeopleManager peopleManager;
    public UnblockUserAction unblockUserAction;
    public BlockSpamHelper blockSpamHelper;

    public String userId; // The id of the user that we're displaying

    // Whether the contact has been loaded at least once; until then the loading state is shown
    boolean contactLoaded;

    /**
     * userId is not set here; it must be assigned before refreshContact or addContact runs,
     * because every lookup uses it.
     */
    @Inject
    public ContactDetailPresenter(UnblockUserAction unblockUserAction, PeopleManager peopleManager, BlockSpamHelper blockSpamHelper) {
        this.unblockUserAction = unblockUserAction;
        this.peopleManager = peopleManager;
        this.blockSpamHelper = blockSpamHelper;
    }

    /**
     * Reload the user detail from local db or force a reload from the network
     *
     * @param forceReload If true, it will ignore local content and always force reload from the network.
     */
    public void refreshContact(final boolean forceReload) {
        // The loading state is shown only until the first load succeeds, so later refreshes keep
        // the current contact visible.
        if (!contactLoaded) {
            getView().showLoading(false);
        }
        // continueWith runs on both success and failure, so a failed local lookup can fall back to
        // the network below.
        loadContactDetails(forceReload).continueWith(new Continuation() {
            @Override
            public Object then(Task task) throws Exception {
                if (task.isFaulted() && !forceReload) {
                    // the local load failed, so retry from the network
                    loadContactDetails(true).continueWith(new Continuation() {
                        @Override
                        public Object then(Task task) throws Exception {
                            if (task.isFaulted()) {
                                Timber.e(task.getError(), "Contact could not be loaded from remote");
                                getView().hideLoading();
                            } else {
                                Timber.d("Contact loaded from remote");
                                contactLoaded = true;
                            }
                            return null;
                        }
                    }, Task.UI_THREAD_EXECUTOR);
                } else if (task.isFaulted()) {
                    Timber.e(task.getError(), "Contact could not be loaded from remote");
                    getView().hideLoading();
                } else {
                    Timber.d("Contact loaded correctly from local DB");
                    contactLoaded = true;
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Loads the user details from DB or from web, depending on params
     *
     * @param forceReload If true, it will ignore local content and always force reload from the network.
     * @return A task that completes once the view shows the loaded contact
     */
    Task<Void> loadContactDetails(boolean forceReload) {
        // The view update runs on the UI thread. A failed resolve skips it and leaves the returned
        // task faulted, which refreshContact uses to decide on a network retry.
        return peopleManager.resolveUser(userId, forceReload).onSuccess(new Continuation<User, Void>() {
            @Override
            public Void then(Task task) throws Exception {
                // The blocked, contact and phone values are read from peopleManager at display
                // time, not from the resolved User.
                getView().setData(new ContactState((User) task.getResult(),
                        peopleManager.isUserBlocked(userId),
                        peopleManager.isUserContact(userId),
                        peopleManager.phonenumberForUser(userId)));
                getView().hideLoading();
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Adds the contact to contact list of current user
     *
     * @return Task
     */
    public Task<Void> addContact() {
        // The reload runs only if adding succeeds. It reads local data first.
        return peopleManager.addContactSync(userId).onSuccess(new Continuation() {
            @Override
            public Object then(Task task) throws Exception {
                refreshContact(false); // reload current contact view when this one finishes
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

}
