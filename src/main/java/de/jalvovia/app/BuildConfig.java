package de.jalvovia.app;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "de.jalvovia.app";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 10402;
  public static final String VERSION_NAME = "3.0.0";
  public static final boolean IS_NEW_ARCHITECTURE_ENABLED = true;
  public static final boolean IS_HERMES_ENABLED = true;
}
