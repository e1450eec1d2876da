/*
 * Shows a bottom-sheet form for a search phrase, an age range, a distance and a search type, and
 * writes each change both into a BottomSheetSearchSettingsViewModel bound to the layout and into
 * Settings. Construction inflates the binding, resets the visuals with animate(0), creates the
 * model, restores saved values and only then attaches listeners. The host is expected to feed the
 * sheet's slide offset into animate and to call setCollapsed when it closes. The search button
 * does nothing until setOnSearchSettingsBottomSheetListener has been called.
 */
package com.braralix.blindee.gui.views

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.braralix.base.gui.views.range.RangeSeekBar
import com.braralix.blindee.R
import com.braralix.blindee.databinding.BottomSheetSearchSettingsBinding
import com.braralix.blindee.databinding.viewmodels.BottomSheetSearchSettingsViewModel
import com.braralix.blindee.settings.Settings
import com.braralix.blindee.utils.extensions.showKeyboard
import java.lang.ref.WeakReference
import kotlin.math.roundToInt
import timber.log.Timber

class SearchSettingsBottomSheet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {

    private lateinit var mBinding: BottomSheetSearchSettingsBinding

    /**
     * Both fields hold color resource ids, not color values; animate overwrites them on every
     * call, starting with animate(0.0f) during init.
     */
    private var currentLiveSearchDescriptionColor: Int = R.color.colorPrimary
    private var currentLiveSearchColor: Int = R.color.colorGray700

    init {
        initialize(attrs)
    }

