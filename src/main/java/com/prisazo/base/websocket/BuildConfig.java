package com.prisazo.base.websocket;

/**
 * Constant fields here are inlined into code that reads them, so changing them needs callers
 * rebuilt.
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.prisazo.base.websocket";
  public static final String BUILD_TYPE = "release";
}
