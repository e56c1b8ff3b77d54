package co.draverix.messenger.messaging;

import java.io.Serializable;
import java.net.NetworkInterface;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.security.SecureRandom;
import java.util.Date;
import java.util.Enumeration;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A globally unique identifier for objects.
 * <p>
 * Consists of 12 bytes: time (4), machine identifier (3), process identifier (2) and counter (3).
 * </p>
 * <p>
 * The time field is a 4 byte timestamp, encoded as seconds past the epoch.
 * </p>
 * <p>
 * The machine identifier is a 3 byte value which is computed based on the set of active network interfaces and
 * their hardware addresses (if accessible).
 * </p>
 * <p>
 * The process identifier is a 2 byte value taken from the low bits of android.os.Process.myPid().
 * </p>
 * <p>
 * The counter is a 3 byte value which is initialized to a random value per process. It is incremented and masked
 * to be between 0 and 16777215 for each subsequent ObjectId created.
 * </p>
 */
public final class ObjectId implements Serializable, Comparable {

    /**
     * Seconds past the epoch, from toSeconds. This field is written first in toByteArray, so it
     * decides the ordering in compareValues.
     */
    private final int timestamp;

    private final int machineId;

    private final short processId;

    /**
     * Always within 0..16777215, because the constructor masks it to three bytes.
     */
    private final int counter;

    /**
     * The machine identifier.
     */
    private static final int machineIdentifier;

    /**
     * The current process id.
     */
    private static final short processIdentifier;

    /**
     * The next counter that can be used by ObjectId instances.
     */
    private static final AtomicInteger globalCounter = new AtomicInteger(new SecureRandom().nextInt());

    /**
     * Raw Comparable, so passing anything that is not an ObjectId throws ClassCastException from
     * the cast.
     */
    @Override
    public int compareTo(Object other) {
        return compareValues((ObjectId) other);
    }

