/*
 * Holds one map object read from JSON by Gson: strings, Double coordinates, an Integer and a list
 * of integers, each bound to a JSON key and exposed through plain getters and setters.
 */
package com.evvofen.WarThunderCompanion.tacticalMap.pojo;

import com.evvofen.WarThunderCompanion.pojo.AuthPojoBase;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MapObjectPojo extends AuthPojoBase {

  @SerializedName("blink")
  @Expose
  private Integer blink;
  /**
   * The keys color and color[] are separate: the first fills this String and the second fills the
   * list of integers below, so either one can be null while the other is set.
   */
  @SerializedName("color")
  @Expose
  private String color;
  /**
   * The JSON key contains the literal brackets, so it must match exactly; a missing key leaves the
   * list null.
   */
  @SerializedName("color[]")
  @Expose
  private List<Integer> colors = null;
  @SerializedName("ex")
  @Expose
  private Double ex;
  @SerializedName("ey")
  @Expose
  private Double ey;
  @SerializedName("icon")
  @Expose
  private String icon;
  @SerializedName("icon_bg")
  @Expose
  private String iconBg;
  @SerializedName("sx")
  @Expose
  private Double sx;
  @SerializedName("sy")
  @Expose
  private Double sy;
  @SerializedName("type")
  @Expose
  private String type;
  @SerializedName("x")
  @Expose
  private Double x;
  @SerializedName("y")
  @Expose
  private Double y;
  /**
   * Bound to the lowercase key dx; the getter and setter are spelled getdX and setdX, as some bean
   * tools expect for a one-letter prefix.
   */
  @SerializedName("dx")
  @Expose
  private Double dX;
  @SerializedName("dy")
  @Expose
  private Double dY;

  /**
   * All values are boxed and may be null when their key is missing; unboxing one, as in double px
   * = getX(), throws NullPointerException in that case.
   */
  public Integer getBlink() {
    return blink;
  }

  public String getColor() {
    return color;
  }

  public List<Integer> getColors() {
    return colors;
  }

  public Double getEx() {
    return ex;
  }

  public Double getEy() {
    return ey;
  }

  public String getIcon() {
    return icon;
  }

  public String getIconBg() {
    return iconBg;
  }

  public Double getSx() {
    return sx;
  }

  public Double getSy() {
    return sy;
  }

  public String getType() {
    return type;
  }

  public Double getX() {
    return x;
  }

  public Double getY() {
    return y;
  }

  public Double getdX() {
    return dX;
  }

  public Double getdY() {
    return dY;
  }

  public void setBlink(Integer blink) {
    this.blink = blink;
  }

  public void setColor(String color) {
    this.color = color;
  }

  public void setColors(List<Integer> colors) {
    this.colors = colors;
  }

  public void setEx(Double ex) {
    this.ex = ex;
  }

  public void setEy(Double ey) {
    this.ey = ey;
  }

  public void setIcon(String icon) {
    this.icon = icon;
  }

  /**
   * The parameter is spelled icon_bg, but the value goes into the iconBg field, which holds the
   * icon_bg JSON key.
   */
  public void setIconBg(String icon_bg) {
    this.iconBg = icon_bg;
  }

  public void setSx(Double sx) {
    this.sx = sx;
  }

  public void setSy(Double sy) {
    this.sy = sy;
  }

  public void setType(String type) {
    this.type = type;
  }

  public void setX(Double x) {
    this.x = x;
  }

  public void setY(Double y) {
    this.y = y;
  }

  public void setdX(Double dX) {
    this.dX = dX;
  }

  public void setdY(Double dY) {
    this.dY = dY;
  }

}
