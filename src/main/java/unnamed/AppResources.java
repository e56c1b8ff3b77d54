/*
 * Holds the integer resource id that RemoteConfigSource uses as defaults.
 */
package unnamed;

/**
 * Resource ids.
 */
public final class AppResources {

  public final static class RemoteConfigIds {

    public final static int remote_config_defaults = 2131099648;
  }
}
