/*
 * Shows the account settings screen as a RecyclerView list that rebuildItems regenerates in full
 * from the current user's preferences. Rows post navigation events to the injected event buses,
 * open dialogs or external screens, or flip a preference. A preference flip sends a one-entry map
 * through updatePreference, which saves it, rebuilds the list on the UI thread and only then lets
 * the caller log analytics. The adapter is created in onCreateView and filled from onStart, so
 * binding and injection must be done before any rebuild runs. A switch row shows the preference
 * value read during the most recent rebuild, not a value tracked separately by the fragment.
 */
package co.draverix.messenger.ui.settings;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import co.draverix.inbox_views.R;
import co.draverix.messenger.data.entity.LocalUser;
import co.draverix.messenger.data.manager.ChatManager;
import co.draverix.messenger.data.manager.InboxLocationManager;
import co.draverix.messenger.data.manager.InviteManager;
import co.draverix.messenger.data.manager.NearbyManager;
import co.draverix.messenger.ui.activity.FrameActivity;
import co.draverix.messenger.ui.activity.base.InboxBaseActivity;
import co.draverix.messenger.ui.fragment.BlockedUserFragment;
import co.draverix.messenger.ui.fragment.ChatBackgroundFragment;
import co.draverix.messenger.ui.socialmedia.SocialMediaAccountFragment;
import co.draverix.messenger.ui.view.screen.WebPageScreen;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import unnamed.Analytics;
import unnamed.BaseFragment;
import unnamed.ChatIds;
import unnamed.ConfigRegistry;
import unnamed.ProfileDependencies;
import unnamed.ChatSyncDependencies;
import unnamed.DialogHelper;
import unnamed.AnalyticsValue;
import unnamed.ActivityResultLauncher;
import unnamed.DividerItemDecoration;
import unnamed.ImagePicker;
import unnamed.ListItemBuilder;
import unnamed.PermissionUtils;
import unnamed.SettingsItem;
import com.afollestad.materialdialogs.MaterialDialog;
import bolts.Continuation;
import bolts.Task;
import de.greenrobot.event.EventBus;

public class SettingsFragment extends BaseFragment {

    /**
     * Source of the signed-in user and its preferences. Every toggle reads the old value from
     * userSession.user when it is clicked, not from the row's checked flag.
     */
    @Inject public ChatSyncDependencies userSession;
    /**
     * Both navigators take event objects through post(). Only the profile row uses modalNavigator;
     * every other destination goes through navigator.
     */
    @Inject public EventBus navigator;
    @Inject public EventBus modalNavigator;
    /**
     * Saves preference maps through updateProfile and performs logout from the confirmation
     * dialog.
     */
    @Inject public ProfileDependencies settingsService;
    @Inject public ImagePicker imagePicker;
    @Inject public ActivityResultLauncher activityResultLauncher;
    @Inject public InviteManager inviteManager;
    @Inject public ChatManager chatManager;
    @Inject public NearbyManager nearbyManager;
    /**
     * Together with nearbyManager, this decides the nearby switch state in isNearbyEnabled.
     */
    @Inject public InboxLocationManager locationManager;
    @InjectView(R.id.settings_toolbar) Toolbar mToolbar;
    @InjectView(R.id.settings_list) RecyclerView mSettingsList;

    /**
     * Keeps Settings_Viewed to one event per fragment instance; it is set only once a user exists.
     */
    private boolean settingsViewedLogged;
    /**
     * Created in onCreateView and filled by rebuildItems, so a rebuild before onCreateView fails
     * with a NullPointerException at setItems.
     */
    private SettingsAdapter adapter;

    /**
     * Saves a single preference change, shows a loading dialog meanwhile and rebuilds the list afterwards.
     */
    private Task updatePreference(String key, Object value) {
        // Only the changed key is sent; for example, turning sound off sends {in_app_sound=false}.
        Map<String, Object> preferences = new HashMap<>();
        preferences.put(key, value);
        // Steps run in order: the loading-dialog step, then rebuildItems on the UI thread only if
        // everything before it succeeded, then a final step that runs in either case.
        return settingsService.updateProfile(null, null, null, null, null, preferences)
                .continueWithTask(DialogHelper.dismissOnComplete(getActivity(), R.string.loading))
                .onSuccess(new Continuation() {
                    @Override
                    public Object then(Task task) throws Exception {
                        rebuildItems();
                        return null;
                    }
                }, Task.UI_THREAD_EXECUTOR)
                .continueWith(new Continuation() {
                    @Override
                    public Object then(Task task) throws Exception {
                        // Rethrowing keeps the returned task faulted. Callers' onSuccess
                        // continuations, such as the analytics logging, are then skipped after a
                        // failed save, and the list is not rebuilt.
                        if (task.isFaulted()) {
                            new StringBuilder()
                                    .append("Error applying settings changes: ")
                                    .append(task.getError().toString());
                            throw task.getError();
                        }
                        return null;
                    }
                });
    }

