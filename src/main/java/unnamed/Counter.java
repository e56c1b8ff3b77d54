package unnamed;

/**
 * The private constructor blocks instances. count is one static field shared by all callers.
 */
public final class Counter {
    public static long count;
    
    private Counter() {
        // nop
    }
}
