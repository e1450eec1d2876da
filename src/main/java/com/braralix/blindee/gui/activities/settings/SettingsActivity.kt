/*
 * Shows and edits the user's settings screen: a bottom picker for the looking type, switches for
 * push notifications and for using only a chosen location, plus share, rate and log-out actions.
 * Initial values come from a serialized settings object in the launching intent and from locally
 * stored flags. Looking-type and push changes go to SettingsManager, while the location choice is
 * kept in Settings and Hawk. onCreate must set up the picker, then load values, then attach
 * listeners, so that restoring saved values does not trigger any change handlers.
 */
package com.braralix.blindee.gui.activities.settings

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.braralix.base.gui.activities.BaseBackPressedActivity
import com.braralix.blindee.R
import com.braralix.blindee.databinding.ActivitySettingsBinding
import com.braralix.blindee.gui.activities.login.LoginActivity
import com.braralix.blindee.gui.activities.maps.GoogleMapsActivity
import com.braralix.blindee.gui.dialogs.SimpleDialogFragment
import com.braralix.blindee.managers.network.SettingsManager
import com.braralix.blindee.settings.Settings
import com.braralix.blindee.utils.Utils
import com.orhanobut.hawk.Hawk
import timber.log.Timber

class SettingsActivity : BaseBackPressedActivity(), View.OnClickListener {

    /**
     * Built lazily once and reused, so onLogOut can test isAdded on the same instance; confirming
     * logs out, cancelling only dismisses the dialog.
     */
    private val mSimpleDialogFragment by lazy {
        SimpleDialogFragment.newInstance(
            getString(R.string.dialog_title_log_out),
            getString(R.string.ask_log_out),
            getString(R.string.action_log_out),
            getString(R.string.action_cancel),
            object : SimpleDialogFragment.OnFragmentDialogClickListener {
                override fun onCancelClick(dialogFragment: DialogFragment) {
                    dialogFragment.dismiss()
                }

                override fun onConfirmClick(dialogFragment: DialogFragment) {
                    logOut()
                }

            })
    }

