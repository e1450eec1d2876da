/*
 * Holds one user's profile as decoded by Gson from server JSON, with each field tied to a fixed
 * JSON key through @SerializedName. The PUT profile-update calls in ApiService send form keys that
 * match several of these JSON keys, such as bio, username, gender and favourite_food. Equality is
 * decided by username and birthday alone. All other members are plain accessors.
 */
package com.braralix.network.models.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class Profile implements Serializable {
    @SerializedName("isFacbookConnected")
    @Expose
    private boolean isFacebookConnected;

    /**
     * This is read as a JSON boolean. ApiService.putRxUpdateUserPushNotifications sends the same
     * key as an int.
     */
    @SerializedName("user_push_notifs")
    @Expose
    private boolean userPushNotifications;

    @SerializedName("photos")
    @Expose
    private List<Photos> photos;

    @SerializedName("favourite_food")
    @Expose
    private String favouriteFood;

    @SerializedName("favourite_movies")
    @Expose
    private String favouriteMovies;

    @SerializedName("favourite_artists")
    @Expose
    private String favouriteArtists;

    @SerializedName("bio")
    @Expose
    private String bio;

    /**
     * The code keeps gender as a raw int and does not check it against any range. The sign-up and
     * Facebook sign-in calls send gender in the same int form.
     */
    @SerializedName("gender")
    @Expose
    private int gender;

    /**
     * The birthday is kept as the server's string and is never parsed. It is also one of the two
     * fields that equals compares.
     */
    @SerializedName("birthday")
    @Expose
    private String birthday;

    @SerializedName("username")
    @Expose
    private String username;

    public List<Photos> getPhotos() {
        return photos;
    }

    public void setPhotos(List<Photos> photos) {
        this.photos = photos;
    }

    public String getFavouriteFood() {
        return favouriteFood;
    }

    public void setFavouriteFood(String favouriteFood) {
        this.favouriteFood = favouriteFood;
    }

    public String getFavouriteMovies() {
        return favouriteMovies;
    }

    public void setFavouriteMovies(String favouriteMovies) {
        this.favouriteMovies = favouriteMovies;
    }

    public String getFavouriteArtists() {
        return favouriteArtists;
    }

    public void setFavouriteArtists(String favouriteArtists) {
        this.favouriteArtists = favouriteArtists;
    }

    public String getBio() {
        return bio;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public boolean isFacebookConnected() {
        return isFacebookConnected;
    }

    public void setFacebookConnected(boolean facebookConnected) {
        isFacebookConnected = facebookConnected;
    }

    public boolean isUserPushNotifications() {
        return userPushNotifications;
    }

    public void setUserPushNotifications(boolean userPushNotifications) {
        this.userPushNotifications = userPushNotifications;
    }

    @Override
    public boolean equals(Object obj) {
        // Two profiles are equal when both username and birthday match; a missing field equals
        // only a missing one. hashCode is not overridden to match, so hash-based collections will
        // not treat equal profiles as one.
        if (obj instanceof Profile) {
            // The other instance's private fields are read directly. Two profiles that both have a
            // null username and a null birthday therefore compare equal.
            return Objects.equals(((Profile) obj).username, this.username) && Objects.equals(((Profile) obj).birthday, this.birthday);
        }
        // Here obj is not a Profile, so Object.equals falls back to identity and returns false,
        // including for null.
        return super.equals(obj);
    }

    @Override
    public String toString() {
        // The photos list is printed through its own toString. A null field prints as the word
        // null.
        return "Profile{" +
                "isFacebookConnected=" + isFacebookConnected +
                ", userPushNotifications=" + userPushNotifications +
                ", photos=" + photos +
                ", favouriteFood='" + favouriteFood + '\'' +
                ", favouriteMovies='" + favouriteMovies + '\'' +
                ", favouriteArtists='" + favouriteArtists + '\'' +
                ", bio='" + bio + '\'' +
                ", gender=" + gender +
                ", birthday='" + birthday + '\'' +
                ", username='" + username + '\'' +
                '}';
    }
}
