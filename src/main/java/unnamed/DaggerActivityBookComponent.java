/*
 * Wires the activity book screens. The constructor builds a companion DaggerActivityComponent from
 * the same module and app component, then initialize creates one members injector per activity
 * book type. Each inject method hands its argument to the matching injector, except the four
 * shared fragment types, which go to the companion. Providers that read straight from the
 * AppComponent ask it again on every get(), while the activity-module event bus and the activity
 * launcher are wrapped in DoubleCheck and so yield one instance per component. Injectors are built
 * once and reused for every inject call.
 */
package unnamed;

import co.draverix.messenger.ui.activityBook.ActivityBookActivity;
import co.draverix.messenger.ui.activityBook.ActivityBookDetailsFragment;
import co.draverix.messenger.ui.activityBook.ActivityBookGridFragment;
import co.draverix.messenger.ui.activityBook.ActivityBookGridFragmentV2;
import co.draverix.messenger.ui.activityBook.ActivityBookPreviewDialogFragment;
import co.draverix.messenger.ui.activityBook.ActivityBookTabFragment;
import co.draverix.messenger.ui.contacts.contactList.ContactFragment;
import co.draverix.messenger.ui.fragment.FindFriendsFragment;
import co.draverix.messenger.ui.search.user.SearchFragment;
import co.draverix.messenger.ui.search.web.WebSearchFragment;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

/**
 * Component of the activity book screens, built from an AppComponent and an ActivityModule. The
 * fragments it shares with every activity (FragmentComponent) are injected by an
 * ActivityComponent built from the same inputs.
 */
public final class DaggerActivityBookComponent implements ActivityBookComponent {
  /**
   * Set once in the constructor and used only by the four FragmentComponent inject methods.
   */
  private final ActivityComponent fragmentComponent;
  private MembersInjector<ActivityBookActivity> activityBookActivityInjector;
  private MembersInjector<ActivityBookDetailsFragment> detailsFragmentInjector;
  private MembersInjector<ActivityBookGridFragment> gridFragmentInjector;
  private MembersInjector<ActivityBookGridFragmentV2> gridFragmentV2Injector;
  private MembersInjector<ActivityBookPreviewDialogFragment> previewDialogFragmentInjector;
  private MembersInjector<ActivityBookTabFragment> tabFragmentInjector;

  /**
   * Builder fields are read here without null checks, and the byte argument is not used.
   */
  public DaggerActivityBookComponent(Builder builder, byte ignored) {
    DaggerActivityComponent.Builder fragments = DaggerActivityComponent.builder();
    fragments.module = builder.activityModule;
    fragments.dependencies = builder.appComponent;
    // The companion is built first, but initialize does not read it.
    this.fragmentComponent = new DaggerActivityComponent(fragments, (byte) 0);
    initialize(builder);
  }

