/*
 * Gson fills the five exposed fields by their keys, and the getters and setters read and write
 * them unchanged. Keys absent from the answer leave the fields null. Being Serializable, the
 * object serializes only if ProfilePicture does too.
 */
package com.braralix.network.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Parsed from the Graph API "me" answer, so the keys are the Graph API's.
 */
public class FacebookUserInfo implements Serializable {

    /**
     * Kept as a string, as the Graph API sends ids, rather than parsed to a number.
     */
    @SerializedName("id")
    @Expose
    private String id;

    /**
     * Stays null when the answer has no email key.
     */
    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("first_name")
    @Expose
    private String firstName;

    @SerializedName("last_name")
    @Expose
    private String lastName;

    /**
     * The picture field is a nested object, not a URL string.
     */
    @SerializedName("picture")
    @Expose
    private ProfilePicture profilePicture;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public ProfilePicture getProfilePicture() {
        return profilePicture;
    }

    public void setProfilePicture(ProfilePicture profilePicture) {
        this.profilePicture = profilePicture;
    }
}
