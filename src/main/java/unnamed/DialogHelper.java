/*
 * Shared dialog and share helpers built on MaterialDialog and Bolts tasks. Several methods turn a
 * dialog into a Task: showConfirmDialog completes on a button press or cancel, and showErrorDialog
 * picks a dialog from an InboxError's errorCode and fails its task with that error once the dialog
 * is dismissed. handleTaskError and dismissOnComplete wrap this behavior as continuations for task
 * chains. showEditTextDialog ties one or two text fields to a TextInputCallback, validating on
 * each edit and saving on OK, and sends each failure either to an inline error line or to
 * showErrorDialog. The rest are stateless helpers for spans, the keyboard, share choosers, the
 * store page and birthday parsing.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import bolts.Continuation;
import bolts.Task;
import bolts.TaskCompletionSource;

import butterknife.ButterKnife;

import co.draverix.inbox_views.R;
import co.draverix.messenger.analytics.AnalyticsUtils;
import co.draverix.messenger.data.entity.EventType;
import co.draverix.messenger.data.entity.LocalUser;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import timber.log.Timber;

public final class DialogHelper {
    public static Resources resources;

    /**
     * Colors the whole string with R.color.primary_text; INCLUSIVE_EXCLUSIVE lets text inserted at
     * the start take the color.
     */
    public static Spannable colorText(Context context, @StringRes int textResource) {
        String text = context.getString(textResource);
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(
                new ForegroundColorSpan(context.getResources().getColor(R.color.primary_text)), 0, spannable.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        return spannable;
    }

    /**
     * Shows a progress dialog and returns a continuation which hides it on completion of the task
     * it is attached to.
     * @return A new continuation.
     */
    public static <TResult> Continuation<TResult, Task<TResult>> dismissOnComplete(@NonNull final Context context, @StringRes int messageRes) {

        // The progress dialog appears as soon as this method runs, not when the continuation runs,
        // so it covers the whole wait; progress(true, 0) makes it indeterminate.
        final MaterialDialog dialog = new MaterialDialog.Builder(context)
                .content(messageRes)
                .progress(true, 0)
                .show();

        return new Continuation<TResult, Task<TResult>>() {
            @Override
            public Task<TResult> then(Task<TResult> task) throws Exception {
                // The check avoids dismissing a dialog that has already been closed.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                // Returns the incoming task unchanged, so its result or error flows on to the next
                // continuation.
                return task;
            }
        };
    }

    public static <TResult> Continuation<TResult, Task<Void>> handleTaskError(@NonNull final Context context) {
        return new Continuation<TResult, Task<Void>>() {
            @Override
            public Task<Void> then(Task<TResult> task) throws Exception {

                // When the task has no error, showErrorDialog receives null and returns an already
                // completed task, so a successful task passes through without a dialog.
                InboxError error = (InboxError) task.getError();
                return showErrorDialog(context, error);
            }
        };
    }

    /**
     * Dividing errorCode by 10 drops its last digit, so for example 50000 through 50009 all select
     * the 5000 branch; the returned task stays pending until the chosen dialog is dismissed.
     */
    public static Task<Void> showErrorDialog(@NonNull final Context context, @Nullable final InboxError error) {
        final TaskCompletionSource<Void> source = new TaskCompletionSource<>();

        if (error == null) {
            source.setResult(null);
            return source.getTask();
        }

        // Shared by every dialog below, so any dismissal, by button or otherwise, fails the
        // returned task with the original error.
        final DialogInterface.OnDismissListener defaultDismissListener = new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

                source.setError(error);
            }
        };

        boolean isServerError;
        // This first switch only decides whether the code belongs to the server group; the second
        // switch then picks the dialog within that group.
        switch (error.errorCode / 10) {
            case -4006:
            case -4002:
            case -4001:
            case -4000:
            case 5000:
                isServerError = true;
                break;
            default:
                isServerError = false;
                break;
        }

        if (isServerError) {
            switch (error.errorCode / 10) {
                case 5000:
                case -4006:
                case -4002:
                case -4001:
                    Timber.d("server down handled");
                    showServerError(context, defaultDismissListener);
                    break;
                case -4000:
                    Timber.d("network down handled");

                    // Same dialog as showNetworkErrorDialog, but wired to the shared dismiss
                    // listener.
                    new MaterialDialog.Builder(context)
                            .title(R.string.server_error_internet_title)
                            .content(R.string.server_error_internet_problem)
                            .positiveText(R.string.ok)
                            .buttonsGravity(GravityEnum.END)
                            .dismissListener(defaultDismissListener)
                            .show();
                    break;
                default:
                    break;
            }
        } else {
            if (error.errorCode / 10 == 4040) {
                // This error code is shown as a server error.
                showServerError(context, defaultDismissListener);
            } else if (error.errorCode / 10 == -31337) {
                // For this code the cause is cast to DeltaServerException, and its own errorCode
                // string chooses between the blocked dialog and the generic inbox-error dialog.
                final DeltaServerException serverException = (DeltaServerException) error.getCause();
                if ("blocked".equals(serverException.errorCode)) {
                    Timber.d("handleInboxError(): Block handled");
                    showBlockedDialog(context, defaultDismissListener);
                    // Returns the same pending task as the final return; the early exit only skips
                    // the inbox-error dialog.
                    return source.getTask();
                }

                Timber.d("inbox error handled");
                showInboxError(context, error, defaultDismissListener);
            } else {
                Timber.d("inbox error handled");
                showInboxError(context, error, defaultDismissListener);
            }
        }

        return source.getTask();
    }

    /**
     * Uses the error's errorMessage as the title and its localized message as the body.
     */
    private static void showInboxError(@NonNull Context context, @NonNull InboxError error, DialogInterface.OnDismissListener defaultDismissListener) {
        new MaterialDialog.Builder(context)
                .title(error.errorMessage)
                .content(error.getLocalizedMessage())
                .positiveText(R.string.ok)
                .buttonsGravity(GravityEnum.END)
                .dismissListener(defaultDismissListener)
                .show();
    }

    private static void showServerError(@NonNull Context context, @NonNull DialogInterface.OnDismissListener defaultDismissListener) {
        new MaterialDialog.Builder(context)
                .content(R.string.server_error_server_problem)
                .positiveText(R.string.ok)
                .buttonsGravity(GravityEnum.END)
                .dismissListener(defaultDismissListener)
                .show();
    }

    /**
     * Unlike the dialogs inside showErrorDialog, the caller supplies the dismiss listener, so no
     * task is involved.
     */
    public static void showNetworkErrorDialog(Context context, DialogInterface.OnDismissListener listener) {
        new MaterialDialog.Builder(context)
                .title(R.string.server_error_internet_title)
                .content(R.string.server_error_internet_problem)
                .positiveText(R.string.ok)
                .buttonsGravity(GravityEnum.END)
                .dismissListener(listener)
                .show();
    }

    public static void showBlockedDialog(final Context context, DialogInterface.OnDismissListener defaultDismissListener) {

        new MaterialDialog.Builder(context)
                .title(R.string.blocked_popup_title)
                .content(R.string.blocked_popup_message)
                .positiveText(R.string.blocked_user_popup_confirm_button)
                .buttonsGravity(GravityEnum.END)
                .dismissListener(defaultDismissListener)
                .show();
    }

    /**
     * Returns a Task that completes based on the user's action on the dialog.
     *
     * The task is set complete with null result if user pressed "agree" button in the dialog.
     *
     * If the dialog was cancelled by pressing the Cancel button or the Back key,
     * the task result will be 'canceled'.
     *
     * @param message Dialog message
     * @param negativeButton A button label
     * @param positiveButton A button label
     * @param context A valid Context
     * @return The {@link Task} instance that represents the user's selection
     */
    public static Task<Void> showConfirmDialog(@NonNull Context context, @StringRes int title, @StringRes int message, @StringRes int negativeButton, @StringRes int positiveButton) {
        // A raw TaskCompletionSource, cast to Task<Void> on return; only setResult(null) and
        // setCancelled are ever called on it.
        final TaskCompletionSource source = new TaskCompletionSource();

        new MaterialDialog.Builder(context)
                .title(title)
                .content(message)
                .positiveText(positiveButton)
                .negativeText(negativeButton)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        source.setResult(null);
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        // A cancelled task is not a fault, so onSuccess continuations are skipped
                        // and the cancellation propagates without an error.
                        source.setCancelled();
                    }
                })
                .cancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        source.setCancelled();
                    }
                })
                .show();

        return (Task<Void>) source.getTask();
    }

    /**
     * Supplied by callers of showEditTextDialog: validate runs whenever the combined text changes,
     * and save runs when OK is pressed. A fault whose errorCode / 10 is 1011, 1012 or 1013 is
     * shown inline; any other fault goes to an error dialog.
     */
    public interface TextInputCallback {
        Task<Void> validate(String text);

        Task<Void> save(String text);
    }

    /**
     * Builds a non-cancelable dialog with one field, or two when multiline, prefilled from text,
     * and returns it already shown. When multiline, text is split at its first space, so "Ann
     * Marie Lee" gives first "Ann" and last "Marie Lee". actionType 0, 1 or 2 selects which
     * analytics events are logged; any other value logs nothing.
     */
    public static Dialog showEditTextDialog(@NonNull final Context context, @StringRes final int titleRes, @StringRes final int hintRes, final boolean multiline, @StringRes final int descriptionRes, final String text, final int inputType, final int actionType, final TextInputCallback validator) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with a null parent because the view is handed to the dialog as its custom view.
        View content = inflater.inflate(R.layout.dialog_message_input, null);

        TextView description = ButterKnife.findById(content, R.id.description_text);
        description.setText(descriptionRes);

        final EditText firstName = ButterKnife.findById(content, R.id.first_name);
        final EditText lastName = ButterKnife.findById(content, R.id.last_name);
        final TextView errorText = ButterKnife.findById(content, R.id.error);

        lastName.setVisibility(multiline ? View.VISIBLE : View.GONE);
        firstName.setInputType(inputType);
        firstName.setHint(hintRes);
        // With two fields the keyboard action moves on to the last-name field; with one field it
        // finishes input.
        firstName.setImeOptions(multiline ? EditorInfo.IME_ACTION_NEXT : EditorInfo.IME_ACTION_DONE);

        // Null or empty text gives -1, so the else branch fills the first field alone.
        int whiteSpacePosition = TextUtils.isEmpty(text) ? -1 : text.indexOf(" ");
        if (multiline && whiteSpacePosition != -1) {
            firstName.setText(text.substring(0, whiteSpacePosition));
            lastName.setText(text.substring(whiteSpacePosition + 1));
        } else {
            firstName.setText(text);
        }

        // errorCode / 10 values treated as validation failures, which are shown in the inline
        // error line instead of an error dialog.
        final List<Integer> errorCodes = new ArrayList<Integer>();
        errorCodes.add(1011);
        errorCodes.add(1012);
        errorCodes.add(1013);

        // One watcher instance serves both fields, and lastText persists across calls so unchanged
        // input can be skipped.
        ValidatingTextWatcher textWatcher = new ValidatingTextWatcher() {
            private String lastText;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each field is trimmed, and with multiline the parts are joined by one space even
                // when the last field is empty, so "Ann" and "" give "Ann ".
                String first = firstName.getText().toString().trim();
                String text = first;

                if (multiline) {
                    text += (" " + lastName.getText().toString().trim());
                }

                // Only a change in the combined text starts validation; typing trailing spaces
                // trims away to the same text and is skipped.
                if (!TextUtils.equals(lastText, text)) {
                    lastText = text;
                    // The first continuation runs on the UI thread executor because it touches the
                    // positive button and errorText.
                    validator.validate(text).continueWith(new Continuation<Void, Task<Void>>() {
                        @Override
                        public Task<Void> then(Task<Void> task) throws Exception {
                            // dialog is null until attachDialog runs after build(), so the button
                            // is left alone in that window; otherwise it is enabled exactly when
                            // validation did not fault.
                            if (dialog != null) {
                                dialog.getActionButton(DialogAction.POSITIVE).setEnabled(!task.isFaulted());
                            }

                            if (task.isFaulted()) {
                                // Properly handle any errors
                                InboxError error = (InboxError) task.getError();
                                Timber.d("Validation error: error = [%s]", error);
                                // Validation codes are shown inline and the chain ends with a null
                                // result, so the next continuation shows no dialog.
                                if (errorCodes.contains(error.errorCode / 10)) {
                                    // It is a validation error, so show that to the user...
                                    errorText.setText(error.getMessage());
                                    return null;
                                }
                            }

                            // Clears any earlier inline error; a fault with any other code is
                            // passed on as the result task.
                            errorText.setText("");
                            return task;
                        }
                    }, Task.UI_THREAD_EXECUTOR)
                    .continueWith(new Continuation<Task<Void>, Object>() {
                        @Override
                        public Object then(Task<Task<Void>> task) throws Exception {
                            // An error dialog appears either when the previous continuation itself
                            // threw or when it returned a faulted task with a non-validation code.
                            if (task.isFaulted() || (task.getResult() != null && task.getResult().isFaulted())) {
                                // Properly handle any errors
                                InboxError error = (InboxError) (task.isFaulted() ? task.getError() : task.getResult().getError());
                                return DialogHelper.showErrorDialog(context, error);
                            }

                            return task;
                        }
                    });
                }
            }
        };

        // Both fields are watched, so an edit to either one is validated.
        firstName.addTextChangedListener(textWatcher);
        lastName.addTextChangedListener(textWatcher);

        // autoDismiss(false) keeps the dialog open after a button press, so the callbacks dismiss
        // it themselves and a failed save leaves it showing; cancelable(false) blocks closing by
        // the back key or an outside touch.
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .title(titleRes)
                .positiveText(R.string.ok)
                .negativeText(R.string.cancel)
                .customView(content, false)
                .cancelable(false)
                .autoDismiss(false)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(final MaterialDialog dialog) {
                        final String firstString = firstName.getText().toString().trim();
                        final String lastString;

                        if (multiline) {
                            lastString = lastName.getText().toString().trim();
                        } else {
                            lastString = "";
                        }

                        // Unlike the watcher's text, the space is added only when the last name is
                        // non-empty, so "Ann" and "" save "Ann".
                        String name = firstString + (multiline && !TextUtils.isEmpty(lastString) ? " " + lastString : "");
                        // onSuccess runs only if save succeeded; a fault or cancellation skips
                        // analytics and dismissal and goes straight to continueWithTask.
                        validator.save(name)
                                .onSuccess(new Continuation<Void, Void>() {
                                    @Override
                                    public Void then(Task<Void> task) throws Exception {
                                        switch (actionType) {
                                            case 0:
                                                Analytics.trackEventWithArgs("Settings_Username_Accepted",
                                                        "Username_Set",
                                                        AnalyticsUtils.toBooleanString(!TextUtils.isEmpty(firstString)));
                                                break;
                                            case 1:
                                                Analytics.trackEventWithArgs("Settings_Email_Accepted",
                                                        "Email_Set",
                                                        AnalyticsUtils.toBooleanString(!TextUtils.isEmpty(firstString)));
                                                break;
                                            case 2:
                                                // HasNonAlpha is true when the string has any
                                                // character that is neither a letter nor a space,
                                                // e.g. "Ann-Marie" or "Lee2".
                                                Analytics.trackEventWithArgs("Settings_EditName_Done",
                                                        "First_Length", firstString.length(),
                                                        "Last_Length", lastString.length(),
                                                        "First_HasNonAlpha", AnalyticsUtils.toBooleanString(firstString.matches(".*[^\\p{L} ].*")),
                                                        "Last_HasNonAlpha", AnalyticsUtils.toBooleanString(lastString.matches(".*[^\\p{L} ].*")));
                                                break;
                                        }
                                        dialog.dismiss();
                                        return null;
                                    }
                                })
                                .continueWithTask(new Continuation<Void, Task<Void>>() {
                                    @Override
                                    public Task<Void> then(Task<Void> task) throws Exception {
                                        if (task.isFaulted()) {
                                            InboxError error = (InboxError) task.getError();
                                            // Validation codes from save are shown inline and
                                            // replaced by a null result, so handleTaskError
                                            // receives a task without an error and shows nothing.
                                            if (errorCodes.contains(error.errorCode / 10)) {
                                                errorText.setText(error.getLocalizedMessage());

                                                return null;
                                            }
                                        }

                                        // Other faults pass through to handleTaskError, which
                                        // shows the matching error dialog while this dialog stays
                                        // open.
                                        return task;
                                    }
                                })
                                .continueWith(DialogHelper.<Void>handleTaskError(context));
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        // Logs the cancel event for actionType and closes the dialog itself, since
                        // autoDismiss is off.
                        switch (actionType) {
                            case 0:
                                Analytics.logEvent("Settings_Username_Cancel");
                                break;
                            case 1:
                                Analytics.logEvent("Settings_Email_Cancel");
                                break;
                            case 2:
                                Analytics.logEvent("Settings_EditName_Cancel");
                                break;
                        }
                        dialog.dismiss();
                    }
                })
                .build();

        // Must follow build(): the watcher needs the dialog to toggle the positive button, and the
        // dialog does not exist before this point.
        textWatcher.attachDialog(dialog);
        dialog.show();

        return dialog;
    }

    /**
     * Does nothing when the activity has no focused view, since the window token is taken from
     * that view.
     */
    public static void hideKeyboard(Activity activity) {
        // Hide the keyboard
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Returns -1 when either string is null or empty, and otherwise the first match; ("hi :)",
     * ":)") gives 3.
     */
    public static int indexOfSafe(String text, String keyword) {
        if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(keyword)) {
            return text.indexOf(keyword);
        } else {
            return -1;
        }
    }

    /**
     * Sizes the drawable to width dp while keeping its aspect ratio: with an intrinsic size of
     * 40x20 and width converting to 60 px, the bounds become 60x30, with integer division
     * truncating. The image is then drawn in place of the first occurrence of keyword.
     */
    public static Spannable createImageSpan(String text, String keyword, int width, Drawable source) {
        // Scale the Drawable
        source.setBounds(0, 0, (int) UiUtils.dpToPx(width), (int) UiUtils.dpToPx(width) * source.getIntrinsicHeight() / source.getIntrinsicWidth());

        int pos = indexOfSafe(text, keyword);
        // Aligns to the baseline instead of the bottom.
        ImageSpan span = new ImageSpan(DrawableCompat.unwrap(source), DynamicDrawableSpan.ALIGN_BASELINE);

        SpannableString spannable = new SpannableString(text);
        // EXCLUSIVE_EXCLUSIVE keeps text typed next to the keyword out of the image span.
        spannable.setSpan(span, pos, pos + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannable;
    }

    /**
     * The subject extra is added only when it is non-empty; a null or empty dialogTitle falls back
     * to R.string.share.
     */
    public static void shareText(Context context, String subject, String text, String dialogTitle) {
        Intent message = new Intent();
        message.setAction(Intent.ACTION_SEND);

        if (!TextUtils.isEmpty(subject)) {
            message.putExtra(Intent.EXTRA_SUBJECT, subject);
        }

        message.putExtra(Intent.EXTRA_TEXT, text);
        message.setType("text/plain");

        context.startActivity(Intent.createChooser(message, TextUtils.isEmpty(dialogTitle) ? context.getString(R.string.share) : dialogTitle));
    }

    /**
     * link fills the placeholder in invite_share_message, and the chooser title joins the share
     * label and the application name with a space.
     */
    public static void shareInvite(Context context, String link) {
        shareText(context,context.getString(R.string.invite_share_subject),context.getString(R.string.invite_share_message,link),
                context.getString(R.string.share) + " " + context.getString(R.string.application_name));
    }

    /**
     * Tries the market: scheme first; if no installed app handles it, startActivity throws
     * ActivityNotFoundException and the store's web page opens instead.
     */
    public static void openPlayStore(Context context) {
        try {
            context.startActivity(
                    new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=co.draverix.messenger")));

        } catch (ActivityNotFoundException anfe) {
            context.startActivity(
                    new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=co.draverix.messenger")));
        }
    }

    /**
     * Parses birthday with LocalUser.BIRTHDAY_FORMAT; null, empty or unparseable input falls back
     * to a fixed default date.
     */
    public static Calendar parseBirthday(String birthday) {
        Calendar calendar = Calendar.getInstance();

        if (!TextUtils.isEmpty(birthday)) {
            try {
                calendar.setTime(LocalUser.BIRTHDAY_FORMAT.parse(birthday));
                return calendar;
            } catch (ParseException ex) {
                // Falls back to the default date below.
            }
        }

        // Only year, month and day are set, so the time of day stays that of
        // Calendar.getInstance(), the current time.
        calendar.set(1988, Calendar.APRIL, 8);

        return calendar;
    }

    /**
     * Picks the chooser title by message type: picture and both drawing types share one title, and
     * unlisted types use the generic share string.
     */
    public static void shareMessage(@NonNull Context context, EventType type, Intent shareIntent) {
        int title;
        if (type.equals(EventType.MESSAGE_TEXT)) {
            title = R.string.share_text;
        } else if (type.equals(EventType.MESSAGE_PICTURE) ||
                type.equals(EventType.MESSAGE_DRAWING_LEGACY) ||
                type.equals(EventType.MESSAGE_DRAWING)) {
            title = R.string.chat_share_image;
        } else if (type.equals(EventType.MESSAGE_VIDEO)) {
            title = R.string.share_video;
        } else if (type == EventType.MESSAGE_AUDIO) {
            title = R.string.share_audio;
        } else {
            title = R.string.share;
        }

        context.startActivity(Intent.createChooser(shareIntent, context.getResources().getString(title)));
    }

    /**
     * Gives a TextWatcher a dialog reference so afterTextChanged can reach the positive button;
     * the reference stays null until attachDialog is called.
     */
    abstract static class ValidatingTextWatcher implements TextWatcher {
        protected MaterialDialog dialog;

        /**
         * Private, so only code inside DialogHelper can subclass it.
         */
        private ValidatingTextWatcher() {
        }

        public final void attachDialog(MaterialDialog dialog) {
            this.dialog = dialog;
        }
    }
}
