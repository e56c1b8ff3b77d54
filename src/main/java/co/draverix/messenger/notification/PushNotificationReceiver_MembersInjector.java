/*
 * Fills the injected fields of PushNotificationReceiver. It holds one Provider per field plus an
 * injector for the Parse base class. injectMembers first runs the base class injector, then asks
 * each provider for an instance and assigns it to the package-visible field of the same name. The
 * receiver reads these fields right after calling inject, so all of them must be set by then.
 * create is the factory that wires the providers in.
 */
package co.draverix.messenger.notification;

import co.draverix.messenger.activity.live.WaveManager;
import co.draverix.messenger.app.CurrentUser;
import co.draverix.messenger.app.manager.SessionManager;
import co.draverix.messenger.data.manager.EventManager;
import co.draverix.messenger.data.manager.PeopleManager;
import co.draverix.messenger.messaging.IncomingEventProcessor;
import co.draverix.messenger.network.rest.service.PrivilegedRestService;

import com.parse.ParsePushBroadcastReceiver;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushNotificationReceiver_MembersInjector implements MembersInjector<PushNotificationReceiver> {
  /**
   * Injects members declared on ParsePushBroadcastReceiver, and runs before any subclass field is
   * set.
   */
  private final MembersInjector<ParsePushBroadcastReceiver> supertypeInjector;
  private final Provider<SessionManager> mSessionManagerProvider;
  private final Provider<PrivilegedRestService> mPrivilegedRestServiceProvider;
  private final Provider<EventManager> mEventManagerProvider;
  private final Provider<IncomingEventProcessor> mEventProcessorProvider;
  private final Provider<WaveManager> mWaveManagerProvider;
  private final Provider<PeopleManager> mPeopleManagerProvider;
  private final Provider<NotificationManager> mNotificationManagerProvider;
  private final Provider<CurrentUser> mCurrentUserProvider;

  /**
   * The asserts check for null arguments only when the JVM runs with assertions enabled. Otherwise
   * a null is stored and surfaces later as a NullPointerException inside injectMembers.
   */
  public PushNotificationReceiver_MembersInjector(MembersInjector<ParsePushBroadcastReceiver> supertypeInjector, Provider<SessionManager> mSessionManagerProvider, Provider<PrivilegedRestService> mPrivilegedRestServiceProvider, Provider<EventManager> mEventManagerProvider, Provider<IncomingEventProcessor> mEventProcessorProvider, Provider<WaveManager> mWaveManagerProvider, Provider<PeopleManager> mPeopleManagerProvider, Provider<NotificationManager> mNotificationManagerProvider, Provider<CurrentUser> mCurrentUserProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mSessionManagerProvider != null;
    this.mSessionManagerProvider = mSessionManagerProvider;
    assert mPrivilegedRestServiceProvider != null;
    this.mPrivilegedRestServiceProvider = mPrivilegedRestServiceProvider;
    assert mEventManagerProvider != null;
    this.mEventManagerProvider = mEventManagerProvider;
    assert mEventProcessorProvider != null;
    this.mEventProcessorProvider = mEventProcessorProvider;
    assert mWaveManagerProvider != null;
    this.mWaveManagerProvider = mWaveManagerProvider;
    assert mPeopleManagerProvider != null;
    this.mPeopleManagerProvider = mPeopleManagerProvider;
    assert mNotificationManagerProvider != null;
    this.mNotificationManagerProvider = mNotificationManagerProvider;
    assert mCurrentUserProvider != null;
    this.mCurrentUserProvider = mCurrentUserProvider;
  }

  @Override
  public void injectMembers(PushNotificationReceiver instance) {  
    // A null receiver is rejected before any provider is asked, so no dependency is created for
    // it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);  
    // Every call asks each provider again and overwrites the field. A receiver injected on each
    // push gets whatever the providers hand out at that moment.
    instance.mSessionManager = mSessionManagerProvider.get();  
    instance.mPrivilegedRestService = mPrivilegedRestServiceProvider.get();  
    instance.mEventManager = mEventManagerProvider.get();  
    instance.mEventProcessor = mEventProcessorProvider.get();  
    instance.mWaveManager = mWaveManagerProvider.get();  
    instance.mPeopleManager = mPeopleManagerProvider.get();  
    instance.mNotificationManager = mNotificationManagerProvider.get();  
    instance.mCurrentUser = mCurrentUserProvider.get();  
  }

  /**
   * Static factory that forwards its nine arguments to the constructor in the same order.
   */
  public static MembersInjector<PushNotificationReceiver> create(MembersInjector<ParsePushBroadcastReceiver> supertypeInjector, Provider<SessionManager> mSessionManagerProvider, Provider<PrivilegedRestService> mPrivilegedRestServiceProvider, Provider<EventManager> mEventManagerProvider, Provider<IncomingEventProcessor> mEventProcessorProvider, Provider<WaveManager> mWaveManagerProvider, Provider<PeopleManager> mPeopleManagerProvider, Provider<NotificationManager> mNotificationManagerProvider, Provider<CurrentUser> mCurrentUserProvider) {  
      return new PushNotificationReceiver_MembersInjector(supertypeInjector, mSessionManagerProvider, mPrivilegedRestServiceProvider, mEventManagerProvider, mEventProcessorProvider, mWaveManagerProvider, mPeopleManagerProvider, mNotificationManagerProvider, mCurrentUserProvider);
  }
}
