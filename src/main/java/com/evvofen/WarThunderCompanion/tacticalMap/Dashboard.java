/*
 * Turns one state snapshot and one indicators snapshot into a flat set of DashboardItem readings,
 * plus an overall validity flag and the aircraft type. The constructor does all the work. It first
 * works out valid and type. Then, only when both snapshots are present, it converts each numeric
 * reading through makeItem, so a missing reading becomes an invalid zero instead of null. Nothing
 * changes after construction. The getters hand back the items, which stay null when either
 * snapshot was null.
 */
package com.evvofen.WarThunderCompanion.tacticalMap;

import com.evvofen.WarThunderCompanion.tacticalMap.pojo.IndicatorsPojo;
import com.evvofen.WarThunderCompanion.tacticalMap.pojo.StatePojo;

public class Dashboard {

    /**
     * True only when both snapshots were supplied, both report themselves valid, and the
     * indicators type is not "dummy_plane"; otherwise it keeps the default false.
     */
    boolean         valid;
    /**
     * Taken from the indicators snapshot even when the state snapshot is null, so a Dashboard can
     * carry a type while being invalid and having no items.
     */
    String          type;

    /**
     * This group and the next two are read from the state snapshot; each stays null until the
     * constructor fills it.
     */
    DashboardItem   aileron;
    DashboardItem   elevator;
    DashboardItem   rudder;
    DashboardItem   flaps;
    DashboardItem   gear;

    DashboardItem   TAS;
    DashboardItem   IAS;
    DashboardItem   M;
    DashboardItem   AoA;
    DashboardItem   AoS;
    DashboardItem   Ny;
    DashboardItem   Vy;
    DashboardItem   Wx;

    DashboardItem   throttle;
    DashboardItem   RPM_throttle;
    DashboardItem   mixture;
    DashboardItem   radiator;
    DashboardItem   compressor_stage;
    DashboardItem   magneto;
    DashboardItem   power;
    DashboardItem   RPM;
    DashboardItem   manifold_pressure;
    DashboardItem   oil_temperature;
    DashboardItem   pitch;
    DashboardItem   thrust;
    DashboardItem   efficienty;
    DashboardItem   water_temperature;

    /**
     * This last group is read from the indicators snapshot; altitude is fed from getAltitudeHour.
     */
    DashboardItem   aviahorizon_roll;
    DashboardItem   aviahorizon_pitch;
    DashboardItem   altitude;
    DashboardItem   propPitch;
    DashboardItem   supercharger;
    DashboardItem   compass;



    public Dashboard(StatePojo statePojo, IndicatorsPojo indicatorsPojo) {

        // Both must be non-null before getValid is called, so a missing snapshot leaves valid
        // false instead of throwing.
        if (statePojo != null && indicatorsPojo != null)
            this.valid = statePojo.getValid() && indicatorsPojo.getValid() && !indicatorsPojo.getType().equals("dummy_plane");

        if (indicatorsPojo != null)
            this.type = indicatorsPojo.getType();

        // With either snapshot missing, every DashboardItem field stays null, so readers must
        // check isValid or null before asking an item for its value.
        if (statePojo != null && indicatorsPojo != null) {

            aileron = makeItem(statePojo.getAileron());
            elevator = makeItem(statePojo.getElevator());
            rudder = makeItem(statePojo.getRudder());
            flaps = makeItem(statePojo.getFlaps());
            gear = makeItem(statePojo.getGear());

            TAS = makeItem(statePojo.getTAS());
            IAS = makeItem(statePojo.getIAS());
            M = makeItem(statePojo.getM());
            AoA = makeItem(statePojo.getAoA());
            AoS = makeItem(statePojo.getAoS());
            Ny = makeItem(statePojo.getNy());
            Vy = makeItem(statePojo.getVy());
            Wx = makeItem(statePojo.getWx());

            throttle = makeItem(statePojo.getThrottle());
            RPM_throttle = makeItem(statePojo.getRPMThrottle());
            mixture = makeItem(statePojo.getMixture());
            radiator = makeItem(statePojo.getRadiator());

            compressor_stage = makeItem(statePojo.getCompressorStage());
            magneto = makeItem(statePojo.getMagneto());

            power = makeItem(statePojo.getPower());
            RPM = makeItem(statePojo.getRPM());

            manifold_pressure = makeItem(statePojo.getManifoldPressure());

            oil_temperature = makeItem(statePojo.getOilTemp());
            pitch = makeItem(statePojo.getPitch());
            thrust = makeItem(statePojo.getThrust());
            efficienty = makeItem(statePojo.getEfficiency());

            water_temperature = makeItem(statePojo.getWaterTemp());

            aviahorizon_roll = makeItem(indicatorsPojo.getAviahorizonRoll());
            aviahorizon_pitch = makeItem(indicatorsPojo.getAviahorizonPitch());
            altitude = makeItem(indicatorsPojo.getAltitudeHour());

            propPitch = makeItem(indicatorsPojo.getPropPitch());
            supercharger = makeItem(indicatorsPojo.getSupercharger());

            compass = makeItem(indicatorsPojo.getCompass());

        }
    }

