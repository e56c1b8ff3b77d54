package unnamed;

import dagger.Module;
import dagger.Provides;

@Module
public final class DispatcherModule {

    /**
     * Binds each interface to one concrete type. Changing a parameter type changes the
     * implementation for every injection site.
     */
    @Provides final BaseMessageQueue provideDispatcher(DeltaChatMessageQueue dispatcher) {
        return dispatcher;
    }

    @Provides final BaseMessageQueue.MessageSender provideChildDispatcher(DeltaMutationSender dispatcher) {
        return dispatcher;
    }

    @Provides final BaseMessageQueue.LocalMessageStore provideListenerDispatcher(DatabaseLocalMessageStore dispatcher) {
        return dispatcher;
    }
}
