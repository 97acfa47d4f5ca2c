package com.evvofen.wt_vehicle_calculations;

public final class R {
  private R() {}
}
