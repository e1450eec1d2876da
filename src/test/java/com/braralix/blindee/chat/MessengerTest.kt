/*
 * Exercises the chat screen against the test backend, with an OtherSide object sending and reading
 * messages as the matched user. The three tests cover text history, sending and deleting; an image
 * sent, received and opened in the viewer; and a chat opened from a notification on top of another
 * chat. In each test, setup goes through sign-up and match, the screen is built with Robolectric,
 * and views are clicked. waitUntil then polls until the list or the other side shows the result.
 * The main looper is idled by hand wherever a bottom sheet must be committed before its views are
 * read.
 */
package com.braralix.blindee.chat

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.braralix.blindee.R
import com.braralix.blindee.TestBackend
import com.braralix.blindee.gui.activities.messenger.ImageViewerActivity
import com.braralix.blindee.gui.activities.messenger.MessengerActivity
import com.braralix.blindee.gui.dialogs.LoadImageChooserBottomSheet
import com.braralix.blindee.gui.dialogs.MessageOptionsBottomSheet
import com.braralix.blindee.gui.dialogs.StartChatMessagesBottomSheet
import com.braralix.blindee.models.messages.image.FriendMessageImage
import com.braralix.blindee.models.messages.image.MessageImage
import com.braralix.blindee.models.messages.image.OwnMessageImage
import com.braralix.blindee.models.messages.text.FriendMessageText
import com.braralix.blindee.models.messages.text.MessageText
import com.braralix.blindee.services.PushService
import com.braralix.blindee.video.push
import com.braralix.blindee.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class MessengerTest {

    /**
     * Runs after every test, even a failed one, so no chat stays open for the next test.
     */
    @After
    fun end() = closeChats()

    /**
     * Keeps only the text messages from the list's items, in list order, and maps each one to its
     * text, so image and request rows do not affect the comparisons.
     */
    private fun texts(list: RecyclerView) = items(list).filterIsInstance<MessageText>().map { it.text }

    /** J11: history, the start sheet of a first chat, text both ways with the other user's client, delete for both. */
    @Test
    fun messengerShowsHistorySendsAndReceivesTextAndDeletesForBothSides() {
        TestBackend.server
        val me = ChatUser.signUp("Mia")
        val other = ChatUser.signUp("Theo")
        // The other side sends before the screen opens, so this message has to arrive as history
        // rather than live.
        val them = OtherSide(other, match(me, other))
        them.send("Hello from Theo")

        // firstChat = true makes the start sheet appear, and the test clicks it below.
        val messenger = openMessenger(me, other, firstChat = true).get()
        val list = messenger.findViewById<RecyclerView>(R.id.recyclerViewChatMessages)
        waitUntil("the history") { texts(list) == listOf("Hello from Theo") }
        // The history message came from the other user, so it must be the friend variant.
        assertTrue(items(list)[0] is FriendMessageText)

        val sheet = messenger.supportFragmentManager.fragments.filterIsInstance<StartChatMessagesBottomSheet>().single()
        // Clicks the first row of the sheet's list; the wait then requires the other side's last
        // body to be the starter greeting.
        sheet.requireView().findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0).performClick()
        waitUntil("the starter sent") { them.bodies().last() == "Hello, Theo. What's up?" }

        // The input is found by type among the direct children of the input layout; single() fails
        // if there is no EditText there or if there are several.
        val input = messenger.findViewById<ViewGroup>(R.id.layoutInputMessage).let { layout ->
            (0 until layout.childCount).map { layout.getChildAt(it) }.filterIsInstance<EditText>().single()
        }
        input.setText("See you at eight")
        messenger.findViewById<View>(R.id.imageViewSendMessage).performClick()
        // Waiting on the empty field as well checks that sending clears the input.
        waitUntil("the text sent") { them.bodies().last() == "See you at eight" && input.text.isEmpty() }
        them.send("Great!")
        waitUntil("both sides' messages shown") {
            texts(list) == listOf("Hello from Theo", "Hello, Theo. What's up?", "See you at eight", "Great!")
        }
        // Ownership by position: the history message and the final reply come from the other user,
        // while the starter and the typed text are own messages.
        assertEquals(listOf(false, true, true, false), items(list).map { it.isOwnMessage })

        val mine = items(list)[2]
        // A long click on the own message row opens the options sheet; idling the main looper lets
        // the fragment commit before it is looked up.
        rowOf(list, mine).performLongClick()
        shadowOf(Looper.getMainLooper()).idle()
        messenger.supportFragmentManager.fragments.filterIsInstance<MessageOptionsBottomSheet>().single()
            .requireView().findViewById<View>(R.id.textViewDelete).performClick()
        waitUntil("the message deleted") { "See you at eight" !in texts(list) }
        // Deletion for both sides is proved from the other side's history, which must keep the
        // other three messages in order without the deleted one.
        assertEquals(listOf("Hello from Theo", "Hello, Theo. What's up?", "Great!"), them.history().map { it.messageBody })
    }

    /** J11: an image from the gallery reaches the other side and opens in the image viewer; the other side's image is shown. */
    @Test
    fun messengerSendsAnImageThatBothSidesGetAndTheViewerShows() {
        TestBackend.server
        val me = ChatUser.signUp("Mia")
        val other = ChatUser.signUp("Theo")
        val them = OtherSide(other, match(me, other))
        val messenger = openMessenger(me, other, firstChat = false).get()
        val list = messenger.findViewById<RecyclerView>(R.id.recyclerViewChatMessages)
        waitUntil("the chat loaded") { !ShadowDialog.getLatestDialog().isShowing }

        // Granted before the gallery choice, because the test expects that choice to start the
        // picker activity directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        messenger.findViewById<View>(R.id.imageViewAdd).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        messenger.supportFragmentManager.fragments.filterIsInstance<LoadImageChooserBottomSheet>().single()
            .requireView().findViewById<TextView>(R.id.textViewLoadFromGallery).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The picker intent is answered by hand: a content Uri is backed by the PNG bytes and
        // returned as the data of a RESULT_OK result.
        val picker = shadowOf(messenger).nextStartedActivity
        val picture = Uri.parse("content://media/external/images/media/7")
        shadowOf(messenger.contentResolver).registerInputStream(picture, ByteArrayInputStream(png()))
        shadowOf(messenger).receiveResult(picker, Activity.RESULT_OK, Intent().setData(picture))

        // Both conditions must hold: the other client received a message carrying media, and the
        // own image row reached the SUCCESS upload state.
        waitUntil("the image on both sides") {
            them.received.any { it.hasMedia() } &&
                items(list).filterIsInstance<OwnMessageImage>().any { it.uploadImageState.get() == MessageImage.UploadImageState.SUCCESS }
        }
        assertTrue(them.received.single { it.hasMedia() }.media.size > 0)
        // single() also proves that the sent image is the only item in the chat at this point.
        val image = items(list).single() as OwnMessageImage
        them.sendImage(png())
        waitUntil("the other side's image shown") {
            items(list).filterIsInstance<FriendMessageImage>().any { it.uploadImageState.get() == MessageImage.UploadImageState.SUCCESS }
        }

        // Clicking the own image starts the viewer; its intent is then run through Robolectric to
        // build that activity.
        rowOf(list, image).performClick()
        val viewer = shadowOf(messenger).nextStartedActivity
        assertEquals(ImageViewerActivity::class.java.name, viewer.component!!.className)
        val shown = Robolectric.buildActivity(ImageViewerActivity::class.java, viewer).setup().get()
        assertNotNull(image.imageBitmap)
        // assertSame requires the viewer to show the very bitmap object held by the message.
        assertSame(image.imageBitmap, (shown.findViewById<ImageView>(R.id.photoView).drawable as BitmapDrawable).bitmap)
    }

    /** J11, J22: a chat opened from a message notification over another open chat shows its history; once it is
     *  closed, the chat below gets the next message. */
    @Test
    fun chatOpenedFromANotificationOverAnotherChatLoadsAndTheChatBelowKeepsReceiving() {
        TestBackend.server
        val me = ChatUser.signUp("Dora")
        val anna = ChatUser.signUp("Anna")
        val ben = ChatUser.signUp("Ben")
        val annaSide = OtherSide(anna, match(me, anna))
        OtherSide(ben, match(me, ben)).send("Hello from Ben")
        // The controller is kept so that this chat's lifecycle can be driven by hand below.
        val annaChat = openMessenger(me, anna, firstChat = false)
        val annaList = annaChat.get().findViewById<RecyclerView>(R.id.recyclerViewChatMessages)
        waitUntil("Anna's chat loaded") { !ShadowDialog.getLatestDialog().isShowing }

        // A message push from the second matched user is fed in, and the notification shadow is
        // polled for a notification whose id is that user's id.
        push(PushService.KEY_TYPE to PushService.TYPE_MESSAGE, PushService.KEY_SENDER_ID to ben.id.toString(),
            PushService.KEY_SENDER_NAME to "Ben", PushService.KEY_MESSAGE to "Hello from Ben")
        val notifications = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))
        waitUntil("Ben's notification") { notifications.getNotification(ben.id) != null }
        // The calls follow the order Android uses when one activity opens over another: pause the
        // one below, build the new one from the notification's saved content intent, then stop the
        // one below.
        annaChat.pause()
        val benChat = Robolectric.buildActivity(MessengerActivity::class.java,
            shadowOf(notifications.getNotification(ben.id).contentIntent).savedIntent).setup()
        annaChat.stop()
        val benList = benChat.get().findViewById<RecyclerView>(R.id.recyclerViewChatMessages)
        waitUntil("Ben's history") { texts(benList) == listOf("Hello from Ben") }

        // Closing goes in the reverse order: pause the top chat, restart and resume the one below,
        // then stop and destroy the top chat. A message sent after this must reach the list of the
        // chat below.
        benChat.pause()
        annaChat.restart().resume()
        benChat.stop().destroy()
        annaSide.send("Are you back?")
        waitUntil("Anna's message in her chat") { texts(annaList) == listOf("Are you back?") }
    }

    /**
     * Encodes an unpainted 16 by 12 RGB image as PNG bytes with javax.imageio; it is used both as
     * the gallery content and as the other side's image.
     */
    private fun png(): ByteArray = ByteArrayOutputStream().also {
        ImageIO.write(BufferedImage(16, 12, BufferedImage.TYPE_INT_RGB), "png", it)
    }.toByteArray()
}
