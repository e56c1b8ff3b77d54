/*
 * Supplies SnappyKeyValueStore instances to Dagger through one shared stateless factory whose
 * get() builds a new store on every call.
 */
package co.draverix.messenger.data._impl;

import dagger.internal.Factory;

public final class SnappyKeyValueStore_Factory implements Factory<SnappyKeyValueStore> {

    private static final SnappyKeyValueStore_Factory INSTANCE = new SnappyKeyValueStore_Factory();

    @Override
    public final SnappyKeyValueStore get() {
        return new SnappyKeyValueStore();
    }

    public static Factory<SnappyKeyValueStore> create() {
        return INSTANCE;
    }
}