    private fun initialize(attrs: AttributeSet?) {
        val inflater = WeakReference(LayoutInflater.from(context)).get()
        // Passing this with attach set to true makes the inflated layout's views children of this
        // ConstraintLayout.
        mBinding = BottomSheetSearchSettingsBinding.inflate(inflater!!, this, true)

        // In the layout editor preview only the inflated views exist, so mBinding.model stays null
        // and no Settings are read or written.
        if (isInEditMode) return

        // With offset 0 the arrow sits at 180 degrees, both texts take colorSecondary at full
        // alpha (k is 1), and each background gets alpha 102.
        animate(0.0f)

        mBinding.model = BottomSheetSearchSettingsViewModel()
        // The label of the real-search row is the default, and restoreSavedInfo replaces it for a
        // saved fast, friendly or real type.
        mBinding.model?.searchTypeText?.set(mBinding.typeSearchReal.text.toString())

        // Restoring runs before the listeners below are attached, so setting the distance bar's
        // progress here does not save the value back to Settings.
        restoreSavedInfo()

        mBinding.editTextAboutMe.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) = Unit
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Limit the text to three lines by removing the character just typed
                if (mBinding.editTextAboutMe.lineCount > 3) {
                    // With a plain cursor at position p this removes the range from p-1 to p, the
                    // character just typed; for example, a cursor at 40 deletes 39 to 40.
                    mBinding.editTextAboutMe.text?.delete(
                        mBinding.editTextAboutMe.selectionEnd - 1,
                        mBinding.editTextAboutMe.selectionStart
                    )
                }
            }
        })

        mBinding.rangeSeekBarAge.setOnRangeSeekBarListener(object :
            RangeSeekBar.OnRangeSeekBarListener {
            override fun onProgressChanged(
                rangeSeekBar: RangeSeekBar,
                minProgress: Float,
                maxProgress: Float
            ) {
                // Float progress is truncated, so 24.8 becomes 24 in both the model and Settings,
                // and every move of either thumb saves at once.
                mBinding.model?.minAge?.set(minProgress.toInt())
                mBinding.model?.maxAge?.set(maxProgress.toInt())

                Settings.saveSearchMinAge(minProgress.toInt())
                Settings.saveSearchMaxAge(maxProgress.toInt())
            }
        })

        mBinding.seekBarDistance.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Progress at or below MIN_DISTANCE is pushed back to 1 on the bar itself, so a
                // drag to 0 shows and stores 1.
                val distanceValue = if (progress <= MIN_DISTANCE) {
                    seekBar?.progress = MIN_DISTANCE
                    MIN_DISTANCE
                } else {
                    progress
                }

                mBinding.model?.distance?.set(distanceValue)

                Settings.saveSearchDistance(distanceValue)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) = Unit

            override fun onStopTrackingTouch(seekBar: SeekBar?) = Unit
        })

        // All three type rows share this view's onClick, which tells them apart by view id.
        mBinding.typeSearchFast.setOnClickListener(this)
        mBinding.typeSearchFriendly.setOnClickListener(this)
        mBinding.typeSearchReal.setOnClickListener(this)

        mBinding.buttonSearch.setOnClickListener {
            onStartSearch()
        }
    }

    private fun onStartSearch() {

        // Without a registered listener the button has no effect and the phrase is not saved
        // either.
        if (this::mListener.isInitialized) {
            // A blank phrase, or one shorter than three characters such as "ab", moves focus to
            // the field and opens the keyboard instead of starting the search.
            if (mBinding.editTextAboutMe.text.isNullOrBlank()
                || mBinding.editTextAboutMe.text!!.length < 3
            ) {
                mBinding.editTextAboutMe.apply {
                    this.requestFocus()
                    this.showKeyboard()
                }
            } else {
                // The phrase is saved only here, after a successful start, not on each keystroke.
                mListener.onStartSearch(mBinding.model!!)
                Settings.saveSearchPhrase(mBinding.editTextAboutMe.text.toString())
            }
        }
    }

    /**
     * The arrow rotates from 180 degrees at offset 0 to 0 degrees at offset 1, and duration 0
     * makes it jump with no tween.
     */
    fun animate(slideOffset: Float) {
        mBinding.imageViewArrow.animate()
            .rotation(180f - slideOffset * 180f)
            .setDuration(0)
            .start()

        currentLiveSearchDescriptionColor =
            if (slideOffset > 0.5f)
                R.color.colorPrimary
            else
                R.color.colorSecondary
        currentLiveSearchColor =
            if (slideOffset > 0.5f)
                R.color.colorGray700
            else
                R.color.colorSecondary
        // k is 1 at either end and falls to 0.5 at the midpoint, where the colors switch; offset
        // 0.2 gives secondary colors at factor 0.8, and 0.7 gives primary and gray at 0.7.
        val k = if (slideOffset > 0.5f) slideOffset else (1.0f - slideOffset)
        mBinding.textViewSetUpLiveSearchDescription.setTextColor(
            adjustAlpha(
                context.resources.getColor(currentLiveSearchDescriptionColor),
                k
            )
        )
        mBinding.textViewSetUpLiveSearch.setTextColor(
            adjustAlpha(
                context.resources.getColor(currentLiveSearchColor),
                k
            )
        )
        // Each section background is given an alpha from setAlphaFor.
        mBinding.layoutAboutMe.background =
            setAlphaFor(slideOffset, mBinding.layoutAboutMe.background)
        mBinding.layoutTypeSearch.background =
            setAlphaFor(slideOffset, mBinding.layoutTypeSearch.background)
        mBinding.layoutAge.background = setAlphaFor(slideOffset, mBinding.layoutAge.background)
        mBinding.layoutDistance.background =
            setAlphaFor(slideOffset, mBinding.layoutDistance.background)
    }

    // Each row sets and saves its own search type: fast, friendly or real
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.typeSearchFast -> {
                Timber.i("typeSearchFast")
                mBinding.model?.searchType?.set(BottomSheetSearchSettingsViewModel.FAST_SEARCH_TYPE)
                mBinding.model?.searchTypeText?.set(mBinding.typeSearchFast.text.toString())

                Settings.saveSearchType(BottomSheetSearchSettingsViewModel.FAST_SEARCH_TYPE)
            }
            R.id.typeSearchFriendly -> {
                Timber.i("typeSearchFriendly")
                mBinding.model?.searchType?.set(BottomSheetSearchSettingsViewModel.FRIENDLY_SEARCH_TYPE)
                mBinding.model?.searchTypeText?.set(mBinding.typeSearchFriendly.text.toString())

                Settings.saveSearchType(BottomSheetSearchSettingsViewModel.FRIENDLY_SEARCH_TYPE)
            }
            R.id.typeSearchReal -> {
                Timber.i("typeSearchReal")
                mBinding.model?.searchType?.set(BottomSheetSearchSettingsViewModel.REAL_SEARCH_TYPE)
                mBinding.model?.searchTypeText?.set(mBinding.typeSearchReal.text.toString())

                Settings.saveSearchType(BottomSheetSearchSettingsViewModel.REAL_SEARCH_TYPE)
            }
            else -> {
                // No_OP
            }
        }
    }

    /**
     * The factor scales the color's own alpha and leaves RGB unchanged; alpha 255 with factor 0.5
     * gives round(127.5), which is 128.
     */
    fun adjustAlpha(color: Int, factor: Float): Int {
        val alpha = Math.round(Color.alpha(color) * factor)
        val red = Color.red(color)
        val green = Color.green(color)
        val blue = Color.blue(color)
        return Color.argb(alpha, red, green, blue)
    }

    private fun setAlphaFor(slideOffset: Float, background: Drawable): Drawable {
        // Offset 0 maps to 0.4 × 255, which is 102, and offset 1 maps to 255; the same drawable is
        // changed and returned.
        background.alpha = ((0.4f + slideOffset * 0.6f) * 255).roundToInt()
        return background
    }

    companion object {
        /**
         * This is the lowest distance the bar may report.
         */
        const val MIN_DISTANCE = 1
    }

    interface OnSearchSettingsBottomSheetListener {
        fun onStartSearch(viewModel: BottomSheetSearchSettingsViewModel)
    }

    /**
     * onStartSearch checks isInitialized before using this, so it may be left unset.
     */
    private lateinit var mListener: OnSearchSettingsBottomSheetListener

    fun setOnSearchSettingsBottomSheetListener(onSearchSettingsBottomSheetListener: OnSearchSettingsBottomSheetListener) {
        this.mListener = onSearchSettingsBottomSheetListener
    }

    fun setCollapsed() {
        val imm =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The keyboard is hidden through the root view's window token, and clearing focus then
        // stops the phrase field from keeping the cursor.
        imm.hideSoftInputFromWindow(mBinding.root.windowToken, 0)
        mBinding.editTextAboutMe.clearFocus()
    }

    fun getViewModel(): BottomSheetSearchSettingsViewModel? {
        // Returns null in the editor preview, where no model is created.
        return mBinding.model
    }

    private fun restoreSavedInfo() {
        // The saved phrase goes into the model, while the age range and distance are set on both
        // the bars and the model so that they agree.
        mBinding.model?.presentationText?.set(Settings.getSearchPhrase())
        mBinding.rangeSeekBarAge.setPrimaryProgress(Settings.getSearchMinAge())
        mBinding.rangeSeekBarAge.setSecondaryProgress(Settings.getSearchMaxAge())
        mBinding.model?.minAge?.set(Settings.getSearchMinAge())
        mBinding.model?.maxAge?.set(Settings.getSearchMaxAge())
        mBinding.seekBarDistance.progress = Settings.getSearchDistance()
        mBinding.model?.distance?.set(Settings.getSearchDistance())
        mBinding.model?.searchType?.set(Settings.getSearchType())

        // A saved type other than the fast, friendly or real one leaves the label set during initialize.
        when (Settings.getSearchType()) {
            BottomSheetSearchSettingsViewModel.FAST_SEARCH_TYPE -> mBinding.model?.searchTypeText?.set(mBinding.typeSearchFast.text.toString())
            BottomSheetSearchSettingsViewModel.FRIENDLY_SEARCH_TYPE -> mBinding.model?.searchTypeText?.set(
                mBinding.typeSearchFriendly.text.toString()
            )
            BottomSheetSearchSettingsViewModel.REAL_SEARCH_TYPE -> mBinding.model?.searchTypeText?.set(mBinding.typeSearchReal.text.toString())
        }
    }
}
