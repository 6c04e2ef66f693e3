package com.nornelin.shouzhangsucaizhi;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.hzbaicheng.sucaidayinzhushou";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "oppo";
  public static final int VERSION_CODE = 108;
  public static final String VERSION_NAME = "1.0.5";
  public static final String BASE_URL = "${base.url}";
}
