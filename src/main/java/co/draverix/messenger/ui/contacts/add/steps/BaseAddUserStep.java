/*
 * Base for one screen of a multi-step flow shown inside a MaterialDialog. Each step builds a Scene
 * from its own layout in the shared container. Entering that scene runs bindViews, updateButtons
 * and start, and leaving it runs onExit. Subclasses supply the step number, the button setup and
 * click handling, and call the Stepper to move on.
 */
package co.draverix.messenger.ui.contacts.add.steps;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import co.draverix.inbox_views.R;
import co.draverix.messenger.ui.contacts.add.ContactAddHelper;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.internal.MDButton;
import com.transitionseverywhere.Fade;
import com.transitionseverywhere.Scene;
import com.transitionseverywhere.Transition;

public abstract class BaseAddUserStep {
    private Scene scene;
    protected final Fragment fragment;
    protected final ViewGroup container;
    protected MaterialDialog dialog;
    protected final ContactAddHelper helper;
    protected final Stepper stepper;

    /**
     * The title frame and both buttons belong to the dialog, so every step works on the same three
     * views. Whatever one step hides stays hidden until the next step's updateButtons sets it
     * again.
     */
    protected final MDButton positiveButton;
    protected final MDButton negativeButton;
    protected final View titleFrame;

    public BaseAddUserStep(Fragment fragment, ViewGroup container, MaterialDialog dialog, ContactAddHelper helper, Stepper stepper, int layoutRes) {
        this.fragment = fragment;
        this.container = container;
        this.dialog = dialog;
        this.helper = helper;
        this.stepper = stepper;

        titleFrame = this.dialog.findViewById(R.id.titleFrame);

        positiveButton = this.dialog.a(DialogAction.POSITIVE);
        negativeButton = this.dialog.a(DialogAction.NEGATIVE);

        scene = Scene.getSceneForLayout(container, layoutRes, fragment.getContext());
        // Views are bound first so that updateButtons and start can both use fields bound from
        // this scene's layout.
        scene.setEnterAction(new Runnable() {
            @Override
            public void run() {
                bindViews();
                updateButtons();
                start();
            }
        });
        scene.setExitAction(new Runnable() {
            @Override
            public void run() {
                onExit();
            }
        });
    }

    public void bindViews() {
        ButterKnife.a(this, container);
    }

    public abstract int getStepType();

    public Scene getScene() {
        return scene;
    }

    public Transition createTransition() {
        return new Fade();
    }
    public abstract void start();
    public abstract void onPositiveClick();
    public abstract void updateButtons();
    public abstract void onReset();
    public abstract void onExit();
}
