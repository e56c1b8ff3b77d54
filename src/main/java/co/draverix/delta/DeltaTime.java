package co.draverix.delta;

/**
 * <br/>
 * Class used for time based operations. Holds an offset that is added to the
 * local clock.
 * <br/>
 */
public class DeltaTime {

    /**
     * Shared by the whole process. For example, an offset of -500 makes getCurrentTime 500 ms
     * behind the local clock.
     */
    private static long offset = 0;

    public static void setOffset(long offset) {
        DeltaTime.offset = offset;
    }

    public static long getCurrentTime() {
        return System.currentTimeMillis() + offset;
    }
}
