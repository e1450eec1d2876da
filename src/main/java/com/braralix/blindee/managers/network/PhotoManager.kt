package com.braralix.blindee.managers.network

import android.content.Context
import com.braralix.blindee.Hushhh
import com.braralix.blindee.models.ImageData
import com.braralix.blindee.utils.image.ImageHelper
import com.braralix.network.helper.RequestBodyHelper
import com.braralix.network.net.response.PhotosResponse
import com.braralix.network.net.response.ProfileInfoResponse
import io.reactivex.Single
import io.reactivex.SingleOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MultipartBody
import timber.log.Timber

class PhotoManager(context: Context) : NetworkManager(context) {

    /**
     * добавление фото в профиль
     * @param imageData - фото
     * @return Single<PhotosResponse>
     */
    fun addProfilePhoto(imageData: ImageData?): Single<PhotosResponse> {
        // The image is compressed toward EXPECTED_PHOTO_SIZE inside the Single, so the work
        // happens only on subscription, on the io scheduler, and not when this method is called.
        return Single.create(SingleOnSubscribe<MultipartBody.Part> { emitter -> emitter
                .onSuccess(RequestBodyHelper.prepareImageFilePart("image",
                        ImageHelper.getBestQualityCompressed(context, imageData?.bitmap, EXPECTED_PHOTO_SIZE)))
        }).subscribeOn(Schedulers.io()).flatMap { fileParts ->
            apiService.postRxAddProfilePhoto(fileParts)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
        }
    }

    /**
     *  удаление фото
     *  @param photoId  photoId image.
     *  @return Single<PhotosResponse>
     */
    fun deleteProfilePhoto(photoId: Int): Single<PhotosResponse> {
        return apiService.deleteRxDeleteProfilePhoto(photoId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

    }

    /**
     *  изменение порядка следования фото
     *  @param photoId  photoId image.
     *  @param newPosition  new position.
     *  @return Single<PhotosResponse>
     */
    fun updateProfilePhotoRank(photoId: Int, newPosition: Int): Single<PhotosResponse> {
        return apiService.putRxUpdateProfilePhotoRank(photoId, newPosition)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     *  изменить аватарку
     *  @param imageData avatar image.
     *  @return Single<ProfileInfoResponse>
     */
    fun updateProfilePhotoAvatar(imageData: ImageData?): Single<ProfileInfoResponse> {
        Timber.i(imageData.toString())
        // The compression has no subscribeOn of its own, so it runs on the subscribing thread;
        // only the upload is moved to io.
        return Single.create(SingleOnSubscribe<MultipartBody.Part> { emitter ->
            val fileParts = RequestBodyHelper.prepareImageFilePart("avatar",
                    ImageHelper.getBestQualityCompressed(context, imageData?.bitmap, EXPECTED_PHOTO_SIZE))
            emitter.onSuccess(fileParts)
        }).flatMap { fileParts ->
            apiService.postRxUpdateProfileAvatar(fileParts)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        }
    }

    companion object {
        //constants
        /** ширина фото для загрузки  */
        const val MAX_PHOTO_WIDTH = 1080
        /** вышина фото для загрузки  */
        const val MAX_PHOTO_HEIGHT = 1920
        /** ожидаемый размер фото после обработки  */
        const val EXPECTED_PHOTO_SIZE = 2048000

        /** получение PhotoManager  */
        @JvmStatic
        fun from(context: Context?): PhotoManager {
            val application = context?.applicationContext
            // A hard cast, unlike MatchingManager.from: a null context or a non-Hushhh application
            // throws instead of returning null.
            return (application as Hushhh).getNetworkManager(PhotoManager::class.java)
        }
    }
}
