/*
 * Wires the dependencies for the SPM activity and its fragments, plus the search, contact and
 * find-friends fragments, using Dagger providers and members injectors. A Builder collects an
 * ActivityModule and an InboxComponent, and build rejects either one being unset. The private
 * constructor then runs initialize once to assemble every provider and injector into fields. Most
 * app-wide objects are fetched from the InboxComponent each time a provider's get runs. The
 * activity event bus, activity context and IntentLauncher are created once and cached per
 * component. Each inject method forwards its target to the matching injector, so which fields get
 * filled, and from where, is decided entirely in initialize.
 */
package co.draverix.messenger.ui.spm;

import android.content.Context;
import android.os.Handler;

import co.draverix.messenger.InboxComponent;
import co.draverix.messenger.activity.live.LiveManager;
import co.draverix.messenger.activity.live.WaveManager;
import co.draverix.messenger.activityBook.ActivityBookManager;
import co.draverix.messenger.app.CurrentUser;
import co.draverix.messenger.app.manager.SessionManager;
import co.draverix.messenger.app.manager.VisibilityManager;
import co.draverix.messenger.dagger.ActivityModule;
import co.draverix.messenger.dagger.ActivityModule_ProvideActivityContextFactory;
import co.draverix.messenger.dagger.ActivityModule_ProvideActivityEventBusFactory;
import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.data.manager.ChatSyncManager;
import co.draverix.messenger.data.manager.FileManager;
import co.draverix.messenger.data.manager.InviteManager;
import co.draverix.messenger.data.manager.InviteManager_Factory;
import co.draverix.messenger.data.manager.InviteStatusManager;
import co.draverix.messenger.data.manager.PeopleManager;
import co.draverix.messenger.drawing.DrawingManager;
import co.draverix.messenger.network.NetworkStatusService;
import co.draverix.messenger.network.rest.service.PrivilegedRestService;
import co.draverix.messenger.notification.NotificationManager;
import co.draverix.messenger.ui.ChatCreator;
import co.draverix.messenger.ui.ChatCreator_Factory;
import co.draverix.messenger.ui.activity.base.InboxBaseActivity;
import co.draverix.messenger.ui.activity.base.InboxBaseActivity_MembersInjector;
import co.draverix.messenger.ui.contacts.contactList.ContactFragment;
import co.draverix.messenger.ui.contacts.contactList.ContactFragment_MembersInjector;
import co.draverix.messenger.ui.contacts.contactList.ContactListPresenter;
import co.draverix.messenger.ui.contacts.contactList.ContactListPresenter_Factory;
import co.draverix.messenger.ui.fragment.FindFriendsFragment;
import co.draverix.messenger.ui.fragment.FindFriendsFragment_MembersInjector;
import co.draverix.messenger.ui.fragment.SearchFragment;
import co.draverix.messenger.ui.fragment.SearchFragment_MembersInjector;
import co.draverix.messenger.utils.IntentLauncher;
import co.draverix.messenger.utils.IntentLauncher_Factory;
import co.draverix.messenger.utils.VersionManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

/**
 * Every field below is assigned once in initialize and not reassigned afterwards, so the
 * component's wiring is fixed once the constructor returns.
 */
