/*
 * Dependency injector for the chat screen view. It holds one injector for the FrameLayout base and
 * one Provider per dependency. On injectMembers it runs the base injector first and then assigns
 * each field from its provider's get(). The constructor stores all fifteen arguments behind assert
 * checks, and create is a static factory that forwards the same arguments in the same order.
 */
package co.draverix.messenger.ui.view.screen;

import android.widget.FrameLayout;

import co.draverix.messenger.activityBook.ActivityBookManager;
import co.draverix.messenger.app.CurrentUser;
import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.data.manager.BlockSpamHelper;
import co.draverix.messenger.data.manager.EventManager;
import co.draverix.messenger.data.manager.FileManager;
import co.draverix.messenger.data.manager.NotificationCleanupManager;
import co.draverix.messenger.data.manager.PeopleManager;
import co.draverix.messenger.drawing.DrawingManager;
import co.draverix.messenger.messaging.MessagingService;
import co.draverix.messenger.notification.NotificationManager;
import co.draverix.messenger.ui.view.screen.presenter.ChatScreenPresenter;
import co.draverix.messenger.utils.IntentLauncher;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class ChatScreenView_MembersInjector implements MembersInjector<ChatScreenView> {
  /**
   * Injects whatever the FrameLayout base type needs; it runs before any of this view's own fields
   * are set.
   */
  private final MembersInjector<FrameLayout> frameInjector;
  /**
   * Each Provider is asked again on every injectMembers call, so whether instances are shared
   * depends on the Provider's binding, not on this class.
   */
  private final Provider<ChatScreenPresenter> presenterProvider;
  private final Provider<KeyValueStore> keyValueStoreProvider;
  private final Provider<FileManager> fileManagerProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<CurrentUser> currentUserProvider;
  private final Provider<MessagingService> messagingServiceProvider;
  private final Provider<IntentLauncher> intentLauncherProvider;
  private final Provider<DrawingManager> drawingManagerProvider;
  private final Provider<ActivityBookManager> activityBookManagerProvider;
  private final Provider<PeopleManager> peopleManagerProvider;
  private final Provider<BlockSpamHelper> blockSpamHelperProvider;
  private final Provider<NotificationCleanupManager> notificationCleanupManagerProvider;
  private final Provider<NotificationManager> notificationManagerProvider;
  private final Provider<EventManager> eventManagerProvider;

  public ChatScreenView_MembersInjector(
      MembersInjector<FrameLayout> frameInjector,
      Provider<ChatScreenPresenter> presenterProvider,
      Provider<KeyValueStore> keyValueStoreProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<CurrentUser> currentUserProvider,
      Provider<MessagingService> messagingServiceProvider,
      Provider<IntentLauncher> intentLauncherProvider,
      Provider<DrawingManager> drawingManagerProvider,
      Provider<ActivityBookManager> activityBookManagerProvider,
      Provider<PeopleManager> peopleManagerProvider,
      Provider<BlockSpamHelper> blockSpamHelperProvider,
      Provider<NotificationCleanupManager> notificationCleanupManagerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<EventManager> eventManagerProvider) {
    // assert is skipped unless Java assertions are enabled. In a normal run a null argument is
    // stored as is and fails only when injectMembers calls it.
    assert frameInjector != null;
    this.frameInjector = frameInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert keyValueStoreProvider != null;
    this.keyValueStoreProvider = keyValueStoreProvider;
    assert fileManagerProvider != null;
    this.fileManagerProvider = fileManagerProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert currentUserProvider != null;
    this.currentUserProvider = currentUserProvider;
    assert messagingServiceProvider != null;
    this.messagingServiceProvider = messagingServiceProvider;
    assert intentLauncherProvider != null;
    this.intentLauncherProvider = intentLauncherProvider;
    assert drawingManagerProvider != null;
    this.drawingManagerProvider = drawingManagerProvider;
    assert activityBookManagerProvider != null;
    this.activityBookManagerProvider = activityBookManagerProvider;
    assert peopleManagerProvider != null;
    this.peopleManagerProvider = peopleManagerProvider;
    assert blockSpamHelperProvider != null;
    this.blockSpamHelperProvider = blockSpamHelperProvider;
    assert notificationCleanupManagerProvider != null;
    this.notificationCleanupManagerProvider = notificationCleanupManagerProvider;
    assert notificationManagerProvider != null;
    this.notificationManagerProvider = notificationManagerProvider;
    assert eventManagerProvider != null;
    this.eventManagerProvider = eventManagerProvider;
  }

  @Override
  public void injectMembers(ChatScreenView instance) {
    // A null instance fails at once with a descriptive NullPointerException, before the base
    // injector or any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base members go first; the view's own fields follow in the same order as the constructor
    // parameters.
    frameInjector.injectMembers(instance);
    // Each get() is called once per injection. If a Provider throws, the fields after it in this
    // sequence stay unassigned.
    instance.presenter = presenterProvider.get();
    instance.keyValueStore = keyValueStoreProvider.get();
    instance.fileManager = fileManagerProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.currentUser = currentUserProvider.get();
    instance.messagingService = messagingServiceProvider.get();
    instance.intentLauncher = intentLauncherProvider.get();
    instance.drawingManager = drawingManagerProvider.get();
    instance.activityBookManager = activityBookManagerProvider.get();
    instance.peopleManager = peopleManagerProvider.get();
    instance.blockSpamHelper = blockSpamHelperProvider.get();
    instance.notificationCleanupManager = notificationCleanupManagerProvider.get();
    instance.notificationManager = notificationManagerProvider.get();
    instance.eventManager = eventManagerProvider.get();
  }

  /**
   * Static factory that returns a new injector for the given providers; the parameters must be
   * passed in the constructor's order.
   */
  public static MembersInjector<ChatScreenView> create(
      MembersInjector<FrameLayout> frameInjector,
      Provider<ChatScreenPresenter> presenterProvider,
      Provider<KeyValueStore> keyValueStoreProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<CurrentUser> currentUserProvider,
      Provider<MessagingService> messagingServiceProvider,
      Provider<IntentLauncher> intentLauncherProvider,
      Provider<DrawingManager> drawingManagerProvider,
      Provider<ActivityBookManager> activityBookManagerProvider,
      Provider<PeopleManager> peopleManagerProvider,
      Provider<BlockSpamHelper> blockSpamHelperProvider,
      Provider<NotificationCleanupManager> notificationCleanupManagerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<EventManager> eventManagerProvider) {
    return new ChatScreenView_MembersInjector(frameInjector, presenterProvider, keyValueStoreProvider, fileManagerProvider, eventBusProvider, currentUserProvider, messagingServiceProvider, intentLauncherProvider, drawingManagerProvider, activityBookManagerProvider, peopleManagerProvider, blockSpamHelperProvider, notificationCleanupManagerProvider, notificationManagerProvider, eventManagerProvider);
  }
}
