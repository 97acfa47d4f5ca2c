/*
 * Wraps the JSON list of clans returned under the "clan" key.
 */
package com.evvofen.WarThunderCompanion.api.pojo;

import com.evvofen.WarThunderCompanion.pojo.WorkerPojoBase;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class ListClanPojo extends WorkerPojoBase {
    @Expose
    ArrayList<ClanPojo> clan;

    public ArrayList<ClanPojo> getClan() {
        return clan;
    }

    public void setClan(ArrayList<ClanPojo> clan) {
        this.clan = clan;
    }
}
