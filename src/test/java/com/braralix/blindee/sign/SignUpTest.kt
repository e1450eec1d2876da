/*
 * Robolectric tests of registration. They cover a full five-step sign-up from the login screen
 * with an avatar taken through the in-app camera, and the refusal of a taken e-mail. They also
 * check the step order SignUpFragmentsHelper picks from what a SignUpModel already holds, the
 * birthday limit and field rules of the about-me step, and a sign-up answer that arrives after its
 * screen is destroyed. Steps are reached with step() and driven with type(), tap() and fill().
 * Results are checked through profileOf() with the stored token and, for the avatar, by reading
 * the uploaded image back from the backend.
 */
package com.braralix.blindee.sign

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.widget.Button
import com.braralix.blindee.R
import com.braralix.blindee.TestBackend
import com.braralix.blindee.databinding.models.SignUpModel
import com.braralix.blindee.gui.activities.camera.CameraActivity
import com.braralix.blindee.gui.activities.camera.PhotoPreviewActivity
import com.braralix.blindee.gui.activities.login.LoginActivity
import com.braralix.blindee.gui.activities.main.MainActivity
import com.braralix.blindee.gui.activities.sign.SignUpActivity
import com.braralix.blindee.gui.dialogs.LoadImageChooserBottomSheet
import com.braralix.blindee.gui.fragments.registration.steps.AboutMeSignUpFragment
import com.braralix.blindee.gui.fragments.registration.steps.EmailSignUpFragment
import com.braralix.blindee.gui.fragments.registration.steps.PasswordSignUpFragment
import com.braralix.blindee.gui.fragments.registration.steps.PhotoSignUpFragment
import com.braralix.blindee.gui.fragments.registration.steps.SearchSignUpFragment
import com.braralix.blindee.helpers.SignUpFragmentsHelper
import com.braralix.blindee.models.enums.Gender
import com.braralix.blindee.models.enums.LookingToMeet
import com.braralix.blindee.settings.Settings
import com.braralix.blindee.waitUntil
import com.otaliastudios.cameraview.CameraPictureHook
import com.otaliastudios.cameraview.controls.Facing
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class SignUpTest {

    /** J3: five steps from the login screen, the avatar taken with the in-app camera, then the main screen. */
    @Test
    fun signsUpInFiveStepsWithACameraAvatar() {
        TestBackend.server
        val app = RuntimeEnvironment.getApplication()
        val email = uniqueEmail()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<View>(R.id.buttonSignUp).performClick()
        val signUp = Robolectric.buildActivity(SignUpActivity::class.java, opened(SignUpActivity::class.java)).setup().get()

        signUp.step<EmailSignUpFragment>().apply { type(R.id.editTextEmail, email); tap(R.id.buttonContinue) }
        signUp.step<PasswordSignUpFragment>().apply { type(R.id.editTextPassword, "mia123456"); tap(R.id.buttonContinue) }
        // Back from the photo step shows the password step again.
        signUp.step<PhotoSignUpFragment>().tap(R.id.imageViewBack)
        // Continue works again without retyping, because tap() asserts the button is enabled: the
        // password step still holds what was typed.
        signUp.step<PasswordSignUpFragment>().tap(R.id.buttonContinue)

        val photo = signUp.step<PhotoSignUpFragment>()
        // The photo step starts with Continue off; it turns on only after the camera result is
        // delivered below.
        assertFalse(photo.enabled(R.id.buttonContinue))
        photo.tap(R.id.imageViewAvatar)
        // Granted before the take-photo option is tapped; the next activity started for a result
        // is then expected to be the camera screen.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        signUp.step<LoadImageChooserBottomSheet>().tap(R.id.textViewTakePhoto)
        // The request is taken from the shadow so that the result can later be returned through
        // receiveResult with the same intent.
        val toCamera = shadowOf(signUp).nextStartedActivityForResult
        assertEquals(CameraActivity::class.java.name, toCamera.intent.component!!.className)
        // CameraPictureHook: no camera device opens without the permission; the hook hands in the picture.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA)
        val camera = Robolectric.buildActivity(CameraActivity::class.java, toCamera.intent).setup().get()
        camera.findViewById<View>(R.id.cardMakePhoto).performClick()
        // A 40 by 30 solid red bitmap, so the centre pixel of the stored avatar can later be
        // tested for red.
        val picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        // Handed to the camera view in place of a real capture; the camera screen then starts the
        // preview screen for a result.
        CameraPictureHook.deliverPicture(camera.findViewById(R.id.camera), picture, Facing.BACK)
        val toPreview = shadowOf(camera).nextStartedActivityForResult
        val preview = Robolectric.buildActivity(PhotoPreviewActivity::class.java, toPreview.intent).setup().get()
        preview.findViewById<View>(R.id.buttonDone).performClick()
        // Results are returned by hand from the inside out: first the preview's OK to the camera,
        // which must then be finishing, then the camera's OK to the sign-up screen.
        shadowOf(camera).receiveResult(toPreview.intent, Activity.RESULT_OK, null)
        assertTrue(camera.isFinishing)
        shadowOf(signUp).receiveResult(toCamera.intent, Activity.RESULT_OK, null)
        // The test waits for the avatar to reach the photo step, which shows when that step
        // enables Continue.
        waitUntil("the avatar") { photo.enabled(R.id.buttonContinue) }
        photo.tap(R.id.buttonContinue)

        // run returns the birthday that fill picked, so it can be compared with the stored profile
        // later.
        val birthday = signUp.step<AboutMeSignUpFragment>().run {
            val date = fill("Mia", Gender.FEMALE.ordinal)
            tap(R.id.buttonContinue)
            date
        }
        signUp.step<SearchSignUpFragment>().apply { tap(R.id.typeSearchMale); tap(R.id.buttonDone) }
        opened(MainActivity::class.java)

        val profile = profileOf(Settings.getToken())
        assertEquals("Mia", profile.username)
        assertEquals(Gender.FEMALE.ordinal, profile.gender)
        // The profile keeps the birthday as dd.MM.yyyy text, so the picked date is formatted the
        // same way before comparing.
        assertEquals(SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(birthday.time), profile.birthday)
        assertEquals(1, profile.photos.size)
        // The photo's resourceAddress is a path on the backend, so it is joined to the local
        // server address and decoded with ImageIO.
        val avatar = ImageIO.read(URL("http://127.0.0.1:${TestBackend.server.port()}" + profile.photos[0].resourceAddress))
        val centre = java.awt.Color(avatar.getRGB(avatar.width / 2, avatar.height / 2))
        // The loose bounds accept a colour near pure red at the centre pixel rather than exact
        // red.
        assertTrue("the camera picture is the first photo: $centre", centre.red > 200 && centre.green < 60 && centre.blue < 60)
    }

    @Test
    fun aTakenEmailShowsTheServersDescriptionAndStays() {
        TestBackend.server
        val signUp = Robolectric.buildActivity(SignUpActivity::class.java).setup().get()
        val emailStep = signUp.step<EmailSignUpFragment>()
        emailStep.type(R.id.editTextEmail, "anna@example.com")
        emailStep.tap(R.id.buttonContinue)
        // The refusal is shown as a snackbar; the test waits for any snackbar text and then
        // compares it with the server's wording.
        waitUntil("the refusal") { signUp.snackbarText() != null }
        assertEquals("This e-mail is already taken", signUp.snackbarText())
        // The e-mail step is still on top after the refusal, so no later step was added.
        assertTrue(signUp.supportFragmentManager.fragments.last() is EmailSignUpFragment)
    }

    @Test
    fun stepsComeInOrderAndAFacebookPictureOrBitmapSkipsThePhoto() {
        val model = SignUpModel()
        // Returns the class of the step SignUpFragmentsHelper would show next for the current
        // model, or null when none remains.
        fun next() = SignUpFragmentsHelper.getNextSignUpStep(model)?.javaClass
        assertEquals(EmailSignUpFragment::class.java, next())
        model.email = "mia@example.com"
        assertEquals(PasswordSignUpFragment::class.java, next())
        model.password = "mia123456"
        assertEquals(PhotoSignUpFragment::class.java, next())
        // Either a Facebook picture or a bitmap stands in for the photo step, and each leads
        // straight to about me.
        model.facebookPicture = "https://graph.example/mia.jpg"
        assertEquals(AboutMeSignUpFragment::class.java, next())
        model.facebookPicture = null
        model.bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888)
        assertEquals(AboutMeSignUpFragment::class.java, next())
        model.birthday = "01.02.1990"
        assertEquals(SearchSignUpFragment::class.java, next())
        // Once lookingToMeet is set as well, no step remains for this model.
        model.lookingToMeet = LookingToMeet.EVERYONE
        assertNull(next())
    }

    @Test
    fun birthdayEndsEighteenYearsBackAndContinueNeedsNameDateAndGender() {
        val signUp = Robolectric.buildActivity(SignUpActivity::class.java).setup().get()
        val model = SignUpModel(email = "mia@example.com", password = "mia123456",
            bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888))
        // The about-me step is added directly, with a model that already holds an e-mail, password
        // and bitmap, so the earlier steps are skipped.
        signUp.supportFragmentManager.beginTransaction().add(R.id.frameContainer, AboutMeSignUpFragment(model)).commit()
        val aboutMe = signUp.step<AboutMeSignUpFragment>()

        val latest = aboutMe.fill("Al", Gender.TRANSGENDER.ordinal)
        // fill() picks the picker's maximum date, which must fall eighteen years before today;
        // only the year and day of year are compared, since the time of day differs.
        val eighteenYearsBack = Calendar.getInstance().apply { add(Calendar.YEAR, -18) }
        assertEquals(listOf(eighteenYearsBack[Calendar.YEAR], eighteenYearsBack[Calendar.DAY_OF_YEAR]),
            listOf(latest[Calendar.YEAR], latest[Calendar.DAY_OF_YEAR]))
        val shown = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(latest.time)
        assertEquals(shown, aboutMe.requireView().findViewById<Button>(R.id.buttonDateChoose).text.toString())
        // "Al" has two letters, so Continue stays off; "Ali" below turns it on.
        assertFalse("a name needs 3 letters", aboutMe.enabled(R.id.buttonContinue))
        aboutMe.type(R.id.editTextName, "Ali")
        aboutMe.tap(R.id.buttonContinue)

        signUp.step<SearchSignUpFragment>()
        // The about-me step writes into the very model it was given, so name, birthday and gender
        // are read straight from it.
        assertEquals(listOf("Ali", shown, Gender.TRANSGENDER), listOf(model.userName, model.birthday, model.gender))
    }

    /** A sign-up answer that arrives after the screen has gone still signs the new account in. */
    @Test
    fun signUpAnswerAfterTheScreenHasGoneStillSignsIn() {
        TestBackend.server
        val controller = Robolectric.buildActivity(SignUpActivity::class.java).setup()
        val model = SignUpModel(email = uniqueEmail(), password = "ada123456", bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888),
            userName = "Ada", birthday = "01.02.1990", gender = Gender.FEMALE)
        controller.get().supportFragmentManager.beginTransaction().add(R.id.frameContainer, SearchSignUpFragment(model)).commit()
        // Done starts the sign-up request, and the screen is then destroyed before its answer is
        // handled.
        controller.get().step<SearchSignUpFragment>().apply { tap(R.id.typeSearchMale); tap(R.id.buttonDone) }
        controller.pause().stop().destroy()
        // The main screen still opens and a usable token is stored, so the answer is processed
        // even though the activity is gone.
        opened(MainActivity::class.java)
        assertEquals("Ada", profileOf(Settings.getToken()).username)
    }
}
