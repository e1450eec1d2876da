/*
 * Gson target that reads the "foundUsers" key as one FoundUser object, not a list, so the reply
 * must carry an object under that key.
 */
package com.braralix.network.net.response;

import com.braralix.network.models.FoundUser;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserResponse extends BaseApiResponse {

    @SerializedName("foundUsers")
    @Expose
    private FoundUser foundUser;

    public FoundUser getFoundUser() {
        return foundUser;
    }

    public void setFoundUser(FoundUser foundUser) {
        this.foundUser = foundUser;
    }
}
