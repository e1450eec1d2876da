/*
 * Gson model of the three fields that the other response classes here inherit. Gson fills the
 * private fields by their @SerializedName keys, and the setters let code build or change an answer
 * without JSON.
 */
package com.braralix.network.net.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Every response carries "success", "code" and "description"; absent keys leave false, 0 and null.
 */
public class BaseApiResponse {

    @SerializedName("success")
    @Expose
    private boolean success;

    /**
     * A missing key leaves 0, so a missing code cannot be told apart from a real code 0.
     */
    @SerializedName("code")
    @Expose
    private int code;

    @SerializedName("description")
    @Expose
    private String description;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
