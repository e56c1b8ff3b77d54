/*
 * Declares one yes/no check an implementer uses to report availability.
 */
package unnamed;

public interface Availability {
    boolean isAvailable();
}
