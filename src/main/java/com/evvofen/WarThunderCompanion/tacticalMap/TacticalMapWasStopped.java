package com.evvofen.WarThunderCompanion.tacticalMap;

/**
 * Notification that the tactical map was stopped.
 */

public class TacticalMapWasStopped {

  /**
   * Carries whether the stop was an error. The field is also public and writable.
   */
  public TacticalMapWasStopped(boolean error) {
    this.error = error;
  }

  public boolean error;

  public boolean isError() {
    return error;
  }
}
