package com.example.yjk;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
