/*
 * Dagger module that binds the three BaseMessageQueue roles to concrete types. Each method returns
 * its argument unchanged, so Dagger constructs DeltaChatMessageQueue, DeltaMutationSender and
 * DatabaseLocalMessageStore and exposes them under the interface types.
 */
package unnamed;

import dagger.Module;
import dagger.Provides;

@Module
public final class DispatcherModule {

    @Provides final BaseMessageQueue provideMessageQueue(DeltaChatMessageQueue queue) {
        return queue;
    }

    @Provides final BaseMessageQueue.MessageSender provideMessageSender(DeltaMutationSender sender) {
        return sender;
    }

    @Provides final BaseMessageQueue.LocalMessageStore provideLocalMessageStore(DatabaseLocalMessageStore store) {
        return store;
    }
}
