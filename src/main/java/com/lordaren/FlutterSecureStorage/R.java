package com.lordaren.FlutterSecureStorage;

public final class R {
  private R() {}
}
