/*
 * Builds the PeopleManager for dependency injection: the module method receives its collaborators
 * and adds a background handler. It then constructs the manager and passes both it and the current
 * user session to ChatEventMapper2's static setters before returning it.
 */
package co.draverix.messenger.data;

import android.content.Context;

import co.draverix.messenger.data.dao.PeopleDao;
import co.draverix.messenger.data.manager.CacheManager;
import co.draverix.messenger.data.manager.PeopleManager;

import dagger.Provides;

import unnamed.ChatEventMapper2;
import unnamed.ChatSyncDependencies;
import unnamed.ProfileDependencies;
import unnamed.DeltaEngine;
import de.greenrobot.event.EventBus;
import unnamed.Handlers;
import unnamed.SocketClient;

@dagger.Module
public class UserModule {

    @Provides
    PeopleManager providePeopleManager(PeopleDao peopleDao,
                                       EventBus eventBus,
                                       Context context,
                                       ProfileDependencies accountManager,
                                       ChatSyncDependencies currentUser,
                                       KeyValueStore keyValueStore,
                                       DeltaEngine deltaEngine,
                                       CacheManager cacheManager,
                                       SocketClient socketClient) {
        // The handler comes from Handlers.getBackgroundHandler under the name "pmng"; every other
        // constructor argument is passed through in the order it was received.
        PeopleManager manager = new PeopleManager(
                peopleDao,
                Handlers.getBackgroundHandler("pmng"),
                eventBus,
                context,
                accountManager,
                currentUser,
                keyValueStore,
                deltaEngine,
                cacheManager,
                socketClient
        );

        // These static setters run on every call to this provider, so if it runs more than once,
        // the values passed last come from the latest call.
        ChatEventMapper2.setPeopleManager(manager);
        ChatEventMapper2.setUserSession(currentUser);

        return manager;
    }
}
