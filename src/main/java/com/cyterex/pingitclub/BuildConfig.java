package com.cyterex.pingitclub;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  @Deprecated
  public static final String APPLICATION_ID = "com.cyterex.pingitclub";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String FLAVOR = "live";
  public static final String LIBRARY_PACKAGE_NAME = "com.cyterex.pingitclub";
  public static final String VERSION_NAME = "1";
  public static final String ENV_URL = "https://api.service.example/api/v3";
  public static final boolean LOGGING_ENABLED = false;
  public static final String SDK_VERSION_NUMBER = "v3.2";
  public static final String HASH = "76ee8590374c715437bbca6bba6028eadde2dc6dbbb8c3f610e851f11d1ab7f5,5a889647220e54d6bd8a16817224520bb5c78e58984bd570506388b9de0f075f";
  public static final int VERSION_CODE = 0;
}
