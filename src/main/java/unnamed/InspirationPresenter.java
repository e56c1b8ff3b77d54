/*
 * Presenter for InspirationView that holds a collection repository, a chat state store and the
 * current user; Dagger builds it through the @Inject constructor, as InspirationPresenterFactory
 * does, and the three fields stay public and reassignable.
 */
package unnamed;

import javax.inject.Inject;

public final class InspirationPresenter extends BasePresenter<InspirationView> {

    public CollectionRepository stickerStore;
    public ChatStateStore chatStateStore;
    public ChatSyncDependencies currentUser;

    @Inject
    public InspirationPresenter(CollectionRepository stickerStore, ChatStateStore chatStateStore, ChatSyncDependencies currentUser) {
        this.stickerStore = stickerStore;
        this.chatStateStore = chatStateStore;
        this.currentUser = currentUser;
    }
}
