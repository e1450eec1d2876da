/*
 * Gson target for the search-settings reply, adding to BaseApiResponse an access key, an age
 * range, a looking-for code, a search distance, a coordinate pair and a self-introduction text,
 * with plain getters and setters and a toString for logging.
 */
package com.braralix.network.net.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SetupSearchSettingsResponse extends BaseApiResponse {

    @SerializedName("accessKey")
    @Expose
    private String accessKey;

    /**
     * Absent numeric keys leave ints at 0 and the coordinates at 0.0, so a missing value can't be
     * told from a real zero; nothing checks that minAge stays at or below maxAge.
     */
    @SerializedName("maxAge")
    @Expose
    private int maxAge;

    @SerializedName("minAge")
    @Expose
    private int minAge;

    @SerializedName("lookingForType")
    @Expose
    private int lookingForType;

    @SerializedName("maxDistanceSearch")
    @Expose
    private int maxDistanceSearch;

    /**
     * The JSON keys coordLon and coordLat differ from the field names, so renaming the Java fields
     * leaves parsing unchanged while editing the SerializedName values does not.
     */
    @SerializedName("coordLon")
    @Expose
    private double longitude;

    @SerializedName("coordLat")
    @Expose
    private double latitude;

    @SerializedName("presentYourselfText")
    @Expose
    private String presentYourselfText;

    public String getAccessKey() {
        return accessKey;
    }

    public void setAccessKey(String accessKey) {
        this.accessKey = accessKey;
    }

    public int getMaxAge() {
        return maxAge;
    }

    public void setMaxAge(int maxAge) {
        this.maxAge = maxAge;
    }

    public int getMinAge() {
        return minAge;
    }

    public void setMinAge(int minAge) {
        this.minAge = minAge;
    }

    public int getLookingForType() {
        return lookingForType;
    }

    public void setLookingForType(int lookingForType) {
        this.lookingForType = lookingForType;
    }

    public int getMaxDistanceSearch() {
        return maxDistanceSearch;
    }

    public void setMaxDistanceSearch(int maxDistanceSearch) {
        this.maxDistanceSearch = maxDistanceSearch;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getPresentYourselfText() {
        return presentYourselfText;
    }

    public void setPresentYourselfText(String presentYourselfText) {
        this.presentYourselfText = presentYourselfText;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes and print as 'null' when absent; the access key is
        // printed in full.
        return "SetupSearchSettingsResponse{" +
                "accessKey='" + accessKey + '\'' +
                ", maxAge=" + maxAge +
                ", minAge=" + minAge +
                ", lookingForType=" + lookingForType +
                ", maxDistanceSearch=" + maxDistanceSearch +
                ", longitude=" + longitude +
                ", latitude=" + latitude +
                ", presentYourselfText='" + presentYourselfText + '\'' +
                '}';
    }
}
