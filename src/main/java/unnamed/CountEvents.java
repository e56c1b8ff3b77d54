package unnamed;

/**
 * Counts of the contacts tab that PeopleManager posts when they change: users who added the current
 * user and have not been seen yet, and contacts new since they were last looked at. The main screen
 * shows the contacts badge while either is above 0.
 */
public final class CountEvents {

    public static final class AddedMe {
        public static final class Count extends SimpleEvent<Integer> {
            public Count(int count) {
                super(count);
            }
        }
    }

    public static final class NewContact {
        public static final class Count extends SimpleEvent<Integer> {
            public Count(int count) {
                super(count);
            }
        }
    }
}
