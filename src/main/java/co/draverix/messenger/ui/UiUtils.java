/*
 * Collects static UI helpers for the messenger: stable avatar colors, colored and icon-bearing
 * text spans, a fading gradient drawable, share and store intents, and birthday parsing. The
 * dialog helpers report their outcome through bolts Tasks taken from a completion source that the
 * dialog's button, cancel or dismiss callbacks feed. handleInboxError picks the error dialog by
 * error type. showEditDialog chains the listener's tasks into inline errors, positive-button state
 * and those same error dialogs. State is shared through static fields: the avatar color array is
 * cached on first use, and the Resources given to setResources backs the resource-based icon span
 * helpers, so setResources must run before they do.
 */
package co.draverix.messenger.ui;

import android.animation.ArgbEvaluator;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.net.Uri;
import android.support.annotation.ColorInt;
import android.support.annotation.StringRes;
import android.support.design.widget.Snackbar;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import bolts.Continuation;
import bolts.Task;
import bolts.Task.TaskCompletionSource;

import butterknife.ButterKnife;

import co.draverix.inbox_views.R;
import co.draverix.messenger.InboxError;
import co.draverix.messenger.analytics.AnalyticsUtils;
import co.draverix.messenger.analytics.InboxAnalytics;
import co.draverix.messenger.data.entity.EventType;
import co.draverix.messenger.data.entity.LocalUser;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

final public class UiUtils {
    private static DisplayMetrics displayMetrics;
    /**
     * Static Resources used by createSpannableWithTintedIconRes and createSpannableWithIconRes;
     * setResources must run before either of them, or they dereference null.
     */
    private static Resources resources;

    /**
     * Filled by getAvatarColors on its first call, from that call's context, and reused
     * afterwards, so later contexts never reload the array.
     */
    private static int[] avatarColors;

    public static void setDisplayMetrics(DisplayMetrics metrics) {
        displayMetrics = metrics;
    }

    public static void setResources(Resources resources) {
        UiUtils.resources = resources;
    }

    /**
     * Maps a string to one entry of the avatar color array, so equal strings always get the same
     * color; str must not be null.
     */
    public static int getAvatarBackgroundColor(Context context, String str) {
        // Math.abs(Integer.MIN_VALUE) stays negative, which is why the index below is reduced
        // twice rather than once.
        int hash = Math.abs(str.hashCode());
        int[] colors = getAvatarColors(context);
        // The double modulo keeps the index in 0..length-1 even for a negative hash: with 8 colors
        // and hash -13, -13 % 8 is -5, plus 8 gives 3, and 3 % 8 is 3.
        int colorIndex = (hash % colors.length + colors.length) % colors.length;

        // Adds a full alpha byte to the array entry, so an entry of 0x3366CC becomes 0xFF3366CC.
        return 0xFF000000 + colors[colorIndex];
    }

    public static int[] getAvatarColors(Context context) {
        if (avatarColors == null) {
            avatarColors = context.getResources().getIntArray(R.array.colors_avatar_background);
        }
        return avatarColors;
    }

    /**
     * Loads string resource str and spans its whole length with color resource col, read through
     * Resources.getColor.
     */
    public static Spannable createColoredText(Context context, int str, int col) {
        SpannableString out = new SpannableString(context.getString(str));
        out.setSpan(new ForegroundColorSpan(context.getResources().getColor(col)), 0, out.length(), Spanned.SPAN_MARK_MARK);
        return out;
    }

    /**
     * Same as createColoredText, but colors the given string rather than a string resource.
     */
    public static Spannable createColoredTextFromString(Context context, String str, int col) {
        SpannableString out = new SpannableString(str);
        out.setSpan(new ForegroundColorSpan(context.getResources().getColor(col)), 0, out.length(), Spanned.SPAN_MARK_MARK);
        return out;
    }

