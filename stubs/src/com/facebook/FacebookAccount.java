/*
 * Part of the stand-in for the Facebook Android SDK login (com.facebook.android:facebook-login), whose sign-in
 * service cannot answer here. The account a login signs in as: a test or a run hands one to
 * LoginManager.setSigningInAccount; the Graph "me" request answers with its fields.
 */
package com.facebook;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;

public final class FacebookAccount implements Serializable {

    private final String id;
    private final String email;
    private final String firstName;
    private final String lastName;
    private final String pictureUrl;

    public FacebookAccount(@NonNull String id, @Nullable String email, @Nullable String firstName,
            @Nullable String lastName, @Nullable String pictureUrl) {
        this.id = id;
        this.email = email;
        this.firstName = firstName;
        this.lastName = lastName;
        this.pictureUrl = pictureUrl;
    }

    @NonNull
    public String getId() {
        return id;
    }

    @Nullable
    public String getEmail() {
        return email;
    }

    @Nullable
    public String getFirstName() {
        return firstName;
    }

    @Nullable
    public String getLastName() {
        return lastName;
    }

    @Nullable
    public String getPictureUrl() {
        return pictureUrl;
    }
}
