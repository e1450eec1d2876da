package com.braralix.blindee.profile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.braralix.blindee.R
import com.braralix.blindee.gui.adapters.recyclerview.ProfileImageRvAdapter
import com.braralix.blindee.gui.dialogs.LoadImageChooserBottomSheet
import com.braralix.blindee.gui.dialogs.SimpleDialogFragment
import com.braralix.blindee.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.BaseCursor
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayInputStream
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class EditPhotosTest {

    private fun grid(activity: Activity) = activity.findViewById<RecyclerView>(R.id.recyclerViewProfileImages)

    /** The photo ids of the six slots, -1 for an empty one. */
    private fun slots(activity: Activity): List<Int> {
        val adapter = grid(activity).adapter as ProfileImageRvAdapter
        return (0 until adapter.itemCount).map { adapter.getItem(it).imageId }
    }

    /** The grid after the server's answer to the last request (its progress dialog closed). */
    private fun slotsAnswered(activity: Activity): List<Int> {
        // The latest dialog closing stands for the server's answer, so the last request must have
        // shown one.
        waitUntil("the server's answer") { !ShadowDialog.getLatestDialog().isShowing }
        return slots(activity)
    }

    private fun slotButton(activity: Activity, position: Int): View {
        // This idles first, because findViewHolderForAdapterPosition returns null for a position
        // not yet laid out.
        idle()
        return grid(activity).findViewHolderForAdapterPosition(position)!!.itemView.findViewById(R.id.floatingActionButton)
    }

    /** A long-press drag of the photo at [from] over the slots [over], then the drop, through the grid's touch helper. */
    private fun drag(activity: Activity, from: Int, vararg over: Int) {
        val rv = grid(activity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // the grid laid out after the last answer
        // ItemTouchHelper attaches itself as an item decoration, which is where it is found. Its
        // callback is private, so it is read by reflection through the mCallback field name.
        val helper = (0 until rv.itemDecorationCount).map { rv.getItemDecorationAt(it) }.first { it is ItemTouchHelper }
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback")
            .apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
        val dragged = rv.findViewHolderForAdapterPosition(from)!!
        // Entering the drag state here stands in for the long press.
        callback.onSelectedChanged(dragged, ItemTouchHelper.ACTION_STATE_DRAG)
        over.forEach {
            // Each onMove steps the dragged photo one slot. Idling between steps lets the adapter
            // settle before the next target holder is looked up.
            callback.onMove(rv, dragged, rv.findViewHolderForAdapterPosition(it)!!)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        // clearView is the drop; the rank request is sent from here.
        callback.clearView(rv, dragged)
    }

    /**
     * A signed-up user already has one photo, so count is the total. For example,
     * userWithPhotos(3) adds two.
     */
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
        // With storage permission granted, the gallery choice opens the picker without a
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val edit = openEditProfile(me)
        assertEquals(listOf(first, -1, -1, -1, -1, -1), slots(edit))

        slotButton(edit, 1).performClick()
        idle()
        edit.fragment<LoadImageChooserBottomSheet>().requireView().findViewById<View>(R.id.textViewLoadFromGallery).performClick()
        val pick = nextStartedForResult(edit, "gallery")
        // A gallery app's own provider, which answers without the file path column.
        val picture = Uri.parse("content://com.example.photos/picked/7")
        shadowOf(app.contentResolver).registerInputStream(picture, ByteArrayInputStream(Api.png()))
        val noPath = NoPathCursor()
        // This cursor answers the query on the picked URI; it must be closed once read, as checked
        // below.
        shadowOf(app.contentResolver).setCursor(picture, noPath)
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, Intent().setData(picture))
        val grid = slotsAnswered(edit)
        assertTrue(noPath.isClosed)
        val added = Api.photoIds(me).last()
        assertEquals(listOf(first, added), Api.photoIds(me))
        assertEquals(listOf(first, added, -1, -1, -1, -1), grid)

        // The photo in slot 1 is dropped on slot 0, so rank 1 is sent and the two photos swap.
        drag(edit, 1, 0)
        assertEquals(listOf(added, first, -1, -1, -1, -1), slotsAnswered(edit))
        assertEquals(listOf(added, first), Api.photoIds(me))

        slotButton(edit, 1).performClick()
        idle()
        edit.fragment<SimpleDialogFragment>().requireView().findViewById<View>(R.id.textViewConfirm).performClick()
        assertEquals(listOf(added, -1, -1, -1, -1, -1), slotsAnswered(edit))
        assertEquals(listOf(added), Api.photoIds(me))
    }

    /** The rank sent after a drag is the 1-based slot the photo was dropped on, over several slots either way; empty slots take no photo. */
    @Test
    fun dragSendsTheRankOfTheDropSlot() {
        val me = userWithPhotos(3)
        val (a, b, c) = Api.photoIds(me)
        val edit = openEditProfile(me)

        // c is dragged from slot 2 over 1 then 0, so rank 1 is sent and the order becomes c, a, b.
        drag(edit, 2, 1, 0)
        assertEquals(listOf(c, a, b), slotsAnswered(edit).take(3))
        assertEquals(listOf(c, a, b), Api.photoIds(me))

        // c is dragged from slot 0 to slot 2, so rank 3 is sent and the order returns to a, b, c.
        drag(edit, 0, 1, 2)
        assertEquals(listOf(a, b, c), slotsAnswered(edit).take(3))
        assertEquals(listOf(a, b, c), Api.photoIds(me))

        // A drop on an empty slot sends nothing and shows no dialog, so the grid is read after
        // idling instead of through slotsAnswered.
        drag(edit, 2, 3)
        idle()
        assertEquals(listOf(a, b, c, -1, -1, -1), slots(edit))
        assertEquals(listOf(a, b, c), Api.photoIds(me))
    }
}

/** A media provider's row that has a display name but no file path column. */
private class NoPathCursor : BaseCursor() {
    /**
     * The only column is DISPLAY_NAME. getColumnIndex for any other column gives -1, and
     * getColumnIndexOrThrow throws IllegalArgumentException.
     */
    private val row = MatrixCursor(arrayOf(MediaStore.Images.Media.DISPLAY_NAME)).apply { addRow(arrayOf("seven.png")) }
    /**
     * Only these calls are delegated to the row; every other call keeps BaseCursor's behaviour.
     */
    override fun moveToFirst() = row.moveToFirst()
    override fun getColumnIndex(columnName: String) = row.getColumnIndex(columnName)
    override fun getColumnIndexOrThrow(columnName: String) = row.getColumnIndexOrThrow(columnName)
    override fun getString(columnIndex: Int): String? = row.getString(columnIndex)
    override fun close() = row.close()
    override fun isClosed() = row.isClosed
}
