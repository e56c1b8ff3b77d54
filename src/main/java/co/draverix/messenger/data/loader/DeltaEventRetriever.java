package co.draverix.messenger.data.loader;

import co.draverix.messenger.data.manager.DeltaEventManager;

import javax.inject.Inject;

import de.greenrobot.event.EventBus;

/**
 * The event retriever of the chat screens, paging through the delta tree's chat messages.
 */
public class DeltaEventRetriever extends BaseEventRetriever {

    @Inject
    public DeltaEventRetriever(DeltaEventManager eventManager, EventBus eventBus) {
        super(eventManager, eventBus);
    }
}
