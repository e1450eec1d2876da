/*
 * Checks that a message push posts a notification under the sender's user id, with the sender's
 * name as title and the text as body. Its content intent opens MessengerActivity with that
 * sender's FoundUser. While Bert's chat is open, a second message from him must leave his
 * notification unchanged and make the chat reload his profile, while Cleo's message still
 * notifies.
 */
package com.braralix.blindee.video

import android.app.Notification
import android.app.NotificationManager
import android.widget.TextView
import com.braralix.blindee.R
import com.braralix.blindee.gui.activities.messenger.MessengerActivity
import com.braralix.blindee.settings.Settings
import com.braralix.blindee.waitUntil
import com.braralix.network.models.FoundUser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J22: a push for a chat message notifies, unless that chat is open; open screens refresh. */
@RunWith(RobolectricTestRunner::class)
class NotificationJobTest {

    @Test
    fun messageNotificationOpensChatUnlessThatChatIsOpen() {
        val me = Account.signUp("Mona")
        val bert = Account.signUp("Bert")
        val cleo = Account.signUp("Cleo")
        // Only Bert gets a chat channel with Mona; Cleo has none, yet her message notifies too.
        me.call("GET", "channel/start-chat/${bert.id}")
        Settings.saveToken(me.token)
        val notifications = shadowOf(app().getSystemService(NotificationManager::class.java))

        pushMessage(bert, "Hi Mona")
        // Notifications are read by the sender's user id, so a later post under Bert's id would
        // replace the text checked below.
        waitUntil("Bert's notification") { notifications.getNotification(bert.id) != null }
        val fromBert = notifications.getNotification(bert.id)
        assertEquals("Bert", fromBert.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Hi Mona", fromBert.extras.getCharSequence(Notification.EXTRA_TEXT).toString())

        // Opened, it shows Bert's chat; the chat reloads him, here from a stale name.
        val open = shadowOf(fromBert.contentIntent).savedIntent
        assertEquals(MessengerActivity::class.java.name, open.component!!.className)
        val bertInChat = open.getSerializableExtra(MessengerActivity.EXTRA_MESSAGE_VIEW_MODEL) as FoundUser
        assertEquals(bert.id, bertInChat.userId)
        // The name in the extra is overwritten with "Stale" before the chat is built, so the title
        // turning to "Bert" shows the chat reloads the user from the server rather than keeping
        // the extra's name.
        val chat = Robolectric.buildActivity(MessengerActivity::class.java,
            open.putExtra(MessengerActivity.EXTRA_MESSAGE_VIEW_MODEL, bertInChat.apply { userName = "Stale" })).setup()
        val title = chat.get().findViewById<TextView>(R.id.textViewTitle)
        waitUntil("chat loaded") { title.text == "Bert" }

        // While his chat is open, Bert's next message notifies nothing and refreshes the chat; Cleo's notifies.
        bert.call("PUT", "profile/update/username", "username" to "Bertram")
        // Bert renames himself before this message, so the chat's refresh shows "Bertram".
        pushMessage(bert, "Still there?")
        pushMessage(cleo, "Hey")
        // Waiting for Cleo's notification, sent after Bert's, also gives Bert's message time to be
        // handled before his notification is checked.
        waitUntil("Cleo's notification") { notifications.getNotification(cleo.id) != null }
        waitUntil("chat refreshed") { title.text == "Bertram" }
        // Bert's notification still holds his first message: the one that came while his chat was
        // open did not repost it.
        assertEquals("Hi Mona", notifications.getNotification(bert.id).extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // Each notification still opens its own sender's chat.
        assertEquals(bert.id, (shadowOf(notifications.getNotification(bert.id).contentIntent).savedIntent
            .getSerializableExtra(MessengerActivity.EXTRA_MESSAGE_VIEW_MODEL) as FoundUser).userId)
        chat.pause().stop().destroy()
    }
}
