/*
 * Lets a step ask its owner to switch to another step by number.
 */
package co.draverix.messenger.ui.contacts.add.steps;

public interface Stepper {
    public void goToStep(int step);
}
