package unnamed;

import java.util.Random;

/**
 * Ids of 32 hex digits: 16 from the server-corrected clock counted down from Long.MAX_VALUE, then
 * 16 random, so ids made later sort before earlier ones (newest first).
 */
final class DefaultIdSource implements IdSource {

    private static final String HEX = "0123456789abcdef";
    private final Random random = new Random();

    @Override
    public String createKey() {
        return createId();
    }

    @Override
    public String createId() {
        long time = Long.MAX_VALUE - (System.currentTimeMillis() + Counter.serverTime);
        StringBuilder sb = new StringBuilder(32);
        for (int i = 0; i < 16; i++) {
            sb.append(HEX.charAt((int) (time & 0xf)));
            time >>>= 4;
        }
        sb.reverse();
        synchronized (random) {
            for (int i = 0; i < 16; i++) {
                sb.append(HEX.charAt(random.nextInt(16)));
            }
        }
        return sb.toString();
    }
}
