/*
 * Boots the application under Robolectric and checks, in one test, what it sets up at start. It
 * checks that the app is its own shared instance and that Hawk storage is built. It checks that
 * the Room chat-channel DAO stores and reads rows, that six network manager types are each handed
 * out, and that a notification channel exists.
 */
package com.braralix.blindee

import android.app.NotificationManager
import com.braralix.blindee.managers.network.MatchingManager
import com.braralix.blindee.managers.network.PhotoManager
import com.braralix.blindee.managers.network.ProfileManager
import com.braralix.blindee.managers.network.SettingsManager
import com.braralix.blindee.managers.network.SocialNetworkingManager
import com.braralix.blindee.managers.network.UserManager
import com.braralix.blindee.room.entities.ChatChannelEntity
import com.orhanobut.hawk.Hawk
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HushhhTest {

    @Test
    fun startsWithStorageManagersAndNotificationChannel() {
        val app = RuntimeEnvironment.getApplication() as Hushhh
        assertSame(app, Hushhh.instance)
        assertTrue(Hawk.isBuilt())

        // The Room database made by the annotation processor answers through the app's DAO.
        val dao = app.getLocalDatabase()!!.chatChannelDao()
        // Both rows use channel id CH1, and reading back "hello" shows the later insert is the row
        // kept for that id. Each blocking call on the io scheduler finishes its step before the
        // next one starts.
        dao.insert(ChatChannelEntity("CH1", "hi", true, 7, "Anna", "/a.png")).subscribeOn(Schedulers.io()).blockingAwait()
        dao.insert(ChatChannelEntity("CH1", "hello", false, 7, "Anna", "/a.png")).subscribeOn(Schedulers.io()).blockingAwait()
        assertEquals("hello", dao.getById("CH1").subscribeOn(Schedulers.io()).blockingGet().lastMessage)

        // For each of the six classes, getNetworkManager must return an instance of that very
        // class.
        listOf(UserManager::class.java, ProfileManager::class.java, PhotoManager::class.java,
            MatchingManager::class.java, SettingsManager::class.java, SocialNetworkingManager::class.java
        ).forEach { assertTrue(it.isInstance(app.getNetworkManager(it))) }

        val notifications = app.getSystemService(NotificationManager::class.java)
        assertNotNull(notifications.getNotificationChannel(app.getString(R.string.channel_id)))
    }
}