    private lateinit var mBinding: ActivitySettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_settings)

        // The picker range must be set up before the saved value is applied to it
        initLookingTypePicker()

        // Runs before the switch listeners are attached, so setting isChecked from saved values
        // does not send an update or open the map screen.
        loadSettings()

        mBinding.switchPushNotifications.setOnCheckedChangeListener { _, _ ->
            SettingsManager.from(this).updateUserPushNotifications(mBinding.switchPushNotifications.isChecked)
        }

        // Checking the switch saves the flag and opens the map picker; unchecking it saves false
        // and deletes the stored location info.
        mBinding.switchCurrentLocation.setOnCheckedChangeListener { _, isChecked ->
            Settings.saveUseOnlySelectedLocation(isChecked)
            if (isChecked) {
                onOpenChangeLocation()
            } else {
                Hawk.delete(Settings.PREF_LOCATION_INFO)
            }
        }

        mBinding.imageViewBack.setOnClickListener { onBackPressed() }
        mBinding.textViewEmail.setOnClickListener(this)
        mBinding.textViewPassword.setOnClickListener(this)
        mBinding.textViewLookingType.setOnClickListener(this)
        mBinding.textViewPushNotifications.setOnClickListener(this)
        mBinding.textViewCurrentLocation.setOnClickListener(this)
        mBinding.textViewTellFriend.setOnClickListener(this)
        mBinding.textViewRateApp.setOnClickListener(this)
        mBinding.buttonLogOut.setOnClickListener(this)
        mBinding.buttonConfirm.setOnClickListener { onCloseChangeLookingType() }
        mBinding.dim.setOnClickListener { closeBottomPickerAnimate() }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.textViewEmail -> onChangeEmail()
            R.id.textViewPassword -> onChangePassword()
            R.id.textViewLookingType -> onOpenChangeLookingType()
            R.id.textViewPushNotifications -> onChangePushNotifications()
            R.id.textViewCurrentLocation -> onChangeCurrentLocation()
            R.id.textViewTellFriend -> onShareApp()
            R.id.textViewRateApp -> onRateApp()
            R.id.buttonLogOut -> onLogOut()
        }
    }

    /**
     * Cancelling the map screen leaves no location chosen, so performClick flips the switch back
     * off; that fires the listener again with false, which saves false and deletes the location
     * info.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CHANGE_LOCATION && resultCode == Activity.RESULT_CANCELED) {
            mBinding.switchCurrentLocation.performClick()
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun initLookingTypePicker() {
        mBinding.numberPickerLookingType.displayedValues = resources.getStringArray(R.array.looking_type)
        mBinding.numberPickerLookingType.minValue = 0
        mBinding.numberPickerLookingType.maxValue = (resources.getStringArray(R.array.looking_type).size) - 1
        // Default selection used when the intent has no extras; loadSettings overwrites it
        // otherwise.
        mBinding.numberPickerLookingType.value = 1
        // With wrapping off, the wheel stops at the first and last entries instead of cycling.
        mBinding.numberPickerLookingType.wrapSelectorWheel = false
        // Blocks focus on the picker's inner text field, so the value can only be chosen by
        // scrolling and not typed.
        mBinding.numberPickerLookingType.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
    }

    private fun onChangeEmail() {
        val intent = Intent(this, ChangeSettingsActivity::class.java)
        intent.action = ChangeSettingsActivity.ACTION_CHANGE_EMAIL
        startActivity(intent)
    }

    private fun onChangePassword() {
        val intent = Intent(this, ChangeSettingsActivity::class.java)
        intent.action = ChangeSettingsActivity.ACTION_CHANGE_PASSWORD
        startActivity(intent)
    }

    private fun onOpenChangeLookingType() {
        // Dims the status bar over 150 ms to the same timing as the picker fade-in, so both parts
        // of the screen darken together.
        ValueAnimator.ofArgb(window.statusBarColor, Utils.getColor(R.color.colorBlackTransparent60)).apply {
            duration = 150
            addUpdateListener { animation ->
                window.statusBarColor = animation.animatedValue as Int
            }
        }.start()

        mBinding.bottomPicker.visibility = View.VISIBLE
        // Resetting alpha to 0 makes the fade start from invisible even if a close animation left
        // it partly faded.
        mBinding.bottomPicker.alpha = 0F
        mBinding.bottomPicker.animate()
            .alpha(1F)
            .setDuration(150)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    mBinding.bottomPicker.alpha = 1F
                }
            })
    }

    /**
     * The picker value is an index into the looking_type array; for example value 2 shows the
     * third string and sends 2 to the server.
     */
    private fun onCloseChangeLookingType() {
        mBinding.textViewLookingType.text =
            resources.getStringArray(R.array.looking_type)[mBinding.numberPickerLookingType.value]
        SettingsManager.from(this).updateUserLookingType(mBinding.numberPickerLookingType.value)
        closeBottomPickerAnimate()
    }

    private fun closeBottomPickerAnimate() {
        // Returns the status bar to white over 100 ms, matching the faster fade-out below.
        ValueAnimator.ofArgb(window.statusBarColor, Color.WHITE).apply {
            duration = 100
            addUpdateListener { animation ->
                window.statusBarColor = animation.animatedValue as Int
            }
        }.start()

        mBinding.bottomPicker.animate()
            .alpha(0F)
            .setDuration(100)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // GONE is set only after the fade ends, so the overlay and dim stop taking
                    // touches once they are fully hidden.
                    mBinding.bottomPicker.visibility = View.GONE
                }
            })
    }

    private fun onChangePushNotifications() {
        // performClick toggles the switch and fires its change listener, so tapping the label acts
        // the same as tapping the switch.
        mBinding.switchPushNotifications.performClick()
    }

    private fun onChangeCurrentLocation() {
        mBinding.switchCurrentLocation.performClick()
    }

    private fun onShareApp() {
        try {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
            // The message embeds a store link built from this app's package name.
            val message = "\nLet me recommend you this application\nhttp://play.google.com/store/apps/details?id=" +
                    "$packageName\n"
            intent.putExtra(Intent.EXTRA_TEXT, message)

            startActivity(Intent.createChooser(intent, "Share " + getString(R.string.app_name)))
        } catch (e: Exception) {
            // Any failure to build or launch the share chooser is only logged, and the screen
            // stays as it was.
            Timber.e(e)
        }
    }

    private fun onRateApp() {
        try {
            // Tries the store app first; if no activity handles the market scheme, the catch opens
            // the same page in a browser.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
            startActivity(intent)
        } catch (anfe: ActivityNotFoundException) {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=$packageName")
            )
            startActivity(intent)
        }
    }

    private fun onLogOut() {
        // Stops a second tap from showing the dialog again while it is already shown.
        if (!mSimpleDialogFragment.isAdded) {
            mSimpleDialogFragment.show(supportFragmentManager, SimpleDialogFragment::class.java.simpleName)
        }
    }

    fun logOut() {
        // Clears locally stored settings before leaving, so the login screen starts without the
        // old session's data.
        Settings.deleteAll()
        val intent = Intent(this, LoginActivity::class.java)
        // CLEAR_TASK with NEW_TASK removes this activity and the rest of its task, leaving login
        // as the only screen.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    private fun loadSettings() {
        intent?.extras?.let { bundle ->
            val settings = bundle.getSerializable(EXTRA_SETTINGS) as com.braralix.network.models.Settings
            mBinding.textViewLookingType.text = resources.getStringArray(R.array.looking_type)[settings.lookingToMeet]
            mBinding.numberPickerLookingType.value = settings.lookingToMeet
            // Push notifications show as on only when the stored value is exactly 1; any other
            // value shows off.
            mBinding.switchPushNotifications.isChecked = (settings.userPushNotifications == 1)
            // The location switch is read from the local flag, not from the settings object in the
            // intent.
            mBinding.switchCurrentLocation.isChecked = Settings.isUseOnlySelectedLocation()
        }
    }

    private fun onOpenChangeLocation() {
        startActivityForResult(Intent(this, GoogleMapsActivity::class.java), REQUEST_CHANGE_LOCATION)
    }

    companion object {
        const val EXTRA_SETTINGS = "extra_settings"
        /**
         * Request code passed to startActivityForResult for the map screen and matched in
         * onActivityResult.
         */
        const val REQUEST_CHANGE_LOCATION = 1010
    }
}
