package com.prisazo.platform.report;

/**
 * Holds fixed release-build values, so DEBUG is always false.
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.prisazo.platform.report";
  public static final String BUILD_TYPE = "release";
}
