/*
 * Supplies shared behaviour for the app's activities. In onCreate it initialises the application,
 * lets the subclass inject its fields, and subscribes itself and an error listener to the event
 * buses, and onDestroy undoes those subscriptions. Its onEventMainThread handlers turn posted
 * events into navigation by starting activities, adding fragments or starting a search action
 * mode. onStart and onStop keep a shared count of started activities in the activity tracker and
 * post a sticky visibility event when that count moves between zero and one. The search flow spans
 * several methods: an event adds a search fragment and starts the action mode, onCreateActionMode
 * builds a search bar wired to that fragment, and onDestroyActionMode detaches it and pops the
 * fragment unless instance state has already been saved.
 */
package co.draverix.messenger.ui.activity.base;

import dagger.internal.Preconditions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.ActionMode;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import co.draverix.inbox_views.R;
import co.draverix.messenger.InboxApp;
import co.draverix.messenger.data.entity.NearbyAvatarClicked;
import co.draverix.messenger.data.manager.InviteStatusManager;
import co.draverix.messenger.data.manager.SocialMediaManager;
import co.draverix.messenger.debug.ServerConfigDebugModule;
import co.draverix.messenger.ui.activity.BounceActivity;
import co.draverix.messenger.ui.activity.ChatActivity;
import co.draverix.messenger.ui.activity.FrameActivity;
import co.draverix.messenger.ui.activity.SocialMediaAccountActivity;
import co.draverix.messenger.ui.activity.WebPageActivity;
import co.draverix.messenger.ui.activityBook.ActivityBookActivity;
import co.draverix.messenger.ui.activityBook.ActivityBookGridFragmentV2;
import co.draverix.messenger.ui.activityBook.ActivityBookTabFragment;
import co.draverix.messenger.ui.chat.ChatScreenView;
import co.draverix.messenger.ui.fragment.ChatBackgroundFragment;
import co.draverix.messenger.ui.fragment.FindFriendsFragment;
import co.draverix.messenger.ui.fragment.InviteFragment;
import co.draverix.messenger.ui.fragment.WebAppFragment;
import co.draverix.messenger.ui.live.WaveNotificationView;
import co.draverix.messenger.ui.search.BaseSearchFragment;
import co.draverix.messenger.ui.search.user.SearchFragment;
import co.draverix.messenger.ui.search.web.WebSearchFragment;
import co.draverix.messenger.ui.socialmedia.SocialMediaAccountFragment;
import co.draverix.messenger.ui.spm.SPMActivity;
import co.draverix.messenger.ui.spm.SPMContentCreationFragment;
import co.draverix.messenger.ui.view.screen.WebPageScreen;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.crashlytics.android.Crashlytics;

import de.greenrobot.event.SubscriberExceptionEvent;
import io.palaima.debugdrawer.DebugDrawer;
import io.palaima.debugdrawer.base.DebugModule;
import io.palaima.debugdrawer.commons.DeviceModule;
import io.palaima.debugdrawer.commons.NetworkModule;
import io.palaima.debugdrawer.commons.SettingsModule;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import unnamed.ProfileDependencies;
import unnamed.ActivityResultLauncher;
import unnamed.ActivityTracker;
import bolts.Continuation;
import unnamed.ContactDetailView;
import unnamed.ChatSyncDependencies;
import unnamed.DeltaServerException;
import unnamed.DialogHelper;
import de.greenrobot.event.EventBus;
import unnamed.FragmentComponent;
import timber.log.Timber;
import unnamed.Analytics;
import unnamed.ConfigRegistry;
import unnamed.PermissionUtils;
import unnamed.PresenceManager;
import unnamed.SimpleEvent;
import unnamed.StackTraceLogger;
import bolts.Task;
import unnamed.UiUtils;
import unnamed.ChatEventHolder;
import unnamed.WaveContentClicked;
import unnamed.WaveData;
import unnamed.WaveManager;
import unnamed.WaveRequest;

