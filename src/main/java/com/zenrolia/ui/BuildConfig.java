package com.zenrolia.ui;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.zenrolia.ui";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 9;
  public static final String VERSION_NAME = "2.0.1";
  // Server base URLs
  public static final String API_URL = "http://203.0.113.10:8080/";
  public static final String API_URL_PORT_80 = "http://203.0.113.10:80/";
}
