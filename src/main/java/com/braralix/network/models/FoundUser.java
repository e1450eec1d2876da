/*
 * Gson fills the fields from whichever answer is read; keys missing from it leave Java defaults
 * (0, 0.0, false, null). Identity rests on userId alone through equals and hashCode, so lists and
 * sets treat entries with one id as one user whatever the other fields hold.
 */
package com.braralix.network.models;

import com.braralix.network.models.profile.Photos;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Another user as the requester sees it: search data in camelCase keys, profile and chat data in
 * snake_case keys. The booleans have both an is- and a get- getter, so Kotlin sees both
 * {@code isFriend} and {@code friend}.
 */
public class FoundUser implements Serializable {

    /**
     * The only field equals and hashCode use; changing it after the object is put in a HashSet or
     * used as a HashMap key leaves it under the wrong hash.
     */
    @SerializedName("user_id")
    @Expose
    private int userId;

    @SerializedName("username")
    @Expose
    private String userName;

    /**
     * 0 when the answer has no age key.
     */
    @SerializedName("age")
    @Expose
    private int age;

    /**
     * Set only from the coordLat key; when it is absent the value is 0.0, the same as a real zero
     * coordinate.
     */
    @SerializedName("coordLat")
    @Expose
    private double latitude;

    @SerializedName("coordLon")
    @Expose
    private double longitude;

    @SerializedName("avatar")
    @Expose
    private String avatar;

    /**
     * Null, not an empty list, when the answer has no photos key.
     */
    @SerializedName("photos")
    @Expose
    private List<Photos> photos;

    @SerializedName("presentYourselfText")
    @Expose
    private String presentationText;

    @SerializedName("bio")
    @Expose
    private String bio;

    @SerializedName("favourite_artists")
    @Expose
    private String favoriteArtists;

    @SerializedName("favourite_movies")
    @Expose
    private String favoriteMovies;

    @SerializedName("favourite_food")
    @Expose
    private String favoriteFood;

    /**
     * The JSON key channel_sid maps to channelId, the name callers use.
     */
    @SerializedName("channel_sid")
    @Expose
    private String channelId;

    @SerializedName("last_message")
    @Expose
    private String lastMessage;

    /**
     * Kept as the raw string the server sends; nothing here parses it.
     */
    @SerializedName("last_message_date_created")
    @Expose
    private String lastMessageDateCreated;

    /**
     * An absent key leaves false, so an answer without it reads as not a friend.
     */
    @SerializedName("is_friend")
    @Expose
    private boolean friend;

    /**
     * An absent key leaves false, so blur counts as not disabled.
     */
    @SerializedName("is_blur_disabled")
    @Expose
    private boolean blurDisabled;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public List<Photos> getPhotos() {
        return photos;
    }

    public void setPhotos(List<Photos> photos) {
        this.photos = photos;
    }

    public String getPresentationText() {
        return presentationText;
    }

    public void setPresentationText(String presentationText) {
        this.presentationText = presentationText;
    }

    public String getBio() {
        return bio;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public String getFavoriteArtists() {
        return favoriteArtists;
    }

    public void setFavoriteArtists(String favoriteArtists) {
        this.favoriteArtists = favoriteArtists;
    }

    public String getFavoriteMovies() {
        return favoriteMovies;
    }

    public void setFavoriteMovies(String favoriteMovies) {
        this.favoriteMovies = favoriteMovies;
    }

    public String getFavoriteFood() {
        return favoriteFood;
    }

    public void setFavoriteFood(String favoriteFood) {
        this.favoriteFood = favoriteFood;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    public String getLastMessageDateCreated() {
        return lastMessageDateCreated;
    }

    public void setLastMessageDateCreated(String lastMessageDateCreated) {
        this.lastMessageDateCreated = lastMessageDateCreated;
    }

    public boolean isFriend() {
        return friend;
    }

    public boolean getFriend() {
        return friend;
    }

    public void setFriend(boolean friend) {
        this.friend = friend;
    }

    public boolean isBlurDisabled() {
        return blurDisabled;
    }

    public boolean getBlurDisabled() {
        return blurDisabled;
    }

    public void setBlurDisabled(boolean blurDisabled) {
        this.blurDisabled = blurDisabled;
    }

    /**
     * Two entries are the same user when their ids match; callers compare lastMessage on their own.
     */
    @Override
    public boolean equals(Object o) {
        // The same instance is equal without comparing ids.
        if (this == o) return true;
        // The instanceof check also rejects null and lets a subclass equal a FoundUser with the
        // same id.
        if (!(o instanceof FoundUser)) return false;
        // Example: two entries with userId 7, one with lastMessage set and one without, are equal.
        return userId == ((FoundUser) o).userId;
    }

    @Override
    public int hashCode() {
        // The id itself is the hash, so equal ids always give equal hashes, as equals requires.
        return userId;
    }
}
