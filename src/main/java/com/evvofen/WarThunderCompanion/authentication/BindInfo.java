/*
 * Mutable holder for a device id, language, user id and device model, set together in the
 * constructor and changeable through setters. deviceModel has package access, unlike the three
 * private fields.
 */
package com.evvofen.WarThunderCompanion.authentication;

public class BindInfo {
    private String deviceId;
    private String lang;
    private String userId;
    String deviceModel;

    public BindInfo(String deviceId, String lang, String userId, String deviceModel) {
        this.deviceId = deviceId;
        this.lang = lang;
        this.userId = userId;
        this.deviceModel = deviceModel;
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