public final class DaggerSPMComponent implements SPMComponent {
	/**
	 * A provider here either wraps one InboxComponent getter or comes from a factory. Only those
	 * wrapped in ScopedProvider keep the first object they produce; the others do no caching of
	 * their own.
	 */
	private Provider<PeopleManager> peopleManagerProvider;
	private Provider<EventBus> activityEventBusProvider;
	private Provider<Context> activityContextProvider;
	private Provider<ChatCreator> chatCreatorProvider;
	private Provider<Handler> activityHandlerProvider;
	private MembersInjector<SearchFragment> searchFragmentInjector;
	private Provider<EventBus> busProvider;
	private Provider<KeyValueStore> keyValueStoreProvider;
	private Provider<Handler> mainHandlerProvider;
	private Provider<ContactListPresenter> contactListPresenterProvider;
	private Provider<NetworkStatusService> networkStatusServiceProvider;
	private Provider<InviteStatusManager> inviteStatusManagerProvider;
	private Provider<PrivilegedRestService> privilegedRestServiceProvider;
	private Provider<IntentLauncher> intentLauncherProvider;
	private Provider<InviteManager> inviteManagerProvider;
	private MembersInjector<ContactFragment> contactFragmentInjector;
	private Provider<SessionManager> sessionManagerProvider;
	private Provider<NotificationManager> notificationManagerProvider;
	private Provider<ChatSyncManager> chatSyncManagerProvider;
	private MembersInjector<FindFriendsFragment> findFriendsFragmentInjector;
	private MembersInjector<InboxBaseActivity> inboxBaseActivityInjector;
	private Provider<VersionManager> versionManagerProvider;
	private Provider<VisibilityManager> visibilityManagerProvider;
	private Provider<CurrentUser> currentUserProvider;
	private Provider<LiveManager> liveManagerProvider;
	private Provider<WaveManager> waveManagerProvider;
	private Provider<DrawingManager> drawingManagerProvider;
	private Provider<ActivityBookManager> activityBookManagerProvider;
	private MembersInjector<SPMActivity> spmActivityInjector;
	private Provider<FileManager> fileManagerProvider;
	private MembersInjector<SPMContentCreationFragment> spmContentCreationFragmentInjector;
	private MembersInjector<SPMReviewFragment> spmReviewFragmentInjector;

	/**
	 * Only reached from Builder.build, which has already checked both inputs. The assert only runs
	 * when the JVM has assertions enabled.
	 */
	private DaggerSPMComponent(Builder builder) {
		assert builder != null;
		initialize(builder);
	}

	/**
	 * The private Builder constructor makes this the only way to obtain a Builder. Each call
	 * returns a fresh one.
	 */
	public static Builder builder() {
		return new Builder();
	}

