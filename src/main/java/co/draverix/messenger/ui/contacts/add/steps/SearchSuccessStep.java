/*
 * Shows the user found by an add-contact search and lets the dialog's two buttons act on that
 * result. updateButtons reads the found user from the shared step state and decides whether that
 * user is the current user, an existing contact or a new person. It then sets the buttons, the
 * notice text and a checkmark animation to match, and onEnter fills in the avatar and names.
 * onPositiveClick branches on the same two flags: it either posts an event and dismisses the
 * dialog, or adds the contact and plays the checkmark, whose end dismisses the dialog.
 * onNegativeClick sends the navigator to step 1.
 */
package co.draverix.messenger.ui.contacts.add.steps;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import co.draverix.inbox_views.R;
import co.draverix.messenger.data.entity.User;
import co.draverix.messenger.data.manager.PeopleManager;
import co.draverix.messenger.ui.chat.ChatScreenView;
import co.draverix.messenger.ui.settings.CurrentUserProfileFragment;
import co.draverix.messenger.ui.view.AvatarView;

import com.afollestad.materialdialogs.MaterialDialog;
import unnamed.AddContactStep;
import unnamed.ContactSearchState;
import unnamed.ChatSyncDependencies;
import de.greenrobot.event.EventBus;
import bolts.Task;
import bolts.Continuation;

public class SearchSuccessStep extends AddContactStep {
    @InjectView(2131755318)
    AvatarView mAvatar;

    @InjectView(2131755320)
    TextView mName;

    @InjectView(2131755321)
    TextView mUserName;

    @InjectView(2131755322)
    TextView mAlreadyAdded;

    @InjectView(2131755319)
    ImageView mCheckmark;

    private Animator checkmarkAnimator;
    private PeopleManager peopleManager;
    private ChatSyncDependencies currentUserSession;
    private final EventBus eventBus;

    /**
     * Assigned only in updateButtons, so updateButtons must run before onEnter or onEnter
     * dereferences null.
     */
    private User user;
    /**
     * updateButtons caches both flags so onPositiveClick takes the same branch that the buttons
     * were labelled for.
     */
    private boolean isContact;
    private boolean isSelf;

    public SearchSuccessStep(Fragment parentFragment, ViewGroup container, MaterialDialog dialog, ContactSearchState stepState, Stepper navigator, PeopleManager peopleManager, EventBus eventBus, ChatSyncDependencies currentUserSession) {
        super(parentFragment, container, dialog, stepState, navigator, 2130903108);
        this.peopleManager = peopleManager;
        this.eventBus = eventBus;
        this.currentUserSession = currentUserSession;
    }

    @Override
    public final void onEnter() {
        mAvatar.setUser(user);
        mName.setText(user.getName());
        // The username line shows only when the username is non-empty and differs from the name.
        // For example, a user with name "ana" and username "ana" gets the line set INVISIBLE,
        // which keeps its layout space, unlike GONE.
        if(!TextUtils.isEmpty(user.getUsername()) && !TextUtils.equals(user.getName(), user.getUsername())) {
            mUserName.setText(user.getUsername());
            mUserName.setVisibility(View.VISIBLE);
        } else {
            mUserName.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public final void onExit() {
    }

    @Override
    public final void updateButtons() {
        titleFrame.setVisibility(View.GONE);

        user = stepState.foundUser;
        isContact = peopleManager.isUserContact(user.userId);
        isSelf = currentUserSession.getUserId().equals(user.userId);

        // The self check comes first, so a user who is both the current user and a contact gets
        // the edit-profile branch.
        if(isSelf) {
            negativeButton.setVisibility(View.INVISIBLE);

            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setText(R.string.add_contact_btn_edit_profile);

            mAlreadyAdded.setVisibility(View.VISIBLE);
            mAlreadyAdded.setText(R.string.add_contact_searched_for_self_content);
        } else if(isContact) {
            negativeButton.setVisibility(View.INVISIBLE);

            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setText(R.string.add_contact_btn_send_message);

            mAlreadyAdded.setVisibility(View.VISIBLE);
            mAlreadyAdded.setText(R.string.add_contact_already_exists_content);
        } else {
            negativeButton.setVisibility(View.VISIBLE);
            negativeButton.setText(R.string.add_contact_btn_start_over);

            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setText(R.string.add_contact_btn_add_contact);

            mAlreadyAdded.setVisibility(View.GONE);
        }

        // Each call builds a fresh animator and targets it at the checkmark. Its listener reveals
        // the checkmark when the animation starts and dismisses the dialog when it ends, so a
        // successful add closes the dialog only after the animation.
        checkmarkAnimator = AnimatorInflater.loadAnimator(dialog.getContext(), R.animator.user_added_checkmark);
        checkmarkAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                mCheckmark.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                dialog.dismiss();
            }
        });

        checkmarkAnimator.setTarget(mCheckmark);
    }

    @Override
    public final int getStepId() {
        return 6;
    }

    @Override
    public final void onPositiveClick() {
        if(isSelf) {
            eventBus.post(new CurrentUserProfileFragment.EmptyEvent());
            dialog.dismiss();
        } else if(isContact) {
            eventBus.post(ChatScreenView.ChatScreenViewBuilder.forUserId(user.userId));
            dialog.dismiss();
        } else {
            // Both buttons are hidden while the add request is pending so neither can be pressed
            // again. A faulted task shows them again for a retry; otherwise the checkmark
            // animation starts.
            positiveButton.setVisibility(View.INVISIBLE);
            negativeButton.setVisibility(View.INVISIBLE);

            peopleManager.addContact(user.userId).continueWith(new Continuation() {
                @Override
                public Object then(Task task) throws Exception {
                    if(!task.isFaulted()) {
                        checkmarkAnimator.start();
                    } else {
                        positiveButton.setVisibility(View.VISIBLE);
                        negativeButton.setVisibility(View.VISIBLE);
                    }
                    return null;
                }
            });
        }
    }

    @Override
    public final void onNegativeClick() {
        navigator.goToStep(1);
    }
}
