/*
 * Holds one decoded snapshot of the JSON object that TacticalMapStateRequest fetches from
 * "/state", with one field per JSON key. When decoded by Gson, the private fields are filled by
 * reflection through their @SerializedName keys, so the getters and setters play no part in
 * decoding. A key missing from the payload leaves its field null, and payload keys with no
 * matching field are ignored. Most numeric fields are typed Number so that integral and fractional
 * values both fit without choosing a concrete type per key.
 */
package com.evvofen.WarThunderCompanion.tacticalMap.pojo;

import com.evvofen.WarThunderCompanion.pojo.AuthPojoBase;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson also decodes fields declared in AuthPojoBase, alongside the ones declared here; no member
 * of the base class is used in this class.
 */
public class StatePojo extends AuthPojoBase {
    @Expose
    @SerializedName("AoA, deg")
    private Number AoA;

    @Expose
    @SerializedName("AoS, deg")
    private Number AoS;

    @Expose
    @SerializedName("aileron, %")
    private Number aileron;

    /**
     * Keys ending in " 1" are the only indexed variants mapped here; if the payload also carries "
     * 2" or higher entries, Gson drops them without error.
     */
    @Expose
    @SerializedName("compressor stage 1")
    private Number compressorStage;

    @Expose
    @SerializedName("efficiency 1, %")
    private Number efficiency;

    @Expose
    @SerializedName("elevator, %")
    private Number elevator;

    @Expose
    @SerializedName("flaps, %")
    private Number flaps;

    @Expose
    @SerializedName("gear, %")
    private Number gear;

    @Expose
    @SerializedName("IAS, km/h")
    private Number IAS;

    @Expose
    @SerializedName("M")
    private Number M;

    @Expose
    @SerializedName("magneto 1")
    private Number magneto;

    /**
     * Unlike the other numeric fields this one is a Double, so callers get a Double directly and
     * need no Number conversion.
     */
    @Expose
    @SerializedName("manifold pressure 1, atm")
    private Double manifoldPressure;

    @Expose
    @SerializedName("mixture 1, %")
    private Number mixture;

    @Expose
    @SerializedName("Ny")
    private Number Ny;

    @Expose
    @SerializedName("oil temp 1, C")
    private Number oilTemp;

    @Expose
    @SerializedName("pitch 1, deg")
    private Number pitch;

    @Expose
    @SerializedName("power 1, hp")
    private Number power;

    @Expose
    @SerializedName("RPM 1")
    private Number rPM;

    @Expose
    @SerializedName("radiator 1, %")
    private Number radiator;

    @Expose
    @SerializedName("rudder, %")
    private Number rudder;

    @Expose
    @SerializedName("TAS, km/h")
    private Number TAS;

    @Expose
    @SerializedName("throttle 1, %")
    private Number throttle;

    @Expose
    @SerializedName("RPM throttle 1, %")
    private Number RPMThrottle;

    @Expose
    @SerializedName("thrust 1, kgs")
    private Number thrust;

    /**
     * A Boolean wrapper rather than boolean, so an absent "valid" key reads back as null, not
     * false; unboxing it without a null check throws.
     */
    @Expose
    @SerializedName("valid")
    private Boolean valid;

    @Expose
    @SerializedName("Vy, M/s")
    private Number Vy;

    @Expose
    @SerializedName("water temp 1, C")
    private Number waterTemp;

    @Expose
    @SerializedName("Wx, deg/s")
    private Number Wx;

    /**
     * Each getter returns the stored reference as is, which is null for any key absent from the
     * last decode; Number values need intValue(), doubleValue() or similar to convert.
     */
    public Number getAileron() {
        return aileron;
    }

    public Number getAoA() {
        return AoA;
    }

    public Number getAoS() {
        return AoS;
    }

    public Number getCompressorStage() {
        return compressorStage;
    }

    public Number getEfficiency() {
        return efficiency;
    }

    public Number getElevator() {
        return elevator;
    }

    public Number getFlaps() {
        return flaps;
    }

    public Number getGear() {
        return gear;
    }

    public Number getIAS() {
        return IAS;
    }

    public Number getM() {
        return M;
    }

    public Number getMagneto() {
        return magneto;
    }

    public Double getManifoldPressure() {
        return manifoldPressure;
    }

    public Number getMixture() {
        return mixture;
    }

    public Number getNy() {
        return Ny;
    }

    public Number getOilTemp() {
        return oilTemp;
    }

    public Number getPitch() {
        return pitch;
    }

    public Number getPower() {
        return power;
    }

    public Number getRPM() {
        return rPM;
    }

    public Number getRPMThrottle() {
        return RPMThrottle;
    }

    public Number getRadiator() {
        return radiator;
    }

    public Number getRudder() {
        return rudder;
    }

    public Number getTAS() {
        return TAS;
    }

    public Number getThrottle() {
        return throttle;
    }

    public Number getThrust() {
        return thrust;
    }

    public Boolean getValid() {
        return valid;
    }

    public Number getVy() {
        return Vy;
    }

    public Number getWaterTemp() {
        return waterTemp;
    }

    public Number getWx() {
        return Wx;
    }

    public void setAileron(Number aileron) {
        this.aileron = aileron;
    }

    /**
     * Where the parameter differs from the field only in case, as aoA against AoA, the plain
     * assignment reaches the field without this; the other setters need this because the names
     * match exactly.
     */
    public void setAoA(Number aoA) {
        AoA = aoA;
    }

    public void setAoS(Number aoS) {
        AoS = aoS;
    }

    public void setCompressorStage(Number compressorStage) {
        this.compressorStage = compressorStage;
    }

    public void setEfficiency(Number efficiency) {
        this.efficiency = efficiency;
    }

    public void setElevator(Number elevator) {
        this.elevator = elevator;
    }

    public void setFlaps(Number flaps) {
        this.flaps = flaps;
    }

    public void setGear(Number gear) {
        this.gear = gear;
    }

    public void setIAS(Number iAS) {
        IAS = iAS;
    }

    public void setM(Number m) {
        M = m;
    }

    public void setMagneto(Number magneto) {
        this.magneto = magneto;
    }

    public void setManifoldPressure(Double manifoldPressure) {
        this.manifoldPressure = manifoldPressure;
    }

    public void setMixture(Number mixture) {
        this.mixture = mixture;
    }

    public void setNy(Number ny) {
        Ny = ny;
    }

    public void setOilTemp(Number oilTemp) {
        this.oilTemp = oilTemp;
    }

    public void setPitch(Number pitch) {
        this.pitch = pitch;
    }

    public void setPower(Number power) {
        this.power = power;
    }

    public void setRPM(Number rPM) {
        this.rPM = rPM;
    }

    public void setRPMThrottle(Number rpmThrottle) {
        this.RPMThrottle = rpmThrottle;
    }

    public void setRadiator(Number radiator) {
        this.radiator = radiator;
    }

    public void setRudder(Number rudder) {
        this.rudder = rudder;
    }

    public void setTAS(Number tAS) {
        TAS = tAS;
    }

    public void setThrottle(Number throttle) {
        this.throttle = throttle;
    }

    public void setThrust(Number thrust) {
        this.thrust = thrust;
    }

    public void setValid(Boolean valid) {
        this.valid = valid;
    }

    public void setVy(Number vy) {
        Vy = vy;
    }

    public void setWaterTemp(Number waterTemp) {
        this.waterTemp = waterTemp;
    }

    public void setWx(Number wx) {
        Wx = wx;
    }

}
