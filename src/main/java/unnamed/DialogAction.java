/*
 * Names the three dialog buttons: positive, neutral and negative.
 */
package unnamed;

public enum  DialogAction {
    POSITIVE,

    NEUTRAL,

    NEGATIVE,
}
