package co.draverix.delta;

import java.util.Random;

public class DeltaUUID {

    private static final Random random = new Random();

    /**
     * Returns a 32 character identifier: 16 hex digits derived from the current time,
     * followed by 16 random hex digits. These identifiers will be sorted in reverse
     * from newest to oldest.
     *
     * @return unique id
     */
    public static String newReverseId() {
        // Subtracting the time from a constant makes later times give smaller values, so the ids
        // sort newest first.
        long longTime = 0x40000000000L - DeltaTime.getCurrentTime();
        String base = "0123456789abcdef";

        return encodeBase(base, longTime);
    }

    /**
     * Returns a 32 character identifier: 16 hex digits derived from the current time,
     * followed by 16 random hex digits. These will be sorted from oldest to newest.
     *
     * @return unique id
     */
    public static String newId() {

        String base = "0123456789abcdef";
        long longTime = DeltaTime.getCurrentTime();

        return encodeBase(base, longTime);
    }

    /**
     * Writes 16 digits in base.length(), least significant first, then reverses them, so wider
     * numbers keep only their low 16 digits. 16 random digits follow, giving 32 characters. For
     * example, 255 in hex gives "00000000000000ff" plus the random part.
     */
    public static String encodeBase(String base, long number) {

        int b = base.length();

        StringBuilder sb = new StringBuilder(32);
        for (int i = 0; i < 16; i++) {
            int p = (int) (number % b);
            char c = base.charAt(p);
            sb.append(c);
            number /= b;
        }
        sb.reverse();

        for (int i = 0; i < 16; i++) {
            sb.append(base.charAt(random.nextInt(b)));
        }

        return sb.toString();
    }
}
