/*
 * Dialog step, id 3, that shows an HTML message built from the stored national phone number and
 * offers Start over and Invite. Invite asks InviteManager for a share link asynchronously. It then
 * opens a message composer addressed to the stored search term, which the phone step sets to the
 * E.164 number, and dismisses the dialog when that activity returns. Start over returns to step 1.
 */
package co.draverix.messenger.ui.contacts.add.steps;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.InjectView;

import co.draverix.inbox_views.R;
import co.draverix.messenger.data.manager.InviteManager;

import unnamed.ActivityResultLauncher;
import unnamed.AddContactStep;
import unnamed.ContactSearchState;
import unnamed.MessageIntents;
import com.afollestad.materialdialogs.MaterialDialog;
import bolts.Task;
import bolts.Continuation;

public class NotFoundStep extends AddContactStep {

    @InjectView(2131755312)
    TextView mMessage;

    ActivityResultLauncher activityLauncher;
    private InviteManager inviteManager;

    public NotFoundStep(Fragment fragment, ViewGroup container, MaterialDialog dialog, ContactSearchState stepState, Stepper navigator, InviteManager inviteManager, ActivityResultLauncher activityLauncher) {
        super(fragment, container, dialog, stepState, navigator, R.layout.dialog_add_friend_step_not_found);
        this.inviteManager = inviteManager;
        this.activityLauncher = activityLauncher;
    }

    @Override
    public final void onEnter() {
        // The number is inserted in the form the phone step saved, e.g. "(202) 555-0123", and the
        // resulting string is then parsed as HTML.
        String message = fragment.getResources().getString(R.string.add_contact_notfound_content, stepState.phoneNumber);

        mMessage.setText(Html.fromHtml(message));
    }

    @Override
    public final void onExit() {
    }

    @Override
    public final void updateButtons() {
        titleFrame.setVisibility(View.GONE);
        negativeButton.setVisibility(View.VISIBLE);
        negativeButton.setText(R.string.add_contact_btn_start_over);
        positiveButton.setVisibility(View.VISIBLE);
        positiveButton.setText(R.string.invite);
    }

    @Override
    public final int getStepId() {
        return 3;
    }

    @Override
    public final void onPositiveClick() {
        // The continuation below runs only if the share-link task succeeds; otherwise no composer
        // opens and the dialog stays up.
        inviteManager.getShareLink("sms", "adduser-invite", context.getString(R.string.add_user_invite_campaign), null, true)
                .onSuccess(new Continuation<String, Object>() {
                    @Override
                    public Object then(Task<String> task) throws Exception {

                        // The link from the task result is placed into the localized invite text.
                        String addUserMessage = context.getString(R.string.invite_localinvite_message, task.getResult());

                        Intent sendMessage = MessageIntents.compose(stepState.searchTerm, addUserMessage);

                        activityLauncher.startForResult(sendMessage, 6488, new ActivityResultLauncher.OnResultListener() {
                            @Override
                            public void onResult(int resultCode, Intent data) {
                                // Any result code, including a cancel, closes the dialog.
                                dialog.dismiss();
                            }
                        });

                        return null;
                    }
                });
    }

    @Override
    public final void onNegativeClick() {
        // Step 1 is the phone number search step, which refills its field from the stored state.
        navigator.goToStep(1);
    }
}
