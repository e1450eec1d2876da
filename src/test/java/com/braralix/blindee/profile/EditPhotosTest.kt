package com.braralix.blindee.profile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.braralix.blindee.R
import com.braralix.blindee.gui.adapters.recyclerview.ProfileImageRvAdapter
import com.braralix.blindee.gui.dialogs.LoadImageChooserBottomSheet
import com.braralix.blindee.gui.dialogs.SimpleDialogFragment
import com.braralix.blindee.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayInputStream

@RunWith(RobolectricTestRunner::class)
class EditPhotosTest {

    private fun grid(activity: Activity) = activity.findViewById<RecyclerView>(R.id.recyclerViewProfileImages)

    /** The photo ids of the six slots, -1 for an empty one. */
    private fun slots(activity: Activity): List<Int> {
        val adapter = grid(activity).adapter as ProfileImageRvAdapter
        return (0 until adapter.itemCount).map { adapter.getItem(it).imageId }
    }

    private fun slotButton(activity: Activity, position: Int): View {
        idle()
        return grid(activity).findViewHolderForAdapterPosition(position)!!.itemView.findViewById(R.id.floatingActionButton)
    }

    /** A long-press drag of the photo at [from] over the slots [over], then the drop, through the grid's touch helper. */
    private fun drag(activity: Activity, from: Int, vararg over: Int) {
        val rv = grid(activity)
        val helper = (0 until rv.itemDecorationCount).map { rv.getItemDecorationAt(it) }.first { it is ItemTouchHelper }
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback")
            .apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
        val dragged = rv.findViewHolderForAdapterPosition(from)!!
        callback.onSelectedChanged(dragged, ItemTouchHelper.ACTION_STATE_DRAG)
        over.forEach { callback.onMove(rv, dragged, rv.findViewHolderForAdapterPosition(it)!!); idle() }
        callback.clearView(rv, dragged)
    }

    private fun userWithPhotos(count: Int) = Api.signUp("Ed").also { user ->
        repeat(count - 1) { Api.addPhoto(user) }
        Api.signIn(user)
    }

    /** J15: add a photo from the gallery, move it first, delete the other; the grid follows each answer. */
    @Test
    fun addReorderAndDeletePhotos() {
        val me = userWithPhotos(1)
        val first = Api.photoIds(me).single()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val edit = openEditProfile(me)
        assertEquals(listOf(first, -1, -1, -1, -1, -1), slots(edit))

        slotButton(edit, 1).performClick()
        idle()
        edit.fragment<LoadImageChooserBottomSheet>().requireView().findViewById<View>(R.id.textViewLoadFromGallery).performClick()
        val pick = nextStartedForResult(edit, "gallery")
        val picture = Uri.parse("content://media/external/images/media/7")
        shadowOf(app.contentResolver).registerInputStream(picture, ByteArrayInputStream(Api.png()))
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, Intent().setData(picture))
        waitUntil("photo added") { Api.photoIds(me).size == 2 }
        val added = Api.photoIds(me)[1]
        waitUntil("grid shows the server's list") { slots(edit) == listOf(first, added, -1, -1, -1, -1) }

        drag(edit, 1, 0)
        waitUntil("moved first") { Api.photoIds(me) == listOf(added, first) }
        waitUntil("grid after the move") { slots(edit).take(2) == listOf(added, first) }

        slotButton(edit, 1).performClick()
        idle()
        edit.fragment<SimpleDialogFragment>().requireView().findViewById<View>(R.id.textViewConfirm).performClick()
        waitUntil("deleted") { Api.photoIds(me) == listOf(added) }
        waitUntil("grid after the delete") { slots(edit) == listOf(added, -1, -1, -1, -1, -1) }
    }

    /** The rank sent after a drag is the 1-based slot the photo was dropped on, over several slots either way; empty slots take no photo. */
    @Test
    fun dragSendsTheRankOfTheDropSlot() {
        val me = userWithPhotos(3)
        val (a, b, c) = Api.photoIds(me)
        val edit = openEditProfile(me)

        drag(edit, 2, 1, 0)
        waitUntil("c first") { Api.photoIds(me) == listOf(c, a, b) }
        waitUntil("grid c a b") { slots(edit).take(3) == listOf(c, a, b) }

        drag(edit, 0, 1, 2)
        waitUntil("c last") { Api.photoIds(me) == listOf(a, b, c) }
        waitUntil("grid a b c") { slots(edit).take(3) == listOf(a, b, c) }

        drag(edit, 2, 3)
        idle()
        assertEquals(listOf(a, b, c, -1, -1, -1), slots(edit))
        assertEquals(listOf(a, b, c), Api.photoIds(me))
    }
}