    static {
        // A failure here makes class initialization fail, so no ObjectId can be created in this
        // process afterwards.
        try {
            machineIdentifier = generateMachineIdentifier();
            processIdentifier = generateProcessIdentifier();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Creates a new instance of {@link ObjectId}.
     */
    public static ObjectId create() {
        return new ObjectId();
    }

    /**
     * Creates an instance from the current time.
     */
    public ObjectId() {
        this(new Date());
    }

    /**
     * Constructs a new instance from the given Date and the remaining
     * values are obtained the same way as the {@code ObjectId()}
     * constructor.
     *
     * @param date the date
     */
    public ObjectId(final Date date) {
        // The counter is not checked here, only masked. getAndIncrement wraps past the int range,
        // and 0x01000005 is stored as 0x000005.
        this(toSeconds(date), machineIdentifier, processIdentifier, globalCounter.getAndIncrement(), false);
    }

    /**
     * Constructs a new instance using the given timestamp, machine identifier, process identifier, and counter.
     *
     * @param timestamp         the time in seconds past the epoch
     * @param machineIdentifier the machine identifier
     * @param processIdentifier the process identifier
     * @param counter           the counter
     * @param checkCounter      whether the counter must fit in three bytes
     * @throws IllegalArgumentException if the high order byte of machineIdentifier is not zero or, when checked,
     *                                  the high order byte of counter is not zero
     */
    private ObjectId(final int timestamp, final int machineIdentifier, final short processIdentifier, final int counter,
                     final boolean checkCounter) {
        // generateMachineIdentifier always masks to three bytes, so its value passes this check.
        if ((machineIdentifier & 0xff000000) != 0) {
            throw new IllegalArgumentException("The machine identifier must be between 0 and 16777215 (it must fit in " +
                    "three bytes).");
        }
        if (checkCounter && ((counter & 0xff000000) != 0)) {
            throw new IllegalArgumentException("The counter must be between 0 and 16777215 (it must fit in three " +
                    "bytes).");
        }
        this.timestamp = timestamp;
        this.machineId = machineIdentifier;
        this.processId = processIdentifier;
        // The mask is applied even when checkCounter is false, so the stored counter always fits
        // the three bytes toByteArray writes.
        this.counter = counter & 0x00ffffff;
    }

    /**
     * Gets the byte array representation of the ObjectId.
     *
     * @return the byte array
     */
    public byte[] toByteArray() {
        // Big-endian layout matching the class description: 4 timestamp, 3 machine, 2 process and
        // 3 counter bytes. The high byte of machineId is left out because it is always zero.
        byte[] buffer = new byte[12];
        buffer[0] = extractHighByte(timestamp);
        buffer[1] = extractByte2(timestamp);
        buffer[2] = extractByte1(timestamp);
        buffer[3] = extractLowByte(timestamp);
        buffer[4] = extractByte2(machineId);
        buffer[5] = extractByte1(machineId);
        buffer[6] = extractLowByte(machineId);
        buffer[7] = extractShortHighByte(processId);
        buffer[8] = extractShortLowByte(processId);
        buffer[9] = extractByte2(counter);
        buffer[10] = extractByte1(counter);
        buffer[11] = extractLowByte(counter);
        return buffer;
    }

    /**
     * Indicates whether some other object is "equal to" this one.
     *
     * @param other the reference object with which to compare.
     * @return true if this object is the same as the obj argument; false otherwise.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }

        ObjectId objectId = (ObjectId) other;

        // All four fields take part, matching hashCode, so equal ids hash alike.
        if (counter != objectId.counter) {
            return false;
        }
        if (machineId != objectId.machineId) {
            return false;
        }
        if (processId != objectId.processId) {
            return false;
        }
        if (timestamp != objectId.timestamp) {
            return false;
        }

        return true;
    }


    /**
     * Returns a hash computed from the timestamp, machineIdentifier, processIdentifier and counter of this ObjectId.
     *
     * @return the hash code
     */
    @Override
    public int hashCode() {
        int result = timestamp;
        result = 31 * result + machineId;
        result = 31 * result + (int) processId;
        result = 31 * result + counter;
        return result;
    }

    /**
     * Compares the this to another ObjectId, and returns an integer indicating the ordering of this relative to
     * {@code other}.
     *
     * @param other the other ObjectId
     * @return an integer less than, equal to, or greater than zero, indicating that this is less than, equal to, or
     * greater than {@code other}, respectively.
     * @throws NullPointerException if {@code other} is null
     */
    public int compareValues(ObjectId other) {
        if (other == null) {
            throw new NullPointerException();
        }
        // Compares byte by byte, without sign, in serialized order. That means timestamp first,
        // then machine, process and counter.
        byte[] byteArray = toByteArray();
        byte[] otherByteArray = other.toByteArray();
        for (int i = 0; i < 12; i++) {
            if (byteArray[i] != otherByteArray[i]) {
                // The & 0xff treats bytes as unsigned. Without it, 0x80 (-128 signed) would sort
                // below 0x7f.
                return ((byteArray[i] & 0xff) < (otherByteArray[i] & 0xff)) ? -1 : 1;
            }
        }
        return 0;
    }

    /**
     * Converts this instance into a 24-character hexadecimal string representation.
     *
     * @return a string representation of the ObjectId in hexadecimal format
     */
    public String toHexString() {
        char[] chars = new char[24];
        int i = 0;
        for (byte b : toByteArray()) {
            // b >> 4 sign-extends negative bytes, and & 0xF keeps only the high nibble. (byte)
            // 0xab gives 'a' then 'b'.
            chars[i++] = hexDigits[b >> 4 & 0xF];
            chars[i++] = hexDigits[b & 0xF];
        }
        return new String(chars);
    }

    /**
     * Returns the hex string representation of this {@code ObjectId}.
     *
     * @return the hex string representation of this {@code ObjectId}
     * @see #toHexString
     */
    @Override
    public String toString() {
        return toHexString();
    }

    /**
     * Hashes each interface's toString and up to 6 hardware-address bytes, read as three chars.
     * For a shorter address, the chars read before the underflow stay appended.
     */
    private static int generateMachineIdentifier() {
        int machinePiece;
        try {
            StringBuilder sb = new StringBuilder();
            Enumeration<NetworkInterface> e = NetworkInterface.getNetworkInterfaces();
            while (e.hasMoreElements()) {
                NetworkInterface ni = e.nextElement();
                sb.append(ni.toString());
                byte[] mac = ni.getHardwareAddress();
                if (mac != null) {
                    ByteBuffer bb = ByteBuffer.wrap(mac);
                    try {
                        sb.append(bb.getChar());
                        sb.append(bb.getChar());
                        sb.append(bb.getChar());
                    } catch (BufferUnderflowException shortHardwareAddressException) {
                        // mac with less than 6 bytes. continue
                    }
                }
            }
            machinePiece = sb.toString().hashCode();
        } catch (Throwable t) {
            // interfaces could not be read, use random
            machinePiece = (new SecureRandom().nextInt());
        }
        // Keeps the low three bytes of the hash or the random value, as the constructor requires.
        machinePiece = machinePiece & 0x00ffffff;
        return machinePiece;
    }

    private static short generateProcessIdentifier() {
        // The cast keeps the low 16 bits, so pid 70000 becomes 4464 and distinct pids can share a
        // value.
        return (short) android.os.Process.myPid();

    }

    private static int toSeconds(Date date) {
        // Integer division drops milliseconds: 1500 ms gives 1.
        return (int) (date.getTime() / 1000);
    }

    private static byte extractHighByte(int value) {
        return (byte) (value >> 24);
    }

    private static byte extractByte2(int value) {
        return (byte) (value >> 16);
    }

    private static byte extractByte1(int value) {
        return (byte) (value >> 8);
    }

    private static byte extractLowByte(int value) {
        return (byte) value;
    }

    private static byte extractShortHighByte(short value) {
        // The sign extension from >> is dropped by the byte cast, so the bits come out as stored.
        return (byte) (value >> 8);
    }

    private static byte extractShortLowByte(short value) {
        return (byte) value;
    }

    private static final char[] hexDigits = {
            '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
    };
}
