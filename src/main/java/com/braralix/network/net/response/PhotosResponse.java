/*
 * Gson model of an answer carrying a list of Photos under "photos". When the key is missing the
 * list is null, not empty, so callers must check it first.
 */
package com.braralix.network.net.response;

import com.braralix.network.models.profile.Photos;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PhotosResponse extends BaseApiResponse {

    @SerializedName("photos")
    @Expose
    private List<Photos> photos;

    public List<Photos> getPhotos() {
        return photos;
    }

    public void setPhotos(List<Photos> photos) {
        this.photos = photos;
    }
}