	/**
	 * The order of assignments is a dependency order. Each create call receives the provider
	 * fields as they stand at that moment, so moving a line above the assignment of a provider it
	 * uses would pass null into that factory. The anonymous factories hold the builder and read
	 * builder.inboxComponent on every get, so the builder stays reachable for as long as the
	 * component is.
	 */
	private void initialize(final Builder builder) {
		// Each anonymous Factory like this one delegates to a single InboxComponent getter and
		// turns a null result into a NullPointerException. That happens at get time, so a missing
		// parent object fails when a field is injected, not when the component is built.
		this.peopleManagerProvider = new Factory<PeopleManager>() {
			@Override
			public PeopleManager get() {
				PeopleManager _peopleManager = builder.inboxComponent.getPeopleManager();
				if (_peopleManager == null) {
					throw new NullPointerException("Cannot return null from a non-@Nullable component method");
				}
				return _peopleManager;
			}
		};
		// ScopedProvider keeps the first bus the module factory returns, so every injector here
		// that takes activityEventBusProvider receives the same instance. The activity context on
		// the next line is cached the same way.
		this.activityEventBusProvider = ScopedProvider.create(ActivityModule_ProvideActivityEventBusFactory.create(builder.activityModule));
		this.activityContextProvider = ScopedProvider.create(ActivityModule_ProvideActivityContextFactory.create(builder.activityModule));
		// Needs activityContextProvider and peopleManagerProvider to be assigned already.
		// ChatCreator is not scoped, so each injection may receive a new one.
		this.chatCreatorProvider = ChatCreator_Factory.create(activityContextProvider, peopleManagerProvider);
		// Reads InboxComponent.getMainHandler. Only the SearchFragment injector uses this
		// provider.
		this.activityHandlerProvider = new Factory<Handler>() {
			@Override
			public Handler get() {
				Handler _activityHandler = builder.inboxComponent.getMainHandler();
				if (_activityHandler == null) {
					throw new NullPointerException("Cannot return null from a non-@Nullable component method");
				}
				return _activityHandler;
			}
		};
		// MembersInjectors.noOp() as the first argument means no supertype fields are injected
		// before SearchFragment's own.
		this.searchFragmentInjector = SearchFragment_MembersInjector.create(MembersInjectors.noOp(), peopleManagerProvider, activityEventBusProvider, chatCreatorProvider, activityHandlerProvider);
		this.busProvider = new Factory<EventBus>() {
			@Override
			public EventBus get() {
				EventBus _bus = builder.inboxComponent.getEventBus();
				if (_bus == null) {
					throw new NullPointerException("Cannot return null from a non-@Nullable component method");
				}
				return _bus;
			}
		};
		this.keyValueStoreProvider = new Factory<KeyValueStore>() {
			@Override
			public KeyValueStore get() {
				KeyValueStore _keyValueStore = builder.inboxComponent.getKeyValueStore();
				if (_keyValueStore == null) {
					throw new NullPointerException("Cannot return null from a non-@Nullable component method");
				}
				return _keyValueStore;
			}
		};
		// Although named mainHandlerProvider, this field returns InboxComponent.getWorkerHandler.
		// Only ContactListPresenter receives it.
		this.mainHandlerProvider = new Factory<Handler>() {
			@Override
			public Handler get() {
				Handler _mainHandler = builder.inboxComponent.getWorkerHandler();
				if (_mainHandler == null) {
					throw new NullPointerException("Cannot return null from a non-@Nullable component method");
				}
				return _mainHandler;
			}
		};
		// The presenter factory is not scoped, so each ContactFragment injection builds a new
		// ContactListPresenter. It is built from the people manager, key-value store, activity
		// context, the handler above and the app-wide bus.
		this.contactListPresenterProvider = ContactListPresenter_Factory.create(MembersInjectors.noOp(), peopleManagerProvider, keyValueStoreProvider, activityContextProvider, mainHandlerProvider, busProvider);
		this.networkStatusServiceProvider = new Factory<NetworkStatusService>() {
			@Override
			public NetworkStatusService get() {
				NetworkStatusService _networkStatusService = builder.inboxComponent.getNetworkStatusService();
				if (_networkStatusService == null) {
					throw new NullPointerException("Cannot return null from a non-@Nullable component method");
				}
				return _networkStatusService;
			}
		};
		this.inviteStatusManagerProvider = new Factory<InviteStatusManager>() {
			@Override
			public InviteStatusManager get() {
				InviteStatusManager _inviteStatusManager = builder.inboxComponent.getInviteStatusManager();
				if (_inviteStatusManager == null) {
					throw new NullPointerException("Cannot return null from a non-@Nullable component method");
				}
				return _inviteStatusManager;
			}
		};
		this.privilegedRestServiceProvider = new Factory<PrivilegedRestService>() {
			@Override
			public PrivilegedRestService get() {
				PrivilegedRestService _privilegedRestService = builder.inboxComponent.getPrivilegedRestService();
				if (_privilegedRestService == null) {
					throw new NullPointerException("Cannot return null from a non-@Nullable component method");
				}
				return _privilegedRestService;
			}
		};
		// Scoped like the context it is built from, so one IntentLauncher is shared within this
		// component. InviteManager, the InboxBaseActivity fields and SPMContentCreationFragment
		// all get that same instance.
		this.intentLauncherProvider = ScopedProvider.create(IntentLauncher_Factory.create(activityContextProvider));
		// InviteManager is unscoped: each get builds one from the privileged REST service and the
		// shared IntentLauncher.
		this.inviteManagerProvider = InviteManager_Factory.create(privilegedRestServiceProvider, intentLauncherProvider);
		// ContactFragment receives two different buses, the activity-scoped one from the module
		// and the app-wide one from InboxComponent.getEventBus.
		this.contactFragmentInjector = ContactFragment_MembersInjector.create(MembersInjectors.noOp(), activityEventBusProvider, busProvider, peopleManagerProvider, contactListPresenterProvider, networkStatusServiceProvider, inviteStatusManagerProvider, inviteManagerProvider);
		this.sessionManagerProvider = new Factory<SessionManager>() {
			@Override
			public SessionManager get() {
				SessionManager _sessionManager = builder.inboxComponent.getSessionManager();
				if (_sessionManager == null) {
					throw new NullPointerException("Cannot return null from a non-@Nullable component method");
				}
				return _sessionManager;
			}
		};
		this.notificationManagerProvider = new Factory<NotificationManager>() {
			@Override
			public NotificationManager get() {
				NotificationManager _notificationManager = builder.inboxComponent.getNotificationManager();
				if (_notificationManager == null) {
					throw new NullPointerException("Cannot return null from a non-@Nullable component method");
				}
				return _notificationManager;
			}
		};
		this.chatSyncManagerProvider = new Factory<ChatSyncManager>() {
			@Override
			public ChatSyncManager get() {
				ChatSyncManager _chatSyncManager = builder.inboxComponent.getChatSyncManager();
				if (_chatSyncManager == null) {
					throw new NullPointerException("Cannot return null from a non-@Nullable component method");
				}
				return _chatSyncManager;
			}
		};
		// Every dependency of this injector except the activity bus comes straight from an
		// InboxComponent getter.
		this.findFriendsFragmentInjector = FindFriendsFragment_MembersInjector.create(MembersInjectors.noOp(), peopleManagerProvider, activityEventBusProvider, sessionManagerProvider, keyValueStoreProvider, notificationManagerProvider, chatSyncManagerProvider);
		this.versionManagerProvider = new Factory<VersionManager>() {
			@Override
			public VersionManager get() {
				VersionManager _versionManager = builder.inboxComponent.getVersionManager();
				if (_versionManager == null) {
					throw new NullPointerException("Cannot return null from a non-@Nullable component method");
				}
				return _versionManager;
			}
		};
		this.visibilityManagerProvider = new Factory<VisibilityManager>() {
			@Override
			public VisibilityManager get() {
				VisibilityManager _visibilityManager = builder.inboxComponent.getVisibilityManager();
				if (_visibilityManager == null) {
					throw new NullPointerException("Cannot return null from a non-@Nullable component method");
				}
				return _visibilityManager;
			}
		};
		this.currentUserProvider = new Factory<CurrentUser>() {
			@Override
			public CurrentUser get() {
				CurrentUser _currentUser = builder.inboxComponent.getCurrentUser();
				if (_currentUser == null) {
					throw new NullPointerException("Cannot return null from a non-@Nullable component method");
				}
				return _currentUser;
			}
		};
		this.liveManagerProvider = new Factory<LiveManager>() {
			@Override
			public LiveManager get() {
				LiveManager _liveManager = builder.inboxComponent.getLiveManager();
				if (_liveManager == null) {
					throw new NullPointerException("Cannot return null from a non-@Nullable component method");
				}
				return _liveManager;
			}
		};
		this.waveManagerProvider = new Factory<WaveManager>() {
			@Override
			public WaveManager get() {
				WaveManager _waveManager = builder.inboxComponent.getWaveManager();
				if (_waveManager == null) {
					throw new NullPointerException("Cannot return null from a non-@Nullable component method");
				}
				return _waveManager;
			}
		};
		// No inject method uses this injector directly. It serves only as the supertype injector
		// passed to SPMActivity's injector below.
		this.inboxBaseActivityInjector = InboxBaseActivity_MembersInjector.create(MembersInjectors.noOp(), busProvider, activityEventBusProvider, intentLauncherProvider, versionManagerProvider, visibilityManagerProvider, currentUserProvider, liveManagerProvider, waveManagerProvider, inviteStatusManagerProvider);
		this.drawingManagerProvider = new Factory<DrawingManager>() {
			@Override
			public DrawingManager get() {
				DrawingManager _drawingManager = builder.inboxComponent.getDrawingManager();
				if (_drawingManager == null) {
					throw new NullPointerException("Cannot return null from a non-@Nullable component method");
				}
				return _drawingManager;
			}
		};
		this.activityBookManagerProvider = new Factory<ActivityBookManager>() {
			@Override
			public ActivityBookManager get() {
				ActivityBookManager _activityBookManager = builder.inboxComponent.getActivityBookManager();
				if (_activityBookManager == null) {
					throw new NullPointerException("Cannot return null from a non-@Nullable component method");
				}
				return _activityBookManager;
			}
		};
		// Passing inboxBaseActivityInjector instead of noOp means injecting an SPMActivity first
		// fills its InboxBaseActivity fields and then its own four. This line must therefore come
		// after inboxBaseActivityInjector is assigned.
		this.spmActivityInjector = SPMActivity_MembersInjector.create(inboxBaseActivityInjector, keyValueStoreProvider, drawingManagerProvider, activityBookManagerProvider, currentUserProvider);
		this.fileManagerProvider = new Factory<FileManager>() {
			@Override
			public FileManager get() {
				FileManager _fileManager = builder.inboxComponent.getFileManager();
				if (_fileManager == null) {
					throw new NullPointerException("Cannot return null from a non-@Nullable component method");
				}
				return _fileManager;
			}
		};
		// The content-creation fragment shares the activity bus and IntentLauncher instances with
		// the activity through their scoped providers.
		this.spmContentCreationFragmentInjector = SPMContentCreationFragment_MembersInjector.create(MembersInjectors.noOp(), activityEventBusProvider, intentLauncherProvider, fileManagerProvider, drawingManagerProvider);
		// Shares the activity bus with the other injectors, and takes the activity book manager
		// from InboxComponent on each injection.
		this.spmReviewFragmentInjector = SPMReviewFragment_MembersInjector.create(MembersInjectors.noOp(), fileManagerProvider, activityEventBusProvider, activityBookManagerProvider);
	}

