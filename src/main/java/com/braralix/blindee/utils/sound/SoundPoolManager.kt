package com.braralix.blindee.utils.sound

import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool
import com.braralix.blindee.R

/**
 * Plays the ringtone (res/raw/ringing) in a loop while a call rings. One instance per process,
 * holding only the application context; release() frees it and the next getInstance makes a new
 * one.
 */
class SoundPoolManager private constructor(context: Context) {

    companion object {
        @Volatile
        private var instance: SoundPoolManager? = null

        fun getInstance(context: Context): SoundPoolManager =
            instance ?: synchronized(this) {
                instance ?: SoundPoolManager(context.applicationContext).also { instance = it }
            }
    }

    /**
     * With one stream, the ringtone can never play twice at once.
     */
    private val soundPool: SoundPool = SoundPool.Builder()
        .setMaxStreams(1)
        .setAudioAttributes(
            AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build()
        )
        .build()

    private val ringingSoundId: Int
    private var isLoaded = false
    private var isRinging = false
    private var ringingStreamId = 0

    init {
        // Loading is asynchronous: a ring asked for before it completes starts once it has.
        soundPool.setOnLoadCompleteListener { _, sampleId, status ->
            if (sampleId == ringingSoundId && status == 0) {
                isLoaded = true
                if (isRinging) {
                    startStream()
                }
            }
        }
        ringingSoundId = soundPool.load(context, R.raw.ringing, 1)
    }

    fun playRinging() {
        // A second call while ringing starts no second stream.
        if (!isRinging) {
            isRinging = true
            if (isLoaded) {
                startStream()
            }
        }
    }

    fun stopRinging() {
        if (isRinging) {
            isRinging = false
            // The stream id stays 0 when play has not started yet or play failed.
            if (ringingStreamId != 0) {
                soundPool.stop(ringingStreamId)
                ringingStreamId = 0
            }
        }
    }

    fun release() {
        stopRinging()
        soundPool.release()
        synchronized(SoundPoolManager) {
            // A newer instance made after this one is left in place.
            if (instance === this) {
                instance = null
            }
        }
    }

    /**
     * Loops with priority 1 at full volume and normal rate.
     */
    private fun startStream() {
        // loop -1: repeats until stopped
        ringingStreamId = soundPool.play(ringingSoundId, 1f, 1f, 1, -1, 1f)
    }
}
