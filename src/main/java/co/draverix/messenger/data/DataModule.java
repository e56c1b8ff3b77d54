/*
 * Dagger module that maps the DAO interfaces to their concrete classes and supplies the Dao, the
 * key-value store and the delta engine. The binding methods return the injected concrete object
 * unchanged, and none of them carries a scope annotation here.
 */
package co.draverix.messenger.data;

import android.content.Context;

import co.draverix.messenger.data._impl.SnappyKeyValueStore;
import co.draverix.messenger.data.dao.ChatDao;
import co.draverix.messenger.data.dao.DbOpenHelper;
import co.draverix.messenger.data.dao.DeltaEventDao;
import co.draverix.messenger.data.dao.PeopleDao;
import co.draverix.messenger.data.dao._impl.ConcreteChatDao;
import co.draverix.messenger.data.dao._impl.ConcreteDeltaEventDao;
import co.draverix.messenger.data.dao._impl.ConcretePeopleDao;
import co.draverix.messenger.data.dao._impl.Dao;

import dagger.Provides;

import unnamed.ChatEventMapper2;
import unnamed.DeltaEngine;
import unnamed.Handlers;
import unnamed.RealtimeEvents;
import unnamed.SnappyDataStore;
import unnamed.SnappyDb;

@dagger.Module
public class DataModule {

    @Provides
    Dao provideDao(DbOpenHelper h) {
        // Each call wraps the given open helper in a new Dao.
        return new Dao(h);
    }

    @Provides
    PeopleDao provideUserDao(ConcretePeopleDao ud) {
        return ud;
    }

    @Provides
    DeltaEventDao provideDeltaEventDao(ConcreteDeltaEventDao ded) {
        return ded;
    }

    @Provides
    ChatDao provideChatDao(ConcreteChatDao chatDao) {
        return chatDao;
    }

    @Provides
    KeyValueStore provideKeyValueStore(Context c, SnappyKeyValueStore kvStore) {
        // The static SnappyDb context is set whenever a key-value store or a delta engine is
        // provided, so it holds the context last passed to either one.
        SnappyDb.context = c;

        return kvStore;
    }

    @Provides
    DeltaEngine provideDeltaEngine(Context c, RealtimeEvents transport) {
        SnappyDb.context = c;
        // Each call builds a new engine on the "delta" background handler and replaces the one
        // held by ChatEventMapper2.
        DeltaEngine deltaEngine = new DeltaEngine(new SnappyDataStore(), transport, Handlers.getBackgroundHandler("delta"));
        ChatEventMapper2.setDeltaEngine(deltaEngine);
        return deltaEngine;
    }
}
