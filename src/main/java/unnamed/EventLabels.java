package unnamed;

/**
 * Labels for analytics event values.
 */
public final class EventLabels {

    /** "True" or "False", the wording the analytics events use for flags. */
    public static String toTrueFalse(boolean value) {
        return value ? "True" : "False";
    }

    private EventLabels() {
    }
}
