/*
 * Part of the stand-in for the Facebook Android SDK (com.facebook.android:facebook-core), whose Graph API cannot
 * answer here: the "me" request. It answers from the account the AccessToken belongs to, with the
 * fields asked for in the "fields" parameter (id, email when the "email" permission was granted,
 * first_name, last_name, picture as {"data": {"url": ...}}; only id when none is asked for); with no
 * session, or an expired one, the JSON is null. The callback runs on the main thread.
 */
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {

    public interface GraphJSONObjectCallback {
        void onCompleted(@Nullable JSONObject object, @Nullable GraphResponse response);
    }

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(@Nullable AccessToken accessToken, @Nullable GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(@Nullable AccessToken accessToken, @Nullable GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public Bundle getParameters() {
        return parameters;
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    /**
     * Returns nothing here; the SDK's executeAsync returns a GraphRequestAsyncTask.
     */
    public void executeAsync() {
        JSONObject me = accessToken == null || accessToken.isExpired() ? null : me(accessToken);
        GraphResponse response = new GraphResponse(me);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onCompleted(me, response);
            }
        });
    }

    private JSONObject me(AccessToken token) {
        FacebookAccount account = token.getAccount();
        String fields = parameters.getString("fields", "id");
        JSONObject json = new JSONObject();
        try {
            for (String field : fields.split(",")) {
                // "picture.type(large)": the field name ends at the first '.' or '{'.
                String name = field.trim().split("[.{]", 2)[0];
                switch (name) {
                    case "id":
                        json.put("id", account.getId());
                        break;
                    case "email":
                        if (token.hasPermission("email")) {
                            json.put("email", account.getEmail());
                        }
                        break;
                    case "first_name":
                        json.put("first_name", account.getFirstName());
                        break;
                    case "last_name":
                        json.put("last_name", account.getLastName());
                        break;
                    case "picture":
                        json.put("picture", new JSONObject().put("data", new JSONObject().put("url", account.getPictureUrl())));
                        break;
                    // Unknown fields are skipped here; the Graph API answers them with an error.
                    default:
                        break;
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }
}
