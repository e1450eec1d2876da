/*
 * Model for an image chat message that can hold the picture as a Uri, Bitmap, Drawable or File. It
 * tracks transfer state in observable fields that data binding can watch. downloadMedia pulls a
 * Twilio Chat media item into memory, decodes and orients it, then reports progress and outcome
 * through those fields and a Single. generateMessageOptions goes the other way for sending: it
 * turns the set File into Twilio message options that carry the file as media. Own and friend
 * subclasses differ only in isOwnMessage.
 */
package com.braralix.blindee.models.messages.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.braralix.blindee.models.messages.Message;
import com.braralix.blindee.utils.file.FileUtils;
import com.braralix.blindee.utils.image.ImageHelper;
import com.twilio.chat.Message.Media;
import com.twilio.chat.Message.Options;
import com.twilio.chat.ProgressListener;
import com.twilio.chat.StatusListener;

import io.reactivex.Single;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import timber.log.Timber;

public abstract class MessageImage extends Message {

    /**
     * The image case in MessageFactory.createMessageViewHolder.
     */
    public static final int MESSAGE_IMAGE_TYPE = 130;

    /**
     * Starts at IN_PROGRESS; downloadMedia moves it to SUCCESS or FAILED once decoding finishes or
     * throws.
     */
    public ObservableField<UploadImageState> uploadImageState = new ObservableField<>(UploadImageState.IN_PROGRESS);
    /**
     * Whole percent, 0 to 100, set from the download progress callbacks.
     */
    public ObservableInt uploadedProgress = new ObservableInt(0);
    private Uri imageUri;
    /**
     * Package-private, so classes in this package can reach it without the getter; both
     * setImageBitmap overloads write it.
     */
    Bitmap imageBitmap;
    private Drawable localDrawable;
    private File file;

    public MessageImage() {
        super();
    }

    public Uri getImageUri() {
        return imageUri;
    }

    public void setImageUri(Uri imageUri) {
        this.imageUri = imageUri;
    }

    public Bitmap getImageBitmap() {
        return imageBitmap;
    }

    public void setImageBitmap(Bitmap imageBitmap) {
        this.imageBitmap = imageBitmap;
    }

    /**
     * Stores the bitmap after ImageHelper.modifyOrientation, which can throw IOException; the
     * one-argument overload stores the bitmap unchanged.
     */
    public void setImageBitmap(Bitmap imageBitmap, Context context) throws IOException {
        this.imageBitmap = ImageHelper.modifyOrientation(imageBitmap, context);
    }

    public Drawable getLocalDrawable() {
        return localDrawable;
    }

    public void setLocalDrawable(Drawable localDrawable) {
        this.localDrawable = localDrawable;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public Single<Bitmap> downloadMedia(Media media, Context context) {
        // Nothing runs until subscription, and each subscription starts a new download into its
        // own in-memory buffer.
        return Single.create(emitter -> {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            media.download(outputStream, new StatusListener() {
                @Override
                public void onSuccess() {
                    try {
                        // Decodes the whole buffer and orients it with the context; only then are
                        // the state and the emitted bitmap set, while any exception here sets
                        // FAILED and errors the Single instead.
                        setImageBitmap(BitmapFactory.decodeByteArray(outputStream.toByteArray(), 0, outputStream.toByteArray().length), context);
                        uploadImageState.set(UploadImageState.SUCCESS);
                        emitter.onSuccess(imageBitmap);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        uploadImageState.set(UploadImageState.FAILED);
                        emitter.tryOnError(exception);
                    }
                }
            }, new ProgressListener() {
                @Override
                public void onStarted() {
                    Timber.i("onStarted");
                }

                @Override
                public void onProgress(long bytes) {
                    Timber.i("onProgress: %d of %d", bytes, media.getSize());
                    // Example: 512 bytes of a 2048-byte media gives 512 * 100.0 / 2048 = 25.0,
                    // cast to 25.
                    int percent = (int) (bytes * 100.0F / media.getSize());
                    uploadedProgress.set(percent);
                }

                @Override
                public void onCompleted(String mediaSid) {
                    Timber.i("onCompleted: %s", mediaSid);
                }
            });
        });
    }

    @Override
    public Options generateMessageOptions() {
        // Without a file there is no media to attach, so null is returned.
        if (getFile() != null) {
            try {
                FileInputStream inputStream = new FileInputStream(getFile());
                // Opens the file as the media stream, with the MIME type from FileUtils and the
                // file's own name; this progress listener only logs.
                return com.twilio.chat.Message.options().withMedia(inputStream, FileUtils.getMimeType(getFile())).withMediaFileName(getFile().getName()).withMediaProgressListener(
                        new ProgressListener() {
                            @Override
                            public void onStarted() {
                                Timber.d("Upload started");
                            }

                            @Override
                            public void onProgress(long bytes) {
                                Timber.d("Uploaded " + bytes + " bytes");
                            }

                            @Override
                            public void onCompleted(String mediaSid) {
                                Timber.d("Upload completed");
                            }
                        });
            } catch (FileNotFoundException exception) {
                // A file that is set but cannot be opened also yields null, after the stack trace
                // is printed.
                exception.printStackTrace();
                return null;
            }
        } else {
            return null;
        }
    }

    @Override
    public int getType() {
        // Own and friend subclasses both report this type; they differ only through isOwnMessage.
        return MESSAGE_IMAGE_TYPE;
    }

    /**
     * Outcome values held by uploadImageState.
     */
    public enum UploadImageState {
        IN_PROGRESS,
        SUCCESS,
        FAILED
    }
}
