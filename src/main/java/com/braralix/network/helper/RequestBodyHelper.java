package com.braralix.network.helper;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Builds the multipart pieces of the signup and photo upload requests.
 */
public class RequestBodyHelper {

    /**
     * Text parts are sent UTF-8 encoded.
     */
    private static final MediaType TEXT = MediaType.get("text/plain; charset=utf-8");
    private static final MediaType IMAGE = MediaType.get("image/jpeg");

    /**
     * A file part under partName that carries the file's name as its filename.
     */
    public static MultipartBody.Part prepareImageFilePart(String partName, File file) {
        // Always sent as image/jpeg, whatever the file's extension.
        return MultipartBody.Part.createFormData(partName, file.getName(), RequestBody.create(file, IMAGE));
    }

    /**
     * A null value is sent as an empty text part.
     */
    public static RequestBody createPartFromString(String value) {
        return RequestBody.create(value == null ? "" : value, TEXT);
    }

    public static RequestBody createPartFromInt(int value) {
        // 42 is sent as the text "42".
        return createPartFromString(String.valueOf(value));
    }
}
