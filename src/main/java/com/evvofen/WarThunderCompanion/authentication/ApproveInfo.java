/*
 * Mutable holder for approving a request: device id, language, user id, device model, request id
 * and a code. All six are set in the constructor and can be changed through setters. deviceModel
 * and requestId have package access rather than private, so classes in this package can also reach
 * them directly.
 */
package com.evvofen.WarThunderCompanion.authentication;

public class ApproveInfo {
    private String code;
    private String deviceId;
    private String lang;
    private String userId;
    String deviceModel;
    String requestId;

    /**
     * Argument order differs from field order: code comes last, after requestId.
     */
    public ApproveInfo(String deviceId, String lang, String userId, String deviceModel, String requestId, String code) {
        this.deviceId = deviceId;
        this.lang = lang;
        this.userId = userId;
        this.deviceModel = deviceModel;
        this.requestId = requestId;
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

    public String getRequestId() {
        return requestId;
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

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
