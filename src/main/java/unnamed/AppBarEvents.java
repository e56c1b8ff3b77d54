package unnamed;

/**
 * Posted by the main screen when its app bar becomes fully expanded (true) or leaves that state
 * (false).
 */
public final class AppBarEvents {

    public static final class BooleanEvent extends SimpleEvent<Boolean> {
        public BooleanEvent(boolean expanded) {
            super(expanded);
        }
    }
}
