package com.evvofen.WarThunderCompanion;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.evvofen.WarThunderCompanion";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1.10.7";
  public static final int VERSION_CODE = 245;
  
  public static final boolean showAdminMenu = false;
}
