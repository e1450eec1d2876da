/*
 * Declares the REST endpoints as a Retrofit interface, so each method becomes an HTTP request
 * whose path is resolved against the Retrofit base URL. Every call returns an RxJava Single that
 * emits the decoded response body or an error. The calls cover profile and photo editing,
 * matching, friends and blur requests, chat channels, video calls, sign-in and sign-up, password
 * reset, and token refresh. Form calls send @Field values as URL-encoded pairs, and multipart
 * calls send files and text as separate parts.
 */
package com.braralix.network.net.api;

import com.braralix.network.net.response.AcceptUserResponse;
import com.braralix.network.net.response.BaseApiResponse;
import com.braralix.network.net.response.CheckFacebookConnectedResponse;
import com.braralix.network.net.response.FoundUsersResponse;
import com.braralix.network.net.response.PhotosResponse;
import com.braralix.network.net.response.ProfileInfoResponse;
import com.braralix.network.net.response.SettingsResponse;
import com.braralix.network.net.response.SetupSearchSettingsResponse;
import com.braralix.network.net.response.StartChannelResponse;
import com.braralix.network.net.response.TokenResponse;
import com.braralix.network.net.response.UserResponse;
import com.braralix.network.net.response.UserSignResponse;
import com.braralix.network.net.response.VideoChatResponse;

import io.reactivex.Single;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;

/**
 * Interface with rest api
 */

