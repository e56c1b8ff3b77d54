/*
 * Forwards each delivered list of presence contexts unchanged to the current view's showChatrooms.
 * detachView adds nothing beyond the base class call, and the constructor only stores the injected
 * WaveManager.
 */
package unnamed;

import java.util.List;

import javax.inject.Inject;

/**
 * Presenter which passes delivered contexts on to its {@link ChatroomListView}
 */
public final class ChatroomListPresenter extends BasePresenter<ChatroomListView> implements BasePresenceManager.ContextListener {
  private WaveManager repository;

  @Inject
  public ChatroomListPresenter(WaveManager repository) {
    this.repository = repository;
  }

  @Override
  public void detachView(boolean retainInstance) {
    super.detachView(retainInstance);
  }

  @Override
  public void onContextsDelivered(List<PresenceContext> contexts) {
    getView().showChatrooms(contexts);
  }
}
