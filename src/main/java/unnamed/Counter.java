package unnamed;

/**
 * The private constructor blocks instances. count is one static field shared by all callers.
 */
public final class Counter {
    public static long count;
    /** Server clock minus local clock in ms, set from the ping replies. */
    public static long serverTime;
    
    private Counter() {
        // nop
    }
}