public interface ApiService {
    /**
     * Retrofit places photoId into the {id} path segment. Adding a photo and updating a photo's
     * rank also return a PhotosResponse.
     */
    @DELETE("profile/photo/delete/{id}")
    Single<PhotosResponse> deleteRxDeleteProfilePhoto(@Path("id") int photoId);

    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "channel/delete-chat", hasBody = true)
    Single<BaseApiResponse> deleteRxDeleteChannel(@Field("channel_sid") String channelSid);

    @DELETE("social-networking/remove-friend/{id}")
    Single<BaseApiResponse> deleteRxRemoveFriend(@Path("id") int id);

    /**
     * The target user id travels only in the path, and the request has no body.
     * getRxCancelVideoCall takes the same id.
     */
    @GET("video/video-call/{id}")
    Single<VideoChatResponse> getRxStartVideoCall(@Path("id") int id);

    @GET("profile")
    Single<ProfileInfoResponse> getRxProfileInfo();

    @GET("user/settings")
    Single<SettingsResponse> getRxUserSettings();

    @GET("video/cancel-call/{id}")
    Single<BaseApiResponse> getRxCancelVideoCall(@Path("id") int id);

    @GET("channel/start-chat/{id}")
    Single<StartChannelResponse> getRxStartChannel(@Path("id") int id);

    /**
     * Listing channels, listing friends and finding matches all decode into FoundUsersResponse, so
     * a change to that class affects all three calls.
     */
    @GET("channel/get-channels-list")
    Single<FoundUsersResponse> getRxGetChannelsList();

    @GET("social-networking/get-user-friends")
    Single<FoundUsersResponse> getRxGetUserFriends();

    /**
     * Unlike most paths here, this one has no section prefix in front of it.
     */
    @GET("get-user-by-id/{id}")
    Single<UserResponse> getRxGetUserById(@Path("id") int userId);

    @GET("matching/find-users")
    Single<FoundUsersResponse> getRxMatchingFindUsers();

    @Multipart
    @POST("profile/photo/add")
    Single<PhotosResponse> postRxAddProfilePhoto(@Part MultipartBody.Part photo);

    @FormUrlEncoded
    @POST("social-networking/cancel-disable-blur")
    Single<BaseApiResponse> postRxCancelDisableBlur(@Field("user_id") int userId);

    @FormUrlEncoded
    @POST("social-networking/cancel-friendship")
    Single<BaseApiResponse> postRxCancelFriendship(@Field("user_id") int userId);

    @FormUrlEncoded
    @POST("check-facebook-connected")
    Single<CheckFacebookConnectedResponse> postRxCheckFacebookConnected(
            @Field("userFacebookID") String userFacebookID,
            @Field("deviceToken") String deviceToken,
            @Field("voipApnsToken") String voipApnsToken,
            @Field("clientType") Integer clientType);

    /**
     * The request has no parameters, so Retrofit sends the POST with an empty body.
     */
    @POST("chat/create-access-token")
    Single<TokenResponse> postRxCreateAccessToken();

    @FormUrlEncoded
    @POST("social-networking/enable-blur")
    Single<BaseApiResponse> postRxEnableBlur(@Field("user_id") int userId);

    /**
     * The server sees the key subscriptionId. The Java parameter name userId is never sent.
     */
    @FormUrlEncoded
    @POST("social-networking/add-friend")
    Single<BaseApiResponse> postRxFriendRequest(@Field("subscriptionId") int userId);

    @FormUrlEncoded
    @POST("profile/join-facebook")
    Single<BaseApiResponse> postRxJoinFacebook(@Field("ID") String facebookId);

    /**
     * Accepting a user sends accepted_id, while postRxMatchingIgnoreUser sends ignored_id. Both
     * return an AcceptUserResponse.
     */
    @FormUrlEncoded
    @POST("matching/accept-user")
    Single<AcceptUserResponse> postRxMatchingAcceptUser(@Field("accepted_id") int userId);

    @FormUrlEncoded
    @POST("matching/ignore-user")
    Single<AcceptUserResponse> postRxMatchingIgnoreUser(@Field("ignored_id") int userId);

    @FormUrlEncoded
    @POST("social-networking/disable-blur-request")
    Single<BaseApiResponse> postRxRequestForDisableBlur(@Field("user_id") int userId);


    /**
     * In the reset flow, send-code takes only the email. This check step and set-password both
     * send the email together with the code again.
     */
    @FormUrlEncoded
    @POST("reset-password/check-code")
    Single<BaseApiResponse> postRxResetPasswordCheckCode(@Field("email") String email, @Field("code") String code);

    @FormUrlEncoded
    @POST("reset-password/send-code")
    Single<BaseApiResponse> postRxResetPasswordSendCode(@Field("email") String email);

    @FormUrlEncoded
    @POST("reset-password/set-password")
    Single<BaseApiResponse> postRxResetPasswordSetPassword(
            @Field("email") String email,
            @Field("code") String code,
            @Field("password") String password);

    @FormUrlEncoded
    @POST("report-user")
    Single<BaseApiResponse> postRxSendUserReport(@Field("reported_id") int reportedId, @Field("complaint_text") String text);

    /**
     * Doubles and ints are form-encoded with their string form, so a latitude of 51.5 is sent as
     * "51.5". The interface does not check minAge against maxAge.
     */
    @FormUrlEncoded
    @POST("match")
    Single<SetupSearchSettingsResponse> postRxSetupSearchSettings(
            @Field("presentYourselfText") String presentYourselfText,
            @Field("coordLat") double coordLat,
            @Field("coordLon") double coordLon,
            @Field("maxDistanceSearch") int maxDistanceSearch,
            @Field("lookingForType") int lookingForType,
            @Field("minAge") int minAge,
            @Field("maxAge") int maxAge,
            @Field("deviceToken") String deviceToken);

    /**
     * The Java parameter is called language, but the form key is localization.
     */
    @FormUrlEncoded
    @POST("auth")
    Single<UserSignResponse> postRxSignIn(@Field("email") String email,
                                          @Field("password") String password,
                                          @Field("deviceToken") String deviceToken,
                                          @Field("voipApnsToken") String voipApnsToken,
                                          @Field("localization") String language);

    /**
     * Every argument is sent as a form field under the key in its annotation. A null value drops
     * that field, as in the other form calls.
     */
    @FormUrlEncoded
    @POST("auth-facebook")
    Single<UserSignResponse> postRxSignInByFacebook(
            @Field("ID") String facebookUserId,
            @Field("email") String email,
            @Field("password") String password,
            @Field("firstName") String firstName,
            @Field("picture") String picture,
            @Field("birthday") String birthday,
            @Field("gender") int gender,
            @Field("deviceToken") String deviceToken,
            @Field("voipApnsToken") String voipApnsToken);

    /**
     * Each text value must be wrapped in a RequestBody by the caller, and the annotation gives it
     * its part name. The unnamed picture part carries its own name, as in postRxAddProfilePhoto.
     */
    @Multipart
    @POST("signup")
    Single<UserSignResponse> postRxSignUp(@Part MultipartBody.Part picture,
                                          @Part("email") RequestBody email,
                                          @Part("password") RequestBody password,
                                          @Part("username") RequestBody username,
                                          @Part("birthday") RequestBody birthday,
                                          @Part("gender") RequestBody gender,
                                          @Part("lookingToMeet") RequestBody lookingToMeet,
                                          @Part("deviceToken") RequestBody deviceToken,
                                          @Part("voipApnsToken") RequestBody voipApnsToken,
                                          @Part("localization") RequestBody localization);

    @FormUrlEncoded
    @POST("social-networking/unmatch-user")
    Single<BaseApiResponse> postRxUnMatchUser(@Field("user_id") int userId);

    /**
     * Unlike the photo calls, the avatar upload returns the whole ProfileInfoResponse.
     */
    @Multipart
    @POST("profile/avatar/update")
    Single<ProfileInfoResponse> postRxUpdateProfileAvatar(@Part MultipartBody.Part avatar);

    /**
     * Only the email is sent to check-attributes.
     */
    @FormUrlEncoded
    @POST("check-attributes")
    Single<BaseApiResponse> postRxValidateEmail(@Field("email") String email);

    /**
     * This refresh sends the token under the key deviceToken, while the VoIP refresh below uses
     * voipApnsToken.
     */
    @FormUrlEncoded
    @PUT("user/refresh-apns-token")
    Single<BaseApiResponse> putRxRefreshApnsToken(@Field("deviceToken") String deviceToken);

    @FormUrlEncoded
    @PUT("user/refresh-firebase-token")
    Single<BaseApiResponse> putRxRefreshFirebaseToken(@Field("firebaseToken") String firebaseToken);

    @FormUrlEncoded
    @PUT("user/refresh-voip-token")
    Single<BaseApiResponse> putRxRefreshVoipApnsToken(@Field("voipApnsToken") String voipApnsToken);

    /**
     * Each profile update from here to putRxUpdateProfileUsername sends a single field and returns
     * a ProfileInfoResponse. Apart from the photo-rank call, the form key is the same as the
     * matching Profile JSON key.
     */
    @FormUrlEncoded
    @PUT("profile/update/artists")
    Single<ProfileInfoResponse> putRxUpdateProfileArtists(@Field("favourite_artists") String artists);

    @FormUrlEncoded
    @PUT("profile/update/bio")
    Single<ProfileInfoResponse> putRxUpdateProfileBio(@Field("bio") String newBio);

    @FormUrlEncoded
    @PUT("profile/update/birthday")
    Single<ProfileInfoResponse> putRxUpdateProfileBirthday(@Field("birthday") String birthday);

    @FormUrlEncoded
    @PUT("profile/update/food")
    Single<ProfileInfoResponse> putRxUpdateProfileFood(@Field("favourite_food") String food);

    @FormUrlEncoded
    @PUT("profile/update/gender")
    Single<ProfileInfoResponse> putRxUpdateProfileGender(@Field("gender") int gender);

    @FormUrlEncoded
    @PUT("profile/update/movies")
    Single<ProfileInfoResponse> putRxUpdateProfileMovies(@Field("favourite_movies") String movies);

    /**
     * The photo id and its new rank are sent as two form fields. The rank value is not checked
     * here.
     */
    @FormUrlEncoded
    @PUT("profile/photo/rank/update")
    Single<PhotosResponse> putRxUpdateProfilePhotoRank(@Field("id") int photoId, @Field("rank") int rank);

    @FormUrlEncoded
    @PUT("profile/update/username")
    Single<ProfileInfoResponse> putRxUpdateProfileUsername(@Field("username") String username);

    /**
     * Each user/update call sends one setting, or two in the password change, and returns a
     * SettingsResponse.
     */
    @FormUrlEncoded
    @PUT("user/update/email")
    Single<SettingsResponse> putRxUpdateUserEmail(@Field("email") String email);

    @FormUrlEncoded
    @PUT("user/update/looking_to_meet")
    Single<SettingsResponse> putRxUpdateUserLookingType(@Field("looking_to_meet") int lookingToMeet);

    /**
     * The current password is sent under old_password, next to the new one.
     */
    @FormUrlEncoded
    @PUT("user/update/password")
    Single<SettingsResponse> putRxUpdateUserPassword(@Field("old_password") String oldPassword, @Field("password") String newPassword);

    /**
     * The push setting is sent as an int, while Profile reads user_push_notifs as a boolean.
     */
    @FormUrlEncoded
    @PUT("user/update/push_notifs_status")
    Single<SettingsResponse> putRxUpdateUserPushNotifications(@Field("user_push_notifs") int pushNotifications);
}
