package unnamed;

import javax.inject.Inject;

/**
 * dependency is filled by member injection, and enabled starts false.
 */
public final class ChatEventHolder {

    @Inject
    public cvp dependency;
    public boolean enabled;

    @Inject
    public ChatEventHolder() {
    }

    public static final class Scope {
    }
}
