/*
 * Robolectric tests of the friend profile screen against the test backend. `found` fetches the
 * friend as the signed-in user sees them, parsed with the app's own `UserResponse`, and `open`
 * launches the screen with that `FoundUser` as its extra. That `FoundUser` is read once, when
 * `found` is called, so the server must be set up first, and the screen is opened again after any
 * server change. The first test covers blur, page taps, starting a chat and unmatching. The second
 * checks that the friend and the info list survive activity recreation and a fragment detach and
 * attach.
 */
package com.braralix.blindee.profile

import android.content.Intent
import android.view.View
import android.widget.CheckedTextView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.braralix.blindee.R
import com.braralix.blindee.databinding.ItemImageBinding
import com.braralix.blindee.gui.activities.friends.FriendProfileActivity
import com.braralix.blindee.gui.activities.main.MainActivity
import com.braralix.blindee.gui.activities.messenger.MessengerActivity
import com.braralix.blindee.gui.adapters.recyclerview.FriendInfoRvAdapter
import com.braralix.blindee.gui.dialogs.RequestDialogFragment
import com.braralix.blindee.gui.fragments.friends.FriendProfileFragment
import com.braralix.network.models.FoundUser
import com.braralix.network.net.response.UserResponse
import com.braralix.blindee.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FriendProfileTest {

    /**
     * The `GET` is made with `me`'s token, so blur state and channel id are as `me` sees them at
     * this moment; later server changes need a fresh call.
     */
    private fun found(me: TestUser, other: TestUser): FoundUser =
        Api.read(Api.call("GET", "get-user-by-id/${other.id}", me.token), UserResponse::class.java).foundUser

    private fun open(user: FoundUser): FriendProfileActivity {
        val app = RuntimeEnvironment.getApplication()
        // `idle()` runs the work the screen posted while starting, so the views are filled before
        // callers read them.
        return launch(FriendProfileActivity::class.java,
            Intent(app, FriendProfileActivity::class.java).putExtra("extra_friend_profile", user)).also { idle() }
    }

    /** Whether each photo page of the screen is shown blurred. */
    private fun blurred(screen: FriendProfileActivity): List<Boolean> {
        val pager = screen.findViewById<ViewPager>(R.id.viewPagerImages)
        // Reads the data-binding model behind each pager child; `!!` fails the test if a page has
        // no binding or no model.
        return (0 until pager.childCount).map { DataBindingUtil.getBinding<ItemImageBinding>(pager.getChildAt(it))!!.model!!.isBlur }
    }

    /** The photo page now on screen (two pages: the pager holds them in order). */
    private fun currentPage(pager: ViewPager): View = pager.getChildAt(pager.currentItem)

    /** J18: fields and photos (blurred until visibility is granted), photo taps, start a chat, unmatch. */
    @Test
    fun friendProfileShowsPhotosStartsChatAndUnmatches() {
        val me = Api.signUp("Mo")
        val friend = Api.signUp("Fay")
        // An account already has one photo after `signUp` (`EditPhotosTest` finds a single id), so
        // the friend now has two, hence two pages below.
        Api.addPhoto(friend)
        Api.call("PUT", "profile/update/bio", friend.token, "bio" to "Loves maps")
        // From here the app makes its calls as `me`.
        Api.signIn(me)

        val first = open(found(me, friend))
        assertTrue(first.findViewById<TextView>(R.id.textViewNameAndAge).text.startsWith(friend.name))
        val info = first.findViewById<RecyclerView>(R.id.recyclerViewFriendInfo).adapter as FriendInfoRvAdapter
        assertEquals(listOf("Loves maps"), (0 until info.itemCount).map { info.getItem(it).description })
        // Before any disable-blur request, both pages are blurred.
        assertEquals(listOf(true, true), blurred(first))

        // Both users send a disable-blur request before the screen is opened again with a freshly
        // fetched friend.
        Api.call("POST", "social-networking/disable-blur-request", me.token, "user_id" to friend.id)
        Api.call("POST", "social-networking/disable-blur-request", friend.token, "user_id" to me.id)
        val screen = open(found(me, friend))
        assertEquals(listOf(false, false), blurred(screen))

        val pager = screen.findViewById<ViewPager>(R.id.viewPagerImages)
        val indicators = screen.findViewById<LinearLayout>(R.id.linearLayoutPageIndicators)
        // `tap` dispatches real down and up events, so the page's touch handling runs instead of a
        // click listener; the pager moves to page 1 and the second indicator is checked.
        tap(currentPage(pager).findViewById(R.id.nextImage))
        assertEquals(1, pager.currentItem)
        assertTrue((indicators.getChildAt(1) as CheckedTextView).isChecked)
        // Runs the work posted by the first tap before the next page is looked up.
        idle()
        tap(currentPage(pager).findViewById(R.id.previousImage))
        assertEquals(0, pager.currentItem)

        screen.findViewById<View>(R.id.buttonMessage).performClick()
        val chat = nextStarted(screen, "messenger")
        assertEquals(MessengerActivity::class.java.name, chat.component!!.className)
        // The channel id must be non-empty, or the equality below would also pass with two empty
        // ids.
        val channel = found(me, friend).channelId
        assertTrue(channel.isNotEmpty())
        assertEquals(channel, (chat.getSerializableExtra("extra_message_view_model") as FoundUser).channelId)

        screen.findViewById<View>(R.id.buttonDelete).performClick()
        idle()
        // Confirming the unmatch dialog starts the main screen and finishes this one.
        screen.fragment<RequestDialogFragment>().requireView().findViewById<View>(R.id.textViewConfirm).performClick()
        val main = nextStarted(screen, "main screen")
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertTrue(screen.isFinishing)
        // After the unmatch, the server gives an empty channel id for this pair.
        assertEquals("", found(me, friend).channelId)
    }

    /** The friend's profile made again by the system shows the same friend, and a view made again lists each section once. */
    @Test
    fun friendProfileMadeAgainShowsTheFriendAndEachSectionOnce() {
        val me = Api.signUp("Ned")
        val friend = Api.signUp("Flo")
        Api.call("PUT", "profile/update/bio", friend.token, "bio" to "Knits")
        Api.signIn(me)
        val app = RuntimeEnvironment.getApplication()
        // Built through a controller instead of `launch`, so the same activity can be recreated.
        val controller = Robolectric.buildActivity(FriendProfileActivity::class.java,
            Intent(app, FriendProfileActivity::class.java).putExtra("extra_friend_profile", found(me, friend))).setup()
        // `recreate` destroys the activity and makes it again from the same intent and saved
        // state.
        controller.recreate()
        idle()
        val screen = controller.get()
        // `single()` fails if recreation left zero or two `FriendProfileFragment` instances.
        val fragment = screen.supportFragmentManager.fragments.filterIsInstance<FriendProfileFragment>().single()
        assertTrue(screen.findViewById<TextView>(R.id.textViewNameAndAge).text.startsWith(friend.name))

        // Detach then attach destroys the fragment's view and makes it again while keeping the
        // fragment; `commitNow` applies each step at once.
        screen.supportFragmentManager.beginTransaction().detach(fragment).commitNow()
        screen.supportFragmentManager.beginTransaction().attach(fragment).commitNow()
        val info = screen.findViewById<RecyclerView>(R.id.recyclerViewFriendInfo).adapter as FriendInfoRvAdapter
        // The bio must appear exactly once; a rebuilt view that appended its sections again would
        // list it twice.
        assertEquals(listOf("Knits"), (0 until info.itemCount).map { info.getItem(it).description })
    }
}
