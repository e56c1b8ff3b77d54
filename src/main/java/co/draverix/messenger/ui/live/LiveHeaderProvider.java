/*
 * Exposes a primary and a secondary HeaderItem to its callers.
 */
package co.draverix.messenger.ui.live;

public abstract interface LiveHeaderProvider
{
  public abstract HeaderItem getPrimaryHeader();

  public abstract HeaderItem getSecondaryHeader();
}
