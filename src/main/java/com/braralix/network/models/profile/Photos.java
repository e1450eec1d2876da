/*
 * One photo in a user's list as Gson reads it: its id and the path of the image.
 */
package com.braralix.network.models.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The resource address is a path relative to the media host, starting with "/".
 */
public class Photos implements Serializable {

    /**
     * 0 when the answer has no id key.
     */
    @SerializedName("id")
    @Expose
    private int id;

    /**
     * Joined to a host that has no trailing slash, the path gives exactly one slash between them.
     */
    @SerializedName("resource_address")
    @Expose
    private String resourceAddress;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getResourceAddress() {
        return resourceAddress;
    }

    public void setResourceAddress(String resourceAddress) {
        this.resourceAddress = resourceAddress;
    }
}
