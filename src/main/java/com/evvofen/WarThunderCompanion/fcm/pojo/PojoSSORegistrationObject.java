/*
 * Request body for registering a device with Gson. The exposed fields are written under the
 * snake_case names from SerializedName. appId is always the class constant. The remaining
 * constructor arguments, apart from deviceId and userId, are passed in order into a nested Data
 * object.
 */
package com.evvofen.WarThunderCompanion.fcm.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PojoSSORegistrationObject {

    /**
     * Static and not annotated, so Gson does not emit it as a field of its own; it reaches the
     * JSON only through appId.
     */
    private final static String APP_ID = "wt_assistant";

    @Expose
    @SerializedName(value = "device_id")
    private String deviceId;

    @Expose
    @SerializedName(value = "app_id")
    private String appId;

    @Expose
    @SerializedName(value = "user_id")
    private Integer userId;

    @Expose
    private Data data;

    public PojoSSORegistrationObject( String nick, String deviceId, Integer userId, Os os,
                                      ArrayList<String> notifications,
                                      Creds creds, ArrayList<String> permissions, ArrayList<String> tags) {
        this.deviceId = deviceId;
        this.appId = APP_ID;
        this.userId = userId;
        data = new Data(nick,os,notifications,creds, permissions, tags);
    }
}
