package com.solraren.android.common;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.solraren.android.common";

  public static final String COMMIT_HASH = "4baa718";

  public static final String BRANCH_NAME = "HEAD";

  public static final String BUILD_TYPE = "release";
}
