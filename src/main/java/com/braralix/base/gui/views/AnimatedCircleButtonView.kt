/*
 * A search button view. Tapping its action image notifies a listener, and setState switches
 * between idle, searching and two error displays, each with its own hint text. In the searching
 * state, a runnable that reposts itself on the view's handler animates three ring images one after
 * another every 500 ms, with one idle step in each cycle. stopAnimation ends that loop, detaching
 * from the window pauses it, and attaching resumes it if a cycle was running.
 */
package com.braralix.base.gui.views

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.braralix.base.R

class AnimatedCircleButtonView : ConstraintLayout,View.OnClickListener {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initialize(attrs)
    }

    private fun initialize(attrs: AttributeSet?) {
        // Inflates into this view, so the child ids used below are found on it; in the layout
        // editor no click listener is set.
        inflate(context, R.layout.view_animated_circle_button, this)
        if (isInEditMode) {
            return
        }
        findViewById<AppCompatImageView>(R.id.imageViewAction).setOnClickListener(this)
    }

    private var mOnActionListener: OnActionListener? = null

    /**
     * Only taps on the action image reach the listener, and nothing happens when no listener has
     * been set.
     */
    override fun onClick(v: View?) {
        if (v?.id == R.id.imageViewAction) {
            mOnActionListener?.onAction()
        }
    }

    fun setOnActionListener(onActionListener: OnActionListener) {
        this.mOnActionListener = onActionListener
    }

    /**
     * Shows the message together with a tap-to-try-again hint; both stay visible until the next
     * setState call hides them.
     */
    fun setError(errorMessage: String) {
        findViewById<TextView>(R.id.textViewError).text = errorMessage
        findViewById<TextView>(R.id.textViewError).visibility = View.VISIBLE
        findViewById<TextView>(R.id.textViewAction).text =
            context.getString(R.string.hint_tap_to_try_again)
        findViewById<TextView>(R.id.textViewAction).visibility = View.VISIBLE
    }

    /**
     * Both text views are hidden first, and the chosen state then shows what it needs; an unknown
     * stateId leaves both hidden and does not touch the animation.
     */
    fun setState(stateId: Int) {
        findViewById<TextView>(R.id.textViewError).visibility = View.GONE
        findViewById<TextView>(R.id.textViewAction).visibility = View.GONE
        when (stateId) {
            STATE_DEFAULT -> {
                stopAnimation()
                findViewById<TextView>(R.id.textViewAction).text =
                    context.getString(R.string.hint_tap_to_search)
                findViewById<TextView>(R.id.textViewAction).visibility = View.VISIBLE
            }
            STATE_SEARCHING -> {
                startAnimation()
                findViewById<TextView>(R.id.textViewAction).text =
                    context.getString(R.string.text_searching)
                findViewById<TextView>(R.id.textViewAction).visibility = View.VISIBLE
            }
            STATE_NO_RESULTS -> {
                stopAnimation()
                setError(
                    context.getString(R.string.error_no_matches)
                )
            }
            STATE_NO_CONNECTION -> {
                stopAnimation()
                setError(
                    context.getString(R.string.error_no_internet_connection)
                )
            }
        }
    }


    private var mAnimations = ArrayList<Animation>()
    private var mArrayOfImageBlink = ArrayList<ImageView>()
    private var currentAnimationItem = 0
    private var maxCountOfImageAnimations = 3
    private var isAnimationStarted = false
    /**
     * Handler() is bound to the looper of the thread that builds the view, and animationRunnable
     * runs on that looper.
     */
    private var animationHandler = Handler()

    fun isAnimationRunning(): Boolean {
        return isAnimationStarted
    }

    /**
     * Makes the three rings visible, starts the animation of the ring at currentAnimationItem and
     * schedules the next step in 500 ms.
     */
    fun startAnimation() {
        // The static blink image is hidden while the rings run; stopAnimation shows it again.
        findViewById<AppCompatImageView>(R.id.imageViewBlink).visibility = View.INVISIBLE
        initializeAnimationArrays()
        mArrayOfImageBlink[currentAnimationItem].startAnimation(mAnimations[currentAnimationItem])
        isAnimationStarted = true
        // Removing any pending step first keeps a repeated call from running two loops at once.
        animationHandler.removeCallbacks(animationRunnable)
        animationHandler.postDelayed(animationRunnable, 500L)
    }

    fun stopAnimation() {
        findViewById<AppCompatImageView>(R.id.imageViewBlink).visibility = View.VISIBLE
        // Resetting to 0 makes the next start begin with the first ring.
        currentAnimationItem = 0
        // A step that is already posted sees false and removes itself instead of posting again.
        isAnimationStarted = false
        clearAnimations()
    }

    // A running cycle is stopped while the view is off the window and goes on when it is back.
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        animationHandler.removeCallbacks(animationRunnable)
        if (isAnimationStarted) animationHandler.postDelayed(animationRunnable, 500L)
    }

    override fun onDetachedFromWindow() {
        animationHandler.removeCallbacks(animationRunnable)
        super.onDetachedFromWindow()
    }

    fun enableAction(isEnabled: Boolean) {
        findViewById<AppCompatImageView>(R.id.imageViewAction).isEnabled = isEnabled
    }

    private fun clearAnimations() {
        // Hides each ring and cancels and resets its animation, so a later start begins from a
        // clean state.
        for (v: View in mArrayOfImageBlink) {
            v.clearAnimation()
            v.visibility = View.GONE
        }
        for (a: Animation in mAnimations) {
            a.cancel()
            a.reset()
        }
    }

    /**
     * Collects the three ring images in a fixed order and adds one scale-and-disappear animation
     * per ring; ring i is played with animation i.
     */
    private fun initializeAnimationArrays() {
        mArrayOfImageBlink = arrayListOf(
            findViewById<ImageView>(R.id.imageViewBlink1),
            findViewById<ImageView>(R.id.imageViewBlink2),
            findViewById<ImageView>(R.id.imageViewBlink3)
        )
        mArrayOfImageBlink.forEach { image ->
            mAnimations.add(
                AnimationUtils.loadAnimation(
                    context, R.anim.anim_scale_with_disappear
                )
            )
            image.visibility = View.VISIBLE
        }
    }

    private val animationRunnable = object : Runnable {
        override fun run() {
            if (isAnimationStarted) {
                // With three rings, the counter runs 1, 2, 3, 4 and modulo 4 gives 1, 2, 3, 0.
                // Index 3 is an idle pause, so one cycle of ring 0, ring 1, ring 2 and the pause
                // takes 2000 ms.
                currentAnimationItem++
                val ringIndex: Int = currentAnimationItem % (mArrayOfImageBlink.size + 1)
                if (ringIndex == mArrayOfImageBlink.size) {
                    animationHandler.postDelayed(this, 500L)
                } else {
                    mArrayOfImageBlink[ringIndex].startAnimation(mAnimations[ringIndex])
                    animationHandler.postDelayed(this, 500L)
                }
            } else {
                // When the animation is stopped the runnable does not post itself again, which
                // ends the loop.
                animationHandler.removeCallbacks(this)
            }
        }
    }

    /**
     * Implemented by callers that want to react to taps on the action image.
     */
    interface OnActionListener {
        fun onAction()
    }

    companion object {
        const val STATE_DEFAULT = 0
        const val STATE_SEARCHING = 1
        /**
         * setState compares only against these four constants; any other value matches no branch.
         */
        const val STATE_NO_RESULTS = 401
        const val STATE_NO_CONNECTION = 402
    }
}
