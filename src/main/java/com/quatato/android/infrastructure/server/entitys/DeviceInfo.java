/*
 * Gson-bound record of device facts: app and OS names and versions, hardware, locale, IP address
 * and a last known location. It is built through the empty constructor and setters and serialized
 * by the keys in the annotations. The getters and setters copy values straight through, with no
 * formatting or validation, so a string such as the locale or IP address is sent exactly as it was
 * set. String fields start as null, and the numeric location fields start at zero.
 */
package com.quatato.android.infrastructure.server.entitys;

import com.google.gson.annotations.SerializedName;

/**
 * The device facts sent with the app-install interaction.
 */
public class DeviceInfo {
    @SerializedName("appName")
    private String appName;
    @SerializedName("appVersion")
    private String appVersion;
    @SerializedName("osName")
    private String osName;
    @SerializedName("osVersion")
    private String osVersion;
    @SerializedName("deviceType")
    private String deviceType;
    @SerializedName("manufacturer")
    private String manufacturer;
    @SerializedName("model")
    private String model;
    @SerializedName("locale")
    private String locale;
    @SerializedName("ipAddress")
    private String ipAddress;
    /**
     * A double defaults to 0.0, so an unset latitude cannot be told apart from a real latitude of
     * 0.
     */
    @SerializedName("locLatitude")
    private double locLatitude;
    /**
     * The same holds for longitude: unset and 0.0 look identical. A device with no location fix
     * therefore reports the point 0.0, 0.0 unless these are set.
     */
    @SerializedName("locLongitude")
    private double locLongitude;
    /**
     * The accuracy is kept as given, with no check on sign or range.
     */
    @SerializedName("locHorzAccuracy")
    private double locHorzAccuracy;
    /**
     * A long that stays 0 when never set. No unit or epoch is applied here; it holds whatever
     * number the caller stores.
     */
    @SerializedName("locLastUpdated")
    private long locLastUpdated;

    /**
     * The empty constructor lets Gson build the object and lets callers fill it field by field
     * through the setters.
     */
    public DeviceInfo() {
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getOsName() {
        return osName;
    }

    public void setOsName(String osName) {
        this.osName = osName;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public double getLocLatitude() {
        return locLatitude;
    }

    public void setLocLatitude(double locLatitude) {
        this.locLatitude = locLatitude;
    }

    public double getLocLongitude() {
        return locLongitude;
    }

    public void setLocLongitude(double locLongitude) {
        this.locLongitude = locLongitude;
    }

    public double getLocHorzAccuracy() {
        return locHorzAccuracy;
    }

    public void setLocHorzAccuracy(double locHorzAccuracy) {
        this.locHorzAccuracy = locHorzAccuracy;
    }

    public long getLocLastUpdated() {
        return locLastUpdated;
    }

    public void setLocLastUpdated(long locLastUpdated) {
        this.locLastUpdated = locLastUpdated;
    }
}
