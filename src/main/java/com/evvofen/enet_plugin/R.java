package com.evvofen.enet_plugin;

public final class R {
  private R() {}
}
