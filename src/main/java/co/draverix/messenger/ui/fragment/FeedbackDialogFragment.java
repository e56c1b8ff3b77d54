/*
 * Turns what the user types into a "feedback" mutation sent through the injected delta engine.
 * show() adds a fresh instance to the host's support fragment manager, and onCreate injects the
 * engine and the user source. The dialog's input callback hands the text to sendFeedback.
 * sendFeedback adds the text, the sender id and the current time, sends the mutation, and back on
 * the UI thread either logs the failure or shows a thank-you toast.
 */
package co.draverix.messenger.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import bolts.Continuation;
import bolts.Task;

import co.draverix.inbox_views.R;
import co.draverix.messenger.ui.activity.ChatListActivity;

import com.afollestad.materialdialogs.MaterialDialog;

import javax.inject.Inject;

import timber.log.Timber;

import unnamed.ApiException;
import unnamed.ChatSyncDependencies;
import unnamed.DeltaEngine;
import unnamed.DeltaMutation;
import unnamed.IdGenerator;
import unnamed.JsonObject;

/**
 * "Send feedback" dialog of the main screen: the user types a message, which is stored under
 * feedback/&lt;id&gt; with the sender and the time. It must be hosted by a ChatListActivity, whose
 * component injects it.
 */
public class FeedbackDialogFragment extends DialogFragment {

    @Inject
    public DeltaEngine apiClient;

    @Inject
    public ChatSyncDependencies currentUser;

    /**
     * Posted to open the dialog (toolbar menu, or the "location_extra" of the main screen's intent).
     */
    public static final class FeedbackEvent {
    }

    public static void show(Activity activity) {
        // The activity must be a FragmentActivity, or the cast throws ClassCastException.
        new FeedbackDialogFragment().show(((FragmentActivity) activity).getSupportFragmentManager(), "FeedbackDialogFragment");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection has to happen here, before onCreateDialog builds the dialog, because its
        // callback ends in sendFeedback, which uses both injected fields.
        super.onCreate(savedInstanceState);
        ((ChatListActivity) getActivity()).getComponent().inject(this);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The input has no hint and no prefill, and false disallows empty input, so the send
        // button stays disabled until something is typed.
        return new MaterialDialog.Builder(getActivity())
                .title(R.string.send_feedback_title)
                .content(R.string.send_feedback_message)
                .input(null, null, false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        sendFeedback(input.toString());
                    }
                })
                .positiveText(R.string.send)
                .negativeText(R.string.cancel)
                .build();
    }

    private void sendFeedback(String text) {
        // Captured now because getActivity() can return null once the dialog has closed and the
        // fragment is detached before the send completes.
        final Activity activity = getActivity();
        try {
            DeltaMutation mutation = new DeltaMutation("feedback", IdGenerator.generateId());
            mutation.merge(text, "feedback");
            mutation.merge(currentUser.getUserId(), "user");
            mutation.merge(System.currentTimeMillis(), "created");
            // continueWith runs whether or not the send failed, and it runs on the UI thread
            // executor so the toast can be shown.
            apiClient.sendMutation(mutation).continueWith(new Continuation<JsonObject, Void>() {
                @Override
                public Void then(Task<JsonObject> task) throws Exception {
                    if (task.isFaulted()) {
                        Timber.e(task.getError(), "sendFeedback(): failed");
                    } else if (activity != null) {
                        Toast.makeText(activity, R.string.send_feedback_thanks, Toast.LENGTH_SHORT).show();
                    }
                    return null;
                }
            }, Task.UI_THREAD_EXECUTOR);
        } catch (ApiException e) {
            Timber.e(e, "sendFeedback(): could not build the feedback mutation");
        }
    }
}
