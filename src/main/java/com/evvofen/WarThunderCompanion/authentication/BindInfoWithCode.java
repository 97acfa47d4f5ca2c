/*
 * Carries the same four fields as BindInfo plus a code, but does not extend BindInfo. One
 * therefore cannot be passed where the other is expected.
 */
package com.evvofen.WarThunderCompanion.authentication;

public class BindInfoWithCode {
    private String code;
    private String deviceId;
    private String lang;
    private String userId;
    String deviceModel;

    /**
     * code is the last argument, after deviceModel, although it is declared first among the
     * fields.
     */
    public BindInfoWithCode(String deviceId, String lang, String userId, String deviceModel, String code) {
        this.deviceId = deviceId;
        this.lang = lang;
        this.userId = userId;
        this.deviceModel = deviceModel;
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getLang() {
        return lang;
    }

    public String getUserId() {
        return userId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