    /**
     * A null reading gives value 0.0f with valid false; any other keeps its floatValue with valid
     * true. For example an Integer 250 becomes 250.0f and valid, while an absent reading becomes
     * 0.0f and invalid, so a real zero can be told apart from no data.
     */
    private static DashboardItem makeItem(Number val) {

        if (val == null)
            return new DashboardItem(0.0f, false);
        else
            return new DashboardItem(val.floatValue(), true);
    }

    /**
     * Each getter returns the stored item as is, which is null when the constructor skipped
     * building items.
     */
    public DashboardItem getAileron() {
        return aileron;
    }

    public DashboardItem getAltitude() {
        return altitude;
    }

    public DashboardItem getAoA() {
        return AoA;
    }

    public DashboardItem getAoS() {
        return AoS;
    }

    public DashboardItem getAviahorizon_pitch() {
        return aviahorizon_pitch;
    }

    public DashboardItem getAviahorizon_roll() {
        return aviahorizon_roll;
    }

    public DashboardItem getCompass() {
        return compass;
    }

    public DashboardItem getCompressor_stage() {
        return compressor_stage;
    }

    public DashboardItem getEfficienty() {
        return efficienty;
    }

    public DashboardItem getElevator() {
        return elevator;
    }

    public DashboardItem getFlaps() {
        return flaps;
    }

    public DashboardItem getGear() {
        return gear;
    }

    public DashboardItem getIAS() {
        return IAS;
    }

    public DashboardItem getM() {
        return M;
    }

    public DashboardItem getMagneto() {
        return magneto;
    }

    public DashboardItem getManifold_pressure() {
        return manifold_pressure;
    }

    public DashboardItem getMixture() {
        return mixture;
    }

    public DashboardItem getNy() {
        return Ny;
    }

    public DashboardItem getOil_temperature() {
        return oil_temperature;
    }

    public DashboardItem getPitch() {
        return pitch;
    }

    public DashboardItem getPower() {
        return power;
    }

    public DashboardItem getPropPitch() {
        return propPitch;
    }

    public DashboardItem getRPM() {
        return RPM;
    }

    public DashboardItem getRPM_throttle() {
        return RPM_throttle;
    }

    public DashboardItem getRadiator() {
        return radiator;
    }

    public DashboardItem getRudder() {
        return rudder;
    }

    public DashboardItem getSupercharger() {
        return supercharger;
    }

    public DashboardItem getTAS() {
        return TAS;
    }

    public DashboardItem getThrottle() {
        return throttle;
    }

    public DashboardItem getThrust() {
        return thrust;
    }

    public String getType() {
        return type;
    }

    public DashboardItem getVy() {
        return Vy;
    }

    public DashboardItem getWater_temperature() {
        return water_temperature;
    }

    public DashboardItem getWx() {
        return Wx;
    }

    /**
     * Reports only the combined check from the constructor; individual items can still be invalid
     * while this is true.
     */
    public boolean isValid() {
        return valid;
    }
}