    /**
     * The dialog is built when this method is called, not when the continuation runs. The returned
     * continuation dismisses it if it is still showing and passes the incoming task on unchanged,
     * so the chain's result is untouched.
     */
    public static <TResult> Continuation<TResult, Task<TResult>> dismissDialogContinuation(Context context, int message) {
        final MaterialDialog dialog = new MaterialDialog.Builder(context)
                .d(message)
                .a(true, 0)
                .a(false)
                .c();

        return new Continuation<TResult, Task<TResult>>() {
            @Override
            public Task<TResult> then(Task<TResult> task) throws Exception {
                // The isShowing guard means a dialog that was already closed is left alone.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }

                return task;
            }
        };
    }

    /**
     * Returns a fresh completion source whose task is handed the dismissing continuation from
     * dismissDialogContinuation through b(). The caller keeps the source, and the dialog's
     * lifetime is tied to that source's task.
     */
    public static Task.TaskCompletionSource showMessageDialogTask(Context context, int message) {
        TaskCompletionSource out = Task.create();

        out.getTask().b(UiUtils.dismissDialogContinuation(context, message));

        return out;
    }

    /**
     * Builds a rectangle drawable filled with a vertical fade of color: the given color at the
     * bottom edge, fading to the same RGB with zero alpha at the top.
     */
    public static Drawable createGradientDrawable(int color) {
        final ArgbEvaluator evaluator = new ArgbEvaluator();
        // Clearing the alpha byte keeps the hue, so the fade never passes through black:
        // 0xFF336699 ends at 0x00336699.
        final int endColor = color & 0x00ffffff;
        // The ARGB halfway point between the two colors: the same RGB with roughly half the alpha
        // of color.
        final int middleColor = ((Integer) evaluator.evaluate(0.5f, color, endColor)).intValue();

        final int[] colors = new int[] {
                color,
                middleColor,
                endColor
        };

        // The midpoint sits 35 percent of the way up from the bottom, so the fade to half alpha is
        // quicker than the remaining fade to transparent.
        final float[] positions = new float[] {
                0.0f, 0.35f, 1.0f
        };

        final ShapeDrawable.ShaderFactory shaderFactory = new ShapeDrawable.ShaderFactory() {
            @Override
            public Shader resize(int width, int height) {
                // The gradient runs from y = height to y = 0 using the size passed to resize, so
                // it always spans the drawable's current bounds; CLAMP repeats the end colors
                // beyond them.
                return new LinearGradient(0, height, 0, 0,
                        colors, positions,
                        Shader.TileMode.CLAMP);
            }
        };

        final PaintDrawable drawable = new PaintDrawable();
        drawable.setShape(new RectShape());
        drawable.setShaderFactory(shaderFactory);

        return drawable;
    }

    /**
     * Casts task.g() to InboxError, so any other non-null type there throws ClassCastException,
     * and hands it to handleInboxError, whose task becomes this continuation's result.
     */
    public static <TResult> Continuation<TResult, Task<Void>> showErrorContinuation(final Context context) {
        return new Continuation<TResult, Task<Void>>() {
            @Override
            public Task<Void> then(Task<TResult> task) throws Exception {
                InboxError error = (InboxError) task.g();

                return UiUtils.handleInboxError(context, error);
            }
        };
    }

    /**
     * Returns source's task. On every path that shows a dialog, source.b is reached only from the
     * dismiss listener, so the returned task is tied to the user closing that dialog.
     */
    public static Task<Void> handleInboxError(final Context context, final InboxError error) {
        final TaskCompletionSource source = Task.create();

        // A null error shows nothing and passes null to source.b at once.
        if (error == null) {
            Log.d("UiUtils", "setting task to cancelled");
            source.b(null);
        } else if (!error.isRetryable()) {
            // Non-retryable errors are routed by type: -4000 gets the network dialog, while -4006,
            // -4002, -4001 and 5000 get the server dialog.
            final OnDismissListener dismissListener = new OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    source.b(error);
                }
            };

