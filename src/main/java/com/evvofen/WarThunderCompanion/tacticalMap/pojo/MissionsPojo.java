package com.evvofen.WarThunderCompanion.tacticalMap.pojo;

import com.evvofen.WarThunderCompanion.pojo.AuthPojoBase;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the game's mission.json. Reading it only proves that a game answers at the
 * address; the objectives are not shown.
 */
public class MissionsPojo extends AuthPojoBase {

  @SerializedName("objectives")
  @Expose
  private List<Objective> objectives = null;

  public List<Objective> getObjectives() {
    return objectives;
  }
}
