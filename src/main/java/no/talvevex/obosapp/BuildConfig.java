package no.talvevex.obosapp;

/**
 * The build constants the app reads; the version is the one the API request headers send.
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "no.talvevex.obosapp";
  public static final int VERSION_CODE = 193;
  public static final String VERSION_NAME = "7.2.0";
}
