/*
 * Shows three chat option dialogs and offers chat id tests and an invite helper. Each dialog
 * method builds a MaterialDialog, returns a bolts Task at once, and completes it later from the
 * dialog callbacks: a selection sets the result and dismissal marks the task cancelled. The
 * notification settings dialog maps between stored keys ("all", "smart") and their label string
 * resources through the static notificationSettings map. The prefix checks return false for a null
 * chat id.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import co.draverix.inbox_views.R;
import co.draverix.messenger.InboxApp;
import co.draverix.messenger.data.entity.BasicPhonebookEntry;

import java.util.HashMap;
import java.util.Map;

import bolts.Task;
import bolts.TaskCompletionSource;

public final class NotificationSettingsDialogs {

    /**
     * showNotificationSettingsDialog pairs the i-th label from entrySet with the i-th key from
     * keySet, so both walks of this map must visit entries in one order.
     */
    private static Map<String, Integer> notificationSettings = new HashMap<>();
    static {
            notificationSettings.put("all", R.string.chatroom_info_notification_setting_all);
            notificationSettings.put("smart", R.string.chatroom_info_notification_setting_smart);
    }

    /**
     * Label resource ids in map iteration order; with the two entries the array has length 2.
     */
    private static int[] notificationSettingValues() {
        final int[] res = new int[notificationSettings.size()];
        int offset = 0;
        for (Map.Entry<String, Integer> entry : notificationSettings.entrySet()) {
            res[offset] = entry.getValue();
            offset++;
        }
        return res;
    }

    /**
     * An unknown or null key gives 0.
     */
    public static int notificationSettingLabelRes(String notificationSetting) {
        final Integer res = notificationSettings.get(notificationSetting);
        return res == null ? 0 : res;
    }


    /**
     * Emits -1 for the first option and -2 for the second. R.array.unsubscribe_options must have
     * exactly two entries, since any other index throws. Dismissing the dialog cancels the task.
     */
    public static Task<Long> showUnsubscribeDialog(final Context context) {
        final TaskCompletionSource<Long> source = new TaskCompletionSource<>();

        new MaterialDialog.Builder(context)
                .items(R.array.unsubscribe_options)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        switch (which) {
                            case 0:
                                source.setResult(-1L);
                                break;
                            case 1:
                                source.setResult(-2L);
                                break;
                            default:
                                throw new RuntimeException("should never get here");
                        }
                    }
                })
                .cancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        source.setCancelled();
                    }
                })
                .show();
        return source.getTask();
    }

    /**
     * Option positions must follow R.array.mute_chatrooms_options: 0 through 5 and 7 change MuteOption.NONE,
     * 6 emits null, and indexes past 7 emit MuteOption.NONE unchanged. Cancelling calls source.setCancelled() instead
     * of emitting.
     */
    public static Task<MuteOption> showMuteDialog(final Context context) {
        final TaskCompletionSource<MuteOption> source = new TaskCompletionSource<>();
        new MaterialDialog.Builder(context)
                .title(R.string.mute_notifications)
                .items(R.array.mute_chatrooms_options)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        // Each choice starts from MuteOption.NONE and adds one duration: 20
                        // minutes as 20 * 60 = 1200 seconds, then 1, 2, 4, 8 or 24 hours, or 15
                        // seconds for position 7.
                        MuteOption option = MuteOption.NONE;
                        boolean cancel = false;
                        switch (which) {
                            case 0:
                                option = option.plusSeconds(20L * 60);
                                break;
                            case 1:
                                option = option.plusHours(1L);
                                break;
                            case 2:
                                option = option.plusHours(2L);
                                break;
                            case 3:
                                option = option.plusHours(4L);
                                break;
                            case 4:
                                option = option.plusHours(8L);
                                break;
                            case 5:
                                option = option.plusHours(24L);
                                break;
                            case 6:
                                // this option yields a null result
                                cancel = true;
                                break;
                            case 7:
                                option = option.plusSeconds(15L);
                                break;
                        }
                        if (cancel) {
                            option = null;
                        }
                        source.setResult(option);
                    }
                })
                .cancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        source.setCancelled();
                    }
                })
                .show();
        return source.getTask();
    }

    /**
     * Shows both settings as a single-choice list with currentValue's position passed as the
     * selected index, and completes with "all" or "smart".
     */
    public static Task<String> showNotificationSettingsDialog(final Context context, final String currentValue) {
        final TaskCompletionSource<String> source = new TaskCompletionSource<>();

        // Item ids and captions come from the same iteration, so caption i belongs to id i.
        final int[] notificationSettingValues = notificationSettingValues();
        final int[] notificationStateValues = notificationSettingValues();
        final String[] notificationSettingCaptions = new String[notificationStateValues.length];
        for (int i = 0; i < notificationStateValues.length; i++) {
            notificationSettingCaptions[i] = context.getResources().getString(notificationStateValues[i]);
        }

        // Finds currentValue's position in keySet order; an unknown or null value leaves it at -1.
        int i = 0;
        int currentValueOffset = -1;
        for (String curr : notificationSettings.keySet()) {
            if (curr.equals(currentValue)) {
                currentValueOffset = i;
                break;
            }
            i++;
        }

        new MaterialDialog.Builder(context)
                .title(R.string.chatroom_info_notification_settings)
                .itemsIds(notificationSettingValues)
                .items(notificationSettingCaptions)
                .itemsCallbackSingleChoice(currentValueOffset, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog materialDialog, View dialog, int which, CharSequence text) {
                        String value;
                        // Any id other than the "all" label resource, unset ones included,
                        // resolves to "smart".
                        switch (dialog.getId()) {
                            case R.string.chatroom_info_notification_setting_all:
                                value = "all";
                                break;
                            case R.string.chatroom_info_notification_setting_smart:
                            default:
                                value = "smart";
                                break;
                        }
                        source.setResult(value);
                        // Returning true lets the dialog accept the chosen item.
                        return true;
                    }
                })
                .cancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        source.setCancelled();
                    }
                })
                .show();
        return source.getTask();
    }


    /**
     * Prefix checks are case-sensitive and ignore what follows, so "pub-x" and "public" both count
     * as public.
     */
    public static boolean isPublic(final String chatId) {
        return chatId != null && chatId.startsWith("pub");
    }

    public static boolean isNetwork(final String chatId) {
        return chatId != null && chatId.startsWith("net");
    }

    public static boolean isPrivate(final String chatId) {
        return chatId != null && chatId.startsWith("prv");
    }

    public static boolean isNearby(final String chatId) {
        return chatId != null && chatId.startsWith("nby");
    }

    /** Whether the user muted the chat's notifications until a time still ahead. */
    public static boolean isMuted(final String chatId) {
        return InboxApp.getAppComponent().chatDao().isChatMuted(chatId);
    }

    /**
     * Builds the invite text from the chat's hashtag and name and opens a compose intent to the
     * contact's phone, or to no number when contact is null. FLAG_ACTIVITY_NEW_TASK lets this
     * start from a context that is not an Activity.
     */
    public static void sendInvite(Context context, BasicPhonebookEntry contact, String chatName, String chatId) {
        final String inviteText = context.getString(R.string.chatroom_invite_localinvite_message, DateFormatter.hashtag(chatId), chatName);

        final Intent intent = MessageIntents.compose(contact != null ? contact.phone : null, inviteText);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
