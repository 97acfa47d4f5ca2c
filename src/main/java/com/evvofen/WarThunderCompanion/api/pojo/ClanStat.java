/*
 * Groups a clan's statistics by game mode, one entry each for arcade, historical and simulator,
 * which ClanPojo selects from when asked for a mode's rating.
 */
package com.evvofen.WarThunderCompanion.api.pojo;

import com.google.gson.annotations.Expose;

public class ClanStat {
    @Expose
    private ModesClanStat arcade;
    @Expose
    private ModesClanStat historical;
    @Expose
    private ModesClanStat simulator;

    public ModesClanStat getArcade() {
        return arcade;
    }

    public ModesClanStat getHistorical() {
        return historical;
    }

    public ModesClanStat getSimulator() {
        return simulator;
    }

    public void setArcade(ModesClanStat arcade) {
        this.arcade = arcade;
    }

    public void setHistorical(ModesClanStat historical) {
        this.historical = historical;
    }

    public void setSimulator(ModesClanStat simulator) {
        this.simulator = simulator;
    }
}
