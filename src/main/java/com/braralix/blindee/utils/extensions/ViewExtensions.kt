package com.braralix.blindee.utils.extensions

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

fun Context.toast(msg: String?, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, msg, duration).show()
}

fun View.showKeyboard() {
    // The view is focused first, because the keyboard opens only for a focused view.
    requestFocus()
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * The extension and this function would get the same JVM signature, so this one is renamed.
 */
@JvmName("showKeyboardOf")
fun showKeyboard(view: View) = view.showKeyboard()

fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Sets the given margins in pixels and keeps the others.
 */
fun View.marginPx(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) {
    // A view whose layout params hold no margins is left as it is.
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.setMargins(
        left ?: params.leftMargin, top ?: params.topMargin,
        right ?: params.rightMargin, bottom ?: params.bottomMargin
    )
    // Assigning the params back makes the view lay out again with the new margins.
    layoutParams = params
}

/**
 * Dp to pixels with the system density.
 */
val Float.px: Float
    get() = this * Resources.getSystem().displayMetrics.density

/**
 * Runs the action at most once per interval (milliseconds); taps in between are dropped.
 */
fun View.setOnThrottleClickListener(interval: Long = 1000L, action: (View) -> Unit) {
    var lastClick = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        // 0 lets the first tap through. With interval 1000, taps at 5000 and 5600 run once, and a
        // tap at 6000 runs again.
        if (lastClick == 0L || now - lastClick >= interval) {
            lastClick = now
            action(it)
        }
    }
}

/**
 * A copy scaled by (sx, sy) around (px, py); (-1, 1) mirrors it left to right.
 */
fun Bitmap.flip(sx: Float, sy: Float, px: Float, py: Float): Bitmap {
    val matrix = Matrix().apply { postScale(sx, sy, px, py) }
    // filter true smooths the scaled pixels.
    return Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
}
