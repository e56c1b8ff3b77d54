package unnamed;

import co.draverix.messenger.data.manager.PeopleManager;

import javax.inject.Inject;

/**
 * Its fields are public so SingleChatCreator can reach unblockUserAction directly. The injected
 * constructor sets both.
 */
public final class CreateSingleChatPresenter extends BasePresenter<CreateSingleChatView> {
    public UnblockUserAction unblockUserAction;
    public PeopleManager peopleManager;

    @Inject
    public CreateSingleChatPresenter(UnblockUserAction unblockUserAction, PeopleManager peopleManager) {
        this.unblockUserAction = unblockUserAction;
        this.peopleManager = peopleManager;
    }
}
