/*
 * Gson model of an answer that adds one boolean, acceptedByOtherSide, to the base fields; it stays
 * false when the key is missing.
 */
package com.braralix.network.net.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AcceptUserResponse extends BaseApiResponse {

    @SerializedName("acceptedByOtherSide")
    @Expose
    private boolean acceptedByOtherSide;

    public boolean getAcceptedByOtherSide() {
        return acceptedByOtherSide;
    }

    public void setAcceptedByOtherSide(boolean acceptedByOtherSide) {
        this.acceptedByOtherSide = acceptedByOtherSide;
    }
}
