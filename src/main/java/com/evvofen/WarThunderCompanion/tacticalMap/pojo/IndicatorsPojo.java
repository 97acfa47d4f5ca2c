/*
 * Holds one indicator reading as a Gson data object. Each field maps to one snake_case JSON key
 * through @SerializedName and has a plain getter and setter with no checks or defaults. Values are
 * boxed, so a key absent from the JSON or set to null leaves its field null. Some values are
 * declared Double and others Number, and callers must read each through the matching type.
 */
package com.evvofen.WarThunderCompanion.tacticalMap.pojo;

import com.evvofen.WarThunderCompanion.pojo.AuthPojoBase;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IndicatorsPojo extends AuthPojoBase {

  @SerializedName("altitude_hour")
  @Expose
  private Double altitudeHour;
  @SerializedName("altitude_min")
  @Expose
  private Double altitudeMin;
  @SerializedName("aviahorizon_pitch")
  @Expose
  private Double aviahorizonPitch;
  @SerializedName("aviahorizon_roll")
  @Expose
  private Double aviahorizonRoll;
  /**
   * For a field declared as Number, Gson by default stores a lazily parsed number that keeps the
   * JSON text and converts on each intValue() or doubleValue() call; JSON 3.7 read through
   * intValue() gives 3.
   */
  @SerializedName("bank")
  @Expose
  private Number bank;
  @SerializedName("blister1")
  @Expose
  private Number blister1;
  @SerializedName("blister2")
  @Expose
  private Number blister2;
  /**
   * clock_hour is a Double while clock_min and clock_sec are Number, so code that combines them
   * must unbox the hour directly and convert the others with doubleValue() or intValue().
   */
  @SerializedName("clock_hour")
  @Expose
  private Double clockHour;
  /**
   * A Number field accepts any numeric JSON value, integer or fractional, while a non-numeric
   * value such as true makes Gson throw JsonSyntaxException for the whole object.
   */
  @SerializedName("clock_min")
  @Expose
  private Number clockMin;
  @SerializedName("clock_sec")
  @Expose
  private Number clockSec;
  @SerializedName("compass")
  @Expose
  private Double compass;
  @SerializedName("flaps")
  @Expose
  private Number flaps;
  @SerializedName("fuel1")
  @Expose
  private Number fuel1;
  @SerializedName("fuel2")
  @Expose
  private Number fuel2;
  @SerializedName("fuel_pressure")
  @Expose
  private Number fuelPressure;
  @SerializedName("gears")
  @Expose
  private Number gears;
  @SerializedName("gears_lamp")
  @Expose
  private Number gearsLamp;
  @SerializedName("manifold_pressure")
  @Expose
  private Double manifoldPressure;
  @SerializedName("mixture")
  @Expose
  private Double mixture;
  @SerializedName("oil_pressure")
  @Expose
  private Double oilPressure;
  @SerializedName("oil_temperature")
  @Expose
  private Double oilTemperature;
  /**
   * The unnumbered pedals key and pedals1 through pedals6 are seven separate keys; any that the
   * JSON leaves out stays null.
   */
  @SerializedName("pedals")
  @Expose
  private Number pedals;
  @SerializedName("pedals1")
  @Expose
  private Number pedals1;
  @SerializedName("pedals2")
  @Expose
  private Number pedals2;
  @SerializedName("pedals3")
  @Expose
  private Number pedals3;
  @SerializedName("pedals4")
  @Expose
  private Number pedals4;
  @SerializedName("pedals5")
  @Expose
  private Number pedals5;
  @SerializedName("pedals6")
  @Expose
  private Number pedals6;
  @SerializedName("prop_pitch")
  @Expose
  private Number propPitch;
  @SerializedName("radiator")
  @Expose
  private Number radiator;
  @SerializedName("rpm")
  @Expose
  private Number rpm;
  @SerializedName("speed")
  @Expose
  private Number speed;
  @SerializedName("stick_ailerons")
  @Expose
  private Number stickAilerons;
  @SerializedName("stick_elevator")
  @Expose
  private Number stickElevator;
  /**
   * A Double field accepts both integer and fractional JSON numbers, so JSON 2 becomes 2.0.
   */
  @SerializedName("supercharger")
  @Expose
  private Double supercharger;
  @SerializedName("supercharger1")
  @Expose
  private Double supercharger1;
  @SerializedName("throttle")
  @Expose
  private Number throttle;
  @SerializedName("throttle1")
  @Expose
  private Number throttle1;
  @SerializedName("trimmer")
  @Expose
  private Number trimmer;
  @SerializedName("turn")
  @Expose
  private Number turn;
  /**
   * Kept exactly as sent, with no check against a fixed set of values.
   */
  @SerializedName("type")
  @Expose
  private String type;
  /**
   * Boxed, so it is true, false or null when the key is missing; Boolean.TRUE.equals(getValid())
   * treats a missing value as false without throwing.
   */
  @SerializedName("valid")
  @Expose
  private Boolean valid;
  @SerializedName("water_temperature")
  @Expose
  private Double waterTemperature;
  @SerializedName("weapon1")
  @Expose
  private Number weapon1;
  @SerializedName("weapon2")
  @Expose
  private Number weapon2;

  /**
   * Getters return the stored value as is; unboxing a null Double, for example double a =
   * getAltitudeHour(), throws NullPointerException.
   */
  public Double getAltitudeHour() {
    return altitudeHour;
  }

  public Double getAltitudeMin() {
    return altitudeMin;
  }

  public Double getAviahorizonPitch() {
    return aviahorizonPitch;
  }

  public Double getAviahorizonRoll() {
    return aviahorizonRoll;
  }

  /**
   * Comparing two Number getters with equals fails across runtime classes, so Integer 5 never
   * equals a parsed 5; compare through doubleValue() or intValue() instead.
   */
  public Number getBank() {
    return bank;
  }

  public Number getBlister1() {
    return blister1;
  }

  public Number getBlister2() {
    return blister2;
  }

  /**
   * The only clock value typed as Double; it can be unboxed directly once null has been ruled out.
   */
  public Double getClockHour() {
    return clockHour;
  }

  public Number getClockMin() {
    return clockMin;
  }

  public Number getClockSec() {
    return clockSec;
  }

  public Double getCompass() {
    return compass;
  }

  public Number getFlaps() {
    return flaps;
  }

  public Number getFuel1() {
    return fuel1;
  }

  public Number getFuel2() {
    return fuel2;
  }

  public Number getFuelPressure() {
    return fuelPressure;
  }

  public Number getGears() {
    return gears;
  }

  public Number getGearsLamp() {
    return gearsLamp;
  }

  public Double getManifoldPressure() {
    return manifoldPressure;
  }

  public Double getMixture() {
    return mixture;
  }

  public Double getOilPressure() {
    return oilPressure;
  }

  public Double getOilTemperature() {
    return oilTemperature;
  }

  public Number getPedals() {
    return pedals;
  }

  public Number getPedals1() {
    return pedals1;
  }

  public Number getPedals2() {
    return pedals2;
  }

  public Number getPedals3() {
    return pedals3;
  }

  public Number getPedals4() {
    return pedals4;
  }

  public Number getPedals5() {
    return pedals5;
  }

  public Number getPedals6() {
    return pedals6;
  }

  public Number getPropPitch() {
    return propPitch;
  }

  public Number getRadiator() {
    return radiator;
  }

  public Number getRpm() {
    return rpm;
  }

  public Number getSpeed() {
    return speed;
  }

  public Number getStickAilerons() {
    return stickAilerons;
  }

  public Number getStickElevator() {
    return stickElevator;
  }

  public Double getSupercharger() {
    return supercharger;
  }

  public Double getSupercharger1() {
    return supercharger1;
  }

  public Number getThrottle() {
    return throttle;
  }

  public Number getThrottle1() {
    return throttle1;
  }

  public Number getTrimmer() {
    return trimmer;
  }

  public Number getTurn() {
    return turn;
  }

  /**
   * Returns null when the JSON has no type key.
   */
  public String getType() {
    return type;
  }

  /**
   * Returns the boxed value, which may be null.
   */
  public Boolean getValid() {
    return valid;
  }

  public Double getWaterTemperature() {
    return waterTemperature;
  }

  public Number getWeapon1() {
    return weapon1;
  }

  public Number getWeapon2() {
    return weapon2;
  }

  /**
   * Setters store the argument unchanged, null included; with Gson's default settings, null fields
   * are left out when the object is serialized.
   */
  public void setAltitudeHour(Double altitudeHour) {
    this.altitudeHour = altitudeHour;
  }

  public void setAltitudeMin(Double altitudeMin) {
    this.altitudeMin = altitudeMin;
  }

  public void setAviahorizonPitch(Double aviahorizonPitch) {
    this.aviahorizonPitch = aviahorizonPitch;
  }

  public void setAviahorizonRoll(Double aviahorizonRoll) {
    this.aviahorizonRoll = aviahorizonRoll;
  }

  /**
   * Any Number subclass is accepted: setBank(5) stores an Integer, and Gson writes it back as 5.
   */
  public void setBank(Number bank) {
    this.bank = bank;
  }

  public void setBlister1(Number blister1) {
    this.blister1 = blister1;
  }

  public void setBlister2(Number blister2) {
    this.blister2 = blister2;
  }

  public void setClockHour(Double clockHour) {
    this.clockHour = clockHour;
  }

  public void setClockMin(Number clockMin) {
    this.clockMin = clockMin;
  }

  public void setClockSec(Number clockSec) {
    this.clockSec = clockSec;
  }

  public void setCompass(Double compass) {
    this.compass = compass;
  }

  public void setFlaps(Number flaps) {
    this.flaps = flaps;
  }

  public void setFuel1(Number fuel1) {
    this.fuel1 = fuel1;
  }

  public void setFuel2(Number fuel2) {
    this.fuel2 = fuel2;
  }

  public void setFuelPressure(Number fuelPressure) {
    this.fuelPressure = fuelPressure;
  }

  public void setGears(Number gears) {
    this.gears = gears;
  }

  public void setGearsLamp(Number gearsLamp) {
    this.gearsLamp = gearsLamp;
  }

  public void setManifoldPressure(Double manifoldPressure) {
    this.manifoldPressure = manifoldPressure;
  }

  public void setMixture(Double mixture) {
    this.mixture = mixture;
  }

  public void setOilPressure(Double oilPressure) {
    this.oilPressure = oilPressure;
  }

  public void setOilTemperature(Double oilTemperature) {
    this.oilTemperature = oilTemperature;
  }

  public void setPedals(Number pedals) {
    this.pedals = pedals;
  }

  public void setPedals1(Number pedals1) {
    this.pedals1 = pedals1;
  }

  public void setPedals2(Number pedals2) {
    this.pedals2 = pedals2;
  }

  public void setPedals3(Number pedals3) {
    this.pedals3 = pedals3;
  }

  public void setPedals4(Number pedals4) {
    this.pedals4 = pedals4;
  }

  public void setPedals5(Number pedals5) {
    this.pedals5 = pedals5;
  }

  public void setPedals6(Number pedals6) {
    this.pedals6 = pedals6;
  }

  public void setPropPitch(Number propPitch) {
    this.propPitch = propPitch;
  }

  public void setRadiator(Number radiator) {
    this.radiator = radiator;
  }

  public void setRpm(Number rpm) {
    this.rpm = rpm;
  }

  public void setSpeed(Number speed) {
    this.speed = speed;
  }

  public void setStickAilerons(Number stickAilerons) {
    this.stickAilerons = stickAilerons;
  }

  public void setStickElevator(Number stickElevator) {
    this.stickElevator = stickElevator;
  }

  public void setSupercharger(Double supercharger) {
    this.supercharger = supercharger;
  }

  public void setSupercharger1(Double supercharger1) {
    this.supercharger1 = supercharger1;
  }

  public void setThrottle(Number throttle) {
    this.throttle = throttle;
  }

  public void setThrottle1(Number throttle1) {
    this.throttle1 = throttle1;
  }

  public void setTrimmer(Number trimmer) {
    this.trimmer = trimmer;
  }

  public void setTurn(Number turn) {
    this.turn = turn;
  }

  public void setType(String type) {
    this.type = type;
  }

  /**
   * Passing null puts the value back in its missing state.
   */
  public void setValid(Boolean valid) {
    this.valid = valid;
  }

  public void setWaterTemperature(Double waterTemperature) {
    this.waterTemperature = waterTemperature;
  }

  public void setWeapon1(Number weapon1) {
    this.weapon1 = weapon1;
  }

  /**
   * Last accessor, following the same plain store pattern as the others.
   */
  public void setWeapon2(Number weapon2) {
    this.weapon2 = weapon2;
  }

}
