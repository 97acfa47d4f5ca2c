/*
 * Gson-serializable holder whose only exposed field is the given id.
 */
package com.evvofen.WarThunderCompanion.fcm.pojo;

import com.google.gson.annotations.Expose;

public class Creds {
    @Expose
    private String id;

    public Creds(String id) {
        this.id = id;
    }
}
