/*
 * Runs the app's main screen: a three-page pager of fragment tabs kept in step with a bottom
 * navigation bar, plus a toolbar menu, a floating action menu, a connectivity bar and a nearby
 * card. Most user actions are posted as events, and the onEventMainThread handlers turn events
 * into activity launches, fragment transactions or badge changes. onCreate must inject the views
 * before any listener or animator touches them, and the component built by getComponent supplies
 * the injected managers. Shared flags coordinate the connectivity bar's show and hide animations.
 * A self-rescheduling runnable reloads chatrooms every 30 s while page 0 is selected and the
 * activity is resumed.
 */
package co.draverix.messenger.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import bolts.Continuation;
import bolts.Task;

import butterknife.ButterKnife;
import butterknife.InjectView;

import co.draverix.inbox_views.NearbyCardView;
import co.draverix.inbox_views.R;
import co.draverix.messenger.InboxApp;
import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.data.entity.NearbyAvatarClicked;
import co.draverix.messenger.data.events.NearbyEvents;
import co.draverix.messenger.data.manager.ChatListManager;
import co.draverix.messenger.data.manager.ChatSyncManager;
import co.draverix.messenger.data.manager.ChatroomManager;
import co.draverix.messenger.data.manager.FileManager;
import co.draverix.messenger.data.manager.InboxLocationManager;
import co.draverix.messenger.data.manager.NearbyManager;
import co.draverix.messenger.data.manager.PeopleManager;
import co.draverix.messenger.data.manager.SocialMediaManager;
import co.draverix.messenger.data.manager.WhatsNewManager;
import co.draverix.messenger.notification.NotificationManager;
import co.draverix.messenger.ui.activity.base.InboxBaseActivity;
import co.draverix.messenger.ui.activityBook.ActivityBookActivity;
import co.draverix.messenger.ui.chat.BaseChatScreenView;
import co.draverix.messenger.ui.chat.ChatScreenView;
import co.draverix.messenger.ui.chatList.ChatListFragment;
import co.draverix.messenger.ui.chatrooms.archive.ArchivedChatroomFragment;
import co.draverix.messenger.ui.chatrooms.chat.ChatroomScreenView;
import co.draverix.messenger.ui.chatrooms.create.CreateChatroomFragment;
import co.draverix.messenger.ui.chatrooms.find.FindChatroomFragment;
import co.draverix.messenger.ui.chatrooms.list.ChatRoomListView;
import co.draverix.messenger.ui.contacts.contactList.ContactFragment;
import co.draverix.messenger.ui.fragment.CreateGroupChatFragment;
import co.draverix.messenger.ui.fragment.FeedbackDialogFragment;
import co.draverix.messenger.ui.fragment.FindFriendsFragment;
import co.draverix.messenger.ui.fragment.GroupProfileFragment;
import co.draverix.messenger.ui.fragment.InviteFragment;
import co.draverix.messenger.ui.fragment.WebAppFragment;
import co.draverix.messenger.ui.live.ChatroomListFragment;
import co.draverix.messenger.ui.live.LiveOnboardingFragment;
import co.draverix.messenger.ui.nearby.NearbyScreenView;
import co.draverix.messenger.ui.search.user.SearchFragment;
import co.draverix.messenger.ui.settings.CurrentUserProfileFragment;
import co.draverix.messenger.ui.settings.SettingsFragment;
import co.draverix.messenger.ui.spm.CollectionListFragment;
import co.draverix.messenger.ui.spm.InspirationFragment;
import co.draverix.messenger.ui.spm.SPMActivity;
import co.draverix.messenger.ui.spm.SPMContentCreationFragment;
import co.draverix.messenger.ui.whatsnew.WhatsNewFragment;

import com.github.clans.fab.FloatingActionMenu;

import it.sephiroth.android.library.bottomnavigation.BadgeProvider;
import it.sephiroth.android.library.bottomnavigation.BottomNavigation;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

import org.json.JSONObject;

import timber.log.Timber;

import unnamed.ActivityBookGridView;
import unnamed.ActivityModule;
import unnamed.ActivityResultLauncher;
import unnamed.AddContactDialog;
import unnamed.AdManager;
import unnamed.AddedMeFragment;
import unnamed.Analytics;
import unnamed.AppBarEvents;
import unnamed.ChatListComponent;
import unnamed.ChatroomTabEvents;
import unnamed.ChatStateStore;
import unnamed.ConnectionStateTracker;
import unnamed.CountEvents;
import unnamed.Counter;
import unnamed.CreateSingleChatView;
import unnamed.ChatSyncDependencies;
import unnamed.MainComponentImpl;
import unnamed.DeltaEngine;
import unnamed.DeltaException;
import unnamed.FragmentComponent;
import unnamed.Handlers;
import unnamed.NetworkStatus;
import unnamed.ConfigRegistry;
import unnamed.UiUtils;
import unnamed.WhatsNewOptions;
import unnamed.ProfileDependencies;
import unnamed.ShareCompleteRequest;
import unnamed.UnblockUserAction;

@SuppressWarnings("unused")
public class ChatListActivity extends InboxBaseActivity implements AppBarLayout.OnOffsetChangedListener {
    /**
     * Set only when the adapter creates page 2, so it stays null until then; onPageSelected checks
     * it for that reason.
     */
    ContactFragment contactFragment;
    /**
     * connectivityMessageShown stays true from a show until a hide finishes. connectivityHiding is
     * true only while a hide animation runs, so a show that arrives mid-hide can cancel the
     * pending GONE.
     */
    boolean connectivityMessageShown;
    boolean connectivityHiding;
    /**
     * Animates the connectivity bar's height: start grows it, and reverse shrinks it back.
     */
    ValueAnimator connectivityAnimator;
    /**
     * Last known app bar state; onOffsetChanged posts an event only when this flips.
     */
    private boolean appBarExpanded;
    /**
     * True once the find friends prompt has appeared, whether known from the user's preferences,
     * the stored flag or this activity posting it. This keeps the prompt to at most one post per
     * activity instance.
     */
    private boolean findFriendsShown;