  private void initialize(Builder builder) {
    AppComponent app = builder.appComponent;
    // This bus comes from the app component and is kept apart from eventBusProvider below, which
    // comes from the activity module; ActivityBookActivity is the only type injected with both.
    Provider<EventBus> appEventBusProvider = new DaggerActivityComponent.PresenterProvider(app);
    // DoubleCheck caches the first result, so every fragment this component injects shares one
    // bus.
    Provider<EventBus> eventBusProvider = DoubleCheck.provider(ActivityModuleEventBusFactory.create(builder.activityModule));
    // The context provider is cached too, so the launcher is built once from one context object.
    Provider<ActivityResultLauncher> activityLauncherProvider = DoubleCheck.provider(ActivityLauncherFactory.create(DoubleCheck.provider(ActivityModuleContextFactory.create(builder.activityModule))));
    Provider<ChatSyncDependencies> currentUserProvider = new DaggerActivityComponent.CurrentUserProvider(app);
    Provider<co.draverix.messenger.data.manager.FileManager> fileManagerProvider = new DaggerActivityComponent.FileManagerProvider(app);
    Provider<ChatStateStore> chatStateStoreProvider = new ChatStateStoreProvider(app);
    Provider<PresenceService> presenceServiceProvider = new PresenceServiceProvider(app);
    Provider<DeltaEngine> deltaEngineProvider = new DeltaEngineProvider(app);
    // Seven of these eleven providers are created inline because no other injector in this
    // component uses them.
    this.activityBookActivityInjector = ActivityBookMembersInjector.create(
        appEventBusProvider,
        eventBusProvider,
        activityLauncherProvider,
        new DaggerActivityComponent.InboxImageLoaderProvider(app),
        new DaggerActivityComponent.ActivityTrackerProvider(app),
        currentUserProvider,
        new DaggerActivityComponent.PresenceManagerProvider(app),
        new DaggerActivityComponent.InviteStatusManagerProvider(app),
        new DaggerActivityComponent.WaveManagerProvider(app),
        new DaggerActivityComponent.SocialMediaManagerProvider(app),
        new DaggerActivityComponent.AccountManagerProvider(app));
    // The no-op injector adds nothing after construction, so presenters get everything through the
    // factory's arguments; this provider is not wrapped in DoubleCheck.
    Provider<ActivityBookPresenter> presenterProvider = ActivityBookPresenterFactory.create(
        (MembersInjector<ActivityBookPresenter>) (MembersInjector) MembersInjectors.noOp(),
        deltaEngineProvider, currentUserProvider, chatStateStoreProvider);
    this.detailsFragmentInjector = ActivityBookDetailsFragmentInjector.create(
        eventBusProvider, currentUserProvider, fileManagerProvider, chatStateStoreProvider,
        presenceServiceProvider, presenterProvider);
    // One grid presenter provider serves both grid fragment injectors below.
    Provider<ActivityBookGridPresenter> gridPresenterProvider = ActivityBookGridPresenterFactory.create(
        (MembersInjector<ActivityBookGridPresenter>) (MembersInjector) MembersInjectors.noOp(),
        currentUserProvider, chatStateStoreProvider);
    this.gridFragmentInjector = ActivityBookGridFragmentInjector.create(eventBusProvider, fileManagerProvider, gridPresenterProvider);
    this.gridFragmentV2Injector = ActivityBookGridFragmentV2Injector.create(eventBusProvider, fileManagerProvider, gridPresenterProvider);
    this.previewDialogFragmentInjector = ActivityBookPreviewDialogFragmentInjector.create(
        eventBusProvider, currentUserProvider, fileManagerProvider, chatStateStoreProvider);
    this.tabFragmentInjector = ActivityBookTabFragmentInjector.create(eventBusProvider, chatStateStoreProvider);
  }

  /**
   * Returns an empty Builder whose two public fields the caller fills before calling the
   * constructor.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(ActivityBookActivity activity) {
    activityBookActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(ActivityBookDetailsFragment fragment) {
    detailsFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ActivityBookGridFragment fragment) {
    gridFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ActivityBookGridFragmentV2 fragment) {
    gridFragmentV2Injector.injectMembers(fragment);
  }

  @Override
  public void inject(ActivityBookPreviewDialogFragment fragment) {
    previewDialogFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ActivityBookTabFragment fragment) {
    tabFragmentInjector.injectMembers(fragment);
  }

  /**
   * This method and the next three skip this component's providers and use the companion's
   * bindings instead.
   */
  @Override
  public void inject(ContactFragment fragment) {
    fragmentComponent.inject(fragment);
  }

  @Override
  public void inject(FindFriendsFragment fragment) {
    fragmentComponent.inject(fragment);
  }

  @Override
  public void inject(SearchFragment fragment) {
    fragmentComponent.inject(fragment);
  }

  @Override
  public void inject(WebSearchFragment fragment) {
    fragmentComponent.inject(fragment);
  }

  /**
   * There is no build method; the fields are public and the component's constructor reads them
   * directly.
   */
  public static final class Builder {
    public ActivityModule activityModule;
    public AppComponent appComponent;

    private Builder() {}
  }

  /**
   * Each get() asks the app component afresh; a null result throws NullPointerException with the
   * given message instead of being injected.
   */
  static final class ChatStateStoreProvider implements Provider<ChatStateStore> {
    private final AppComponent appComponent;

    ChatStateStoreProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ChatStateStore get() {
      return Preconditions.checkNotNull(appComponent.chatStateStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Follows the same pattern as ChatStateStoreProvider, for the presence service.
   */
  static final class PresenceServiceProvider implements Provider<PresenceService> {
    private final AppComponent appComponent;

    PresenceServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PresenceService get() {
      return Preconditions.checkNotNull(appComponent.presenceService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Follows the same pattern again, and feeds only the ActivityBookPresenter provider.
   */
  static final class DeltaEngineProvider implements Provider<DeltaEngine> {
    private final AppComponent appComponent;

    DeltaEngineProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DeltaEngine get() {
      return Preconditions.checkNotNull(appComponent.deltaEngine(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