    /**
     * Flips the team inbox preference. The private chat with the configured team inbox user is
     * first muted, using Long.MAX_VALUE as the duration, when turning off, or unmuted when turning
     * on. The preference is saved only from the continuation of that step, and the analytics event
     * is sent after the save. The returned task covers the whole chain.
     */
    private Task toggleTeamInboxNotifications() {
        // The private chat id is built from the signed-in user's id and the teamInboxUserId config
        // value.
        String chatId = ChatIds.buildPrivateId(userSession.getUserId(), ConfigRegistry.getString("teamInboxUserId"));
        // The new value negates the stored one. Stored true gives enabled false, which mutes the
        // chat and later saves push_team_inbox=false.
        final boolean enabled = !userSession.user.preferences.receiveTeamInboxNotifications;
        return (enabled ? chatManager.unmuteChat(chatId) : chatManager.muteChat(chatId, Long.MAX_VALUE))
                .continueWithTask(DialogHelper.dismissOnComplete(getActivity(), R.string.loading), Task.UI_THREAD_EXECUTOR)
                .onSuccessTask(new Continuation() {
                    @Override
                    public Object then(Task task) throws Exception {
                        // Because onSuccessTask is used, a failed mute or unmute skips both the
                        // save and the analytics, and the whole chain stays faulted.
                        return updatePreference("push_team_inbox", enabled).onSuccess(new Continuation() {
                            @Override
                            public Object then(Task result) throws Exception {
                                Analytics.trackEventWithArgs("Settings_TeamInbox_Toggled",
                                        "Value_Toggled", AnalyticsValue.toOnOff(enabled)
                                );
                                return null;
                            }
                        });
                    }
                });
    }