/**
 * Implements ActionMode.Callback itself, so startSupportActionMode(this) routes the search action
 * mode's lifecycle back into this class; subclasses must implement injectDependencies, which
 * onCreate calls before any injected field is used.
 */
public abstract class InboxBaseActivity extends AppCompatActivity implements ActionMode.Callback {
  /**
   * Set in setContentView only when the layout has a view with id wave_view and null otherwise, so
   * the wave handlers check it first.
   */
  public WaveNotificationView waveView;
  @Inject
  public EventBus registrar;
  @Inject
  public EventBus eventBus;
  @Inject
  public ActivityResultLauncher resultRegistry;
  @Inject
  public ChatEventHolder versionChecker;
  @Inject
  public ActivityTracker activityTracker;
  @Inject
  public ChatSyncDependencies sessionManager;
  @Inject
  public PresenceManager presenceManager;
  @Inject
  public InviteStatusManager inviteStatus;
  @Inject
  public WaveManager waveNotifier;
  @Inject
  public SocialMediaManager socialMediaManager;
  @Inject
  public ProfileDependencies settingsStore;
  /**
   * Created in setupSearchBar when the action mode is created; onDestroyActionMode relies on it
   * being set.
   */
  public EditText searchInput;
  /**
   * Set by the search events before the action mode starts, because setupSearchBar attaches it as
   * a text listener and the IME search action calls it; cleared in onDestroyActionMode.
   */
  public BaseSearchFragment searchFragment;
  /**
   * Last keyboard state reported; the layout listener posts a KeyboardStateEvent only when this
   * changes.
   */
  public boolean keyboardVisible;
  /**
   * Tallest height seen for the watched view, -1 until the first layout; it serves as the
   * keyboard-hidden height.
   */
  int maxContentHeight = -1;
  public DisplayMetrics displayMetrics = new DisplayMetrics();
  protected TextWatcher searchTextWatcher;
  protected View clearButton;
  /**
   * Non-null while the search action mode is active; closeSearch and finishActionMode finish the
   * mode through this field.
   */
  protected ActionMode actionMode;
  private ErrorEventListener errorListener = new ErrorEventListener();
  /**
   * Status bar color read when search starts and restored when it ends; -1 means there is nothing
   * to restore, which is also what getStatusBarColor returns below Lollipop.
   */
  private int savedStatusBarColor = -1;
  private DebugDrawer debugDrawer;
  /**
   * True from onSaveInstanceState until the next onResume or onRestoreInstanceState; while it is
   * true, ending search skips the back-stack pop and the status bar restore.
   */
  private boolean stateSaved;

  @Override
  protected void attachBaseContext(Context newBase) {
    // Wrapping the base context lets the Calligraphy library apply its fonts to views inflated in
    // this activity.
    super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
  }

  /**
   * Keeps a rolling log of the last 10 locations in Analytics.debugLog and stores it as the
   * Crashlytics LOCATIONS string. Example: with entries A and B the value is "[ A, B,  ]", because
   * each entry adds a trailing ", " and the closing part is " ]".
   */
  public static void recordLocation(String which) {
    if (Analytics.loggingEnabled) {
      final List<String> log = Analytics.debugLog;
      log.add(which);
      while (log.size() > 10) log.remove(0);
      StringBuilder sb = new StringBuilder();
      sb.append("[ ");
      for (String s : log) sb.append(s).append(", ");
      sb.append(" ]");
      Crashlytics.setString("LOCATIONS", sb.toString());
    }
  }

