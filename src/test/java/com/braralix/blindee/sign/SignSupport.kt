package com.braralix.blindee.sign

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.braralix.blindee.R
import com.braralix.blindee.TestBackend
import com.braralix.blindee.databinding.models.SignUpModel
import com.braralix.blindee.gui.fragments.registration.steps.AboutMeSignUpFragment
import com.braralix.blindee.managers.network.UserManager
import com.braralix.blindee.models.enums.Gender
import com.braralix.blindee.models.enums.LookingToMeet
import com.braralix.blindee.waitUntil
import com.braralix.network.models.profile.Profile
import com.braralix.network.net.response.ProfileInfoResponse
import com.braralix.network.net.response.UserSignResponse
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL
import java.util.Calendar

/**
 * nanoTime differs between calls, so each call gives an address no earlier account in the run has
 * used.
 */
fun uniqueEmail(): String = "u" + System.nanoTime() + "@example.com"

/** An account made through UserManager.signUp, which reaches the backend through the server setting. */
fun newAccount(email: String, password: String) {
    // Read only for its side effect, before the sign-up goes out.
    TestBackend.server
    var response: UserSignResponse? = null
    UserManager.from(RuntimeEnvironment.getApplication()).signUp(SignUpModel(email = email, password = password,
        userName = "Tess", birthday = "01.02.1990", gender = Gender.FEMALE, lookingToMeet = LookingToMeet.EVERYONE))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ response = it }, { throw AssertionError(it) })
    waitUntil("sign up of $email") { response != null }
    // A refused sign-up fails the test with the server's description as the message.
    assertTrue(response!!.description, response!!.isSuccess)
}

/** The profile the backend keeps for the holder of this token, asked outside the app's shared REST client. */
fun profileOf(token: String): Profile {
    // A plain HttpURLConnection, so the answer does not depend on the app's client or its state.
    val connection = URL("http://127.0.0.1:${TestBackend.server.port()}/api/profile").openConnection() as HttpURLConnection
    connection.setRequestProperty("Authorization", "Bearer $token")
    val response = connection.inputStream.reader().use { Gson().fromJson(it, ProfileInfoResponse::class.java) }
    assertTrue(response.description, response.isSuccess)
    return response.profile
}

/** The intent of the next screen started (by any screen) of this class; others started before it are passed over. */
fun opened(screen: Class<out Activity>): Intent {
    val app = shadowOf(RuntimeEnvironment.getApplication())
    var found: Intent? = null
    waitUntil("${screen.simpleName} to open") {
        // Each poll removes an intent from the queue; those of other classes are dropped for good.
        while (found == null) {
            // The queue is empty: stop and try again on the next round of waitUntil.
            val next = app.nextStartedActivity ?: break
            if (next.component?.className == screen.name) found = next
        }
        found != null
    }
    return found!!
}

/** The step of this type once it is shown on top. */
inline fun <reified T : Fragment> FragmentActivity.step(): T {
    var found: T? = null
    waitUntil(T::class.java.simpleName) {
        // Only the topmost fragment counts; it must be resumed and have a view so requireView() in
        // type and tap succeeds.
        found = supportFragmentManager.fragments.lastOrNull() as? T
        found?.isResumed == true && found?.view != null
    }
    return found!!
}

fun Fragment.type(id: Int, text: String) = requireView().findViewById<EditText>(id).setText(text)

fun Fragment.tap(id: Int) {
    val view = requireView().findViewById<View>(id)
    // performClick runs the listener even on a disabled view, so the assertion keeps a tap to what
    // a user could do.
    assertTrue("${resources.getResourceEntryName(id)} is enabled", view.isEnabled)
    view.performClick()
}

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Data binding posts its rebinds to the main looper: idled first. */
fun Fragment.enabled(id: Int): Boolean {
    idle()
    return requireView().findViewById<View>(id).isEnabled
}

fun Activity.snackbarText(): String? =
    window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

/** Fills the about-me step as a user does: name, the latest birthday the picker offers, a gender from the wheel. */
fun AboutMeSignUpFragment.fill(name: String?, genderIndex: Int): Calendar {
    name?.let { type(R.id.editTextName, it) }
    tap(R.id.buttonDateChoose)
    val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
    // The picker's maxDate is the latest birthday it offers.
    val latest = Calendar.getInstance().apply { timeInMillis = picker.datePicker.maxDate }
    picker.updateDate(latest[Calendar.YEAR], latest[Calendar.MONTH], latest[Calendar.DAY_OF_MONTH])
    picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick()
    tap(R.id.buttonGenderChoose)
    // Callers pass a Gender ordinal here.
    requireView().findViewById<android.widget.NumberPicker>(R.id.genderPicker).value = genderIndex
    tap(R.id.buttonConfirm)
    idle()
    return latest
}
