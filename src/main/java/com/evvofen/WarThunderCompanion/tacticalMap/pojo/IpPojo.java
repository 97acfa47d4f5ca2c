package com.evvofen.WarThunderCompanion.tacticalMap.pojo;

import com.evvofen.WarThunderCompanion.pojo.WorkerPojoBase;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the companion worker's answer to the game address lookup: the local IP of the
 * user's game, to which TacticalMapService adds the game's port.
 */
public class IpPojo extends WorkerPojoBase {

  @SerializedName("ip")
  @Expose
  private String ip;

  public String getIp() {
    return ip;
  }
}