  /**
   * Returns null here; subclasses can override it to supply a component.
   */
  public FragmentComponent getNavigationConfig() {
    return null;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    InboxApp app = ((InboxApp) getApplicationContext());
    // The app must be initialised and dependencies injected before the registrations below, since
    // registrar and eventBus are injected fields and would still be null.
    app.initialize();
    injectDependencies();
    registrar.register(this);
    eventBus.register(this);
    eventBus.register(errorListener);

    // Determine navigation bar height
    final Display display = getWindowManager().getDefaultDisplay();
    display.getMetrics(displayMetrics);
    final int orientation = getResources().getConfiguration().orientation;

    // Looks up the platform dimension by name for the current orientation; getIdentifier returns 0
    // when it is absent, which gives a height of 0.
    int actionBarResId = getResources().getIdentifier(
        orientation == Configuration.ORIENTATION_PORTRAIT
            ? "navigation_bar_height"
            : "navigation_bar_height_landscape", "dimen", "android");
    this.navigationBarHeight =
        actionBarResId > 0 ? getResources().getDimensionPixelSize(actionBarResId) : 0;

    // Has an effect only if actionMode is already set, because finishActionMode finishes only a
    // non-null mode.
    finishActionMode();
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);

    // Looked up after inflation, so only layouts set through this overload get a wave view; the
    // view is given the bus.
    waveView = (WaveNotificationView) findViewById(R.id.wave_view);
    if (waveView != null) {
      waveView.setEventBus(eventBus);
    }
  }

  /**
   * Builds the drawer at most once and only when the enableDebugDrawer config flag is true
   * (default false); onStart calls this on every start, and the null check prevents building a
   * second drawer.
   */
  public void setupDebugDrawer() {
    new StringBuilder("drawer enabled: ").append(ConfigRegistry.getBoolean("enableDebugDrawer", false));
    if (debugDrawer == null && ConfigRegistry.getBoolean("enableDebugDrawer", false)) {
      DebugDrawer.Builder builder = new DebugDrawer.Builder(this);
      DebugModule[] debugModules = {
          InboxApp.getAppComponent().debugMainSection(),
          InboxApp.getAppComponent().debugPreferences(),
          InboxApp.getAppComponent().debugPeopleSection(),
          InboxApp.getAppComponent().chatroomDebugPreferences(),
          new ServerConfigDebugModule(),
          new DeviceModule(),
          new NetworkModule(),
          new SettingsModule()
      };

      debugDrawer = builder.modules(debugModules).build();
    }
  }

  @Override
  public void onStart() {
    super.onStart();

    // Mark this activity as the visible one
    Preconditions.checkNotNull(this);
    new StringBuilder("setVisible > ").append(this);
    // A weak reference lets the tracker point at the current activity without keeping a destroyed
    // activity in memory.
    activityTracker.activityRef = new WeakReference<Activity>(this);
    // Example: starting activity A raises the count to 1 and posts the visible event; starting B
    // before A stops gives 2, and A's onStop brings it back to 1 without any event.
    activityTracker.resumeCount++;
    new StringBuilder("Activities Count: ").append(activityTracker.resumeCount);
    if (activityTracker.resumeCount == 1) {
      // This event is sticky so that subscribers registering later still get the current
      // visibility. The hidden event in onStop is posted sticky as well, so it replaces this one.
      activityTracker.eventBus.postSticky(new ActivityTracker.BooleanValue(true));
    }

    // Check for keyboard visibility
    int viewId = getKeyboardWatchViewId();
    // Subclasses opt in by overriding getKeyboardWatchViewId; the default of -1 skips the watch
    // entirely.
    if (viewId != -1) {
      final View view = findViewById(viewId);
      view.getRootView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
          // If the view later grows, for example after rotation, the baseline rises to the new
          // height.
          if (maxContentHeight == -1 || view.getHeight() > maxContentHeight)
            maxContentHeight = view.getHeight();

          // A difference above 100 pixels counts as the keyboard being shown. Example: a maximum
          // of 1800 and a current height of 1100 give 700, so visible; a current height of 1750
          // gives 50, so hidden.
          int heightDiff = maxContentHeight - view.getHeight();
          boolean isVisible = Math.abs(heightDiff) > 100;
          if (keyboardVisible != isVisible) {
            keyboardVisible = isVisible;
            // Posted only on a change, carrying the height difference as the event's
            // keyboardHeight.
            eventBus.post(new KeyboardStateEvent(keyboardVisible, heightDiff));
            new StringBuilder("keyboard visible: ").append(keyboardVisible);
          }
        }
      });
    }

    // Checked on every start, so the update dialog appears again each time the activity becomes
    // visible while the flag stays set.
    if (versionChecker.enabled) {
      showKillSwitchDialog();
    }

    Toolbar toolbar = (Toolbar) findViewById(R.id.action_bar);
    if (toolbar != null) {
      // Replaces only the left inset with the toolbar_content_inset dimension and keeps the
      // current right inset.
      toolbar.setContentInsetsAbsolute(
          getResources().getDimensionPixelOffset(R.dimen.toolbar_content_inset),
          toolbar.getContentInsetRight());
    }

    setupDebugDrawer();

    // When the drawer exists it opens on every start, and onStop closes it.
    if (debugDrawer != null) {
      debugDrawer.openDrawer();
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The toolbar's home button takes the same path as a posted BackPressEvent, ending in
    // onBackPressed; other items go to the framework default.
    boolean handled = true;
    switch (item.getItemId()) {
      case android.R.id.home:
        onEventMainThread(new BackPressEvent());
        break;
      default:
        handled = super.onOptionsItemSelected(item);
    }
    return handled;
  }

  private void showKillSwitchDialog() {
    // Offers only a positive button, which opens the store page through DialogHelper; it is shown
    // from onStart and from the ChatEventHolder.Scope event.
    new MaterialDialog.Builder(this)
        .title(R.string.killswitch_version_invalid_title)
        .content(R.string.killswitch_version_invalid_message)
        .positiveText(R.string.update)
        .buttonsGravity(GravityEnum.END)
        .callback(new MaterialDialog.ButtonCallback() {
          @Override
          public void onPositive(MaterialDialog dialog) {
            DialogHelper.openPlayStore(InboxBaseActivity.this);
          }
        })
        .show();
  }

  @Override
  protected void onStop() {
    // Mark this activity as hidden
    Preconditions.checkNotNull(this);
    new StringBuilder("setHidden > ").append(this);
    // Mirrors the increment in onStart; the hidden event is posted only when the last started
    // activity stops.
    activityTracker.resumeCount--;
    new StringBuilder("Activities Count: ").append(activityTracker.resumeCount);
    if (activityTracker.resumeCount == 0) {
      activityTracker.eventBus.postSticky(new ActivityTracker.BooleanValue(false));
    }

    if (debugDrawer != null) {
      debugDrawer.closeDrawer();
    }

    super.onStop();
  }

  @Override
  public void onResume() {
    super.onResume();
    // After resuming, fragment back-stack changes are allowed again, so onDestroyActionMode can
    // pop the search fragment once more.
    stateSaved = false;
  }


  @Override
  public void onDestroy() {
    // Mirrors the registrations in onCreate so neither bus keeps delivering events to a destroyed
    // activity.
    registrar.unregister(this);
    eventBus.unregister(this);
    eventBus.unregister(errorListener);
    super.onDestroy();
  }

  /**
   * Hook up event to go back
   */
  public void goBack() {
    onBackPressed();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    Timber.d("onActivityResult() called with: " + "requestCode = [" + requestCode + "], resultCode = [" + resultCode + "], data = [" + data + "]");

    // Twitter results are handed to the social media manager and are not passed on to listeners or
    // to super.
    if (requestCode == socialMediaManager.getTwitterRequestCode()) {
      socialMediaManager.onActivityResult(requestCode, resultCode, data);
      return;
    }

    boolean processed = false;
    // remove both fetches and drops the listener, so it fires once and a later result with the
    // same code falls through to super.
    ActivityResultLauncher.OnResultListener callback =
        resultRegistry.callbacks.remove(requestCode);
    if (callback != null) {
      callback.onResult(resultCode, data);
      processed = true;
    }
    if (!processed) {
      // Results with no registered listener go to the framework, which passes them on to fragments
      // started for a result.
      super.onActivityResult(requestCode, resultCode, data);
    }

  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    // Only the first grant result is forwarded; an empty results array is passed as -1.
    PermissionUtils.onRequestResult(requestCode,
                                    grantResults.length > 0 ? grantResults[0] : -1);
  }

  /**
   * Subclasses return the id of a view whose height onStart watches for keyboard changes; -1 turns
   * the watch off.
   */
  public int getKeyboardWatchViewId() {
    return -1;
  }

  /**
   * Set the title of the Activity
   *
   * @param title The title
   */
  public void setActionBarTitle(String title) {
    // Assumes a support action bar has been set on this activity.
    getSupportActionBar().setTitle(title);
  }

  public void setActionBarTitle(@StringRes int title) {
    getSupportActionBar().setTitle(title);
  }

  /**
   * Set the color of the title in the action bar
   *
   * @param color The color
   */
  @Override
  public void setTitleColor(int color) {
    // A title must already be set; it is rebuilt as a spannable with one color span over its full
    // length, so the whole title takes the color.
    CharSequence title = getSupportActionBar().getTitle();
    SpannableString text = new SpannableString(title);
    text.setSpan(new ForegroundColorSpan(color), 0, title.length(),
                 SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
    getSupportActionBar().setTitle(text);
  }

  /**
   * Changes the color of the status bar
   *
   * @param color The status bar color
   */
  public final void setStatusBarColor(int color) {
    // Does nothing below Lollipop, where Window.setStatusBarColor does not exist; the flag is
    // required for the window to draw the colored bar.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      Window window = getWindow();
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      window.setStatusBarColor(color);
    }
  }

  /**
   * Returns the current status bar color
   *
   * @return the current status bar color
   */
  private int getStatusBarColor() {
    // Also sets the system bar background flag as a side effect when it reads the color.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      Window window = getWindow();
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      return window.getStatusBarColor();
    } else {
      return -1;
    }
  }

  @Override
  public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
    // Inflated without a parent because setupSearchBar sets it as the action mode's custom view;
    // returning true lets the mode start.
    View view = LayoutInflater.from(this).inflate(getSearchLayoutId(), null);
    setupSearchBar(view, actionMode);
    return true;
  }

  /**
   * Setup the search bar views and text change / submit listener
   *
   * @param view The search layout view
   */
  public void setupSearchBar(final View view, final ActionMode actionMode) {
    // searchFragment must already be set, because it is added as a text listener below and called
    // on the search action.
    searchInput = (EditText) view.findViewById(R.id.search);
    searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Only the IME search action runs a query, but the keyboard is hidden for any editor
        // action and returning true consumes it.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
          searchFragment.search(textView.getText());
        }
        DialogHelper.hideKeyboard(InboxBaseActivity.this);
        return true;
      }
    });

    clearButton = view.findViewById(R.id.clear_search);
    clearButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        searchInput.setText("");
      }
    });

    // Add text watcher to hide button when empty
    searchTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        boolean empty = TextUtils.isEmpty(charSequence);
        Timber.d("onTextChanged(): show: %b", empty);
        // Tapping the clear button sets empty text, which passes through here and hides the button
        // again.
        clearButton.setVisibility(empty ? View.GONE : View.VISIBLE);
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };

    actionMode.setCustomView(view);
    searchInput.addTextChangedListener(searchTextWatcher);
    // The search fragment is itself a TextWatcher and receives each edit after the clear-button
    // watcher.
    searchInput.addTextChangedListener(searchFragment);
    UiUtils.showKeyboard(searchInput);
  }

  public int getSearchLayoutId() {
    return R.layout.actionbar_search;
  }

  @Override
  public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
    // Captures the mode here as well as from startSupportActionMode; returning false reports that
    // the menu was not changed.
    this.actionMode = actionMode;
    return false;
  }

  @Override
  public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
    // The search mode has no menu items, so no click is handled.
    return false;
  }

  @Override
  public void onDestroyActionMode(ActionMode actionMode) {
    // Listeners are removed before searchFragment is cleared, since removing the fragment listener
    // needs the reference.
    searchInput.removeTextChangedListener(searchFragment);
    searchInput.removeTextChangedListener(searchTextWatcher);

    searchFragment = null;
    this.actionMode = null;
    DialogHelper.hideKeyboard(this);
    // FragmentManager rejects back-stack changes after state is saved, so the pop is skipped then,
    // and the status bar color is left as it is.
    if (!stateSaved) {
      // Both search events use the back-stack name SearchFragment, so this one inclusive pop
      // removes whichever search fragment was added along with any entries above it.
      getSupportFragmentManager().popBackStack("SearchFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE);
      if (savedStatusBarColor != -1)
        setStatusBarColor(savedStatusBarColor);
    }
  }

  // View and Event Handlers

  public void onEvent(KeyboardStateEvent event) {
  }



  /* Begin start activity with intent methods */

  public void onEventMainThread(ChatEventHolder.Scope currentScope) {
    // Only the activity the tracker holds as current shows the dialog, so other subscribed
    // activities do not each open one.
    if (activityTracker.isCurrentActivity(this)) {
      showKillSwitchDialog();
    }
  }

  public void closeSearch() {
    // Ending the action mode runs onDestroyActionMode, which pops the search fragment.
    if (actionMode != null) actionMode.finish();
  }

  public void onEventMainThread(SearchFragment.BooleanHolder fullScreen) {
    SearchFragment fragment = SearchFragment.newInstance(fullScreen.value);
    getSupportFragmentManager()
        .beginTransaction()
        .add(R.id.container, fragment, "SearchFragment")
        .addToBackStack("SearchFragment")
        .commit();
    // Must be assigned before startSupportActionMode, which calls onCreateActionMode and
    // setupSearchBar right away and they use this field.
    searchFragment = fragment;
    actionMode = startSupportActionMode(this);
    // Read after the mode starts and restored in onDestroyActionMode unless it is -1.
    savedStatusBarColor = getStatusBarColor();
  }

  public void onEventMainThread(WebSearchFragment.Marker marker) {
    WebSearchFragment fragment = WebSearchFragment.newInstance();
    // Same flow as the user search, but the fragment is tagged WebSearchFragment while the
    // back-stack name stays SearchFragment so that ending search pops it too.
    getSupportFragmentManager()
        .beginTransaction()
        .add(R.id.container, fragment, "WebSearchFragment")
        .addToBackStack("SearchFragment")
        .commit();
    searchFragment = fragment;
    actionMode = startSupportActionMode(this);
    savedStatusBarColor = getStatusBarColor();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    stateSaved = true;
  }

  @Override
  public void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
    stateSaved = false;
  }

  public final void finishActionMode() {
    if (actionMode != null) {
      actionMode.finish();
    }
  }

  /**
   * Show user profile page from marker class
   *
   * @param show Show marker
   */
  public void onEventMainThread(ContactDetailView.StringArg show) {

    Timber.d("onEventMainThread(ProfileFragment.Show) called with: " + "show = [" + show + "]" + " for %s", getClass().getSimpleName());
    // Each profile request also logs the caller's stack.
    StackTraceLogger.logCallerStack();

    // A null user id starts nothing.
    if (show.get() != null) {
      Intent intent = new Intent(this, FrameActivity.class);
      // Several handlers open FrameActivity and differ only in the location extra, here
      // ProfileFragment together with the user id.
      intent.putExtra("location", "ProfileFragment");
      intent.putExtra("inbox_user_id", show.get());
      startActivity(intent);
    }
  }

  public void onEventMainThread(final WebPageScreen.UrlClickEvent event) {
    Intent intent = new Intent(this, WebPageActivity.class);
    intent.putExtra("page_url", event.get());
    startActivity(intent);
  }

  public void onEventMainThread(BounceActivity.BounceEvent event) {
    startActivity(new Intent(this, BounceActivity.class));
    // Finishing after the start removes this activity from the back stack.
    finish();
  }

  /**
   * Show a one on one conversation from a {@link ChatScreenView.ChatScreenViewBuilder}
   *
   * @param show Show marker
   */
  public void onEventMainThread(ChatScreenView.ChatScreenViewBuilder show) {
    // The builder's bundle is passed as the ChatActivity extras; a null bundle starts nothing.
    final Bundle bundle = show.get();
    if (bundle != null) {
      final Intent intent = new Intent(this, ChatActivity.class);
      intent.putExtras(bundle);
      startActivity(intent);
    }
  }

  public void onEventMainThread(final InviteFragment.EmptyMarker marker) {

    // continueWith runs whether or not the contacts permission is granted, so the invite screen
    // opens in both cases after the invite status is reset.
    PermissionUtils.requestPermission(this, Manifest.permission.READ_CONTACTS)
        .continueWith(new Continuation<Void, Object>() {
          @Override
          public Object then(Task<Void> task) throws Exception {
            inviteStatus.reset();

            Intent intent = new Intent(InboxBaseActivity.this, FrameActivity.class);
            intent.putExtra("location", "InviteFragment");
            startActivity(intent);
            return null;
          }
        });
  }

  /**
   * Show intent to select/edit the Conversation background
   *
   * @param show Show marker
   */
  public void onEventMainThread(ChatBackgroundFragment.EmptyEvent show) {
    final Intent intent = new Intent(this, FrameActivity.class);
    intent.putExtra("location", "ChatBackgroundFragment");
    startActivity(intent);
  }

  public void onEventMainThread(WebAppFragment.WebAppEvent event) {
    final Intent intent = new Intent(this, FrameActivity.class);
    intent.putExtra("location", "WebAppFragment");
    startActivity(intent);
  }

  public void onEventMainThread(FindFriendsFragment.ToggleEvent event) {
    // Replaces the container's content without adding to the back stack, so Back does not return
    // to the previous fragment.
    Fragment checkoutFragment = FindFriendsFragment.newInstance(event.get());
    getSupportFragmentManager()
        .beginTransaction()
        .replace(R.id.container, checkoutFragment)
        .commit();
  }

  public void onEventMainThread(ActivityBookTabFragment.IndexHolder target) {

    // Both Activity Book events open the same activity and pass their value under the same extra
    // key.
    final Intent intent = new Intent(this, ActivityBookActivity.class);
    intent.putExtra("inbox:aba:target", target.value);
    startActivity(intent);
  }

  public void onEventMainThread(ActivityBookGridFragmentV2.Defaults target) {

    final Intent intent = new Intent(this, ActivityBookActivity.class);
    intent.putExtra("inbox:aba:target", target.value);
    startActivity(intent);
  }

  /**
   * Starts SPMActivity with the given content creation options
   *
   * @param option The options for content creation
   */
  public void onEventMainThread(SPMContentCreationFragment.CreationOptions option) {
    Intent intent = new Intent(this, SPMActivity.class);
    intent.putExtra("spm:action", option.mode);
    intent.putExtra("spm:finish_on_no_action", option.finishOnClose);

    // Registers the listener under request code 1298 so onActivityResult routes the result to it;
    // this activity finishes only on RESULT_OK with forward:share_location equal to 484.
    resultRegistry.startForResult(intent, 1298,
                                  new ActivityResultLauncher.OnResultListener() {
                                    @Override
                                    public void onResult(int resultCode, Intent data) {
                                      if (resultCode == Activity.RESULT_OK && data.getIntExtra("forward:share_location", -1) == 484) {
                                        finish();
                                      }
                                    }
                                  });

  }

  public void onEventMainThread(BackPressEvent show) {
    goBack();
  }

  public void onEventMainThread(WaveRequest request) {
    waveNotifier.sendWave(request.userId, request.waveType);
  }

  public void onEventMainThread(WaveContentClicked event) {
    // A tap on the shown wave waves back, as the wave notification's action does.
    if (activityTracker.isCurrentActivity(this)) {
      waveNotifier.acknowledge(event.userId, null);
    }
  }

  public void onEventMainThread(WaveManager.WaveReceivedEvent event) {
    if (waveView != null) {
      // The app counts as foreground while any activity is started; a wave is shown only if none
      // is visible, this activity is current and the manager has wave data.
      boolean isAppForeground = (activityTracker.resumeCount != 0);
      if (isAppForeground && !waveView.visible && activityTracker.isCurrentActivity(this)) {
        WaveData data = waveNotifier.getWaveData();
        if (data != null) {
          waveView.show(data.user, data.text);
        }
      }
    }
  }

  public void onEventMainThread(WaveNotificationView.DismissedEvent event) {
    if (waveView != null && activityTracker.isCurrentActivity(this)) {
      // After a dismissal the current activity shows the manager's wave data again whenever there
      // is any.
      WaveData data = waveNotifier.getWaveData();
      if (data != null) {
        waveView.show(data.user, data.text);
      }
    }
  }

  public void onEventMainThread(final SocialMediaAccountFragment.ViewMarker marker) {
    Intent intent = new Intent(this, SocialMediaAccountActivity.class);
    startActivity(intent);
  }

  public void onEventMainThread(DeltaServerException exception) {
    // Handle auth errors
    if ("blocked".equals(exception.errorCode)) {
      Timber.d("onEventMainThread(DeltaServerException): You haz been blocked!"
          + " Sorrz!");
    } else if ("invalid_token".equals(exception.errorCode)) {
      Timber.d("onEventMainThread(DeltaServerException): Dat token no good no.");
    }

  }

  /**
   * EventBus calls this on a background thread because of its name; it does nothing here and can
   * be overridden.
   */
  public void onEventBackgroundThread(NearbyAvatarClicked clicked) {

  }

  /* End start activity with intent methods */

  /**
   * Inject dependencies for this activity
   */
  public abstract void injectDependencies();

  /**
   * The value tells whether the keyboard is shown; keyboardHeight is the measured height
   * difference, which is never negative because the baseline is the tallest height seen.
   */
  public static final class KeyboardStateEvent extends SimpleEvent<Boolean> {
    private int keyboardHeight;

    public KeyboardStateEvent(Boolean value, int keyboardHeight) {
      super(value);
      this.keyboardHeight = keyboardHeight;
    }
  }

  /**
   * Carries no data; receiving it makes the activity go back, and the toolbar home button takes
   * the same path.
   */
  public static final class BackPressEvent {
  }

  /**
   * This is a separate subscriber object, so SubscriberExceptionEvent handling is registered and
   * unregistered along with the activity in onCreate and onDestroy.
   */
  public final class ErrorEventListener {
    @SuppressWarnings("unused") // invoked with reflection
    public void onEvent(SubscriberExceptionEvent event) {
      // Reports the failing event and subscriber first, then the throwable itself.
      Analytics.logWithLevel(Log.ERROR, "Event Exception",
                              event.causingEvent + " caused error in " + event.causingSubscriber);
      Analytics.logError(event.throwable);
    }
  }

  /**
   * Set in onCreate from the platform dimension for the current orientation, or 0 when that
   * dimension is missing.
   */
  private int navigationBarHeight;

}