            // Non-retryable errors with any other code show no dialog, so source is passed the
            // error at once on that path.
            switch(error.getErrorType()) {
                case -4000:
                    Log.d("UiUtils", "network down handled");
                    showNetworkErrorDialog(context, dismissListener);
                    break;
                case -4006:
                case -4002:
                case -4001:
                case 5000:
                    Log.d("UiUtils", "server down handled");
                    showServerErrorDialog(context, dismissListener);
                    break;
                default:
                    source.b(error);
                    break;
            }
        } else if (error.getErrorType() == 4040) {
            // Retryable errors of type 4040 reuse the server dialog; every other retryable error
            // falls through to showInboxErrorDialog with the error's own text.
            final OnDismissListener dismissListener = new OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    source.b(error);
                }
            };

            Log.d("UiUtils", "server method mia handled");
            showServerErrorDialog(context, dismissListener);
        } else {
            final OnDismissListener dismissListener = new OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    source.b(error);
                }
            };

            Log.d("UiUtils", "inbox error handled");
            showInboxErrorDialog(context, error, dismissListener);
        }

        return source.getTask();
    }

    /**
     * Builds the dialog from the error's description and localized message with a single ok
     * action; listener is the only hook back to the caller.
     */
    public static void showInboxErrorDialog(Context context, InboxError error, OnDismissListener listener) {
        new MaterialDialog.Builder(context)
                .a(error.getDescription())
                .b(error.getLocalizedMessage())
                .i(co.draverix.inbox_utils.R.string.ok)
                .a(GravityEnum.END)
                .a(listener)
                .c();
    }

    /**
     * Fixed-text dialog for connectivity problems; all of its text comes from inbox_utils string
     * resources.
     */
    public static void showNetworkErrorDialog(Context context, OnDismissListener listener) {
        new MaterialDialog.Builder(context)
                .a(co.draverix.inbox_utils.R.string.server_error_internet_title)
                .d(co.draverix.inbox_utils.R.string.server_error_internet_problem)
                .i(co.draverix.inbox_utils.R.string.ok)
                .a(GravityEnum.END)
                .a(listener)
                .c();
    }

    /**
     * Like the network dialog, but it carries only the server-problem message resource.
     */
    public static void showServerErrorDialog(Context context, OnDismissListener listener) {
        new MaterialDialog.Builder(context)
                .d(co.draverix.inbox_utils.R.string.server_error_server_problem)
                .i(co.draverix.inbox_utils.R.string.ok)
                .a(GravityEnum.END)
                .a(listener)
                .c();
    }

    /**
     * Confirmation dialog with a literal title and message. The argument order puts negativeId
     * before positiveId, while the builder receives positiveId first, through h().
     */
    public static Task<Void> showConfirmDialog(Context context, String title, String message, int negativeId, int positiveId) {
        final TaskCompletionSource source = Task.create();

        new MaterialDialog.Builder(context)
                .a(title)
                .b(message)
                .h(positiveId)
                .j(negativeId)
                .a(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        // A positive press passes null to source.b; this is the only path that
                        // doesn't go through source.c.
                        source.b(null);
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        Log.w("UiUtils", "Dialog negative button pressed");
                        // A negative press and a cancel both call source.c(), so callers see the
                        // same outcome for either; only the log line differs.
                        source.c();
                    }
                })
                .a(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        Log.w("UiUtils", "Dialog canceled");
                        source.c();
                    }
                })
                .c();

        return source.getTask();
    }

    /**
     * Same flow as showConfirmDialog, but title and message are resource ids, and the message goes
     * through d() instead of b().
     */
    public static Task<Void> showConfirmDialogWithResources(Context context, int title, int message, int negativeId, int positiveId) {
        final TaskCompletionSource source = Task.create();

        new MaterialDialog.Builder(context)
                .a(title)
                .d(message)
                .h(positiveId)
                .j(negativeId)
                .a(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        source.b(null);
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        Log.w("UiUtils", "Dialog negative button pressed");
                        source.c();
                    }
                })
                .a(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        Log.w("UiUtils", "Dialog canceled");
                        source.c();
                    }
                })
                .c();

        return source.getTask();
    }

    /**
     * Validates the combined field text live through listener.validateUsername and saves it
     * through listener.saveUsername on ok. Mode 0, 1 or 2 selects which analytics events fire, and
     * any other mode fires none. The dialog is returned already shown.
     */
    public static Dialog showEditDialog(final Context context, int title, int hint, final boolean twoFields, int message, String value, int inputType, final int mode, final EditListener listener) {
        final View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_edit_contents, null);

        final TextView messageView = (TextView) ButterKnife.findById(contentView, R.id.tv_edit_title);
        messageView.setText(message);

        final EditText firstField = (EditText) ButterKnife.findById(contentView, R.id.et_edit_first);
        final EditText lastField = (EditText) ButterKnife.findById(contentView, R.id.et_edit_last);
        final TextView errorView = (TextView) ButterKnife.findById(contentView, R.id.tv_edit_error);

        lastField.setVisibility(twoFields ? View.VISIBLE : View.GONE);
        firstField.setInputType(inputType);
        firstField.setHint(hint);
        firstField.setImeOptions(twoFields ? EditorInfo.IME_ACTION_NEXT : EditorInfo.IME_ACTION_DONE);

        int spaceLoc;

        // A null or empty value counts as having no space, so it goes wholly into the first field.
        if (TextUtils.isEmpty(value)) {
            spaceLoc = -1;
        } else {
            spaceLoc = value.indexOf(" ");
        }

        // Only the first space splits the value: with twoFields, "Ada Byron King" puts "Ada" in
        // the first field and "Byron King" in the last. Without a space, everything stays in the
        // first field.
        if (twoFields && spaceLoc != -1){
            firstField.setText(value.substring(0, spaceLoc));
            lastField.setText(value.substring(spaceLoc + 1));
        } else {
            firstField.setText(value);
        }

        // Error codes that are shown inline in the dialog instead of an error dialog
        final List<Integer> errorCodes = new ArrayList<>();
        errorCodes.add(1011);
        errorCodes.add(1012);
        errorCodes.add(1013);

        // The watcher can't capture the dialog, which is built later, so it reads the dialog from
        // the DialogAwareTextWatcher field that setDialog fills.
        final DialogAwareTextWatcher watcher = new DialogAwareTextWatcher() {
            // Holds the last combined text sent for validation. A repeated callback with the same
            // text, such as after adding whitespace that trim removes, doesn't validate again.
            private String lastValidated;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both fields are trimmed. With twoFields they are joined by one space even when
                // the last field is empty, so "Ada" and "" validate as "Ada ".
                String toValidate = firstField.getText().toString().trim();

                if (twoFields) {
                    toValidate += " " + lastField.getText().toString().trim();
                }

                if (!TextUtils.equals(lastValidated, toValidate)) {
                    lastValidated = toValidate;
                    Log.d("UiUtils", "Validating Username: " + toValidate);

                    listener.validateUsername(toValidate)
                            .b(new Continuation<Void, Task<Void>>() {
                                @Override
                                public Task<Void> then(Task<Void> task) throws Exception {
                                    // The field is null until setDialog runs; once it is set, the
                                    // positive button is enabled exactly when task.e() is false.
                                    if (dialog != null) {
                                        dialog.getActionButton(DialogAction.POSITIVE).setEnabled(!task.e());
                                    }

                                    if (task.e()) {
                                        InboxError error = (InboxError) task.g();

                                        // Codes in errorCodes are shown inline using getMessage,
                                        // and this continuation returns null, so no error dialog
                                        // is shown for them.
                                        if (errorCodes.contains(error.getErrorType())) {
                                            errorView.setText(error.getMessage());

                                            return null;
                                        }
                                    }

                                    // Any other outcome clears the inline error and passes the
                                    // task on to the next continuation.
                                    errorView.setText("");

                                    return task;
                                }
                            })
                            .b(new Continuation<Void, Task<Void>>() {
                                @Override
                                public Task<Void> then(Task<Void> task) throws Exception {
                                    // Errors not shown inline go to handleInboxError, which shows
                                    // the matching dialog.
                                    if (task.e()) {
                                        InboxError error = (InboxError) task.g();

                                        task = UiUtils.handleInboxError(context, error);
                                    }

                                    return task;
                                }
                            });
                }
            }
        };

        // The watcher is added after the fields are filled, so the prefilled value is not
        // validated. Both fields are watched, so edits to either field are validated.
        firstField.addTextChangedListener(watcher);
        lastField.addTextChangedListener(watcher);

        // autoDismiss(false) keeps the buttons from closing the dialog on their own, so each
        // callback calls dismiss itself; contentView is the inflated edit layout.
        final MaterialDialog dialog = new MaterialDialog.Builder(context)
                .a(title)
                .h(co.draverix.inbox_utils.R.string.ok)
                .j(co.draverix.inbox_utils.R.string.cancel)
                .a(contentView, false)
                .c(false)
                .autoDismiss(false)
                .a(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(final MaterialDialog dialog) {
                        // The saved value is rebuilt from the fields as they are now, not taken
                        // from lastValidated.
                        final String first = firstField.getText().toString().trim();

                        final String last = twoFields ? lastField.getText().toString().trim() : "";

                        // Unlike validation, an empty last field adds no space: "Ada" and "King"
                        // give "Ada King", while "Ada" and "" give "Ada".
                        final String value = first + (twoFields && !TextUtils.isEmpty(last) ? " " + last : "");

                        listener.saveUsername(value)
                                .c(new Continuation<Void, Void>() {
                                    @Override
                                    public Void then(Task<Void> task) throws Exception {
                                        // Each mode sends its own analytics event. Mode 2 sends
                                        // both field lengths and whether each field holds a
                                        // character other than a letter or space: "Ada" gives
                                        // false and "O'Neil" gives true.
                                        switch(mode) {
                                            case 0:
                                                InboxAnalytics.trackEvent("Settings_Username_Accepted",
                                                        new Object[]{"Username_Set", AnalyticsUtils.formatBoolean(!TextUtils.isEmpty(first))});
                                                break;
                                            case 1:
                                                InboxAnalytics.trackEvent("Settings_Email_Accepted",
                                                        new Object[]{"Email_Set", AnalyticsUtils.formatBoolean(!TextUtils.isEmpty(first))});
                                                break;
                                            case 2:
                                                InboxAnalytics.trackEvent("Settings_EditName_Done",
                                                        new Object[]{"First_Length", first.length(),
                                                        "Last_Length", last.length(),
                                                        "First_HasNonAlpha", AnalyticsUtils.formatBoolean(first.matches(".*[^\\p{L} ].*")),
                                                        "Last_HasNonAlpha", AnalyticsUtils.formatBoolean(last.matches(".*[^\\p{L} ].*"))}
                                                        );
                                                break;
                                        }

                                        // The dialog is dismissed here, after the analytics event
                                        // for its mode.
                                        dialog.dismiss();

                                        return null;
                                    }
                                })
                                .b(new Continuation<Void, Task<Void>>() {
                                    @Override
                                    public Task<Void> then(Task<Void> task) throws Exception {
                                        // Inline error codes on save show getLocalizedMessage in
                                        // errorView, and the task is replaced with null before
                                        // showErrorContinuation receives it.
                                        if (task.e()) {
                                            InboxError error = (InboxError) task.g();

                                            if (errorCodes.contains(error.getErrorType())) {
                                                errorView.setText(error.getLocalizedMessage());

                                                task = null;
                                            }
                                        }

                                        return task;
                                    }
                                })
                                .b(showErrorContinuation(context));
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        // Cancel only records a per-mode event and closes the dialog; the listener
                        // is not called.
                        switch (mode) {
                            case 0:
                                InboxAnalytics.trackSimpleEvent("Settings_Username_Cancel");
                                break;
                            case 1:
                                InboxAnalytics.trackSimpleEvent("Settings_Email_Cancel");
                                break;
                            case 2:
                                InboxAnalytics.trackSimpleEvent("Settings_EditName_Cancel");
                                break;
                        }

                        dialog.dismiss();
                    }
                })
                .b();

        // This must come after the dialog is built and before show, so that validation callbacks
        // can reach the positive button.
        watcher.setDialog(dialog);

        dialog.show();

        return dialog;
    }

    /**
     * A TextWatcher that carries a dialog reference assigned after construction; the field stays
     * null until setDialog is called.
     */
    abstract static class DialogAwareTextWatcher implements TextWatcher {
        protected MaterialDialog dialog;

        public void setDialog(MaterialDialog dialog) {
            this.dialog = dialog;
        }
    }

    /**
     * Callbacks for showEditDialog. Both take the trimmed combined field text whatever the mode,
     * and their tasks drive the button state, the inline errors and the error dialogs.
     */
    public static interface EditListener {
        Task<Void> validateUsername(String username);
        Task<Void> saveUsername(String username);
    }

    /**
     * Delegates to UiUtils.hideKeyboard in inbox_utils with the activity.
     */
    public static void prepareActivity(Activity activity) {
        co.draverix.inbox_utils.UiUtils.hideKeyboard(activity);
    }

    /**
     * Delegates to UiUtils.showKeyboard in inbox_utils with the view and the activity.
     */
    public static void prepareActivityView(View view, Activity activity) {
        co.draverix.inbox_utils.UiUtils.showKeyboard(view, activity);
    }

    /**
     * Returns -1 when either string is null or empty, and otherwise the first index of substring.
     */
    private static int indexOfSubstring(String container, String substring) {
        int containerIndex = -1;
        if (!TextUtils.isEmpty(container) && !TextUtils.isEmpty(substring)) {
            containerIndex = container.indexOf(substring);
        }
        return containerIndex;
    }
    /**
     * An empty substring yields false here, unlike String.contains: containsSubstring("abc", "")
     * is false.
     */
    public static boolean containsSubstring(String container, String substring) {
        return indexOfSubstring(container, substring) > -1;
    }

    /**
     * Resolves the drawable and the tint color from the static resources, then delegates;
     * setResources must have been called first.
     */
    public static Spannable createSpannableWithTintedIconRes(String message, String stringToReplaceWithDrawable, int drawableSize,
                                                             int drawableResId, int tintResId) {
        Drawable drawable = resources.getDrawable(drawableResId);
        int color = resources.getColor(tintResId);
        return createSpannableWithTintedIcon(message, stringToReplaceWithDrawable, drawableSize, drawable, color);
    }

    public static Spannable createSpannableWithTintedIcon(String message, String stringToReplaceWithDrawable,
                                                          int drawableSize, Drawable drawable, @ColorInt int tintColor) {
        // Tint the drawable
        drawable = DrawableCompat.wrap(drawable);
        // The tint is set on the wrapper returned by DrawableCompat.wrap, and that wrapper is what
        // the span draws.
        DrawableCompat.setTint(drawable, tintColor);
        return createSpannableWithIcon(message, stringToReplaceWithDrawable, drawableSize, drawable);
    }

    public static Spannable createSpannableWithIconRes(String message, String stringToReplaceWithDrawable,
                                                       int drawableSize, int drawableResId) {
        // Same as the tinted variant but without a tint, still reading from the static resources.
        Drawable drawable = UiUtils.resources.getDrawable(drawableResId);

        return createSpannableWithIcon(message, stringToReplaceWithDrawable, drawableSize, drawable);
    }

    /**
     * Replaces the first occurrence of the placeholder with the drawable, scaled to drawableSize
     * dp wide with its aspect ratio kept.
     */
    public static Spannable createSpannableWithIcon(String message, String stringToReplaceWithDrawable,
                                                         int drawableSize, Drawable drawable) {
        int size = (int) co.draverix.inbox_utils.UiUtils.dpToPx(drawableSize);
        // The height follows the intrinsic ratio in integer math: a 24x48 intrinsic size at 36 px
        // wide gives 36 * 48 / 24 = 72 px high.
        drawable.setBounds(0, 0, size, drawable.getIntrinsicHeight() * size / drawable.getIntrinsicWidth());
        // The placeholder must occur in message; otherwise the index is -1 and setSpan rejects the
        // range.
        int sptIndex = indexOfSubstring(message, stringToReplaceWithDrawable);
        ImageSpan imgSpan = new ImageSpan(drawable,
                ImageSpan.ALIGN_BASELINE);
        Spannable messageSpannable = new SpannableString(message);
        // For "Tap * to send" with placeholder "*", the span covers 4..5, and the baseline-aligned
        // image is drawn in place of those characters.
        messageSpannable.setSpan(imgSpan, sptIndex, sptIndex + stringToReplaceWithDrawable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return messageSpannable;
    }

    /**
     * Calendar.add moves the year back from now, so in year Y this returns Y - 1 in the default
     * time zone.
     */
    public static int getPreviousYear() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, -1);
        return calendar.get(Calendar.YEAR);
    }

    /**
     * Long snackbar with the string resource colored white_full.
     */
    public static void showSnackbar(Context context, View view, @StringRes int stringRes) {
        Snackbar.make(view, createColoredText(context, stringRes, R.color.white_full),
                Snackbar.LENGTH_LONG).show();
    }

    /**
     * Same as showSnackbar, for literal text.
     */
    public static void showSnackbarText(Context context, View view, String text) {
        Snackbar.make(view, createColoredTextFromString(context, text, R.color.white_full),
                Snackbar.LENGTH_LONG).show();
    }

    /**
     * Sends a text/plain ACTION_SEND with the invite subject and message through a chooser titled
     * with the share string, a space and the application name.
     */
    public static void shareInvite(Activity activity) {
        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND);
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(co.draverix.inbox_utils.R.string.invite_share_subject));
        sharingIntent.putExtra(Intent.EXTRA_TEXT, activity.getString(co.draverix.inbox_utils.R.string.invite_share_message));
        sharingIntent.setType("text/plain");
        activity.startActivity(Intent.createChooser(sharingIntent,
                activity.getString(co.draverix.inbox_utils.R.string.share) + " "
                + activity.getString(co.draverix.inbox_utils.R.string.application_name)));
    }

    /**
     * Tries the market URI first; if no activity handles it, the ActivityNotFoundException is
     * caught and the web URI opens instead.
     */
    public static void openPlayStore(Context context) {
        Uri uri = Uri.parse("market://details?id=co.draverix.messenger");
        Uri uriWebFallback = Uri.parse("http://play.google.com/store/apps/details?id=co.draverix.messenger");
        Intent goToPlaystore = new Intent(Intent.ACTION_VIEW, uri);
        try {
            context.startActivity(goToPlaystore);
        } catch (ActivityNotFoundException ignored) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    uriWebFallback));
        }
    }

    /**
     * Parses birthday with LocalUser.BIRTHDAY_FORMAT; null, empty or unparseable input falls back
     * to a fixed default date.
     */
    public static Calendar parseBirthday(String birthday) {
        Calendar cal = Calendar.getInstance();
        if (!TextUtils.isEmpty(birthday)) {
            try {
                cal.setTime(LocalUser.BIRTHDAY_FORMAT.parse(birthday));
            } catch (ParseException e) {
                // set changes only the year, month and day, so the time of day stays at the
                // current time from getInstance.
                cal.set(1988, 3, 8); //Default date
            }
        } else {
            cal.set(1988, 3, 8); //Default date
        }
        return cal;
    }

    /**
     * Creates a chooser intent
     * @param eventType type of the shared message, selects the chooser title
     * @param shareIntent intent to show the chooser for
     */
    public static void createShareChooser(Context context, EventType eventType,
                                          final Intent shareIntent) {

        // The title is chosen by type: text uses share_text; picture and both drawing types use
        // chat_share_image; video uses share_video; audio uses share_audio; anything else uses
        // share. eventType must not be null, since equals is called on it.
        Intent chooser = Intent.createChooser(shareIntent, eventType.equals(EventType.MESSAGE_TEXT) ?
                context.getResources().getString(co.draverix.inbox_utils.R.string.share_text) : (eventType.equals(EventType.MESSAGE_PICTURE)
                || eventType.equals(EventType.MESSAGE_DRAWING_LEGACY) || eventType.equals(EventType.MESSAGE_DRAWING)) ?
                context.getResources().getString(co.draverix.inbox_utils.R.string.chat_share_image) :
                eventType.equals(EventType.MESSAGE_VIDEO) ?
                        context.getResources().getString(co.draverix.inbox_utils.R.string.share_video) :
                        eventType == EventType.MESSAGE_AUDIO ?
                                context.getResources().getString(co.draverix.inbox_utils.R.string.share_audio) :
                                context.getResources().getString(co.draverix.inbox_utils.R.string.share));
        context.startActivity(chooser);
    }
}
