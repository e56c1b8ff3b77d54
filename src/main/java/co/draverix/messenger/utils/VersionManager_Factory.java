/*
 * Builds VersionManager objects. newInstance passes a SocketIOService from the provider to the
 * constructor, then runs the members injector to set the remaining fields, so an instance is
 * usable only after that step. get delegates to newInstance, so each call yields a new
 * VersionManager that registers its own "version" handler.
 */
package co.draverix.messenger.utils;

import co.draverix.messenger.network.socketIO.SocketIOService;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class VersionManager_Factory implements Factory<VersionManager> {
    private final MembersInjector<VersionManager> membersInjector;

    private final Provider<SocketIOService> provider;

    public VersionManager_Factory(
            MembersInjector<VersionManager> membersInjector, Provider<SocketIOService> provider) {
        // These asserts run only when Java assertions are enabled; otherwise null arguments are
        // stored as given.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public VersionManager get() {
        return newInstance();
    }

    public VersionManager newInstance() {
        VersionManager instance =
                new VersionManager(provider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<VersionManager> create(
            MembersInjector<VersionManager> membersInjector,
            Provider<SocketIOService> provider) {
        return new VersionManager_Factory(membersInjector, provider);
    }

    }
