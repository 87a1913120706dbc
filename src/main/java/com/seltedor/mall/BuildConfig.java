package com.seltedor.mall;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.seltedor.mall";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "jusfoun";
  public static final int VERSION_CODE = 42;
  public static final String VERSION_NAME = "v1.0.0";
}
