/*
 * Base class for one screen of the add-contact dialog. The constructor builds a transitions Scene
 * from the subclass's layout inside the shared container and hooks the scene's enter and exit
 * actions. Each time the Stepper transitions to that scene, the subclass first gets fresh view
 * injection, then updateButtons, then onEnter; on leaving, it gets onExit. Subclasses supply the
 * step id, the layout id and what the two dialog buttons do.
 */
package unnamed;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import co.draverix.inbox_views.R;

import com.afollestad.materialdialogs.internal.MDButton;
import com.transitionseverywhere.Scene;
import co.draverix.messenger.ui.contacts.add.steps.Stepper;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public abstract class AddContactStep {

    public final MDButton positiveButton;
    public final MDButton negativeButton;
    public final Stepper navigator;
    public final ContactSearchState stepState;
    public final Context context;
    public final Fragment fragment;
    public final View titleFrame;
    public Scene scene;
    public MaterialDialog dialog;
    public final ViewGroup container;

    public AddContactStep(Fragment fragment, ViewGroup container, MaterialDialog dialog, ContactSearchState stepState, Stepper navigator,
                          int layoutId) {
        super();
        this.fragment = fragment;
        this.container = container;
        this.dialog = dialog;
        this.stepState = stepState;
        this.navigator = navigator;

        // The title frame and buttons belong to the one dialog, so every step holds the same
        // views. Each step's updateButtons must therefore set every state it relies on, since the
        // previous step may have changed them.
        this.titleFrame = this.dialog.findViewById(R.id.titleFrame);
        this.positiveButton = this.dialog.getActionButton(DialogAction.POSITIVE);
        this.negativeButton = this.dialog.getActionButton(DialogAction.NEGATIVE);

        this.context = this.dialog.getContext();
        // The scene only records the layout; the layout is inflated into the container when the
        // scene is entered.
        this.scene = Scene.getSceneForLayout(container, layoutId, this.fragment.getContext());
        scene.setEnterAction(new Runnable() {
            @Override
            public void run() {
                // Entering a layout-based scene replaces the container's children with a newly
                // inflated hierarchy. Views must be re-bound on every entry, before updateButtons
                // and onEnter use them.
                injectViews();
                updateButtons();
                onEnter();
            }
        });
        scene.setExitAction(new Runnable() {
            @Override
            public void run() {
                onExit();
            }
        });
    }

    public final void injectViews() {
        // ButterKnife fills the subclass's annotated view fields by looking up their ids under the
        // shared container.
        ButterKnife.inject(this, container);
    }

    public abstract void onEnter();
    public abstract void onExit();
    public abstract void updateButtons();
    public abstract int getStepId();

    public abstract void onPositiveClick();
    public abstract void onNegativeClick();
}
