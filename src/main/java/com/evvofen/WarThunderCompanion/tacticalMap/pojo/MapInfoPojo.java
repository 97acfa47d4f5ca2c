/*
 * Holds map info as a Gson data object: four lists of integers and one integer, each bound to a
 * snake_case JSON key, with plain getters and setters.
 */
package com.evvofen.WarThunderCompanion.tacticalMap.pojo;

import com.evvofen.WarThunderCompanion.pojo.AuthPojoBase;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MapInfoPojo extends AuthPojoBase {

  /**
   * Lists start as null and stay null if the key is missing, not empty; Gson fills a list as an
   * ArrayList, and an element like 12.5 makes it throw JsonSyntaxException because Integer cannot
   * take fractions.
   */
  @SerializedName("grid_steps")
  @Expose
  private List<Integer> gridSteps = null;
  @SerializedName("grid_zero")
  @Expose
  private List<Integer> gridZero = null;
  @SerializedName("map_generation")
  @Expose
  private Integer mapGeneration;
  @SerializedName("map_max")
  @Expose
  private List<Integer> mapMax = null;
  @SerializedName("map_min")
  @Expose
  private List<Integer> mapMin = null;

  public List<Integer> getGridSteps() {
    return gridSteps;
  }

  public List<Integer> getGridZero() {
    return gridZero;
  }

  public Integer getMapGeneration() {
    return mapGeneration;
  }

  public List<Integer> getMapMax() {
    return mapMax;
  }

  public List<Integer> getMapMin() {
    return mapMin;
  }

  public void setGridSteps(List<Integer> gridSteps) {
    this.gridSteps = gridSteps;
  }

  public void setGridZero(List<Integer> gridZero) {
    this.gridZero = gridZero;
  }

  public void setMapGeneration(Integer mapGeneration) {
    this.mapGeneration = mapGeneration;
  }

  public void setMapMax(List<Integer> mapMax) {
    this.mapMax = mapMax;
  }

  public void setMapMin(List<Integer> mapMin) {
    this.mapMin = mapMin;
  }
}
