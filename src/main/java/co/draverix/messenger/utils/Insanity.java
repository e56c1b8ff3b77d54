package co.draverix.messenger.utils;

/**
 * Thrown when something happens that should be impossible.
 */
public class Insanity extends AssertionError {
  /**
   * Extends AssertionError, so handlers that catch only Exception will not catch it.
   */
  public Insanity() {
    super();
  }

  public Insanity(Object detailMessage) {
    super(detailMessage);
  }
}