    @Inject
    public ProfileDependencies userPrefsManager;

    @Inject
    public NetworkStatus networkStatus;

    @Inject
    public ChatSyncDependencies sessionManager2;

    @Inject
    public KeyValueStore keyValueStore;

    @Inject
    public ChatStateStore activityBookRepository;

    @Inject
    public NotificationManager notificationManager;

    @Inject
    public ChatroomManager chatroomManager;

    @Inject
    public PeopleManager peopleManager;

    @Inject
    public DeltaEngine userDataStore;

    @Inject
    public ChatSyncManager chatSyncManager;

    @Inject
    public WhatsNewManager whatsNewManager;

    @Inject
    public ChatListManager chatListManager;

    @Inject
    public UnblockUserAction unblockUserAction;

    @Inject
    public NearbyManager nearbyManager;

    @Inject
    public InboxLocationManager locationManager;

    @InjectView(2131755229)
    AppBarLayout mAppBar;

    @InjectView(android.support.design.R.id.title)
    TextView mTitle;

    @InjectView(2131755235)
    TextView mConnectivityBar;

    @InjectView(2131755220)
    Toolbar mToolbar;

    @InjectView(2131755228)
    ViewPager mPager;

    @InjectView(2131755236)
    BottomNavigation mBottomNavigationView;

    @InjectView(2131755238)
    NearbyCardView mNearbyCard;

    /**
     * Built lazily by getComponent and reused for the activity's lifetime.
     */
    private ChatListComponent chatListComponent;
    /**
     * Background handler for the chatroom refresh; both posting and removing the runnable go
     * through it, so a removal finds the pending post.
     */
    private Handler refreshHandler;
    private Runnable chatroomRefreshRunnable;

    /**
     * Checked by scheduleChatroomRefresh, so a run that is already executing does not reschedule
     * itself after refresh has been turned off.
     */
    private boolean chatroomRefreshEnabled;
    private boolean whatsNewShown;
    /**
     * Both this count and unseenAddedMeCount feed the page-2 badge; if either is above zero, the
     * badge shows.
     */
    private int newContactCount;
    private int unseenAddedMeCount;
    private int pendingCount;
    /**
     * False until the first NearbyLocationChanged event arrives. That first event is dropped, and
     * only later events show the card.
     */
    private boolean firstNearbyEventIgnored;

    @Override
    public final FragmentComponent getNavigationConfig() {
        return getComponent();
    }

    @Override
    public final void injectDependencies() {
        getComponent().inject(this);
    }

    /**
     * Builds the component on the first call from the app component and an ActivityModule for this
     * activity, then returns the same instance. getNavigationConfig and injectDependencies
     * therefore share one graph.
     */
    public final ChatListComponent getComponent() {
        if (chatListComponent == null) {
            chatListComponent = MainComponentImpl
                    .newBuilder()
                    .appComponent(InboxApp.getAppComponent())
                    .activityModule(new ActivityModule(this))
                    .build();
        }
        return chatListComponent;
    }