    /**
     * Returns a fragment with no arguments; its dependencies arrive later through setupPresenter.
     */
    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    @Override
    public final void setupPresenter() {
        ((FrameActivity) getActivity()).getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        // Binding has to come before the toolbar and list are used below; until then both fields
        // are null.
        ButterKnife.inject(this, view);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back navigation is handed to whatever handles BackPressEvent on the navigator
                // bus.
                navigator.post(new InboxBaseActivity.BackPressEvent());
            }
        });

        // One adapter is kept for the life of this view; rebuildItems only swaps its items.
        adapter = new SettingsAdapter();
        mSettingsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSettingsList.setAdapter(adapter);
        // The divider decoration receives the same adapter instance that rebuildItems fills.
        mSettingsList.addItemDecoration(new DividerItemDecoration(getActivity(), R.color.background_header, 16, 16, adapter));

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // With no user in the activity's session manager, the activity is finished. The
        // isFinishing check below then skips rebuildItems, which dereferences user preferences.
        if (activity.sessionManager.user == null) {
            activity.finish();
        }
        // This also skips the rebuild when the activity is finishing for any other reason.
        if (!activity.isFinishing()) {
            rebuildItems();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, but the flag makes it fire once. If no user is present yet, the
        // flag stays false and a later resume logs the event.
        if (!settingsViewedLogged && userSession.user != null) {
            settingsViewedLogged = true;
            // Only presence is reported. TextUtils.isEmpty treats null and "" alike, so either one
            // is sent as false.
            Analytics.trackEventWithArgs("Settings_Viewed",
                    "Username_Exists", AnalyticsValue.toTrueFalse(!TextUtils.isEmpty(userSession.user.username)),
                    "Email_Exists", AnalyticsValue.toTrueFalse(!TextUtils.isEmpty(userSession.user.email)));
        }
    }

    /**
     * Recreates every row and hands the whole list to the adapter; the list order is the order in
     * which items are added here. Called from onStart, after each successful updatePreference (on
     * the UI thread executor), after every team inbox click, and after nearby clicks.
     */
    final void rebuildItems() {
        // Read into a local once; every row built below goes to this instance at the end.
        SettingsAdapter adapter = this.adapter;

        // Row layouts: 2130903369 profile, 2130903367 section header, 2130903368 plain row, 2130903373 switch row
        FragmentActivity activity = getActivity();
        List<SettingsItem> items = new ArrayList<>();

        // Opens the current user's profile; this is the only row that posts to modalNavigator.
        ListItemBuilder profileRow = new ListItemBuilder();
        profileRow.layoutId = 2130903369;
        profileRow.currentUser = userSession;
        profileRow.clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                modalNavigator.post(new CurrentUserProfileFragment.EmptyEvent());
            }
        };
        items.add(profileRow.build());

        ListItemBuilder chatSettingsHeader = new ListItemBuilder();
        chatSettingsHeader.layoutId = 2130903367;
        items.add(chatSettingsHeader.setSubtitle(activity, R.string.settings_header_message_chat_settings).build());

        ListItemBuilder chatBackgroundRow = new ListItemBuilder();
        chatBackgroundRow.layoutId = 2130903368;
        chatBackgroundRow = chatBackgroundRow.setSubtitle(activity, R.string.settings_content_message_chat_background);
        chatBackgroundRow.clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.trackEvent("Settings_ChatWallpaper_Tapped");
                navigator.post(new ChatBackgroundFragment.EmptyEvent());
            }
        };
        items.add(chatBackgroundRow.build());

        // Read once for the switch states below; a null user would throw at the first preference
        // read.
        LocalUser user = userSession.user;

        ListItemBuilder messageNotificationsHeader = new ListItemBuilder();
        messageNotificationsHeader.layoutId = 2130903367;
        items.add(messageNotificationsHeader.setSubtitle(activity, R.string.settings_header_message_notifications).build());

        ListItemBuilder previewRow = new ListItemBuilder();
        previewRow.layoutId = 2130903373;
        previewRow = previewRow.setSubtitle(activity, R.string.settings_content_message_preview)
                .setTitle(activity, R.string.settings_hint_message_preview);
        // Shows the stored value from this rebuild. The click handler recomputes from
        // userSession.user, so the row only shows a new value after the next rebuild.
        previewRow.checked = user.preferences.messagePreviewEnabled;
        previewRow.clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Negates the stored value: stored true sends false. The analytics event sits in
                // onSuccess, so a save that updatePreference rethrows as faulted skips it.
                final boolean enabled = !userSession.user.preferences.messagePreviewEnabled;
                updatePreference("notification_preview", enabled)
                        .continueWithTask(DialogHelper.dismissOnComplete(getActivity(), R.string.loading), Task.UI_THREAD_EXECUTOR)
                        .onSuccess(new Continuation<Void, Object>() {
                            @Override
                            public Object then(Task<Void> task) throws Exception {
                                Analytics.trackEventWithArgs("Settings_ShowTextPreview_Toggled",
                                        "Value_Toggled", AnalyticsValue.toOnOff(enabled)
                                );
                                return null;
                            }
                        });
            }
        };
        items.add(previewRow.build());

        ListItemBuilder soundRow = new ListItemBuilder();
        soundRow.layoutId = 2130903373;
        soundRow = soundRow.setSubtitle(activity, R.string.settings_content_notification_sound)
                .setTitle(activity, R.string.settings_hint_notification_sound);
        soundRow.checked = user.preferences.inAppSound;
        soundRow.clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same toggle pattern as the preview row, using the in_app_sound key and the
                // inAppSound field.
                final boolean enabled = !userSession.user.preferences.inAppSound;
                updatePreference("in_app_sound", enabled)
                        .continueWithTask(DialogHelper.dismissOnComplete(getActivity(), R.string.loading), Task.UI_THREAD_EXECUTOR)
                        .onSuccess(new Continuation<Void, Object>() {
                            @Override
                            public Object then(Task<Void> task) throws Exception {
                                Analytics.trackEventWithArgs("Settings_InAppSound_Toggled",
                                        "Value_Toggled", AnalyticsValue.toOnOff(enabled)
                                );
                                return null;
                            }
                        });
            }
        };
        items.add(soundRow.build());

        ListItemBuilder vibrateRow = new ListItemBuilder();
        vibrateRow.layoutId = 2130903373;
        vibrateRow = vibrateRow.setSubtitle(activity, R.string.settings_content_notification_vibrate)
                .setTitle(activity, R.string.settings_hint_notification_vibrate);
        vibrateRow.checked = user.preferences.inAppVibration;
        vibrateRow.clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same toggle pattern, using the in_app_vibration key and the inAppVibration
                // field.
                final boolean enabled = !userSession.user.preferences.inAppVibration;
                updatePreference("in_app_vibration", enabled)
                        .continueWithTask(DialogHelper.dismissOnComplete(getActivity(), R.string.loading), Task.UI_THREAD_EXECUTOR)
                        .onSuccess(new Continuation<Void, Object>() {
                            @Override
                            public Object then(Task<Void> task) throws Exception {
                                Analytics.trackEventWithArgs("Settings_InAppVibration_Toggled",
                                        "Value_Toggled", AnalyticsValue.toOnOff(enabled)
                                );
                                return null;
                            }
                        });
            }
        };
        items.add(vibrateRow.build());

        ListItemBuilder teamInboxRow = new ListItemBuilder();
        teamInboxRow.layoutId = 2130903373;
        teamInboxRow = teamInboxRow.setSubtitle(activity, R.string.settings_content_notification_team_inbox)
                .setTitle(activity, R.string.settings_hint_notification_team_inbox);
        teamInboxRow.checked = user.preferences.receiveTeamInboxNotifications;
        teamInboxRow.clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rebuilds whether the chain succeeded or failed. After a failed mute, unmute or
                // save, the switch is redrawn from the unchanged stored value.
                toggleTeamInboxNotifications().continueWith(new Continuation() {
                    @Override
                    public Object then(Task task) throws Exception {
                        rebuildItems();
                        return null;
                    }
                });
            }
        };
        items.add(teamInboxRow.build());

        user = userSession.user;
        ListItemBuilder eventNotificationsHeader = new ListItemBuilder();
        eventNotificationsHeader.layoutId = 2130903367;
        items.add(eventNotificationsHeader.setSubtitle(activity, R.string.settings_header_event_notifications).build());

        ListItemBuilder contactJoinsRow = new ListItemBuilder();
        contactJoinsRow.layoutId = 2130903373;
        contactJoinsRow = contactJoinsRow.setSubtitle(activity, R.string.settings_content_contact_joins)
                .setTitle(activity, R.string.settings_hint_contact_joins);
        contactJoinsRow.checked = user.preferences.receivePushesForContactJoin;
        contactJoinsRow.clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final boolean enabled = !userSession.user.preferences.receivePushesForContactJoin;
                // Unlike the message notification rows, no extra loading-dialog step is chained
                // here; the analytics event follows the save directly.
                updatePreference("push_contact_join", enabled)
                        .onSuccess(new Continuation<Void, Object>() {
                            @Override
                            public Object then(Task<Void> task) throws Exception {
                                Analytics.trackEventWithArgs("Settings_ContactJoins_Toggled",
                                        "Value_Toggled", AnalyticsValue.toOnOff(enabled)
                                );
                                return null;
                            }
                        });
            }
        };
        items.add(contactJoinsRow.build());

        ListItemBuilder addedAsContactRow = new ListItemBuilder();
        addedAsContactRow.layoutId = 2130903373;
        addedAsContactRow = addedAsContactRow.setSubtitle(activity, R.string.settings_content_added_as_contact)
                .setTitle(activity, R.string.settings_hint_added_as_contact);
        addedAsContactRow.checked = user.preferences.receivePushesForNewContact;
        addedAsContactRow.clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final boolean enabled = !userSession.user.preferences.receivePushesForNewContact;
                // Same pattern as the contact-joins row, using the push_new_contact key.
                updatePreference("push_new_contact", enabled)
                        .onSuccess(new Continuation<Void, Object>() {
                            @Override
                            public Object then(Task<Void> task) throws Exception {
                                Analytics.trackEventWithArgs("Settings_AddedAsContact_Toggled",
                                        "Value_Toggled", AnalyticsValue.toOnOff(enabled)
                                );
                                return null;
                            }
                        });
            }
        };
        items.add(addedAsContactRow.build());

        ListItemBuilder chatroomsHeader = new ListItemBuilder();
        chatroomsHeader.layoutId = 2130903367;
        items.add(chatroomsHeader.setSubtitle(activity, R.string.settings_title_chatrooms).build());

        ListItemBuilder linkedAccountsRow = new ListItemBuilder();
        linkedAccountsRow.layoutId = 2130903368;
        linkedAccountsRow = linkedAccountsRow.setSubtitle(activity, R.string.settings_row_title_linked_accounts)
                .setTitle(activity, R.string.settings_row_subtitle_linked_accounts);
        linkedAccountsRow.clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Linked accounts open through the same navigator bus as the other destinations.
                navigator.post(new SocialMediaAccountFragment.ViewMarker());
            }
        };
        items.add(linkedAccountsRow.build());

        ListItemBuilder privacyHeader = new ListItemBuilder();
        privacyHeader.layoutId = 2130903367;
        items.add(privacyHeader.setSubtitle(activity, R.string.settings_header_privacy).build());

        ListItemBuilder blockedUsersRow = new ListItemBuilder();
        blockedUsersRow.layoutId = 2130903368;
        blockedUsersRow = blockedUsersRow.setSubtitle(activity, R.string.settings_content_privacy_blocked_users);
        blockedUsersRow.clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.logEvent("Settings_BlockedUsers_Viewed");
                navigator.post(new BlockedUserFragment.BlockedUsersMarker());
            }
        };
        items.add(blockedUsersRow.build());

        ListItemBuilder hideFromSearchRow = new ListItemBuilder();
        hideFromSearchRow.layoutId = 2130903373;
        hideFromSearchRow = hideFromSearchRow.setSubtitle(activity, R.string.settings_hide_from_search)
                .setTitle(activity, R.string.settings_hide_from_search_hint);
        // Reads userSession.user directly rather than the local user, which holds the same field's
        // value.
        hideFromSearchRow.checked = userSession.user.preferences.hideFromSearch;
        hideFromSearchRow.clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final boolean enabled = !userSession.user.preferences.hideFromSearch;
                // Same pattern as the contact rows, using the hide_search key.
                updatePreference("hide_search", enabled)
                        .onSuccess(new Continuation<Void, Object>() {
                            @Override
                            public Object then(Task<Void> task) throws Exception {
                                Analytics.trackEventWithArgs("Settings_HideSearch_Toggled",
                                        "Value_Toggled", AnalyticsValue.toOnOff(enabled)
                                );
                                return null;
                            }
                        });
            }
        };
        items.add(hideFromSearchRow.build());

        ListItemBuilder nearbyRow = new ListItemBuilder();
        nearbyRow.layoutId = 2130903373;
        nearbyRow = nearbyRow.setSubtitle(activity, R.string.settings_nearby_hide);
        // Derived from the permission state and the opt-out flag rather than a stored preference.
        nearbyRow.checked = isNearbyEnabled();
        nearbyRow.clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Four cases, checked in order. If nearby is on, opt out. If it is off and
                // permission is granted, clear any opt-out. If permission was permanently denied,
                // open app settings. Otherwise, request the permission.
                if (isNearbyEnabled()) {
                    nearbyManager.setHasUserOptedOut(true);
                } else if (locationManager.wasLocationPermissionGranted()) {
                    // On this path nearby is off while permission is granted, so the opt-out flag
                    // is true unless the values changed between the reads; clearing it turns
                    // nearby on.
                    if (nearbyManager.hasUserOptedOut()) {
                        nearbyManager.setHasUserOptedOut(false);
                    }
                } else if (locationManager.wasPermissionDeniedPermanently(getActivity())) {
                    PermissionUtils.openAppSettings(getActivity());
                } else {
                    // The permission result arrives later, so a second rebuild in the continuation
                    // picks up the new permission state.
                    locationManager.requestLocationPermission(getActivity()).continueWith(new Continuation() {
                        @Override
                        public Object then(Task task) throws Exception {
                            rebuildItems();
                            return null;
                        }
                    });
                }
                // Runs right away in every case so that the switch follows isNearbyEnabled. For
                // example, granted and opted out leads to the opt-out being cleared and the switch
                // shown on.
                rebuildItems();
            }
        };
        items.add(nearbyRow.build());

        ListItemBuilder loveInboxHeader = new ListItemBuilder();
        loveInboxHeader.layoutId = 2130903367;
        items.add(loveInboxHeader.setSubtitle(activity, R.string.settings_header_love_inbox).build());

        ListItemBuilder rateRow = new ListItemBuilder();
        rateRow.layoutId = 2130903368;
        rateRow = rateRow.setSubtitle(activity, R.string.settings_content_rate_inbox);
        rateRow.clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.logEvent("Settings_RateInbox_Tapped");
                // Logs the tap before handing off to DialogHelper.openPlayStore.
                DialogHelper.openPlayStore(getActivity());
            }
        };
        items.add(rateRow.build());

        ListItemBuilder shareRow = new ListItemBuilder();
        shareRow.layoutId = 2130903368;
        shareRow = shareRow.setSubtitle(activity, R.string.settings_content_share_inbox);
        shareRow.clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.logEvent("Settings_ShareInbox_Tapped");
                String campaign = getContext().getString(R.string.settings_share_campaign);
                // The link is fetched asynchronously. The share sheet opens only on success, using
                // the returned string, and nothing else happens on failure.
                inviteManager.getShareLink(null, "settings-share", campaign, null, true).onSuccess(new Continuation() {
                    @Override
                    public Object then(Task task) throws Exception {
                        DialogHelper.shareInvite(getActivity(), (String) task.getResult());
                        return null;
                    }
                });
            }
        };
        items.add(shareRow.build());

        ListItemBuilder spacerRow = new ListItemBuilder();
        // Has no layout id and no click listener, only the header background colour.
        spacerRow.backgroundColor = R.color.background_header;
        items.add(spacerRow.build());

        ListItemBuilder aboutHeader = new ListItemBuilder();
        aboutHeader.layoutId = 2130903367;
        items.add(aboutHeader.setSubtitle(activity, R.string.settings_header_about).build());

        ListItemBuilder termsRow = new ListItemBuilder();
        termsRow.layoutId = 2130903368;
        termsRow = termsRow.setSubtitle(activity, R.string.settings_content_terms);
        termsRow.clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.logEvent("Settings_TermsOfUse_Viewed");
                Resources resources = getResources();
                // Each link row reads its URL from a string resource at click time and hands it to
                // the web page screen through the navigator.
                String url = resources.getString(R.string.termsURL);
                navigator.post(new WebPageScreen.UrlClickEvent(url));
            }
        };
        items.add(termsRow.build());

        ListItemBuilder privacyPolicyRow = new ListItemBuilder();
        privacyPolicyRow.layoutId = 2130903368;
        privacyPolicyRow = privacyPolicyRow.setSubtitle(activity, R.string.settings_content_privacy_policy);
        privacyPolicyRow.clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.logEvent("Settings_PrivacyPolicy_Viewed");
                Resources resources = getResources();
                String url = resources.getString(R.string.privacyURL);
                navigator.post(new WebPageScreen.UrlClickEvent(url));
            }
        };
        items.add(privacyPolicyRow.build());

        ListItemBuilder licensesRow = new ListItemBuilder();
        licensesRow.layoutId = 2130903368;
        licensesRow = licensesRow.setSubtitle(activity, R.string.settings_content_licenses);
        licensesRow.clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.logEvent("Settings_Licenses_Viewed");
                Resources resources = getResources();
                String url = resources.getString(R.string.licenseURL);
                navigator.post(new WebPageScreen.UrlClickEvent(url));
            }
        };
        items.add(licensesRow.build());

        ListItemBuilder logoutRow = new ListItemBuilder();
        logoutRow.layoutId = 2130903368;
        logoutRow = logoutRow.setSubtitle(activity, R.string.settings_content_logout);
        logoutRow.clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Analytics.logEvent("Settings_LogOut_Tapped");
                // Logout happens only after the user confirms; the negative button just logs a
                // cancel event.
                new MaterialDialog.Builder(getActivity())
                        .title(R.string.settings_logout)
                        .content(R.string.settings_logout_prompt)
                        .positiveText(R.string.settings_logout)
                        .negativeText(R.string.cancel)
                        .callback(new MaterialDialog.ButtonCallback() {
                            @Override
                            public void onPositive(MaterialDialog dialog) {
                                Analytics.logEvent("Settings_Home_Tapped");
                                // The result of logout is not awaited or checked here.
                                settingsService.logout();
                            }

                            @Override
                            public void onNegative(MaterialDialog dialog) {
                                Analytics.logEvent("Settings_LogOut_Cancel");
                            }
                        }).show();
            }
        };
        items.add(logoutRow.build());

        // Replaces the adapter's whole item list in one call.
        adapter.setItems(items);
    }

    /**
     * True only when location permission is granted and the user hasn't opted out. Granted and not
     * opted out gives true, granted and opted out gives false, and not granted gives false
     * whatever the flag.
     */
    final boolean isNearbyEnabled() {
        return locationManager.wasLocationPermissionGranted()
                && !(nearbyManager.hasUserOptedOut());
    }

    public static final class SettingsScreen {
    }
}
