/*
 * Part of the stand-in for the Facebook Android SDK (com.facebook.android:facebook-core): the answer of a Graph
 * request; its JSON is null when the request had no valid session.
 */
package com.facebook;

import androidx.annotation.Nullable;

import org.json.JSONObject;

public class GraphResponse {

    private final JSONObject jsonObject;

    GraphResponse(@Nullable JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    @Nullable
    public JSONObject getJSONObject() {
        return jsonObject;
    }
}