    /**
     * Back first returns to page 0 when another tab is selected and no onboarding fragment is on
     * screen; only otherwise does it use the default behavior. Example: on index 2, back selects
     * index 0, and a second back leaves.
     */
    @Override
    public void onBackPressed() {
        FragmentManager fm = getSupportFragmentManager();
        boolean showingOnboarding = (fm.findFragmentByTag("OnboardingFragment") != null);

        int selectedPosition = mBottomNavigationView.getSelectedIndex();
        // An empty bottom bar or a visible OnboardingFragment skips the tab reset, so back pops
        // the onboarding fragment instead.
        if (!showingOnboarding && mBottomNavigationView.getMenuItemCount() > 0 && selectedPosition != 0) {
            mBottomNavigationView.setSelectedIndex(0, false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setContentView and ButterKnife.inject must run before any view field is used below;
        // otherwise those fields are still null.
        super.onCreate(savedInstanceState);

        setContentView(2130903077);
        ButterKnife.inject(this);

        appBarExpanded = true;
        // The connectivity bar shows the StatusEvents of the app's tracker, which starts on first use.
        InboxApp.getAppComponent().connectionStateTracker();

        // Starts false and becomes true if the user's preferences say the prompt was shown. A null
        // user or null preferences leave only the stored flag to decide.
        findFriendsShown = false;
        if (sessionManager2.user != null && sessionManager2.user.preferences != null) {
            findFriendsShown = sessionManager2.user.preferences.findFriendsShown;
        }

        // The stored flag can only turn this on, never off.
        findFriendsShown = findFriendsShown || keyValueStore.getBoolean("inbox_contacts_displayed", false);

        refreshHandler = Handlers.getBackgroundHandler("chatroomRefresh");

        // Setup actionbar
        mToolbar.setContentInsetsAbsolute((int) UiUtils.dpToPx(16), mToolbar.getContentInsetRight());
        mToolbar.inflateMenu(2131820548);

        // Maps each toolbar menu id to an action, most of them by posting an event for a handler
        // to act on. The listener returns false only for ids not listed, which leaves those items
        // to default handling.
        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                boolean handled = true;
                switch (item.getItemId()) {
                    case 2131756013:
                        Analytics.logEvent("ChatList_Search_Tapped");
                        eventBus.post(new SearchFragment.BooleanHolder());
                        break;
                    case 2131756014:
                        eventBus.post(new ArchivedChatroomFragment.Placeholder());
                        break;
                    case 2131756015:
                        eventBus.post(new WebAppFragment.WebAppEvent());
                        break;
                    case 2131756016:
                        eventBus.post(new SettingsFragment.SettingsScreen());
                        break;
                    case 2131756017:
                        eventBus.post(new FeedbackDialogFragment.FeedbackEvent());
                        break;
                    case 2131756021:
                        // Logs the stored chatList value as JSON.
                        Timber.d("clJson = [%s]", DeltaEngine.toJson(userDataStore.get("chatList")).toString());
                        break;
                    case 2131756022:
                        locationManager.dbgSendLocation(40.715332F, -73.93799F);
                        break;
                    case 2131756023:
                        locationManager.dbgSendLocation(40.671387F, -73.93799F);
                        break;
                    case 2131756024:
                        nearbyManager.dbgForceNearbyId(null);
                        // falls through to show the nearby card
                    case 2131756027:
                        mNearbyCard.display();
                        break;
                    // Clears the stored onboarding key, marks the user's flags and saves the user.
                    // It then restarts at BounceActivity with NEW_TASK and CLEAR_TASK, which drops
                    // the whole current task, and finishes this activity.
                    case 2131756026: {
                        ProfileDependencies pm = userPrefsManager;
                        // commit writes the removal synchronously, before the user is saved and
                        // the task restarts.
                        pm.context.getSharedPreferences("inboxSettings", Context.MODE_PRIVATE).edit().remove("inbox_updated_user_special_onboarding").commit();
                        pm.user.onboardingPhoneVerified = true;
                        pm.user.updatedAtLeastOnce = false;
                        pm.saveUser();

                        Intent intent = new Intent(ChatListActivity.this, BounceActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                        break;
                    }
                    // Posted through registrar, unlike the eventBus posts above.
                    case 2131756029:
                        registrar.post(new FileManager.ClearCaches());
                        break;
                    case 2131756030: {
                        List<WhatsNewOptions> pagesToSee = whatsNewManager.getUnseenElements(0L);
                        eventBus.post(new WhatsNewFragment.PagesEvent(pagesToSee));
                        break;
                    }
                    case 2131756031:
                        chatSyncManager.sync();
                        break;
                    case 2131756032:
                        chatSyncManager.sync("");
                        break;
                    default:
                        handled = false;
                }
                return handled;
            }
        });

        // appbar listener
        mAppBar.addOnOffsetChangedListener(this);

        ChatPagerAdapter chatPagerAdapter = new ChatPagerAdapter(getSupportFragmentManager());
        mPager.setAdapter(chatPagerAdapter);
        // With three pages and an offscreen limit of 3, every page stays alive once created, so
        // switching tabs does not rebuild the fragments.
        mPager.setOffscreenPageLimit(3);

        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Keeps the title, the refresh timer and the bottom bar in step with the page. Refresh
            // runs only on page 0, and selecting any other page cancels it.
            @Override
            public void onPageSelected(int position) {
                updateTitle(position);
                boolean chatDisplayed = (position == 0);
                setChatroomRefreshEnabled(chatDisplayed);
                mBottomNavigationView.setSelectedIndex(position, true);

                switch (position) {
                    case 0:
                        registrar.post(new ChatroomTabEvents.ChatTabEvent());
                        break;
                    case 1:

                        break;
                    case 2: {
                        if (contactFragment != null) {
                            contactFragment.getPresenter();
                        }
                        break;
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The height runs from 0 to 36 dp over 300 ms. start plays the grow, and reverse plays it
        // back down to 0.
        connectivityAnimator = ValueAnimator.ofInt(0, (int) UiUtils.dpToPx(36));
        connectivityAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // Skips frames once the bar field has been cleared.
                if (mConnectivityBar != null) {
                    // Writes the animated height into the bar's existing layout params;
                    // requestLayout is needed for the new height to take effect.
                    mConnectivityBar.getLayoutParams().height = (Integer) valueAnimator.getAnimatedValue();
                    mConnectivityBar.requestLayout();
                }
            }
        });
        connectivityAnimator.setDuration(300);

        mConnectivityBar.setTranslationY(-mConnectivityBar.getHeight());

        // Only a fresh start handles the launch intent; when the activity is recreated from saved
        // state, the intent is not processed again.
        if (savedInstanceState == null) {
            processIntent(getIntent());
        }

        // What's New comes first. When the config allows it (default true) and unseen pages exist,
        // they are posted and the find friends prompt waits for the CloseEvent handler. Otherwise
        // the prompt is tried at once.
        if (ConfigRegistry.getBoolean("whats_new_enabled", true)) {
            if (!whatsNewShown && whatsNewManager.hasUnseenElements()) {
                List<WhatsNewOptions> pagesToSee = whatsNewManager.getUnseenElements();
                eventBus.post(new WhatsNewFragment.PagesEvent(pagesToSee));
                whatsNewShown = true;
            } else {
                maybeShowFindFriendsPrompt();
            }
        } else {
            maybeShowFindFriendsPrompt();
        }

        // Reschedules itself after each reload, so it repeats every 30 s: at 30 s, 60 s, 90 s and
        // so on. The chain stops because scheduleChatroomRefresh checks the enabled flag and
        // disabling removes the pending post.
        this.chatroomRefreshRunnable = new Runnable() {
            @Override
            public void run() {
                Timber.d("chatroomUpdateRunnable(): Chat list update commencing now...");
                chatroomManager.reloadChatroomsFromNetwork();
                scheduleChatroomRefresh();
            }
        };

        // Sets the title for the default page 0 before any page change fires.
        updateTitle(0);

        mBottomNavigationView.setDefaultSelectedIndex(0);
        // Bottom bar item ids map to pager pages 0, 1 and 2. Changing the pager page then fires
        // onPageSelected, which updates the title, the refresh state and the selection.
        mBottomNavigationView.setOnMenuItemClickListener(new BottomNavigation.OnMenuItemSelectionListener() {
            @Override
            public void onMenuItemReselect(int itemId, int position, boolean fromUser) {
            }

            @Override
            public void onMenuItemSelect(int itemId, int position, boolean fromUser) {
                switch (itemId) {
                    case 2131756018:
                        mPager.setCurrentItem(0, true);
                        break;
                    case 2131756019:
                        mPager.setCurrentItem(1, true);
                        break;
                    case 2131756020:
                        mPager.setCurrentItem(2, true);
                        break;
                }
            }
        });

        mNearbyCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts the id the nearby manager currently holds, so the chatroom handler can
                // open it.
                String chatId = nearbyManager.getData().getId();
                Timber.d("onClick(): chatId = [%s]", chatId);
                registrar.post(new ChatRoomListView.ChatroomIdEvent(chatId));
            }
        });

        // Each button of the floating action menu closes the menu and opens its screen.
        final FloatingActionMenu fabMenu = (FloatingActionMenu) findViewById(R.id.fab_menu);
        View.OnClickListener fabClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fabMenu.close(true);
                switch (v.getId()) {
                    case R.id.fab_new_conversation:
                        eventBus.post(new CreateSingleChatView.Marker());
                        break;
                    case R.id.fab_new_chatroom:
                        eventBus.post(new CreateChatroomFragment.Marker());
                        break;
                    case R.id.fab_find_chatroom:
                        eventBus.post(new FindChatroomFragment.Marker());
                        break;
                    case R.id.fab_new_drawing:
                        eventBus.post(new InspirationFragment.EmptyEvent());
                        break;
                    case R.id.fab_add_contact:
                        AddContactDialog.show(ChatListActivity.this);
                        break;
                }
            }
        };
        // Registers the shared listener on all five buttons; fabClick tells them apart by view id.
        for (int id : new int[] {R.id.fab_new_conversation, R.id.fab_new_chatroom, R.id.fab_find_chatroom, R.id.fab_new_drawing, R.id.fab_add_contact}) {
            findViewById(id).setOnClickListener(fabClick);
        }

        // Sets the onboarding value under userData, the user's id and onboarded only when no value
        // exists there. It is therefore written once per user and kept on later launches.
        String[] path = new String[] { "userData", sessionManager2.getUserId(), "onboarded"};
        if (!userDataStore.hasValue(path)) {
            Timber.d("setOnboardingTimestampIfNecessary(): Setting onboarding timestamp");
            // The stored value is the current time in ms plus Counter.count.
            final long offsetMs = System.currentTimeMillis() + Counter.count;
            userDataStore.mergeValue(false, offsetMs, path);
        } else {
            Timber.d("setOnboardingTimestampIfNecessary(): Onboarding timestamp already set");
        }
    }

    /**
     * Posts the prompt at most once. It runs directly from onCreate when What's New is skipped, or
     * later when What's New closes.
     */
    private void maybeShowFindFriendsPrompt() {
        if (!findFriendsShown) {
            eventBus.post(new FindFriendsFragment.ToggleEvent());
            findFriendsShown = true;
        }
    }

    /**
     * An offset of 0 means fully expanded, and any scroll away gives a nonzero offset. An event is
     * posted only on a change: offsets 0, -12, -40, 0 post false once and then true once, because
     * the flag starts true.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        boolean shouldExpand = verticalOffset == 0;
        if (shouldExpand != appBarExpanded) {
            appBarExpanded = shouldExpand;
            eventBus.post(new AppBarEvents.BooleanEvent(appBarExpanded));
        }
    }

    /**
     * Maps pages 0, 1 and 2 to their titles. Any other position throws, so callers must pass a
     * valid page index.
     */
    final void updateTitle(int position) {
        int primaryTitleRes;
        switch (position) {
            case 0:
                primaryTitleRes = R.string.live;
                break;
            case 1:
                primaryTitleRes = R.string.chats;
                break;
            case 2:
                primaryTitleRes = R.string.contacts;
                break;
            default:
                throw new RuntimeException("should not get here");
        }
        mTitle.setText(getResources().getString(primaryTitleRes));
    }

    /**
     * Turning refresh on schedules a run 30 s later; turning it off removes any pending run from
     * the handler.
     */
    private void setChatroomRefreshEnabled(boolean enabled) {
        this.chatroomRefreshEnabled = enabled;

        if (enabled) {
            Timber.d("updateChatroomRefreshTimer(): Attempting to schedule chatroom refresh");
            scheduleChatroomRefresh();
        } else {
            Timber.d("updateChatroomRefreshTimer(): Cancelling chatroom refresh");
            refreshHandler.removeCallbacks(chatroomRefreshRunnable);
        }
    }

    /**
     * Posts the runnable 30000 ms ahead only while refresh is enabled. The runnable calls this
     * again after each reload, so the refresh repeats until it is disabled.
     */
    private void scheduleChatroomRefresh() {
        if (chatroomRefreshEnabled) {
            long delay = 30000L;
            Timber.d("scheduleChatroomRefresh(): Scheduling update to run in %dms", delay);
            refreshHandler.postDelayed(chatroomRefreshRunnable, delay);
        }
    }

    /**
     * Starts a Branch session on each start. If a link was clicked, the listener reports the share
     * back to the server and, on success, opens the chatroom named in the link's parameters. It
     * also tracks installs and link opens with all the referring parameters.
     */
    @Override
    public void onStart() {
        super.onStart();

        Branch branch = Branch.getInstance();
        Branch.BranchReferralInitListener initListener = new Branch.BranchReferralInitListener() {
            @Override
            public void onInitFinished(final JSONObject referringParams, BranchError error) {
                // A non-null error only gets logged; nothing is reported or tracked.
                if (error == null) {
                    Timber.d("onInitFinished(): SUCCESS. ReferringParams: %s", referringParams);

                    if (referringParams != null) {
                        // Both flags default to false when missing, so a session without link data
                        // triggers neither the report nor the analytics.
                        boolean isFirstSession = referringParams.optBoolean("+is_first_session", false);
                        boolean clickedBranchLink = referringParams.optBoolean("+clicked_branch_link", false);

                        if (clickedBranchLink) {
                            String link = referringParams.optString("~referring_link");

                            // An empty referring link skips the report, but the analytics below
                            // still run when a link was clicked.
                            if (!TextUtils.isEmpty(link)) {
                                try {
                                    ShareCompleteRequest request = new ShareCompleteRequest(link);
                                    Task task = userDataStore.reportShareComplete(request);
                                    // The continuation runs whether the report succeeded or
                                    // faulted; only a non-faulted task opens the chatroom, and an
                                    // empty chatroom id opens nothing.
                                    task.continueWith(new Continuation() {
                                        @Override
                                        public Object then(Task task) throws Exception {
                                            Timber.d("Reported back to server. Success: %b", !task.isFaulted());
                                            if (!task.isFaulted()) {
                                                String chatId = referringParams.optString("chatroom");

                                                if (!TextUtils.isEmpty(chatId)) {
                                                    Timber.d("Opening chatroom %s", chatId);
                                                    registrar.post(ChatroomScreenView.ChatroomScreenArgs.forChatroom(chatId));
                                                } else {
                                                    Timber.d("No chat id, not opening chat");
                                                }
                                            }
                                            return null;
                                        }
                                    });


                                } catch (DeltaException e) {
                                    // A failed report is only printed, and the analytics below
                                    // still run.
                                    e.printStackTrace();
                                }
                            }
                        }

                        if (isFirstSession || clickedBranchLink) {
                            // A first session wins, so a first-session open through a link is
                            // logged as App_Installed.
                            String event = isFirstSession ? "App_Installed" : "App_Opened_From_Link";
                            Map<String, String> props = new HashMap<>();
                            // Copies every referring parameter, as a string, into the event
                            // properties.
                            Iterator<String> allKeys = referringParams.keys();
                            while (allKeys.hasNext()) {
                                String key = allKeys.next();
                                String value = referringParams.optString(key);
                                if (value != null) {
                                    props.put(key, value);
                                }
                            }

                            Analytics.trackEventWithMap(event, props);
                        }
                    }

                } else {
                    Timber.d("onInitFinished(): Couldn't init properly: %s", error);
                }
            }
        };

        branch.initSession(getIntent().getData(), this);
        branch.initSession(initListener, this);
    }

    /**
     * Each resume decides again whether refresh runs, handles one-shot flags and reloads the badge
     * counts.
     */
    @Override
    public void onResume() {
        super.onResume();

        // Chatroom refresh only runs while the live tab is displayed.
        boolean chatDisplayed = mBottomNavigationView.getSelectedIndex() == 0;
        // A flag left by processIntent forces page 0 once; the key is removed so later resumes do
        // not force it again.
        if (keyValueStore.getBoolean("inbox_show_chatrooms", false)) {
            mPager.setCurrentItem(0);
            keyValueStore.removeKey("inbox_show_chatrooms");
            chatDisplayed = true;
        }

        // One-shot flag, removed before the invite screen opens so it fires only once.
        if (keyValueStore.getBoolean("findfriends:show_invite", false)) {
            keyValueStore.removeKey("findfriends:show_invite");
            onEventMainThread(new InviteFragment.EmptyMarker());
        }

        // Refresh is re-enabled only when page 0 is shown; onPause always disables it.
        setChatroomRefreshEnabled(chatDisplayed);

        // The counts are read fresh on each resume; after that, the Count event handlers keep them
        // current.
        newContactCount = peopleManager.getNewContactCount();
        unseenAddedMeCount = peopleManager.getUnseenAddedMeCount();
        updateBadges();

        pendingCount = 0;
        // Announces the resume through registrar, using the ResumedEvent type declared below.
        registrar.post(new ResumedEvent());
    }

    /**
     * The item that selects page 2 shows its badge when either count is above zero. For example, 0
     * new contacts and 2 added-me show it, while 0 and 0 remove it.
     */
    private void updateBadges() {
        setBadgeVisible(2131756020, unseenAddedMeCount > 0 || newContactCount > 0);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Stops refresh so no reload is scheduled to run while the activity is paused.
        setChatroomRefreshEnabled(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The chat room list's ad views were made with this activity.
        AdManager.release();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come before processIntent, because processIntent reads the chat extras
        // and the location from getIntent().
        setIntent(intent);
        processIntent(intent);
    }

    public final class ResumedEvent {

    }

    // operations
    private void processIntent(final Intent intent) {
        new StringBuilder("processing intent > hasChatId: ").append(intent.hasExtra("inbox_chat_id"));
        // A chat id opens that chat, and inbox_show_chatrooms leaves a flag for onResume. A
        // location extra routes to a screen; without one, a recent-view analytics event is logged
        // instead.
        if (intent.hasExtra("inbox_chat_id")) {
            onEventMainThread(new ChatScreenView.ChatScreenViewBuilder(getIntent().getExtras()));
        }

        // Only stored here; onResume, which runs after this, does the switch to page 0 and clears
        // the key.
        if (intent.hasExtra("inbox_show_chatrooms")) {
            keyValueStore.putBoolean("inbox_show_chatrooms", true);
        }

        String location = getIntent().getStringExtra("location_extra");
        if (location != null) {
            // Only FeedbackDialogFragment is recognized, and any other location is ignored.
            switch (location) {
                case "FeedbackDialogFragment":
                    onEventMainThread(new FeedbackDialogFragment.FeedbackEvent());
                    break;
            }
        } else {
            Analytics.logEvent("ChatList_Recent_Viewed");
        }
    }

    // event handling
    public void onEventMainThread(final BaseChatScreenView.LongValueEvent event) {
        // Shows the badge on the page-1 item while the value is above zero.
        setBadgeVisible(2131756019, event.get() > 0);
    }

    /**
     * When the user is cleared, restarts at BounceActivity and finishes this screen.
     */
    public void onEventMainThread(final ProfileDependencies.UserClearedEvent event) {
        Intent intent = new Intent(this, BounceActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Always moves to page 2 first. Values 1 and 3 then open the invite screen and 4 starts a new
     * single chat; other values only change the page.
     */
    public void onEventMainThread(final FindFriendsFragment.ExploreChoiceEvent event) {
        Timber.d("onEventMainThread(FindFriendsFragment.ProcessComplete) called with: event = [" + event + "]");
        mPager.setCurrentItem(2);

        switch (event.get()) {
            case 1:
                onEventMainThread(new InviteFragment.EmptyMarker());
                break;
            case 3:
                onEventMainThread(new InviteFragment.EmptyMarker());
                break;
            case 4:
                onEventMainThread(new CreateSingleChatView.Marker());
                break;
            default:
                break;
        }
    }

    /**
     * Launches FrameActivity with location set to SettingsFragment. The other FrameActivity
     * handlers below differ only in that string, plus extra data where noted.
     */
    public void onEventMainThread(final SettingsFragment.SettingsScreen settingsEvent) {
        Intent settingsActivity = new Intent(this, FrameActivity.class);
        settingsActivity.putExtra("location", "SettingsFragment");
        startActivity(settingsActivity);
    }

    /**
     * Both create handlers start CreateChatActivity and differ only in the location string.
     */
    public void onEventMainThread(final CreateSingleChatView.Marker event) {
        Intent createActivity = new Intent(this, CreateChatActivity.class);
        createActivity.putExtra("location", "CreateSingleChatFragment");
        startActivity(createActivity);
    }

    public void onEventMainThread(final CreateGroupChatFragment.ChatIdEvent event) {
        Intent createActivity = new Intent(this, CreateChatActivity.class);
        createActivity.putExtra("location", "CreateGroupChatFragment");
        startActivity(createActivity);
    }

    public void onEventMainThread(final FeedbackDialogFragment.FeedbackEvent feedbackEvent) {
        FeedbackDialogFragment.show(this);
    }

    /**
     * Also passes the group's id as inbox_chat_id.
     */
    public void onEventMainThread(final GroupProfileFragment.GroupIdEvent event) {
        Intent intent = new Intent(this, FrameActivity.class);
        intent.putExtra("location", "GroupProfileFragment");
        intent.putExtra("inbox_chat_id", event.get());
        startActivity(intent);
    }

    public void onEventMainThread(final CurrentUserProfileFragment.EmptyEvent event) {
        Intent profileActivity = new Intent(this, FrameActivity.class);
        profileActivity.putExtra("location", "CurrentUserProfileFgmt");
        startActivity(profileActivity);
    }

    public void onEventMainThread(final InspirationFragment.EmptyEvent event) {
        Intent intent = new Intent(this, FrameActivity.class);
        intent.putExtra("location", "InspirationFragment");
        startActivity(intent);
    }

    public void onEventMainThread(final CollectionListFragment.EmptyHolder event) {
        Intent intent = new Intent(this, FrameActivity.class);
        intent.putExtra("location", "CollectionListFragment");
        startActivity(intent);
    }

    /**
     * Logs the tap, then passes the item's label to ActivityBookActivity as inbox:aba:item_key.
     */
    public void onEventMainThread(final ActivityBookGridView.ItemTag event) {
        Analytics.logEvent("Profile_ActivityBook_Single_Tapped");

        Intent activityBookIntent = new Intent(this, ActivityBookActivity.class);
        activityBookIntent.putExtra("inbox:aba:item_key", event.label);
        startActivity(activityBookIntent);
    }

    public void onEventMainThread(final AddedMeFragment.AddedMeChangedEvent event) {
        Intent intent = new Intent(this, FrameActivity.class);
        intent.putExtra("location", "AddedMeFragment");
        startActivity(intent);
    }

    public void onEventMainThread(final CreateChatroomFragment.Marker event) {
        Intent intent = new Intent(this, FrameActivity.class);
        intent.putExtra("location", "CreateChatroomFragment");
        startActivity(intent);
    }

    public void onEventMainThread(final FindChatroomFragment.Marker event) {
        Intent intent = new Intent(this, FrameActivity.class);
        intent.putExtra("location", "FindChatroomFragment");
        startActivity(intent);
    }

    /**
     * Starts SPMActivity for a result with request code 2131. On RESULT_OK, the page change is
     * posted 250 ms later on the pager.
     */
    @Override
    public void onEventMainThread(SPMContentCreationFragment.CreationOptions event) {
        Intent intent = new Intent(this, SPMActivity.class);
        resultRegistry.startForResult(intent, 2131, new ActivityResultLauncher.OnResultListener() {
            @Override
            public void onResult(int resultCode, final Intent data) {
                if (resultCode == RESULT_OK) {
                    mPager.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            int position = data.getIntExtra("forward:share_location", -1);
                            // The forward:share_location extra picks page 2 for this value and
                            // page 1 for the next one. The -1 default, or any other value, leaves
                            // the page unchanged.
                            if (position == 483) {
                                mPager.setCurrentItem(2, true);
                            } else if (position == 484) {
                                mPager.setCurrentItem(1, true);
                            }
                        }
                    }, 250l);
                }
            }
        });
    }

    /**
     * Replaces the content of the container with the onboarding fragment under the
     * OnboardingFragment tag and adds it to the back stack. onBackPressed checks for exactly that
     * tag.
     */
    public void onEventMainThread(LiveOnboardingFragment.OnboardingEvent onboardingEvent) {
        final LiveOnboardingFragment onboardingFragment = LiveOnboardingFragment.newInstance();
        getSupportFragmentManager().beginTransaction().replace(2131755239, onboardingFragment, "OnboardingFragment").addToBackStack("OnboardingFragment").commit();
    }

    /**
     * A null or empty page list shows nothing; otherwise the What's New fragment replaces the same
     * container and goes on the back stack.
     */
    public void onEventMainThread(WhatsNewFragment.PagesEvent pagesEvent) {
        List<WhatsNewOptions> pages = pagesEvent.pages;
        if (pages != null && !pages.isEmpty()) {
            final WhatsNewFragment whatsNewFragment = WhatsNewFragment.newInstance(pages);
            getSupportFragmentManager().beginTransaction().replace(2131755239, whatsNewFragment, "WhatsNewFragment").addToBackStack("WhatsNewFragment").commit();
        }
    }

    /**
     * Closing What's New gives the deferred find friends prompt its chance to appear.
     */
    public void onEventMainThread(WhatsNewFragment.CloseEvent closeEvent) {
        maybeShowFindFriendsPrompt();
    }

    /**
     * Toggles the badge on the page-0 item.
     */
    public void onEventMainThread(ChatroomTabEvents.BadgeEvent event) {
        setBadgeVisible(2131756018, event.get());
    }

    /**
     * Each Count event replaces the stored count and recomputes the shared page-2 badge.
     */
    public void onEventMainThread(CountEvents.AddedMe.Count value) {
        unseenAddedMeCount = value.get();
        updateBadges();
    }

    public void onEventMainThread(CountEvents.NewContact.Count value) {
        newContactCount = value.get();
        updateBadges();
    }

    /**
     * Changes the badge only when its state differs, so repeated calls with the same value do
     * nothing.
     */
    private void setBadgeVisible(int itemId, boolean visible) {
        BadgeProvider badgeProvider = mBottomNavigationView.getBadgeProvider();
        boolean hasBadge = badgeProvider.hasBadge(itemId);
        if (visible && !hasBadge) {
            badgeProvider.show(itemId);
        } else if (!visible && hasBadge) {
            badgeProvider.remove(itemId);
        }
    }

    /**
     * The first location change after creation only sets the flag. With events 1, 2 and 3, the
     * card shows on events 2 and 3.
     */
    public void onEventMainThread(NearbyEvents.NearbyLocationChanged event) {
        if (firstNearbyEventIgnored) {
            Timber.d("onEventMainThread(): First event ignored, showing card");
            mNearbyCard.display();
        } else {
            Timber.d("onEventMainThread(): First event not yet ignored, not showing card");
            firstNearbyEventIgnored = true;
        }
    }

    public void onEventMainThread(final ArchivedChatroomFragment.Placeholder event) {
        Intent intent = new Intent(this, FrameActivity.class);
        intent.putExtra("location", "ArchivedChatroomFragment");
        startActivity(intent);
    }


    /**
     * Null arguments are ignored; otherwise they become the extras that start ChatroomActivity.
     */
    public void onEventMainThread(final ChatroomScreenView.ChatroomScreenArgs event) {
        if (event.get() != null) {
            Timber.d("Showing Chatroom from %s!", getClass().getSimpleName());
            final Intent intent = new Intent(this, ChatroomActivity.class);
            intent.putExtras(event.get());
            startActivity(intent);
        }
    }

    public void onEventMainThread(final NearbyScreenView.NearbyScreenArgs event) {
        if (event.get() != null) {
            Timber.d("Showing nearby chatroom from %s!", getClass().getSimpleName());
            Intent intent = new Intent(this, NearbyChatroomActivity.class);
            intent.putExtras(event.get());
            startActivity(intent);
        }
    }

    /**
     * When the connect task finishes, a toast shows the error text if it faulted and the success
     * text otherwise.
     */
    public void onEventMainThread(SocialMediaManager.ConnectTwitter event) {
        socialMediaManager.connectTwitter(this).continueWith(new Continuation() {
            @Override
            public Object then(Task task) throws Exception {
                int text = task.isFaulted() ? R.string.twitter_connection_error : R.string.whatsNew_twitter_link_success;
                Toast.makeText(ChatListActivity.this, text, Toast.LENGTH_SHORT).show();
                return null;
            }
        });
    }

    /**
     * After the permission request finishes, the already-enabled toast appears only if location is
     * enabled at that point.
     */
    public void onEventMainThread(InboxLocationManager.EnableLocation event) {
        locationManager.requestLocationPermission(this).continueWith(new Continuation() {
            @Override
            public Object then(Task task) throws Exception {
                if (locationManager.isLocationEnabled()) {
                    Toast.makeText(ChatListActivity.this, R.string.nearby_location_already_enabled, Toast.LENGTH_SHORT).show();
                }
                return null;
            }
        });

    }

    /**
     * Taps on the current user's own avatar are ignored.
     */
    public void onEventMainThread(final NearbyAvatarClicked event) {
        if (!sessionManager2.getUserId().equals(event.getUser().userId)) {
            nearbyManager.showNearbyOptions(this, eventBus, event.getUser(), event.getConnectingUser());

        }
    }

    /**
     * Status -1 hides the bar, while 0, 1 and 3 show a message with a matching color and text. Any
     * other value leaves the bar as it is.
     */
    public void onEventMainThread(ConnectionStateTracker.StatusEvent statusEvent) {
        switch (statusEvent.status) {
            case -1:
                hideMessage();
                break;
            case 0:
                showMessage(R.color.no_network, R.string.connection_status_no_network);
                break;
            case 1:
                showMessage(R.color.connecting, R.string.connection_status_connecting);
                break;
            case 3:
                showMessage(R.color.connected, R.string.connection_status_connected);
                break;
        }
    }

    /**
     * Hides only when a message is shown and no hide is already running. The end listener removes
     * itself and, if the hide was not replaced by a show, clears both flags and sets the bar to
     * GONE.
     */
    private void hideMessage() {
        Timber.d("hideMessage(): hiding a connectivity message previous state: %b", connectivityMessageShown);
        if (mConnectivityBar == null) {
            return;
        }

        if (connectivityMessageShown && !connectivityHiding) {
            connectivityHiding = true;
            // The listener is added for each hide and removes itself in onAnimationEnd, so
            // listeners do not pile up across hides.
            connectivityAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (connectivityHiding) {
                        connectivityMessageShown = false;
                        connectivityHiding = false;
                        mConnectivityBar.setVisibility(View.GONE);
                    }
                    connectivityAnimator.removeListener(this);
                }
            });
            Timber.d("hideMessage(): Hiding message now");
            // Plays the height back down to 0.
            connectivityAnimator.reverse();
        }
    }

    /**
     * Color and text are always updated, even when the bar is already shown. The grow animation
     * runs only when no message is shown or a hide is running.
     */
    private void showMessage(int colorRes, int stringRes) {
        Timber.d("showMessage(): showing a connectivity message previous state: %b", connectivityMessageShown);
        if (mConnectivityBar == null) {
            return;
        }

        Timber.d("showMessage(): Message to show: %s", getResources().getString(stringRes));
        mConnectivityBar.setBackgroundResource(colorRes);
        mConnectivityBar.setText(stringRes);

        if (!connectivityMessageShown || connectivityHiding) {
            connectivityMessageShown = true;
            connectivityHiding = false;

            mConnectivityBar.setVisibility(View.VISIBLE);
            Timber.d("showMessage(): Showing message now");
            // start plays from height 0, so a show that interrupts a hide regrows the bar from
            // empty.
            connectivityAnimator.start();
        }
    }

    /**
     * Moves the floating action menu up above the bottom navigation and any snackbar inside a
     * CoordinatorLayout.
     */
    public static class FabBehavior extends CoordinatorLayout.Behavior {

        public FabBehavior(){}

        /**
         * The two-argument constructor lets the behavior be created from a layout attribute.
         */
        public FabBehavior(Context context, AttributeSet attributeSet){
            super(context, attributeSet);
        }

        @Override
        public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
            // The child is cast to FloatingActionMenu, so any other child type throws
            // ClassCastException.
            FloatingActionMenu button = (FloatingActionMenu) child;
            return BottomNavigation.class.isInstance(dependency) || Snackbar.SnackbarLayout.class.isInstance(dependency) || super.layoutDependsOn(parent,button,dependency);
        }

        @Override
        public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
            // Sums an upward offset over the dependencies. A snackbar adds its translation minus
            // its height; the bottom bar adds its translation minus its height plus the menu's
            // bottom margin. Example: bar height 56, translation 0 and margin 16 give -40, and a
            // 48-high snackbar at translation 0 adds -48, for -88.
            FloatingActionMenu fab = (FloatingActionMenu) child;
            List<View> dependencies = parent.getDependencies(fab);
            float translation = 0;
            ViewGroup.MarginLayoutParams layoutParams = ((ViewGroup.MarginLayoutParams)fab.getLayoutParams());
            int margin = layoutParams.bottomMargin;
            boolean dependent = false;
            for(View childView : dependencies) {
                if(Snackbar.SnackbarLayout.class.isInstance(childView)) {
                    translation += childView.getTranslationY() - childView.getHeight();
                    dependent = true;
                } else if (BottomNavigation.class.isInstance(childView)) {
                    BottomNavigation bottomNavigation = (BottomNavigation) childView;
                    translation += bottomNavigation.getTranslationY() - bottomNavigation.getHeight() + margin;
                    dependent = true;
                }
            }

            fab.setTranslationY(translation);
            // Returns true when at least one dependency was a snackbar or the bottom bar.
            return dependent;
        }
        @Override
        public void onDependentViewRemoved(CoordinatorLayout parent, View child, View dependency) {
            super.onDependentViewRemoved(parent, (FloatingActionMenu) child, dependency);
        }
    }

    /**
     * Fixed three-page adapter whose positions 0, 1 and 2 match updateTitle and the bottom bar's
     * item ids.
     */
    final class ChatPagerAdapter extends FragmentPagerAdapter {

        public ChatPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return ChatroomListFragment.newInstance();
                case 1:
                    return ChatListFragment.newInstance();
                case 2:
                    // Keeps the contacts fragment it creates so that onPageSelected can reach it.
                    contactFragment = ContactFragment.newInstance();
                    return contactFragment;
                default:
                    // getCount is 3, so only positions 0 to 2 are requested.
                    throw new RuntimeException("SHOULD NOT HAVE GOTTEN HERE");
            }
        }
    }
}
