package com.evvofen.WarThunderCompanion.api.pojo;

import com.evvofen.WarThunderCompanion.pojo.SSOErrorPojoBase;
import com.google.gson.annotations.Expose;

/**
 * Answer of the bind and approve requests: the authenticator seed (code); the bind status is the base's status.
 */
public class TwoFactorBind extends SSOErrorPojoBase {
    @Expose
    private String code;

    public String getCode() {
        return code;
    }
}
