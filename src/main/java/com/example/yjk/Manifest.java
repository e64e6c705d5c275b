/*
 * Exposes permission names as string constants under a nested permission class.
 */
package com.example.yjk;

public final class Manifest {
  public static final class permission {
    public static final String ACCESS_LOCATION_EXTRA_COMMANDS="ACCESS_LOCATION_EXTRA_COMMANDS";
    public static final String JPUSH_MESSAGE="com.example.yjk.permission.JPUSH_MESSAGE";
  }
}
