/*
 * Factory that builds a DeltaDebugModule for dependency injection. Each get() takes a value from
 * every provider and passes the context, engine, session manager and socket service to the
 * constructor in that order. It then runs the members injector on the new instance before
 * returning it. create is a static shortcut for the constructor and takes the same arguments.
 */
package co.draverix.messenger.debug;

import android.content.Context;

import co.draverix.delta.DeltaEngine;
import co.draverix.messenger.app.manager.SessionManager;
import co.draverix.messenger.network.socketIO.SocketIOService;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeltaDebugModule_Factory implements Factory<DeltaDebugModule> {

    private final MembersInjector<DeltaDebugModule> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<DeltaEngine> engineProvider;
    private final Provider<SessionManager> sessionManagerProvider;
    private final Provider<SocketIOService> socketServiceProvider;

    public DeltaDebugModule_Factory(MembersInjector<DeltaDebugModule> membersInjector, Provider<Context> contextProvider, Provider<DeltaEngine> engineProvider, Provider<SessionManager> sessionManagerProvider, Provider<SocketIOService> socketServiceProvider) {
        // These checks run only when Java assertions are enabled; otherwise a null provider is
        // stored as is.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert engineProvider != null;
        this.engineProvider = engineProvider;
        assert sessionManagerProvider != null;
        this.sessionManagerProvider = sessionManagerProvider;
        assert socketServiceProvider != null;
        this.socketServiceProvider = socketServiceProvider;
    }

    @Override
    public DeltaDebugModule get() {
        // The providers are asked again on each call, so whether modules share a collaborator
        // depends on how each provider is scoped.
        DeltaDebugModule instance = new DeltaDebugModule(contextProvider.get(), engineProvider.get(), sessionManagerProvider.get(), socketServiceProvider.get());
        // Member injection runs after construction, so any fields it sets are not yet set while
        // the constructor runs.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<DeltaDebugModule> create(MembersInjector<DeltaDebugModule> membersInjector, Provider<Context> contextProvider, Provider<DeltaEngine> engineProvider, Provider<SessionManager> sessionManagerProvider, Provider<SocketIOService> socketServiceProvider) {
        return new DeltaDebugModule_Factory(membersInjector, contextProvider, engineProvider, sessionManagerProvider, socketServiceProvider);
    }
}
