package com.evvofen.irc_chat_plugin;

public final class R {
  private R() {}
}
