/*
 * Application subclass that, at process start, publishes itself through a static instance and
 * builds the key-value store and the Room database. It then creates each network manager and sets
 * up the notification channel and a result receiver. Managers sit in a map keyed by class simple
 * name and are fetched with getNetworkManager, and the database is handed out by getLocalDatabase.
 * Both getters and getContext depend on onCreate having run, so other components should call them
 * only after the Application is created.
 */
package com.braralix.blindee

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.IntentFilter
import android.os.Build

import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.FragmentManager
import androidx.room.Room

import com.braralix.blindee.managers.network.MatchingManager
import com.braralix.blindee.managers.network.NetworkManager
import com.braralix.blindee.managers.network.PhotoManager
import com.braralix.blindee.managers.network.ProfileManager
import com.braralix.blindee.managers.network.SettingsManager
import com.braralix.blindee.managers.network.SocialNetworkingManager
import com.braralix.blindee.managers.network.UserManager
import com.braralix.blindee.receivers.NotificationResultReceiver
import com.braralix.blindee.room.database.AppDatabase
import com.orhanobut.hawk.Hawk

import java.util.HashMap
import java.util.Locale

import timber.log.Timber

class Hushhh : Application() {

    /**
     * Filled once in initManagers; because it is lateinit, a lookup before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mManagers: MutableMap<String, NetworkManager>
    private lateinit var roomDatabase: AppDatabase

    override fun onCreate() {
        super.onCreate()
        // Set first so that getContext works for anything the following init steps call.
        instance = this
        initTimber()
        initHawk()
        // Room must be built before initManagers, in case a manager reads the database through
        // getLocalDatabase() while being constructed.
        initRoom()
        FragmentManager.enableDebugLogging(false)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        initManagers()
        createNotificationChannel()
        registerNotificationReceiver()
        Timber.d("Locale: ${Locale.getDefault().language}")
    }

    private fun initHawk() {
        Hawk.init(this).build()
    }

    private fun initRoom() {
        roomDatabase = Room.databaseBuilder(this, AppDatabase::class.java, "database")
            .build()
    }

    private fun initManagers() {
        // Keys are simple class names, so two manager classes sharing a simple name would
        // overwrite each other; every manager receives the Application as its context.
        mManagers = HashMap()

        mManagers[UserManager::class.java.simpleName] = UserManager(this)
        mManagers[ProfileManager::class.java.simpleName] = ProfileManager(this)
        mManagers[PhotoManager::class.java.simpleName] = PhotoManager(this)
        mManagers[MatchingManager::class.java.simpleName] = MatchingManager(this)
        mManagers[SettingsManager::class.java.simpleName] = SettingsManager(this)
        mManagers[SocialNetworkingManager::class.java.simpleName] = SocialNetworkingManager(this)
    }

    private fun createNotificationChannel() {

        // NotificationChannel exists only from API 26, so nothing is created on older devices.
        // Re-creating a channel with the same id on each start does not make duplicates.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelId = getString(R.string.channel_id)
            val name = getString(R.string.channel_name)
            val description = getString(R.string.channel_description)
            val importance = NotificationManager.IMPORTANCE_HIGH
            val channel = NotificationChannel(channelId, name, importance)
            channel.description = description
            Timber.i("createNotificationChannel: channelId = $channelId, name = $name, description = $description")

            (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(channel)
        }
    }

    private fun registerNotificationReceiver() {
        // Registered on the Application context and never unregistered here, so it listens for the
        // whole process lifetime. Priority 50 ranks it among receivers of ordered broadcasts, with
        // higher values running earlier.
        registerReceiver(
            NotificationResultReceiver(), IntentFilter(NotificationResultReceiver.NOTIFICATION_ACTION).apply {
                priority = 50
            }
        )
    }

    companion object {
        /**
         * Volatile so that the write in onCreate is seen by other threads reading it.
         */
        @Volatile
        var instance: Hushhh? = null

        fun getContext(): Context {
            return instance!!.applicationContext
        }
    }

    fun getLocalDatabase(): AppDatabase? {
        // Returns null instead of throwing when called before initRoom has run.
        return if (::roomDatabase.isInitialized) roomDatabase else null
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : NetworkManager> getNetworkManager(clazz: Class<T>): T {
        // Looks up by simple name, so a class not registered in initManagers has no entry. Because
        // of erasure, the unchecked cast does not verify the stored type.
        return mManagers[clazz.simpleName] as T
    }

    private fun initTimber() {}
}
