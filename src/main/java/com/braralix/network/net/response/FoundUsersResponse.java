/*
 * Gson target for a reply whose "foundUsers" JSON array becomes a list of FoundUser, alongside
 * whatever BaseApiResponse carries; the list stays null when the key is absent.
 */
package com.braralix.network.net.response;

import com.braralix.network.models.FoundUser;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FoundUsersResponse extends BaseApiResponse {

    @SerializedName("foundUsers")
    @Expose
    private List<FoundUser> foundUsers;

    public List<FoundUser> getFoundUsers() {
        return foundUsers;
    }

    public void setFoundUsers(ArrayList<FoundUser> foundUsers) {
        this.foundUsers = foundUsers;
    }
}