	/**
	 * Each inject method passes its target straight to one injector. Injecting the same object
	 * twice sets its fields again, and unscoped providers may hand out new instances the second
	 * time.
	 */
	@Override
	public void injectSearchFragment(SearchFragment searchFragment) {
		searchFragmentInjector.injectMembers(searchFragment);
	}

	@Override
	public void injectContactFragment(ContactFragment contactFragment) {
		contactFragmentInjector.injectMembers(contactFragment);
	}

	@Override
	public void injectFindFriendsFragment(FindFriendsFragment findFriendsFragment) {
		findFriendsFragmentInjector.injectMembers(findFriendsFragment);
	}

	/**
	 * One call fills both the InboxBaseActivity fields and the SPMActivity fields, through the
	 * chained injector.
	 */
	@Override
	public void injectActivity(SPMActivity activity) {
		spmActivityInjector.injectMembers(activity);
	}

	@Override
	public void injectContentCreationFragment(SPMContentCreationFragment fragment) {
		spmContentCreationFragmentInjector.injectMembers(fragment);
	}

	@Override
	public void injectReviewFragment(SPMReviewFragment fragment) {
		spmReviewFragmentInjector.injectMembers(fragment);
	}

	/**
	 * Both inputs must be set before build. Setters return this so they can be chained.
	 */
	public static final class Builder {
		private ActivityModule activityModule;
		/**
		 * The anonymous factories read this field directly. Because they hold the builder, calling
		 * setInboxComponent again on the same builder after build changes what an existing
		 * component's InboxComponent-backed providers return.
		 */
		InboxComponent inboxComponent;

		private Builder() {
		}

		/**
		 * The setters already reject null, so these checks only catch a setter that was never
		 * called. Each build call produces a separate component with its own scoped instances.
		 */
		public SPMComponent build() {
			if (activityModule == null) {
				throw new IllegalStateException("activityModule must be set");
			}
			if (inboxComponent == null) {
				throw new IllegalStateException("inboxComponent must be set");
			}
			return new DaggerSPMComponent(this);
		}

		/**
		 * Rejects null, using the parameter name as the message. Replacing the module after build
		 * does not affect an existing component, because the module factories received the module
		 * during initialize.
		 */
		public Builder setActivityModule(ActivityModule activityModule) {
			if (activityModule == null) {
				throw new NullPointerException("activityModule");
			}
			this.activityModule = activityModule;
			return this;
		}

		/**
		 * Rejects null, using the parameter name as the message. Unlike the module, this value is
		 * read lazily by the providers after build.
		 */
		public Builder setInboxComponent(InboxComponent inboxComponent) {
			if (inboxComponent == null) {
				throw new NullPointerException("inboxComponent");
			}
			this.inboxComponent = inboxComponent;
			return this;
		}
	}
}
