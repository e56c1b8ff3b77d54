package unnamed;

import co.draverix.messenger.data.manager.PeopleManager;

import javax.inject.Inject;

/**
 * Its fields are public so SingleChatCreator can reach chatRepository directly. The injected
 * constructor sets both.
 */
public final class CreateSingleChatPresenter extends BasePresenter<CreateSingleChatView> {
    public UnblockUserAction chatRepository;
    public PeopleManager peopleManager;

    @Inject
    public CreateSingleChatPresenter(UnblockUserAction chatRepository, PeopleManager peopleManager) {
        this.chatRepository = chatRepository;
        this.peopleManager = peopleManager;
    }
}
