/*
 * Carries two settings values that Gson maps by key; keys absent from the answer leave 0.
 */
package com.braralix.network.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Here "user_push_notifs" is an int (0 or 1), unlike the boolean of the same key in Profile.
 */
public class Settings implements Serializable {

    /**
     * An int code from the server; nothing here gives its values a meaning.
     */
    @SerializedName("looking_to_meet")
    @Expose
    private int lookingToMeet;

    /**
     * Gson cannot read a JSON true or false into this int field, so the server must send a number
     * here.
     */
    @SerializedName("user_push_notifs")
    @Expose
    private int userPushNotifications;

    public int getLookingToMeet() {
        return lookingToMeet;
    }

    public void setLookingToMeet(int lookingToMeet) {
        this.lookingToMeet = lookingToMeet;
    }

    public int getUserPushNotifications() {
        return userPushNotifications;
    }

    public void setUserPushNotifications(int userPushNotifications) {
        this.userPushNotifications = userPushNotifications;
    }
}
