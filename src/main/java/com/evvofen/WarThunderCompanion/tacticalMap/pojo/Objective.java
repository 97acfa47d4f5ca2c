/*
 * Holds one objective with a status, a primary flag and text, read from JSON by Gson; unlike the
 * other data objects here, it does not extend AuthPojoBase.
 */
package com.evvofen.WarThunderCompanion.tacticalMap.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Objective {

  @SerializedName("status")
  @Expose
  private String status;
  /**
   * Boxed, so it is null when the key is missing; unboxing it without a check throws
   * NullPointerException.
   */
  @SerializedName("primary")
  @Expose
  private Boolean primary;
  @SerializedName("text")
  @Expose
  private String text;

  public Boolean getPrimary() {
    return primary;
  }

  public String getStatus() {
    return status;
  }

  public String getText() {
    return text;
  }

  public void setPrimary(Boolean primary) {
    this.primary = primary;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public void setText(String text) {
    this.text = text;
  }

}
